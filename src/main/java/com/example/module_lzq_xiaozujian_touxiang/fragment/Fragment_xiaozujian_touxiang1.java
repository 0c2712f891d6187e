/*
 * Shows a tab strip with a ViewPager2 below it, plus a three-column grid of avatar images loaded
 * from a remote JSON list, with a banner ad loaded on start and destroyed in onDestroy. initView
 * wires things in order: ad, handler, detail intent, tabs, first-tab styling, grid adapter, then
 * the network fetch. getData parses the JSON on the response callback, shuffles the image list of
 * category index 6, stores it in strings and posts it to the adapter on the main thread. A grid
 * tap goes through AdUtils.checkFunction and then opens Activity_touxiangxq with the tapped URL.
 * The click handler reads the same strings list the adapter shows.
 */
package com.example.module_lzq_xiaozujian_touxiang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.module_lzq_xiaozujian_touxiang.R;
import com.example.module_lzq_xiaozujian_touxiang.activity.Activity_jingxuanmore;
import com.example.module_lzq_xiaozujian_touxiang.activity.Activity_touxiangxq;
import com.example.module_lzq_xiaozujian_touxiang.adapter.Adapter_fragmenttoxiang;
import com.example.module_lzq_xiaozujian_touxiang.adapter.PagerAdapter1;
import com.example.module_lzq_xiaozujian_touxiang.bean.Touxiang_bean;
import com.example.module_lzq_xiaozujian_touxiang.databinding.FragmentTouxiangLayoutBinding;
import com.example.module_lzq_xiaozujian_touxiang.utis.Httputils;
import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class Fragment_xiaozujian_touxiang1 extends BaseMvvmFragment<FragmentTouxiangLayoutBinding, BaseViewModel> {
    /**
     * Remote JSON array; each element parses to a Touxiang_bean whose sub_list holds image URLs.
     */
    private String touxiangURL = "https://static.assets.example/app-static/动漫壁纸/动漫头像/动漫头像.json";
    /**
     * Holds the shuffled list handed to the grid; click positions index into it, so it must stay
     * the same list object the adapter displays.
     */
    private List<String> strings;

    private Adapter_fragmenttoxiang adapterFragmenttoxiang;
    private Handler handler;
    /**
     * Tab labels: the array length sets the ViewPager2 page count, and each index labels the tab
     * at that position.
     */
    String[] tabNames = { "情侣头像", "女生头像", "男生头像","美女头像", "帅哥头像", "微信头像", "可爱头像", "闺蜜头像","萌宠头像", "动漫头像", "御姐头像"};

    /**
     * A single Intent reused for every tap; each putExtra overwrites the previous "iconurl" value.
     */
    private Intent intent;

    @Override
    protected int initLayout() {
        return R.layout.fragment_touxiang_layout;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        AdUtils.INSTANCE.loadBannerAd(requireContext(), binding.bannerContainer);
        // Main-looper handler used to move parsed data from the network callback onto the UI
        // thread before touching the adapter.
        handler = new Handler(Looper.getMainLooper());
        intent = new Intent(requireContext(), Activity_touxiangxq.class);
        // Must run before the post below, because the mediator creates the tabs and their custom
        // views that updateTabView looks up.
        initTab();
        // Deferred until after layout; tab 0 is already selected once attached, so select() would
        // reach onTabReselected rather than onTabSelected, which is why updateTabView is called
        // explicitly.
        binding.tbBiaoqingbaomore.post(() -> {
            TabLayout.Tab tabAt = binding.tbBiaoqingbaomore.getTabAt(0);
            if (tabAt != null) {
                tabAt.select(); // 正常选中第一个 Tab
                updateTabView(tabAt, true); // 更新样式
            }
        });
        initAdapter();
        // Always loads category index 6 of the JSON array into the grid, whichever tab is
        // selected.
        getData(6);
        binding.fragmentJingxuanmore.setOnClickListener(v -> navigateTo(Activity_jingxuanmore.class));
    }

    private void initAdapter() {
        // Three columns, scrolling vertically.
        binding.rlcvFragmenttouxiang.setLayoutManager(new GridLayoutManager(requireContext(),3, GridLayoutManager.VERTICAL, false));
        adapterFragmenttoxiang = new Adapter_fragmenttoxiang();
        binding.rlcvFragmenttouxiang.setAdapter(adapterFragmenttoxiang);

        adapterFragmenttoxiang.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Navigation happens only inside this callback; returning null satisfies the
                // Kotlin Function0<Unit> signature from Java.
                AdUtils.INSTANCE.checkFunction(requireContext(), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The adapter position maps straight to strings because that list is the
                        // adapter's data.
                        intent.putExtra("iconurl", strings.get(position));
                        startActivity(intent);
                        return null;
                    }
                });

            }
        });
    }

    /**
     * Fetches the whole JSON and keeps one element; for example, position 6 takes
     * bizhi_beans.get(6) and uses its sub_list.
     */
    private void getData(int position) {
        Httputils.doGet(touxiangURL, new Httputils.onResponseListener() {
            @Override
            public void onSucess(String json) {
                Gson gson = new Gson();
                // 解析 JSON
                List<Touxiang_bean> bizhi_beans = gson.fromJson(json, new TypeToken<List<Touxiang_bean>>() {
                }.getType());
                Touxiang_bean touxiang_bean = bizhi_beans.get(position);

                List<String> sub_list = touxiang_bean.getSub_list();
                // Shuffled in place on each fetch, so the grid order differs from one load to the
                // next.
                Collections.shuffle(sub_list);
                strings = sub_list;

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapterFragmenttoxiang.setNewData(strings);
                    }
                });
            }

            @Override
            public void onError() {

            }
        });

    }

    private void initTab() {
        // One page per tab name, eleven in all.
        PagerAdapter1 adapter = new PagerAdapter1(getActivity(), tabNames.length);
        binding.vpBiaoqingbaoxq.setAdapter(adapter);

        // 将 TabLayout 和 ViewPager2 关联起来
        new TabLayoutMediator(binding.tbBiaoqingbaomore, binding.vpBiaoqingbaoxq,
                (tab, position) -> {
                    // 设置自定义视图
                    tab.setCustomView(createTabView(position));
                }
        ).attach();

        // 添加 TabSelectedListener，来监听 Tab 的选中状态变化
        binding.tbBiaoqingbaomore.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 选中状态时显示图标和文字
                updateTabView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 未选中状态时只显示文字
                updateTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tab 再次选中的情况，不做处理
            }
        });
    }

    // 创建自定义的 Tab View
    private View createTabView(int position) {
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.tab_item, null);
        TextView tabText = customView.findViewById(R.id.tab_text);
        ImageView tabImage = customView.findViewById(R.id.iv_tab1);

        // INVISIBLE rather than GONE keeps the image's space, so the tab width stays the same when
        // selection toggles it.
        tabImage.setVisibility(View.INVISIBLE); // 隐藏图片
        tabText.setText(tabNames[position]); // 设置文本

        tabText.setTextColor(getResources().getColor(R.color.huise)); // 未选中颜色
        return customView;
    }

    // 更新 Tab 视图，根据 Tab 的选中状态更新样式
    private void updateTabView(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        // Tabs without a custom view are skipped.
        if (customView == null) return;

        TextView tabText = customView.findViewById(R.id.tab_text);
        ImageView tabImage = customView.findViewById(R.id.iv_tab1);

        // Selected tabs show the image with black text; unselected tabs hide it and use the grey
        // colour set in createTabView.
        if (isSelected) {
            // 选中时显示图片和文字
            tabImage.setVisibility(View.VISIBLE);
            tabText.setTextColor(getResources().getColor(R.color.black)); // 选中颜色
        } else {
            // 未选中时隐藏图片
            tabImage.setVisibility(View.INVISIBLE);
            tabText.setTextColor(getResources().getColor(R.color.huise)); // 未选中颜色
        }
    }


    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    public void onDestroy() {
        // Releases the banner that initView loaded.
        super.onDestroy();
        // 在Fragment销毁时销毁Banner广告
        AdUtils.INSTANCE.destroyBannerAd();
    }
}
