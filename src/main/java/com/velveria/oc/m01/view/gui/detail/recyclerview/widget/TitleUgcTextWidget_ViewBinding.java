/*
 * Fills and clears TitleUgcTextWidget's four view fields. The two-argument constructor looks up
 * each id under the given root view and assigns the result to the matching field, and unbind sets
 * them all back to null. The one-argument constructor uses the widget itself as the root.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class TitleUgcTextWidget_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleUgcTextWidget target;

    @UiThread
    public TitleUgcTextWidget_ViewBinding(TitleUgcTextWidget titleUgcTextWidget) {
        this(titleUgcTextWidget, titleUgcTextWidget);
    }

    @UiThread
    public TitleUgcTextWidget_ViewBinding(TitleUgcTextWidget titleUgcTextWidget, View view) {
        this.target = titleUgcTextWidget;
        // findRequiredViewAsType throws if an id is missing or has the wrong type, and the quoted
        // field name identifies the field in the error.
        titleUgcTextWidget.mIvMore = Utils.findRequiredViewAsType(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        titleUgcTextWidget.mIvBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        titleUgcTextWidget.mRlTopTitle = Utils.findRequiredViewAsType(view, R.id.rl_top_title, "field 'mRlTopTitle'", RelativeLayout.class);
        titleUgcTextWidget.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008333, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TitleUgcTextWidget titleUgcTextWidget = this.target;
        // unbind works once: it nulls target first, so a second call finds it null and throws
        // IllegalStateException.
        if (titleUgcTextWidget != null) {
            this.target = null;
            titleUgcTextWidget.mIvMore = null;
            titleUgcTextWidget.mIvBack = null;
            titleUgcTextWidget.mRlTopTitle = null;
            titleUgcTextWidget.mTvTitle = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
