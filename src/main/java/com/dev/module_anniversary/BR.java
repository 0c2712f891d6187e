package com.dev.module_anniversary;

/**
 * Binding field ids; the module's layouts declare no variables, so only _all (0) is listed.
 */
public class BR {
  public static final int _all = 0;
}
