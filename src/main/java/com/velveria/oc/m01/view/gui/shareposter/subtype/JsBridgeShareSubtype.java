/*
 * Shows the JS bridge poster view, filled from the activity, with no tips under it.
 */
package com.velveria.oc.m01.view.gui.shareposter.subtype;

import android.view.View;

import com.velveria.oc.m01.view.gui.shareposter.SharePosterActivity;
import com.velveria.oc.m01.view.gui.shareposter.ShareSubtype;

/** A web page's poster asked for over the JS bridge (source 4). */
public class JsBridgeShareSubtype implements ShareSubtype {

    @Override
    public void attach(SharePosterActivity activity) {
        // Only this poster view is made visible here; the other poster views keep whatever
        // visibility they already have.
        activity.mSharePosterJSBridgeView.setVisibility(View.VISIBLE);
        activity.mSharePosterJSBridgeView.setData(activity);
    }

    @Override
    public String getBottomTips(SharePosterActivity activity) {
        return "";
    }
}
