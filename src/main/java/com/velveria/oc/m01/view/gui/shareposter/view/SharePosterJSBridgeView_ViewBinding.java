/*
 * Finds six child views of a JS bridge poster in its layout and stores them in the view's fields.
 * unbind clears the target and four of the text and image fields.
 */
package com.velveria.oc.m01.view.gui.shareposter.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;

/**
 * Binds the views and click handlers of SharePosterJSBridgeView (as butterknife-compiler writes it); unbind undoes both.
 */
public class SharePosterJSBridgeView_ViewBinding implements Unbinder {
    private SharePosterJSBridgeView target;

    @UiThread
    public SharePosterJSBridgeView_ViewBinding(final SharePosterJSBridgeView target, View source) {
        this.target = target;
        // A missing id, or a view of another class, throws an IllegalStateException naming the
        // field, so the layout must contain all six.
        target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", UniversalView.class);
        target.mTvPicTitle = Utils.findRequiredViewAsType(source, R.id.tv_pic_title, "field 'mTvPicTitle'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPicDesc = Utils.findRequiredViewAsType(source, R.id.tv_pic_desc, "field 'mTvPicDesc'", TextView.class);
        // The container field mPostView is looked up under the id poster_view.
        target.mPostView = Utils.findRequiredViewAsType(source, R.id.poster_view, "field 'mPostView'", RelativeLayout.class);
        target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SharePosterJSBridgeView target = this.target;
        // Throws on a second call, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Fields are nulled through the local copy taken before target was cleared.
        target.mImg = null;
        target.mTvPicTitle = null;
        target.mTvName = null;
        target.mTvPicDesc = null;
    }
}
