/*
 * Adapts two parallel lists to a FragmentPagerAdapter, so position n shows fragments[n] under the
 * title titles[n]. Both lists are kept by reference. The page count follows fragments alone, so
 * titles needs at least as many entries.
 */
package com.dorvevo.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the given fragments, titled by the given titles in the same order.
 */
public class MyDefaultViewPagerAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;

    public MyDefaultViewPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments, int behavior) {
        super(fm, behavior);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // If titles is shorter than fragments, this throws IndexOutOfBoundsException for the pages
        // past its end.
        return titles.get(position);
    }
}
