/*
 * Fills six view fields of the order-locked page and wires the tv_share, call_kefu, back and
 * finish views to onClick, onCallKefu, back and onFinish. Each click view is kept in a field so
 * unbind can remove its listener. unbind also nulls every field, so neither the views nor the
 * listeners keep holding the activity.
 */
package com.velveria.oc.m01.view.gui.mall.order.paycomplete;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;

/**
 * Binds the views and click handlers of LockSuccessShareActivity (as butterknife-compiler writes it); unbind undoes both.
 */
public class LockSuccessShareActivity_ViewBinding implements Unbinder {
    private LockSuccessShareActivity target;
    /**
     * Kept after binding only so unbind can take the listener off again.
     */
    private View viewtv_share;
    private View viewcall_kefu;
    private View viewback;
    private View viewfinish;

    @UiThread
    public LockSuccessShareActivity_ViewBinding(final LockSuccessShareActivity target, View source) {
        this.target = target;
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
        target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoading'", LoadingView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
        // tv_share is looked up twice, once for the mTvShare field and once here for its click, so
        // both point at the same view.
        viewtv_share = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
        // DebouncingOnClickListener is shared by all these listeners. After one tap is handled,
        // further taps on any of these views are ignored until the reset posted on the main thread
        // runs. This stops a double tap from sharing or finishing twice.
        viewtv_share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        viewcall_kefu = Utils.findRequiredView(source, R.id.call_kefu, "method 'onCallKefu'");
        viewcall_kefu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallKefu();
            }
        });
        viewback = Utils.findRequiredView(source, R.id.back, "method 'back'");
        viewback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only back receives the tapped view; the other three handlers take no argument.
                target.back(p0);
            }
        });
        viewfinish = Utils.findRequiredView(source, R.id.finish, "method 'onFinish'");
        viewfinish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinish();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LockSuccessShareActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvName = null;
        target.mTvTip = null;
        target.mTvMsg = null;
        target.mTvShare = null;
        target.mLoading = null;
        target.mContainer = null;
        // Listeners are removed before the fields are dropped, so the views no longer reference
        // this binding or the activity through it.
        viewtv_share.setOnClickListener(null);
        viewtv_share = null;
        viewcall_kefu.setOnClickListener(null);
        viewcall_kefu = null;
        viewback.setOnClickListener(null);
        viewback = null;
        viewfinish.setOnClickListener(null);
        viewfinish = null;
    }
}
