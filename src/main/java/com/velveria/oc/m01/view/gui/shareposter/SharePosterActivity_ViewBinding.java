/*
 * Binds SharePosterActivity's views into its fields: the bottom tips, the image, the toolbar, the
 * rounded layout, six poster views and the loading view. There are no click bindings, so unbind
 * only nulls the fields. The one-argument constructor binds against the window's decor view, so
 * the content view must already be set; every id is required, and a missing one throws during
 * construction.
 */
package com.velveria.oc.m01.view.gui.shareposter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.android.view.AmToolBar;
import com.prilania.android.view.loading.LoadingView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.shareposter.view.SharePosterArticleView;
import com.velveria.oc.m01.view.gui.shareposter.view.SharePosterBadgeDetailView;
import com.velveria.oc.m01.view.gui.shareposter.view.SharePosterBadgeWallView;
import com.velveria.oc.m01.view.gui.shareposter.view.SharePosterJSBridgeView;
import com.velveria.oc.m01.view.gui.shareposter.view.SharePosterNewView;
import com.velveria.oc.m01.view.gui.shareposter.view.SharePosterRnView;

/**
 * Binds the views of SharePosterActivity, and clears them again in unbind().
 */
public class SharePosterActivity_ViewBinding implements Unbinder {

    private SharePosterActivity target;


    @UiThread
    public SharePosterActivity_ViewBinding(SharePosterActivity target) {
        // Passes the decor view on as the source, which covers the whole window's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SharePosterActivity_ViewBinding(final SharePosterActivity target, View source) {
        this.target = target;
        View view;
        // Each lookup throws if the id is missing or the view has another class; the quoted name
        // appears only in that message.
        target.mTvBottomTips = Utils.findRequiredViewAsType(source, R.id.mTvBottomTips, "field 'mTvBottomTips'", TextView.class);
        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.mIvImage, "field 'mIvImage'", ImageView.class);
        target.mAmShare = Utils.findRequiredViewAsType(source, R.id.mAmShare, "field 'mAmShare'", AmToolBar.class);
        target.mRCRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRCRelativeLayout, "field 'mRCRelativeLayout'", RCRelativeLayout.class);
        target.mSharePosterBadgeWallView = Utils.findRequiredViewAsType(source, R.id.mSharePosterBadgeWallView, "field 'mSharePosterBadgeWallView'", SharePosterBadgeWallView.class);
        target.mSharePosterArticleView = Utils.findRequiredViewAsType(source, R.id.mSharePosterArticleView, "field 'mSharePosterArticleView'", SharePosterArticleView.class);
        // The field mSharePosterPublishView is bound to a SharePosterNewView, and the class
        // argument checks that type.
        target.mSharePosterPublishView = Utils.findRequiredViewAsType(source, R.id.mSharePosterPublishView, "field 'mSharePosterPublishView'", SharePosterNewView.class);
        target.mSharePosterBadgeDetailView = Utils.findRequiredViewAsType(source, R.id.mSharePosterBadgeDetailView, "field 'mSharePosterBadgeDetailView'", SharePosterBadgeDetailView.class);
        target.mSharePosterRnView = Utils.findRequiredViewAsType(source, R.id.mSharePosterRnView, "field 'mSharePosterRnView'", SharePosterRnView.class);
        target.mSharePosterJSBridgeView = Utils.findRequiredViewAsType(source, R.id.mSharePosterJSBridgeView, "field 'mSharePosterJSBridgeView'", SharePosterJSBridgeView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.mLoadingView, "field 'mLoadingView'", LoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SharePosterActivity target = this.target;
        // A repeated unbind throws here, because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to its views; no listeners were set,
        // so nothing else needs detaching.
        target.mTvBottomTips = null;
        target.mIvImage = null;
        target.mAmShare = null;
        target.mRCRelativeLayout = null;
        target.mSharePosterBadgeWallView = null;
        target.mSharePosterArticleView = null;
        target.mSharePosterPublishView = null;
        target.mSharePosterBadgeDetailView = null;
        target.mSharePosterRnView = null;
        target.mSharePosterJSBridgeView = null;
        target.mLoadingView = null;
    }
}
