package com.jalsator.module_canvas_lxz;

/** This module ships no data-binding layout. */
public class DataBinderMapperImpl extends com.torvato.lib_base.DataBinderMapperImpl {
}
