package com.velveria.oc.m01.view.gui.shareposter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velveria.oc.m01.R;

/**
 * The tips under a poster: a poster much taller than wide is a long picture, and the tips say so.
 */
public class ShareBitmapHelper {

    /** Height over width above which a poster counts as a long picture. */
    static final float LONG_RATIO = 2f;

    public static void bindBottomTips(String tips, TextView tipsView) {
        if (tipsView == null) {
            return;
        }
        if (TextUtils.isEmpty(tips)) {
            tipsView.setVisibility(View.GONE);
        } else {
            tipsView.setText(tips);
            tipsView.setVisibility(View.VISIBLE);
        }
    }

    public static void applyBottomTips(Bitmap poster, TextView tipsView) {
        if (tipsView == null) {
            return;
        }
        boolean longPoster = poster != null && poster.getWidth() > 0 && poster.getHeight() > LONG_RATIO * poster.getWidth();
        bindBottomTips(longPoster ? tipsView.getContext().getString(R.string.share_poster_long_tips) : "", tipsView);
    }

    public static void updateBottomTips(Bitmap poster, TextView tipsView) {
        applyBottomTips(poster, tipsView);
    }
}
