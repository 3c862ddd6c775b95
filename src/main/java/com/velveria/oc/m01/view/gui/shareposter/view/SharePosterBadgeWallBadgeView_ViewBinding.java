/*
 * Binds two badge rows of a badge wall badge view and a recycler view for each. unbind nulls all
 * four fields and drops the target.
 */
package com.velveria.oc.m01.view.gui.shareposter.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.velveria.oc.m01.R;

/**
 * Binds the views and click handlers of SharePosterBadgeWallBadgeView (as butterknife-compiler writes it); unbind undoes both.
 */
public class SharePosterBadgeWallBadgeView_ViewBinding implements Unbinder {
    private SharePosterBadgeWallBadgeView target;

    @UiThread
    public SharePosterBadgeWallBadgeView_ViewBinding(final SharePosterBadgeWallBadgeView target, View source) {
        this.target = target;
        // Ids come from R here. A missing view, or one of another class, throws an
        // IllegalStateException naming the field.
        target.mLlBadgeOne = Utils.findRequiredViewAsType(source, R.id.ll_badge_one, "field 'mLlBadgeOne'", LinearLayout.class);
        // The recycler views are only found here; the binding sets no adapter or layout manager.
        target.recyclerviewAchievement = Utils.findRequiredViewAsType(source, R.id.recyclerview_achievement, "field 'recyclerviewAchievement'", RecyclerView.class);
        target.mLlBadgeTwo = Utils.findRequiredViewAsType(source, R.id.ll_badge_two, "field 'mLlBadgeTwo'", LinearLayout.class);
        target.recyclerviewShare = Utils.findRequiredViewAsType(source, R.id.recyclerview_share, "field 'recyclerviewShare'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SharePosterBadgeWallBadgeView target = this.target;
        // Unbinding twice throws, since target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLlBadgeOne = null;
        target.recyclerviewAchievement = null;
        target.mLlBadgeTwo = null;
        target.recyclerviewShare = null;
    }
}
