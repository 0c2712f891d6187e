/*
 * Gives a ViewPager2 one ListFragment_touxiang per page, passing the page position to each.
 */
package com.example.module_lzq_xiaozujian_touxiang.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.module_lzq_xiaozujian_touxiang.fragment.ListFragment_touxiang;

public class PagerAdapter extends FragmentStateAdapter {
    /**
     * The page count is fixed at construction, since nothing here changes it.
     */
    private final int tabCount;

    public PagerAdapter(@NonNull FragmentActivity fragmentActivity, int tabCount) {
        super(fragmentActivity);
        this.tabCount = tabCount;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // ViewPager2 calls this lazily for each page it needs, and again if a fragment was
        // dropped. The position, from 0 to tabCount - 1, is passed to newInstance unchanged.
        return ListFragment_touxiang.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return tabCount;
    }
}
