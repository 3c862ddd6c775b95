/*
 * Pages over a caller-supplied fragment list that is stored by reference, so changing that list
 * and calling notifyDataSetChanged replaces pages.
 */
package com.velveria.oc.m01.view.gui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager fm, List<Fragment> mListFragment) {
        super(fm);
        this.fragments = mListFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from each fragment's hashCode, so a new instance at the same position gets a
        // new id rather than the one FragmentPagerAdapter used for the old fragment.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;//防止notifyDataChanged无效: 强制刷新fragment
    }
}
