/*
 * Builds a screen with a banner ad, a back button, an add button and two tabbed pages, each a
 * MattersItemFragment given index 1 or 2 through its arguments. A page listener keeps
 * currentPosition in step with the selected page, and the add button opens
 * AddMattersDialogFragment with currentPosition+1. That way the dialog's type matches the index of
 * the page in view. The banner is loaded in onCreate and destroyed in onDestroy.
 */
package com.galtalio.module_matters;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torvato.lib_base.utils.AdUtils;
import com.dorvevo.common.adapter.MyDefaultViewPagerAdapter;
import com.dorvevo.common.mvvm.base.BaseActivity;
import com.galtalio.module_matters.databinding.ActivityMattersBinding;
import com.galtalio.module_matters.dialogfragment.AddMattersDialogFragment;
import com.galtalio.module_matters.fragment.MattersItemFragment;

import java.util.ArrayList;
import java.util.List;

public class MattersActivity extends BaseActivity {

    /**
     * Zero-based index of the selected page; it starts at 0 because page 0 is the one selected at
     * start.
     */
    private int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMattersBinding binding = ActivityMattersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //广告
        AdUtils.INSTANCE.loadBannerAd(this,binding.bannerContainer);

        binding.ivFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddMattersDialogFragment addMattersDialogFragment = new AddMattersDialogFragment();
                // Pages are zero-based but types are one-based: on the second tab, position 1
                // gives type 2, the same index the second page's fragment received.
                addMattersDialogFragment.setType(currentPosition+1);
                addMattersDialogFragment.show(getSupportFragmentManager());
            }
        });

        List<String> titles = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        titles.add("工作");
        titles.add("生活");
        for (int i = 0; i < titles.size(); i++) {
            MattersItemFragment fragment = new MattersItemFragment();
            Bundle bundle = new Bundle();
            // Each page gets index i+1, so 工作 gets 1 and 生活 gets 2; the fragment loads its rows by
            // that index.
            bundle.putInt("index",i+1);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // With this behavior only the visible page is moved to resumed; the other page stays
        // started.
        MyDefaultViewPagerAdapter adapter = new MyDefaultViewPagerAdapter(getSupportFragmentManager(), titles, fragmentList, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        binding.viewpager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewpager);
        for (int i = 0; i < titles.size(); i++) {
            binding.tabLayout.getTabAt(i).setText(titles.get(i));
        }
        binding.viewpager.setCurrentItem(0);
        // Without this listener currentPosition would stay 0, and the add button would always pass
        // type 1.
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner loaded in onCreate.
        AdUtils.INSTANCE.destroyBannerAd();
    }
}
