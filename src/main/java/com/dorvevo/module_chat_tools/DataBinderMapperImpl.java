package com.dorvevo.module_chat_tools;

/** This module ships no data-binding layout. */
public class DataBinderMapperImpl extends com.torvato.lib_base.DataBinderMapperImpl {
}
