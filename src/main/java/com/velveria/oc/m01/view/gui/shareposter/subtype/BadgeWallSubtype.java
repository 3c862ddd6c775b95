/*
 * Shows the badge wall poster view and returns the shared badge tips string for the text under the
 * poster.
 */
package com.velveria.oc.m01.view.gui.shareposter.subtype;

import android.view.View;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.shareposter.SharePosterActivity;
import com.velveria.oc.m01.view.gui.shareposter.ShareSubtype;

/** The poster of the badge wall (source 2). */
public class BadgeWallSubtype implements ShareSubtype {

    @Override
    public void attach(SharePosterActivity activity) {
        activity.mSharePosterBadgeWallView.setVisibility(View.VISIBLE);
        // setData reads the achievement and task badge lists from the activity's intent and shows
        // their combined count.
        activity.mSharePosterBadgeWallView.setData(activity);
    }

    @Override
    public String getBottomTips(SharePosterActivity activity) {
        return activity.getString(R.string.share_poster_badge_tips);
    }
}
