/*
 * Shows one avatar, passed in as the "iconurl" extra, as a large rounded preview, with 14 shuffled
 * recommendations from entry 0 of the same remote JSON in a two-column grid. Tapping a
 * recommendation replaces the preview and records isself and mPosition, so the save button knows
 * whether to save strings.get(mPosition) or the original iconurl. Saving first requests an image
 * permission chosen by SDK level, then passes through AdUtils.checkFunction, and only inside that
 * callback loads the bitmap and writes it to a PNG file. The fields strings, isself and mPosition
 * are shared by the network callback and the click listeners.
 */
package com.example.module_lzq_xiaozujian_touxiang.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.module_lzq_xiaozujian_touxiang.R;
import com.example.module_lzq_xiaozujian_touxiang.adapter.Adapter_touxiangxq;
import com.example.module_lzq_xiaozujian_touxiang.bean.Touxiang_bean;
import com.example.module_lzq_xiaozujian_touxiang.databinding.ActivityTouxiangxqLayoutBinding;
import com.example.module_lzq_xiaozujian_touxiang.utis.GlideRoundTransform;
import com.example.module_lzq_xiaozujian_touxiang.utis.Httputils;
import com.example.module_lzq_xiaozujian_touxiang.utis.ImageLoader;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.utils.BaseUtils;
import com.torvato.lib_base.utils.JtXXPermissions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvevo.common.utils.DownBitmap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class Activity_touxiangxq extends BaseMvvmActivity<ActivityTouxiangxqLayoutBinding, BaseViewModel> {
    private Handler handler;
    private Adapter_touxiangxq adapterTouxiangxq;
    /**
     * The 14-item view from subList; the adapter shows it, and both the item click and the save
     * path index it by position.
     */
    private List<String> strings;
    private String touxiangURL="https://static.app.example/app-static/动漫壁纸/动漫头像/动漫头像.json";
    // 1 once the user has picked an avatar from the recommended list
    private int isself=0;
    /**
     * Index into strings of the last tapped recommendation, used only when isself is 1; isself is
     * never set back to 0, so after any tap the save path always uses strings.
     */
    private int mPosition;
    private String iconurl;
    /**
     * Takes only "no" or "yes" and is read only by the like button listener, which flips it and
     * swaps the icon.
     */
    private String zan="no";

    @Override
    public int initLayout() {
        return R.layout.activity_touxiangxq_layout;
    }

    @Override
    public int initBR() {
        return 0;
    }

    @Override
    protected void initView() {
        BaseUtils.INSTANCE.setStatusBarLucency(this);
        AdUtils.INSTANCE.loadBannerAd(this,binding.bannerContainer);

        handler=new Handler(Looper.getMainLooper());
        // The URL the opening screen puts under "iconurl"; it is also what gets saved when no
        // recommendation was tapped.
        iconurl = getIntent().getStringExtra("iconurl");
        Glide.with(this)
                .load(iconurl)
                .transform(new GlideRoundTransform(this,10))
                .into(binding.ivTouxiangxqIcon);
        // Must run before onClick, which registers the item listener on adapterTouxiangxq and
        // would hit a null adapter otherwise.
        initAdapter();
        onClick();
        // Index 0 takes recommendations from the first entry of the JSON array.
        getData(0);

    }
    private void initAdapter() {
        binding.rlcvTouxiangxq.setLayoutManager(new GridLayoutManager(this,2));
        adapterTouxiangxq=new Adapter_touxiangxq();
        binding.rlcvTouxiangxq.setAdapter(adapterTouxiangxq);
    }
    private void onClick() {
        binding.ivTouxiangxqBack.setOnClickListener(view -> {
            finish();
        });
        binding.ivTouxiangxqZan.setOnClickListener(view -> {
            // Two-state toggle: "no" goes to "yes" with a_bzck_ban_6, "yes" goes back to "no" with
            // a_txck_ban_4.
            if (zan.equals("no")){
                zan="yes";
                binding.ivTouxiangxqZan.setImageResource(R.mipmap.a_bzck_ban_6);
            }else if (zan.equals("yes")){
                zan="no";
                binding.ivTouxiangxqZan.setImageResource(R.mipmap.a_txck_ban_4);
            }
        });
        binding.ivTouxiangxqCun.setOnClickListener(view -> {
            ArrayList<String> list = new ArrayList<>();
            // On API 33 (TIRAMISU) and later the request is for READ_MEDIA_IMAGES; on older
            // versions it is for WRITE_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                list.add(Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // The save runs in nested callbacks, first the permission request's and then
            // AdUtils.checkFunction's; each returns null where Kotlin expects Unit.
            JtXXPermissions.INSTANCE.requestPermission(Activity_touxiangxq.this, "", list, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AdUtils.INSTANCE.checkFunction(getMContext(), new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // A tapped recommendation takes priority over the URL the screen was
                            // opened with.
                            if (isself==1){
                                saveImage(strings.get(mPosition));

                            }else {
                                saveImage(iconurl);
                            }
                            return null;
                        }
                    });

                    return null;
                }
            });

        });


        adapterTouxiangxq.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Setting isself and mPosition here is what redirects the save button to this
                // recommendation.
                isself=1;
                mPosition = position;
                Glide.with(Activity_touxiangxq.this)
                        .load(strings.get(position))
                        .transform(new GlideRoundTransform(Activity_touxiangxq.this,10))
                        .into(binding.ivTouxiangxqIcon);
            }
        });
    }
    private void getData(int position) {
        Httputils.doGet(touxiangURL, new Httputils.onResponseListener() {
            @Override
            public void onSucess(String string) {
                Gson gson = new Gson();
                List<Touxiang_bean> touxiangBeans = gson.fromJson(string, new TypeToken<List<Touxiang_bean>>() {}.getType());
                // Shuffled in place before slicing, so the 14 shown are a random pick; the entry
                // needs at least 14 URLs, since subList(0, 14) throws IndexOutOfBoundsException
                // otherwise.
                List<String> sub_list = touxiangBeans.get(position).getSub_list();
                Collections.shuffle(sub_list);
                // show 14 random avatars as recommendations
                strings = sub_list.subList(0, 14);
                // Posted to the main looper so the adapter update runs on the UI thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapterTouxiangxq.setNewData(strings);
                    }
                });
            }
            @Override
            public void onError() {

            }
        });
    }
    /**
     * Loads url into a Bitmap through ImageLoader and, when it loads, writes it out as a ".png"
     * through DownBitmap.saveBitmap2File; an IOException from the write is rethrown as a
     * RuntimeException.
     */
    private void saveImage(String url){
        ImageLoader.getBitmapFromUrl(Activity_touxiangxq.this, url, new ImageLoader.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                try {
                    DownBitmap.saveBitmap2File(Activity_touxiangxq.this,bitmap, null, ".png");
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner loaded in initView.
        AdUtils.INSTANCE.destroyBannerAd();
    }

}
