/*
 * Serves a fixed list of fragments to a ViewPager and labels each tab from the parallel titles
 * array. The page count comes from the fragment list alone, so titles must hold an entry for every
 * fragment.
 */
package com.obrito.playdance.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Fragments with tab titles: titles[i] labels fragments.get(i).
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;
    private final String[] titles;

    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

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
        return titles[position];
    }
}
