/*
 * Builds the avatar screen: it loads a banner ad into the banner frame and links a ViewPager2 to a
 * TabLayout with one custom tab view per entry of tabNames. It also fills a horizontal two-row
 * grid with 14 shuffled image addresses fetched as JSON. initView fixes the order: the detail
 * Intent and the tabs are created first, the first tab is styled once the TabLayout has run its
 * pending work, and the adapter exists before getData is called. The fetched sublist is kept in
 * strings, which both the adapter and the item click handler read, so a clicked position maps to
 * the entry shown there. onDestroy releases the banner ad.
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

import androidx.recyclerview.widget.GridLayoutManager;

import com.example.module_lzq_xiaozujian_touxiang.R;
import com.example.module_lzq_xiaozujian_touxiang.activity.Activity_jingxuanmore;
import com.example.module_lzq_xiaozujian_touxiang.activity.Activity_touxiangxq;
import com.example.module_lzq_xiaozujian_touxiang.adapter.Adapter_fragmenttoxiang;
import com.example.module_lzq_xiaozujian_touxiang.adapter.PagerAdapter;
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

public class Fragment_xiaozujian_touxiang extends BaseMvvmFragment<FragmentTouxiangLayoutBinding, BaseViewModel> {

    /**
     * Source of the JSON array that getData parses into Touxiang_bean objects.
     */
    private String touxiangURL = "https://static.avatars.example/app-static/动漫壁纸/动漫头像/动漫头像.json";

    @Override
    protected int initLayout() {
        return R.layout.fragment_touxiang_layout;
    }

    @Override
    protected int initBR() {
        return 0;
    }

    private Handler handler;
    private Adapter_fragmenttoxiang adapterFragmenttoxiang;
    private List<String> strings;
    private Intent intent;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        AdUtils.INSTANCE.loadBannerAd(requireContext(), binding.bannerContainer);

        // Handler on the main looper, which getData uses to run the adapter update on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());

        // One Intent is reused for every click; putExtra overwrites iconurl each time, so only the
        // latest address is sent.
        intent = new Intent(requireContext(), Activity_touxiangxq.class);
        initTab();

        // Posted so that it runs after the current setup pass. The selection listener is added
        // after the mediator has already selected tab 0, and selecting it again only reaches the
        // empty onTabReselected. That tab's selected style therefore has to be applied here
        // directly.
        binding.tbBiaoqingbaomore.post(() -> {
            TabLayout.Tab tabAt = binding.tbBiaoqingbaomore.getTabAt(0);
            if (tabAt != null) {
                tabAt.select();
                updateTabView(tabAt, true);
            }
        });

        initAdapter();

        // Reads the element at index 6 of the parsed category list.
        getData(6);

        binding.fragmentJingxuanmore.setOnClickListener(v->{
            navigateTo(Activity_jingxuanmore.class);
        });
    }

    private void initAdapter() {
        // Two rows that scroll sideways, so 14 items fill seven columns.
        binding.rlcvFragmenttouxiang.setLayoutManager(new GridLayoutManager(requireContext(), 2,GridLayoutManager.HORIZONTAL,false));
        adapterFragmenttoxiang = new Adapter_fragmenttoxiang();
        binding.rlcvFragmenttouxiang.setAdapter(adapterFragmenttoxiang);

        adapterFragmenttoxiang.setOnItemClickListener((adapter, view, position) -> {
            // The detail screen is started only from AdUtils.checkFunction's callback, and the
            // lambda returns null to satisfy that callback's return type.
            AdUtils.INSTANCE.checkFunction(requireContext(), () -> {
                // position indexes strings, the same list given to the adapter, so the extra holds
                // the address of the tapped cell.
                intent.putExtra("iconurl", strings.get(position));
                startActivity(intent);
                return null;
            });
        });
    }

    private void getData(int position) {
        Httputils.doGet(touxiangURL, new Httputils.onResponseListener() {
            @Override
            public void onSucess(String string) {
                Gson gson = new Gson();
                List<Touxiang_bean> data = gson.fromJson(string, new TypeToken<List<Touxiang_bean>>() {
                }.getType());

                List<String> sub_list = data.get(position).getSub_list();
                // Shuffles the category list in place so each load shows a different selection;
                // for example, a 40-entry list yields 14 random entries.
                Collections.shuffle(sub_list);
                // subList is a view over the shuffled list rather than a copy, and its first 14
                // entries become the grid data.
                strings = sub_list.subList(0, 14);
                // Posts through the main-looper handler so the adapter is updated on the UI
                // thread, whichever thread calls onSucess.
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

    /**
     * One tab per entry; the array's length also sets the PagerAdapter page count, so tabs and
     * pages stay in step.
     */
    String[] tabNames = {"情侣头像", "女生头像", "男生头像", "美女头像", "帅哥头像", "微信头像"
            , "可爱头像","闺蜜头像","萌宠头像","动漫头像","御姐头像"};

    private void initTab() {

        PagerAdapter pagerAdapter = new PagerAdapter(getActivity(), tabNames.length);
        binding.vpBiaoqingbaoxq.setAdapter(pagerAdapter);


        // attach() creates one tab per pager page and calls this callback for each position to set
        // its custom view.
        new TabLayoutMediator(binding.tbBiaoqingbaomore, binding.vpBiaoqingbaoxq,
                (tab, position) -> {
                    tab.setCustomView(createTabView(position)); // Set custom view for each tab
                }).attach();


        // Added after attach, so this listener sees only later selection changes.
        binding.tbBiaoqingbaomore.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private View createTabView(int position) {
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.tab_item, null);
        TextView tabText = tabView.findViewById(R.id.tab_text);
        ImageView tabIcon = tabView.findViewById(R.id.iv_tab1);
        // INVISIBLE rather than GONE keeps the icon's space in the layout whether it is shown or
        // hidden.
        tabIcon.setVisibility(View.INVISIBLE);

        tabText.setText(tabNames[position]); // Set text based on position
        // Every tab starts in the unselected colour, and updateTabView switches it when the
        // selection changes.
        tabText.setTextColor(getResources().getColor(R.color.huise));
        return tabView;
    }

    // Update the appearance of each tab when selected/unselected
    private void updateTabView(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        // Tabs without a custom view are left unchanged.
        if (customView == null) return;
        TextView tabText = customView.findViewById(R.id.tab_text);
        ImageView tabIcon = customView.findViewById(R.id.iv_tab1);
        if (isSelected) {
            tabIcon.setVisibility(View.VISIBLE);
            tabText.setTextColor(getResources().getColor(R.color.black)); // Selected color
        } else {
            tabIcon.setVisibility(View.INVISIBLE);
            tabText.setTextColor(getResources().getColor(R.color.huise));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the banner loaded in initView.
        AdUtils.INSTANCE.destroyBannerAd();
    }
}
