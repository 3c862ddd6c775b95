/*
 * Builds a badge count poster in code and fills it from two JSON badge lists passed in the
 * screen's intent. Each list is counted separately and the sum is shown through a formatted string
 * resource.
 */
package com.velveria.oc.m01.view.gui.shareposter.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.shareposter.SharePosterActivity;

/** The badge wall poster: how many badges (achievement and task badges) the owner has earned. */
public class SharePosterBadgeWallView extends FrameLayout {

    public final TextView mTvNumber;

    public SharePosterBadgeWallView(Context context) {
        this(context, null);
    }

    public SharePosterBadgeWallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTvNumber = new TextView(context);
        addView(mTvNumber);
    }

    public void setData(SharePosterActivity activity) {
        // For example, a three-item achievement list and an absent task list give 3 + 0 = 3.
        int count = count(activity.getIntent().getStringExtra("achievementBadgeListData"))
                + count(activity.getIntent().getStringExtra("TaskBadgeListData"));
        mTvNumber.setText(getContext().getString(R.string.share_poster_badge_count, count));
    }

    /** The number of badges in a JSON list; an absent or broken list has none. */
    static int count(String badgeListJson) {
        if (TextUtils.isEmpty(badgeListJson)) {
            return 0;
        }
        try {
            // parseString throws JsonParseException on malformed text, and getAsJsonArray throws
            // IllegalStateException when the root is not an array, such as an object; both cases
            // return 0.
            JsonArray badges = JsonParser.parseString(badgeListJson).getAsJsonArray();
            return badges.size();
        } catch (JsonParseException | IllegalStateException notAList) {
            return 0;
        }
    }
}
