/*
 * Holds fixed integer keys 0, 1 and 2 for binding variable names.
 */
package com.jalsator.module_canvas_lxz;

public class BR {
    public static final int _all = 0;

    public static final int data = 1;

    public static final int viewModel = 2;


}
