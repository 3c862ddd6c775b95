/*
 * Reuses the article poster view, the same one the article poster shows, and gives no bottom tips.
 */
package com.velveria.oc.m01.view.gui.shareposter.subtype;

import android.view.View;

import com.velveria.oc.m01.view.gui.shareposter.SharePosterActivity;
import com.velveria.oc.m01.view.gui.shareposter.ShareSubtype;

/** The owner's promotion article poster (source 3). */
public class PromotionArticleSubtype implements ShareSubtype {

    @Override
    public void attach(SharePosterActivity activity) {
        activity.mSharePosterArticleView.setVisibility(View.VISIBLE);
        // These are the same two calls the article subtype makes.
        activity.mSharePosterArticleView.setData(activity);
    }

    @Override
    public String getBottomTips(SharePosterActivity activity) {
        return "";
    }
}
