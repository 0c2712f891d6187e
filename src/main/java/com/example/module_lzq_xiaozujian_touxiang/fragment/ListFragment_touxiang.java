/*
 * Shows one category of avatar images as a short vertical list: only three shuffled entries from
 * the remote JSON. The category index comes from the bundle built by newInstance. Loading starts
 * from initView and also from setUserVisibleHint, with isDataLoaded stopping the second call once
 * a request has been issued. Tapping a row passes through AdUtils.checkFunction and then opens
 * Activity_touxiangxq with that row's URL from subList.
 */
package com.example.module_lzq_xiaozujian_touxiang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.module_lzq_xiaozujian_touxiang.R;
import com.example.module_lzq_xiaozujian_touxiang.activity.Activity_touxiangxq;
import com.example.module_lzq_xiaozujian_touxiang.adapter.Adapter_list_fenlei;
import com.example.module_lzq_xiaozujian_touxiang.bean.Touxiang_bean;
import com.example.module_lzq_xiaozujian_touxiang.databinding.ListfragmentTouxiangLayoutBinding;
import com.example.module_lzq_xiaozujian_touxiang.utis.Httputils;
import com.example.module_lzq_xiaozujian_touxiang.utis.NoScrollLinearLayoutManager;
import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ListFragment_touxiang extends BaseMvvmFragment<ListfragmentTouxiangLayoutBinding, BaseViewModel> {
    private String touxiangURL = "https://static.assets.example/app-static/动漫壁纸/动漫头像/动漫头像.json";

    /**
     * Bundle key written by newInstance and read by both loading paths.
     */
    private static final String ARG_POSITION = "position";
    private Adapter_list_fenlei adapterListFenlei;
    private Handler handler;

    private Intent intent;

    /**
     * Set as soon as a request is issued, not when it succeeds, so a failed request is not retried
     * on later visibility changes.
     */
    private boolean isDataLoaded = false; // 标志数据是否已开始加载

    /**
     * Assigned on the response thread before the adapter update is posted.
     */
    private List<String> subList; // 用来存储完整列表数据

    @Override
    protected int initLayout() {
        return R.layout.listfragment_touxiang_layout;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {

        intent = new Intent(requireContext(), Activity_touxiangxq.class);
        handler = new Handler(Looper.getMainLooper());

        initAdapter();

        // 加载数据
        int position = getArguments() != null ? getArguments().getInt(ARG_POSITION) : -1;
        // The position comes from the arguments set in newInstance, or -1 when no arguments are
        // present.
        loadData(position);
    }

    private void initAdapter() {
        // NoScrollLinearLayoutManager stacks the rows vertically.
        binding.rlcvListfragmentTouxiang.setLayoutManager(new NoScrollLinearLayoutManager(requireContext()));
        adapterListFenlei = new Adapter_list_fenlei();
        binding.rlcvListfragmentTouxiang.setAdapter(adapterListFenlei);

        adapterListFenlei.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                AdUtils.INSTANCE.checkFunction(requireContext(), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Rows 0–2 map to the same URLs as subList indexes 0–2, since the
                        // displayed list is a view over subList.
                        intent.putExtra("iconurl", subList.get(position));
                        startActivity(intent);
                        return null;
                    }
                });

            }
        });
    }

    /**
     * Stores the category index in the arguments bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static ListFragment_touxiang newInstance(int position) {
        ListFragment_touxiang fragment = new ListFragment_touxiang();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position); // 存储参数
        fragment.setArguments(args);
        return fragment;
    }

    private void loadData(int position) {
        // 触发网络请求的代码
        getData(position);
        // Marked right after the request starts, whatever its outcome.
        isDataLoaded = true; // 标记为已加载
    }

    private void getData(int position) {
        Httputils.doGet(touxiangURL, new Httputils.onResponseListener() {
            @Override
            public void onSucess(String json) {
                Gson gson = new Gson();
                // 解析 JSON
                List<Touxiang_bean> bizhi_beans = gson.fromJson(json, new TypeToken<List<Touxiang_bean>>() {
                }.getType());
                // The position selects the category element of the parsed JSON array.
                Touxiang_bean touxiang_bean = bizhi_beans.get(position);

                List<String> sub_list = touxiang_bean.getSub_list();
                // Shuffling first and then taking indexes 0–2 gives three random entries; a
                // category of 20 URLs shows 3 of them.
                Collections.shuffle(sub_list); // 随机打乱

                subList = sub_list; // 存储完整列表数据

                // Needs at least three entries, otherwise subList throws. The view is backed by
                // the full list.
                List<String> firstThree = sub_list.subList(0,3);

                // The adapter is updated on the main looper.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapterListFenlei.setNewData(firstThree);
                    }
                });

            }

            @Override
            public void onError() {

            }
        });

    }

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 当 Fragment 可见且数据尚未加载时加载数据
        if (isVisibleToUser && !isDataLoaded) {
            // Runs only if initView has not already issued the request; the position is read the
            // same way as in initView.
            int position = getArguments() != null ? getArguments().getInt(ARG_POSITION) : -1;
            loadData(position);
        }
    }

    @Override
    public void onDestroy() {
        // Calls the shared AdUtils banner teardown, although this fragment loads no banner itself.
        super.onDestroy();
        // 在Fragment销毁时销毁Banner广告
        AdUtils.INSTANCE.destroyBannerAd();
    }

}
