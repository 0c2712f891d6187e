/*
 * Binds a list of image URL strings to item_touxianglist_layout rows, loading each URL with Glide
 * into the row's icon view with a rounded transform.
 */
package com.example.module_lzq_xiaozujian_touxiang.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_lzq_xiaozujian_touxiang.R;
import com.example.module_lzq_xiaozujian_touxiang.utis.GlideRoundTransform;

public class Adapter_list_fenlei extends BaseQuickAdapter<String, BaseViewHolder> {
    public Adapter_list_fenlei() {
        super(R.layout.item_touxianglist_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        // lzq_3 is shown until the image arrives; the request is tied to the adapter's context.
        Glide.with(getContext())
                .load(s)
                .transform(new GlideRoundTransform(getContext(), 10))
                .placeholder(R.drawable.lzq_3)
                .into(((ImageView) baseViewHolder.getView(R.id.iv_item_listfragmebt_icon)));
    }

}
