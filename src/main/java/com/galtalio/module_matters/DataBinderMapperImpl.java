package com.galtalio.module_matters;

/** This module ships no data-binding layout. */
public class DataBinderMapperImpl extends com.torvato.lib_base.DataBinderMapperImpl {
}
