/*
 * Fetches an image URL as a full Bitmap through Glide and hands it to BitmapCallback.
 */
package com.example.module_lzq_xiaozujian_touxiang.utis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads an image URL into a Bitmap through Glide; the callback runs on the main thread.
 */
public class ImageLoader {
    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);

        void onError(Exception e);
    }

    public static void getBitmapFromUrl(Context context, String url, BitmapCallback callback) {
        // A CustomTarget with no size asks for the original image size. The request is tied to the
        // lifecycle of context, so for an Activity it can be stopped before either callback runs.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onBitmapLoaded(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Glide passes no cause here, so the exception only carries the url.
                callback.onError(new Exception("could not load " + url));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
