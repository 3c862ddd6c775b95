/*
 * Feeds a ViewPager with fragment pages plus a tab title per position, and lets the fragment list
 * and titles be swapped at runtime. getItemId derives each page id from the fragment's hashCode,
 * so distinct fragment objects usually map to distinct ids. getItemPosition always answers
 * POSITION_NONE, so after setFragments and notifyDataSetChanged the pager drops its current pages
 * and asks for them again instead of reusing fragments stored under old ids. Each proxied method
 * returns the PatchProxy result when that result is supported.
 */
package com.velveria.oc.m01.view.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<Fragment> fragments;
    /**
     * The default titles cover four positions, and the last one is empty. getPageTitle indexes
     * this array by position, so it needs at least getCount() entries or it throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] titles = {"推荐", "资讯", "关注", ""};

    public List<Fragment> getFragments() {
        return fragments;
    }

    public String[] getTitles() {
        return titles;
    }

    /**
     * Only replaces the field; the pager picks up the new list after notifyDataSetChanged.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public TitledFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public TitledFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011334, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{i}, this, changeQuickRedirect, false, 5011332, new Class[]{Integer.TYPE}, Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        return fragments.get(i);
    }

    @Override
    public long getItemId(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{i}, this, changeQuickRedirect, false, 5011333, new Class[]{Integer.TYPE}, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        return (long) getItem(i).hashCode();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
