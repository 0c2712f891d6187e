/*
 * Binds the detail page's recommended avatar URLs: the same rounded item_touxiang_icon cells as the
 * featured grid.
 */
package com.example.module_lzq_xiaozujian_touxiang.adapter;

public class Adapter_touxiangxq extends Adapter_fragmenttoxiang {
}
