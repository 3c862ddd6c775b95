package com.velveria.oc.m01.view.gui.mall.order.confirm;

import android.os.SystemClock;
import android.view.View;

import com.prilania.android.view.AmToolBar;

/**
 * The title bar's back and right taps, each passed on once: a second tap within half a second of the last is
 * dropped. The bar gives no view, so the handlers get null.
 */
abstract class DoubleClickListener implements AmToolBar.NavClickListener {
    private static final long MIN_INTERVAL_MS = 500;
    private long lastClick;

    private boolean firstTap() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < MIN_INTERVAL_MS) {
            return false;
        }
        lastClick = now;
        return true;
    }

    @Override
    public void onBackClick() {
        if (firstTap()) {
            onNavigationClick(null);
        }
    }

    @Override
    public void onRightClick() {
        if (firstTap()) {
            onRightClick(null);
        }
    }

    @Override
    public void onRightImage2Click() {
    }

    public void onNavigationClick(View v) {
    }

    public void onRightClick(View v) {
    }
}
