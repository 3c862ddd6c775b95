/*
 * Receives lifecycle calls for the detail screen it is built with, but only the two bottom-bar
 * hooks do work: refreshIfForeground sets up the adapter's bottom bar once the screen is in the
 * foreground, and notifyHidden tells the bar the screen is hidden; the other lifecycle methods
 * have empty bodies.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.delegate;

import android.os.Bundle;

import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.DetailActivityView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.Nullable;

/**
 * detailActivity 的生命周期代理
 */
public class DetailActivityDelegate {

    public static ChangeQuickRedirect changeQuickRedirect;

    private DetailActivityView detailActivity;

    public DetailActivityDelegate(DetailActivityView detailActivity) {

        this.detailActivity = detailActivity;
    }

    public void onStart() {

    }

    public void onCreate(@Nullable Bundle savedInstanceState) {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onStop() {

    }

    public void refreshIfForeground() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5008239, new Class[]{}, void.class).isSupported) {
            return;
        }

        // The isInitialized check means repeated calls set the bar up at most once; while in the
        // background nothing happens, so a later call is needed after the screen returns.
        if (detailActivity.isForeground() && !detailActivity.getAdapter().getBottomBarLayout().isInitialized()) {
            detailActivity.getAdapter().getBottomBarLayout().initialize();
        }
    }

    public void onDestroy() {

    }

    public void notifyHidden() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5008240, new Class[]{}, void.class).isSupported) {
            return;
        }
        if (detailActivity.getAdapter().getBottomBarLayout() != null) {
            detailActivity.getAdapter().getBottomBarLayout().onHidden();
        }
    }
}
