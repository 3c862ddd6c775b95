package com.velveria.oc.m01.view.gui.shareposter;

import android.app.Activity;

import com.prilania.android.view.AmToolBar;

/** The title bar's back arrow: closes the poster. */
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
        // the poster bar has no right button
    }

    @Override
    public void onRightImage2Click() {
        // the poster bar has no right image
    }
}
