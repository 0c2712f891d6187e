/*
 * Binds each stored item to one grid cell: an image decoded from the base64 text in type0, a title
 * from type2 and a time from type1. Decoding happens on every bind, with no cache kept in this
 * adapter.
 */
package com.example.module_dyk_second.ui.adaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_dyk_second.R;
import com.example.module_dyk_second.ui.utils.RoomUtil_shuimian;

public class Adapter_biaoqingbao extends BaseQuickAdapter<RoomUtil_shuimian.Item, BaseViewHolder> {
    public Adapter_biaoqingbao() {
        // Each cell is inflated from R.layout.bb_bb, which must contain the title, time and icon
        // views used in convert.
        super(R.layout.bb_bb);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomUtil_shuimian.Item item) {
        // 解码
        Bitmap bitmap = base64ToBitmap(item.getType0());
        holder.setText(R.id.title, item.getType2());
        holder.setText(R.id.time, item.getType1());
        // The bitmap may be null when decoding fails, and it is passed to Glide as is.
        Glide.with(getContext()).load(bitmap).into((ImageView) holder.getView(R.id.icon));
    }

    /**
     * Returns null rather than throwing, both when the text is not valid base64 and when
     * BitmapFactory cannot decode the bytes (decodeByteArray itself returns null then).
     */
    private Bitmap base64ToBitmap(String base64String) {
        try {
            // Base64.DEFAULT accepts the standard alphabet, including line breaks inside the text.
            byte[] decodedBytes = Base64.decode(base64String, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
