package com.velveria.oc.sharing.helper;

import android.view.View;

import com.jalsania.base.utils.ClickUtils;

/**
 * Click listener for topic and circle entries: a repeat within the double-tap interval is dropped,
 * and a click is handled only while isClickEnabled answers true.
 */
public abstract class TopicClickListener implements View.OnClickListener {

    public boolean isClickEnabled() {
        return true;
    }

    public abstract void onViewClick(View v);

    @Override
    public void onClick(View v) {
        if (!ClickUtils.isClickAllowed() || !isClickEnabled()) {
            return;
        }
        onViewClick(v);
    }
}
