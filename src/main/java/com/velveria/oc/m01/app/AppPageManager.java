package com.velveria.oc.m01.app;

import android.app.Activity;

import com.prilania.android.reactnative.LXReactActivity;
import com.prilania.android.util.android.LXActivityStackManage;

/**
 * Closes the charging mini app's pages (the React pages of its "evvarex" bundle) still open
 * under a paid charge order's result.
 */
public class AppPageManager {

    private static final String CHARGE_BUNDLE = "evvarex";

    public static void closeChargeGuidePages() {
        for (Activity page : LXActivityStackManage.getInstance().copyActivities()) {
            if (page instanceof LXReactActivity && CHARGE_BUNDLE.equals(page.getIntent().getStringExtra("bundle"))) {
                page.finish();
            }
        }
    }
}
