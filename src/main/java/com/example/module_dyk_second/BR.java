/*
 * Integer ids naming this module's data-binding variables, with 0 meaning every one of them.
 */
package com.example.module_dyk_second;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int viewModel = 2;
}
