package com.velveria.oc.m01.view.gui.shareposter.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalsania.community.entity.responsebody.SharePosterPublishRes;
import com.velveria.oc.m01.view.gui.shareposter.SharePosterActivity;

/**
 * The one-click posting under a poster: hidden until the project's posting arrives, then it shows the
 * posting's text (or the project's name when the posting has none).
 */
public class SharePosterNewView extends FrameLayout {

    public final TextView mTvCopywrite;
    String shareStyle;

    public SharePosterNewView(Context context) {
        this(context, null);
    }

    public SharePosterNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTvCopywrite = new TextView(context);
        addView(mTvCopywrite);
    }

    public void setData(SharePosterActivity activity) {
        shareStyle = activity.getShareStyle();
        setVisibility(View.GONE);
    }

    public void setData(SharePosterPublishRes publishRes) {
        String text = TextUtils.isEmpty(publishRes.getCopywrite()) ? publishRes.getProjectName() : publishRes.getCopywrite();
        mTvCopywrite.setText(text);
        setVisibility(View.VISIBLE);
    }
}
