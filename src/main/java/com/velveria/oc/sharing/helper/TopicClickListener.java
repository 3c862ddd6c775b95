package com.velveria.oc.sharing.helper;

import android.view.View;

/**
 * Click listener for topic and circle entries: a repeat on the same listener within the double-tap interval
 * is dropped, and a click is handled only while isClickEnabled answers true. The interval is the listener's
 * own, so a handler that asks ClickUtils.isClickAllowed itself (the topic page's join button) still runs.
 */
public abstract class TopicClickListener implements View.OnClickListener {

    private static final long INTERVAL_MS = 500;
    private long lastClickTime;

    public boolean isClickEnabled() {
        return true;
    }

    public abstract void onViewClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < INTERVAL_MS || !isClickEnabled()) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
    }
}
