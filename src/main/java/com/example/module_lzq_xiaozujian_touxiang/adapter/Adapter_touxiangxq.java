/*
 * Binds the detail page's recommended avatar URLs to item_touxiang_icon cells, loading each with
 * Glide and rounded corners.
 */
package com.example.module_lzq_xiaozujian_touxiang.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_lzq_xiaozujian_touxiang.R;
import com.example.module_lzq_xiaozujian_touxiang.utis.GlideRoundTransform;

public class Adapter_touxiangxq extends BaseQuickAdapter<String, BaseViewHolder> {
    public Adapter_touxiangxq() {
        super(R.layout.item_touxiang_icon);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        Glide.with(getContext())
                .load(s)
                .transform(new GlideRoundTransform(getContext(), 10))
                .placeholder(R.drawable.lzq_3)
                .into((ImageView) baseViewHolder.getView(R.id.iv_item_touxiang_icon));
    }
}
