/*
 * Binds seventeen child views of a white poster to its fields by id. Among them are a code area
 * laid out as a ConstraintLayout, a FontTextView title, several images, a location row and two
 * topic rows. unbind clears the target and nulls each of the seventeen fields.
 */
package com.velveria.oc.m01.view.gui.shareposter.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.FontTextView;
import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Binds the views and click handlers of SharePosterWhiteView (as butterknife-compiler writes it); unbind undoes both.
 */
public class SharePosterWhiteView_ViewBinding implements Unbinder {
    private SharePosterWhiteView target;

    @UiThread
    public SharePosterWhiteView_ViewBinding(final SharePosterWhiteView target, View source) {
        this.target = target;
        // Every lookup throws an IllegalStateException naming the field when the id is missing or
        // the view has another class, so each of these ids must be in the layout.
        target.mRlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'mRlCode'", ConstraintLayout.class);
        target.mShimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'mShimmerLayout'", ShimmerLayout.class);
        target.mIvVTag = Utils.findRequiredViewAsType(source, R.id.iv_v_tag, "field 'mIvVTag'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvRecommendImg = Utils.findRequiredViewAsType(source, R.id.iv_recommend_img, "field 'mIvRecommendImg'", UniversalView.class);
        // Typed as FontTextView, so the layout must use that widget for tv_title rather than a
        // plain TextView.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", FontTextView.class);
        target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
        // fl_poster_img must be a RelativeLayout in the layout, or this cast fails.
        target.mFlPosterImg = Utils.findRequiredViewAsType(source, R.id.fl_poster_img, "field 'mFlPosterImg'", RelativeLayout.class);
        target.mIvNewsImg = Utils.findRequiredViewAsType(source, R.id.iv_news_img, "field 'mIvNewsImg'", UniversalView.class);
        // mHoldeView is bound as a plain ImageView under the id iv_holde_view.
        target.mHoldeView = Utils.findRequiredViewAsType(source, R.id.iv_holde_view, "field 'mHoldeView'", ImageView.class);
        target.mLlLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        // The two topic rows are each bound as a LinearLayout plus a TextView, under the ids
        // ll_topic/tv_topic and ll_topic2/tv_topic2.
        target.mLlTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'mLlTopic'", LinearLayout.class);
        target.mTvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
        target.mllTopic2 = Utils.findRequiredViewAsType(source, R.id.ll_topic2, "field 'mllTopic2'", LinearLayout.class);
        target.mTvTopic2 = Utils.findRequiredViewAsType(source, R.id.tv_topic2, "field 'mTvTopic2'", TextView.class);
        target.mTvLi = Utils.findRequiredViewAsType(source, R.id.tv_li, "field 'mTvLi'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SharePosterWhiteView target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, which are nulled through the local copy in the same
        // order they were bound.
        this.target = null;
        target.mRlCode = null;
        target.mShimmerLayout = null;
        target.mIvVTag = null;
        target.mTvName = null;
        target.mIvRecommendImg = null;
        target.mTvTitle = null;
        target.mIvPlay = null;
        target.mFlPosterImg = null;
        target.mIvNewsImg = null;
        target.mHoldeView = null;
        target.mLlLocation = null;
        target.mTvLocation = null;
        target.mLlTopic = null;
        target.mTvTopic = null;
        target.mllTopic2 = null;
        target.mTvTopic2 = null;
        target.mTvLi = null;
    }
}
