package com.dorvevo.lib_jtkj_common;

/** This module ships no data-binding layout. */
public class DataBinderMapperImpl extends com.torvato.lib_base.DataBinderMapperImpl {
}
