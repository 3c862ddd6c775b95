package com.velveria.oc.m01.view.gui.shareposter.subtype;

import android.view.View;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.shareposter.SharePosterActivity;
import com.velveria.oc.m01.view.gui.shareposter.ShareSubtype;

/** A poster the backend drew, asked for by a React page (the other sources). */
public class RnShareSubtype implements ShareSubtype {

    @Override
    public void attach(SharePosterActivity activity) {
        activity.mSharePosterRnView.setVisibility(View.VISIBLE);
        activity.mSharePosterRnView.setData(activity);
    }

    @Override
    public String getBottomTips(SharePosterActivity activity) {
        return activity.getString(R.string.share_poster_save_tips);
    }
}
