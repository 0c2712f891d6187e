/*
 * Converts images between Bitmap and Base64 text, and keeps the prefix that image names are
 * appended to.
 */
package com.example.module_dyk_host.ui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class HpBiaoQingBaoUtil {
    // 表情包图片地址前缀，拼上图片名即为完整地址（与首页网格同一图库）
    public static String IMAGE_URL_PREFIX = "http://media.example/AI绘画/images/";

    /**
     * base64 转 bitmap，内容无法解码时返回 null
     */
    public static Bitmap base64ToBitmap(String base64) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException | NullPointerException e) {
            // Null input and malformed Base64 end here as null; bytes that decode but form no
            // image also yield null, from decodeByteArray.
            return null;
        }
    }

    /**
     * bitmap 转 base64（PNG）
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // NO_WRAP keeps the result on one line with no newline characters.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
