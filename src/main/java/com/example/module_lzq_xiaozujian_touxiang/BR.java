/*
 * Holds this module's binding id table, whose only entry is _all with id 0.
 */
package com.example.module_lzq_xiaozujian_touxiang;

public class BR {
  public static final int _all = 0;
}
