/*
 * Binds and releases the views of DetailVideoTopWidget. The two-argument constructor looks up each
 * view by its R.id inside source and writes it straight into the widget's package-private fields;
 * the one-argument form uses the widget itself as source. unbind clears the target reference and
 * every field it set, and may run only once per binding.
 */
package com.velveria.oc.m01.view.gui.detail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.adapter.FeedErrorWidget;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class DetailVideoTopWidget_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DetailVideoTopWidget target;

    @UiThread
    public DetailVideoTopWidget_ViewBinding(DetailVideoTopWidget target) {
        this(target, target);
    }

    @UiThread
    public DetailVideoTopWidget_ViewBinding(DetailVideoTopWidget target, View source) {
        // The target is kept only so unbind can clear its fields later.
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view has another
        // type, and the quoted field name goes into that error message; mVBlack uses
        // findRequiredView because it is held as a plain View.
        target.mSampleCoverVideo = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'mSampleCoverVideo'", SampleCoverVideo.class);
        target.mDetailUserWidget = Utils.findRequiredViewAsType(source, R.id.detail_user, "field 'mDetailUserWidget'", DetailUserWidget.class);
        target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
        target.mVBlack = Utils.findRequiredView(source, R.id.v_black, "field 'mVBlack'");
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        target.mRlBackBlack = Utils.findRequiredViewAsType(source, R.id.rl_back_white, "field 'mRlBackBlack'", RelativeLayout.class);
        target.mFeedErrorWidget = Utils.findRequiredViewAsType(source, R.id.vd_feedErrorwidget, "field 'mFeedErrorWidget'", FeedErrorWidget.class);
        target.mRlLayout = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mRlLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008570, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DetailVideoTopWidget detailVideoTopWidget = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (detailVideoTopWidget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            detailVideoTopWidget.mSampleCoverVideo = null;
            detailVideoTopWidget.mDetailUserWidget = null;
            detailVideoTopWidget.mRlTop = null;
            detailVideoTopWidget.mVBlack = null;
            detailVideoTopWidget.mIvMore = null;
            detailVideoTopWidget.mRlBackBlack = null;
            detailVideoTopWidget.mFeedErrorWidget = null;
            detailVideoTopWidget.mRlLayout = null;
        }
    }
}
