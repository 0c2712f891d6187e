/*
 * Gives a ViewPager2 one ListFragment_touxiang1 per page and passes the page position to each
 * fragment, with the page count fixed when the adapter is built.
 */
package com.example.module_lzq_xiaozujian_touxiang.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.module_lzq_xiaozujian_touxiang.fragment.ListFragment_touxiang1;

public class PagerAdapter1 extends FragmentStateAdapter {
    /**
     * Final, so showing a different number of pages needs a new adapter.
     */
    private final int tabCount;

    public PagerAdapter1(@NonNull FragmentActivity fragmentActivity,int tabCount) {
        super(fragmentActivity);
        this.tabCount = tabCount;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions run from 0 to tabCount - 1 and are passed straight to newInstance.
        return ListFragment_touxiang1.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return tabCount;
    }
}
