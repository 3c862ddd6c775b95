/*
 * Connects the fields of ArticleAdapterDelegate.ViewHolder to the views in its item layout, using
 * ButterKnife. The constructor looks up seven required views by id in the given root and assigns
 * each one to a holder field. unbind later sets those same fields to null and drops the holder.
 * Calling unbind a second time throws, because the target has already been cleared.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.commuity.RecommendArticleTitleWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendFavorWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendLocationWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendTopicWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendUserInfoWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class ArticleAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder whose fields the constructor filled. It becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    private ArticleAdapterDelegate.ViewHolder target;

    @UiThread
    public ArticleAdapterDelegate$ViewHolder_ViewBinding(ArticleAdapterDelegate.ViewHolder viewHolder, View view) {
        // The target is stored before the lookups so that unbind clears the same holder.
        this.target = viewHolder;
        // The string argument names the field in the error ButterKnife raises when the id is not
        // found in the item layout.
        viewHolder.mViewPlaceHolder = Utils.findRequiredView(view, R.id.view_place_holder, "field 'mViewPlaceHolder'");
        viewHolder.rlOnePicRoot = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_one_pic_root, "field 'rlOnePicRoot'", RelativeLayout.class);
        viewHolder.pRecommendUserInfoWidget = (RecommendUserInfoWidget) Utils.findRequiredViewAsType(view, R.id.recommend_user_info, "field 'pRecommendUserInfoWidget'", RecommendUserInfoWidget.class);
        viewHolder.recommendArticleTitleWidget = (RecommendArticleTitleWidget) Utils.findRequiredViewAsType(view, R.id.ll_article_widget, "field 'recommendArticleTitleWidget'", RecommendArticleTitleWidget.class);
        viewHolder.mTopicWidget = (RecommendTopicWidget) Utils.findRequiredViewAsType(view, R.id.topic_widget, "field 'mTopicWidget'", RecommendTopicWidget.class);
        viewHolder.pRecommendFavorWidget = (RecommendFavorWidget) Utils.findRequiredViewAsType(view, R.id.rl_favor_widget, "field 'pRecommendFavorWidget'", RecommendFavorWidget.class);
        viewHolder.pRecommendLocationWidget = (RecommendLocationWidget) Utils.findRequiredViewAsType(view, R.id.ll_location_widget, "field 'pRecommendLocationWidget'", RecommendLocationWidget.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When PatchProxy reports the call as supported, the method returns at once and leaves the
        // bindings untouched.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007115, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ArticleAdapterDelegate.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // The target is cleared first, so a second call finds null and reaches the exception
            // below.
            this.target = null;
            viewHolder.mViewPlaceHolder = null;
            viewHolder.rlOnePicRoot = null;
            viewHolder.pRecommendUserInfoWidget = null;
            viewHolder.recommendArticleTitleWidget = null;
            viewHolder.mTopicWidget = null;
            viewHolder.pRecommendFavorWidget = null;
            viewHolder.pRecommendLocationWidget = null;
            return;
        }
        // This is reached only when unbind has already run, or when the binding never had a
        // target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
