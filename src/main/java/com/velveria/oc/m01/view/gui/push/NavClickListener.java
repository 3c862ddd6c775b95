package com.velveria.oc.m01.view.gui.push;

import android.app.Activity;

import com.prilania.android.view.AmToolBar;

/** The title bar's back arrow: closes the screen. */
class NavClickListener implements AmToolBar.NavClickListener {
    private final Activity activity;

    NavClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClick() {
        activity.finish();
    }

    @Override
    public void onRightClick() {
        // the settings bar has no right button
    }

    @Override
    public void onRightImage2Click() {
        // the settings bar has no right image
    }
}
