/*
 * Shows a three-column grid of avatar image URLs from one entry of a remote JSON list, and opens
 * Activity_touxiangxq with the tapped URL. initView sets up the status bar, the banner ad, the
 * back button and a main-thread handler. It then builds the adapter before getData(6) fetches and
 * parses the JSON. The chosen entry's sub_list is shuffled and stored in subList, which is both
 * handed to the adapter and read by the click listener, so a tap position always matches the order
 * on screen.
 */
package com.example.module_lzq_xiaozujian_touxiang.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.module_lzq_xiaozujian_touxiang.R;
import com.example.module_lzq_xiaozujian_touxiang.adapter.Adapter_fragmenttoxiang;
import com.example.module_lzq_xiaozujian_touxiang.bean.Touxiang_bean;
import com.example.module_lzq_xiaozujian_touxiang.databinding.ActivityJingxuanmoreLayoutBinding;
import com.example.module_lzq_xiaozujian_touxiang.utis.Httputils;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.utils.BaseUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;

import java.util.Collections;
import java.util.List;

public class Activity_jingxuanmore extends BaseMvvmActivity<ActivityJingxuanmoreLayoutBinding, BaseViewModel> {
    private Adapter_fragmenttoxiang adapterFragmenttoxiang;
    /**
     * Holds the same list instance the adapter was given, so a grid position indexes it directly;
     * it stays null until the download succeeds, and the grid is empty until then.
     */
    private List<String> subList;
    private  String touxiangURL="https://static.app.example/app-static/动漫壁纸/动漫头像/动漫头像.json";
    /**
     * Bound to the main looper so the network callback can hand its result to the UI thread.
     */
    private Handler handler;
    /**
     * One Intent reused for every tap; each putExtra overwrites the previous "iconurl" value
     * before startActivity.
     */
    private Intent intent;

    @Override
    public int initLayout() {
        return R.layout.activity_jingxuanmore_layout;
    }

    @Override
    public int initBR() {
        return 0;
    }

    @Override
    protected void initView() {
        BaseUtils.INSTANCE.setStatusBarLucency(this);
        AdUtils.INSTANCE.loadBannerAd(this,binding.bannerContainer);
        intent = new Intent(this,Activity_touxiangxq.class);
        binding.ivJingxuanmoreBack.setOnClickListener(view -> {
            finish();
        });

        // Must exist before getData runs, because the success callback posts through it.
        handler=new Handler(Looper.getMainLooper());

        initAdapter();
        // 6 is a zero-based index into the top-level JSON array, so the seventh entry's URLs are
        // shown.
        getData(6);

    }
    private void initAdapter() {
        // Three columns per row.
        binding.rlcvJingxuanmore.setLayoutManager(new GridLayoutManager(this,3));
        adapterFragmenttoxiang=new Adapter_fragmenttoxiang();
        binding.rlcvJingxuanmore.setAdapter(adapterFragmenttoxiang);

        adapterFragmenttoxiang.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // subList is in the same shuffled order the adapter received, so position maps to
                // the URL that was tapped.
                intent.putExtra("iconurl",subList.get(position));
                startActivity(intent);
            }
        });

    }
    /**
     * position selects one element of the parsed List<Touxiang_bean>; that element's sub_list
     * becomes the grid content.
     */
    private void getData(int position) {
        Httputils.doGet(touxiangURL, new Httputils.onResponseListener() {

            @Override
            public void onSucess(String string) {
                Gson gson = new Gson();
                List<Touxiang_bean> touxiang_beans = gson.fromJson(string, new TypeToken<List<Touxiang_bean>>() {
                }.getType());
                subList = touxiang_beans.get(position).getSub_list();
                // Shuffles in place before the list reaches the adapter, so each visit shows the
                // URLs in a new order.
                Collections.shuffle(subList);
                // Posted to the main looper so setNewData touches the RecyclerView on the UI
                // thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapterFragmenttoxiang.setNewData(subList);
                    }
                });
            }

            @Override
            public void onError() {
                Toaster.show("加载失败，请重试");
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
