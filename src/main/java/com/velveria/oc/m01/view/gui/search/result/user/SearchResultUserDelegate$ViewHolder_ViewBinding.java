/*
 * Binds the views of a search-result user row to its holder and later releases them. The
 * constructor looks up each required child of the inflated row by resource id and stores it, cast
 * to its expected type, in a holder field. unbind nulls all eight fields and drops the holder
 * reference, so it can succeed only once per binding.
 */
package com.velveria.oc.m01.view.gui.search.result.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingButton;
import com.velveria.oc.m01.view.widget.commuity.LabelWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class SearchResultUserDelegate$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SearchResultUserDelegate.ViewHolder holder;

    @UiThread
    public SearchResultUserDelegate$ViewHolder_ViewBinding(SearchResultUserDelegate.ViewHolder vh, View view) {
        this.holder = vh;
        // findRequiredViewAsType throws if the id is missing from the row or the view has another
        // type; the quoted field name is used in that error message.
        vh.pIvAvatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'pIvAvatar'", UniversalView.class);
        vh.pIvBadge = Utils.findRequiredViewAsType(view, R.id.iv_badge, "field 'pIvBadge'", ImageView.class);
        vh.pTvNickName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'pTvNickName'", TextView.class);
        vh.pTvAttention = Utils.findRequiredViewAsType(view, R.id.tv_attention, "field 'pTvAttention'", LoadingButton.class);
        vh.pRootView = Utils.findRequiredView(view, R.id.rootView, "field 'pRootView'");
        vh.mLabelWidget = Utils.findRequiredViewAsType(view, R.id.lw_label, "field 'mLabelWidget'", LabelWidget.class);
        vh.pTvDes = Utils.findRequiredViewAsType(view, R.id.tv_des, "field 'pTvDes'", TextView.class);
        vh.mShimmerLayout = Utils.findRequiredViewAsType(view, R.id.shimmer_layout, "field 'mShimmerLayout'", ShimmerLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // When the PatchProxy call reports isSupported, unbind returns at once and leaves every
        // field as it is.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009874, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SearchResultUserDelegate.ViewHolder vh = this.holder;
        if (vh != null) {
            // The reference is cleared before the fields, so a second unbind sees null and reaches
            // the throw below.
            this.holder = null;
            vh.pIvAvatar = null;
            vh.pIvBadge = null;
            vh.pTvNickName = null;
            vh.pTvAttention = null;
            vh.pRootView = null;
            vh.mLabelWidget = null;
            vh.pTvDes = null;
            vh.mShimmerLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
