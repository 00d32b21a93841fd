/*
 * Backs a ViewPager2 with a caller-supplied list of fragments, returning the fragment at each
 * position and the list size as the page count.
 */
package com.lanreto.livechat.module.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class HomePagerAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments;

    public HomePagerAdapter(FragmentActivity fa, ArrayList<Fragment> fs) {
        super(fa);
        this.fragments = fs;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than building a new one, so the list must hold a
        // fragment for every position below getItemCount().
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
