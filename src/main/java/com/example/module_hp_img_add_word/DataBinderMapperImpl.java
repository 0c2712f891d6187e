package com.example.module_hp_img_add_word;

/** This module ships no data-binding layout. */
public class DataBinderMapperImpl extends com.torvato.lib_base.DataBinderMapperImpl {
}
