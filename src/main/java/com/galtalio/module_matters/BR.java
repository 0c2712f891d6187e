/*
 * Holds three fixed integer constants, numbered 0 to 2, used as lookup keys.
 */
package com.galtalio.module_matters;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int viewModel = 2;
}
