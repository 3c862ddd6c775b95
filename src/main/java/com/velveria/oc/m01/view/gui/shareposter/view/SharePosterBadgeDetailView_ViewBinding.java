/*
 * Wires eleven child views of a badge detail poster into its fields by id. These include the badge
 * image, code image, badge name, owner nickname and tag icon, time, note, a shimmer layout and a
 * recommended image. unbind releases the target and nulls ten of these fields.
 */
package com.velveria.oc.m01.view.gui.shareposter.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R2;
import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Binds the views and click handlers of SharePosterBadgeDetailView (as butterknife-compiler writes it); unbind undoes both.
 */
public class SharePosterBadgeDetailView_ViewBinding implements Unbinder {
    private SharePosterBadgeDetailView target;

    @UiThread
    public SharePosterBadgeDetailView_ViewBinding(final SharePosterBadgeDetailView target, View source) {
        this.target = target;
        // Each call finds the view by id under source and casts it. A missing id or a wrong class
        // throws an IllegalStateException whose message names the field.
        target.mIvBadge = Utils.findRequiredViewAsType(source, R2.id.iv_badge, "field 'mIvBadge'", UniversalView.class);
        target.mIvCode = Utils.findRequiredViewAsType(source, R2.id.iv_code, "field 'mIvCode'", ImageView.class);
        target.mTvBadgeName = Utils.findRequiredViewAsType(source, R2.id.tv_badge_name, "field 'mTvBadgeName'", TextView.class);
        target.mPostView = Utils.findRequiredViewAsType(source, R2.id.post_view, "field 'mPostView'", RelativeLayout.class);
        target.mTvDes = Utils.findRequiredViewAsType(source, R2.id.tv_des, "field 'mTvDes'", TextView.class);
        target.mTvNickName = Utils.findRequiredViewAsType(source, R2.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
        target.mIvVTag = Utils.findRequiredViewAsType(source, R2.id.iv_v_tag, "field 'mIvVTag'", ImageView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R2.id.tv_time, "field 'mTvTime'", TextView.class);
        // The shimmer layout is typed as ShimmerLayout, so the poster view can use it without a
        // cast; the layout must use that widget for shimmer_layout.
        target.mShimmerLayout = Utils.findRequiredViewAsType(source, R2.id.shimmer_layout, "field 'mShimmerLayout'", ShimmerLayout.class);
        target.mIvRecommendImg = Utils.findRequiredViewAsType(source, R2.id.iv_recommend_img, "field 'mIvRecommendImg'", UniversalView.class);
        target.mTvNote = Utils.findRequiredViewAsType(source, R2.id.tv_note, "field 'mTvNote'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SharePosterBadgeDetailView target = this.target;
        // Guards against a double unbind: the second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first makes the guard trip on any later call. The target's fields
        // are still nulled through the local copy.
        this.target = null;
        target.mIvBadge = null;
        target.mIvCode = null;
        target.mTvBadgeName = null;
        target.mTvDes = null;
        target.mTvNickName = null;
        target.mIvVTag = null;
        target.mTvTime = null;
        target.mShimmerLayout = null;
        target.mIvRecommendImg = null;
        target.mTvNote = null;
    }
}
