/*
 * Feeds a pager with fragments from a list and page titles from a parallel string array that uses
 * the same positions. getCount and getItem first ask PatchProxy.proxy and return its result when
 * it is supported; otherwise they read the list. getItemPosition always reports position none. The
 * setters only replace the fields, so the pager sees a change only after notifyDataSetChanged is
 * called.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * TabPagerAdapter
 */

public class TabPagerAdapter extends FragmentPagerAdapter {


    /**
     * Kept by reference, so later changes to the caller's list change the count and the items.
     */
    private List<? extends Fragment> fragments;
    /**
     * Default titles, kept when the two-argument constructor is used. With four entries,
     * getPageTitle for a fifth fragment throws ArrayIndexOutOfBoundsException.
     */
    private String[] titles = new String[]{"推荐","资讯","关注",""};

    /**
     * titles needs at least as many entries as fragments, or title lookups for the later positions
     * fail.
     */
    public TabPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public TabPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public List<? extends Fragment> getFragments() {
        return fragments;
    }

    public String[] getTitles() {
        return titles;
    }

    public void setFragments(List<? extends Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The method takes no arguments, so it passes an empty Object[] and Class[]. Integer.TYPE
        // names the primitive int return type.
        PatchProxyResult proxy=PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,5003571,new Class[0],Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // A null list throws NullPointerException here.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int pos) {
        // The page index is boxed to fit the argument array, and its type is given as
        // Integer.TYPE.
        PatchProxyResult proxy=PatchProxy.proxy(new Object[]{new Integer(pos)},this,changeQuickRedirect,false,5003570,new Class[]{Integer.TYPE},Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        return fragments.get(pos);
    }

    // -2: position none, so pages are always recreated on data change
    @Override
    public int getItemPosition(@NonNull Object object) {
        return -2;
    }

    /**
     * Static redirect shared by the two proxied methods, each of which passes it to
     * PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public CharSequence getPageTitle(int position) {
        // Not proxied, and position indexes the array directly, so a null or short titles array
        // throws.
        return titles[position];
    }
}
