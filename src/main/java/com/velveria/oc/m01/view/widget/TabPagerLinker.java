package com.velveria.oc.m01.view.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.viewpager.widget.ViewPager;

/**
 * Links a tab pager to its screen: switching tabs closes the soft keyboard a page may have left
 * open, so the next page starts unobscured.
 */
public class TabPagerLinker {
    private final Activity activity;

    public TabPagerLinker(Activity activity) {
        this.activity = activity;
    }

    public void link(ViewPager pager) {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                View focus = activity.getCurrentFocus();
                if (focus == null) {
                    return;
                }
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
        });
    }
}
