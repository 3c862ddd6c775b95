/*
 * Wires MiddleWareActivity to its layout. The constructor fills three view fields and routes four
 * clicks to one onClick. It keeps the clicked views so unbind can drop their listeners and release
 * the activity. unbind may run once; a second call throws.
 */
package com.velveria.oc.m01.view.gui.mall.middleware.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R2;

/**
 * Binds the views and click handlers of MiddleWareActivity (as butterknife-compiler writes it); unbind undoes both.
 */
public class MiddleWareActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbound; unbind uses this to detect a repeated call.
     */
    private MiddleWareActivity target;
    private View viewtv_think_more;
    private View viewtv_buy_now;
    private View viewiv_back;
    private View viewiv_customer;

    @UiThread
    public MiddleWareActivity_ViewBinding(final MiddleWareActivity target, View source) {
        this.target = target;
        // Each lookup throws when the id is absent or the view has another type, so a layout
        // change fails here rather than as a null later. R2 ids are the constant copies
        // butterknife uses in library modules.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R2.id.iv_icon, "field 'mIvIcon'", UniversalView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R2.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R2.id.tv_content, "field 'mTvContent'", TextView.class);
        viewtv_think_more = Utils.findRequiredView(source, R2.id.tv_think_more, "method 'onClick'");
        // DebouncingOnClickListener drops any further debounced click until the main thread has
        // run once, so a double tap calls onClick a single time.
        viewtv_think_more.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four buttons share onClick, which receives the clicked view as the only
                // thing telling them apart.
                target.onClick(p0);
            }
        });
        viewtv_buy_now = Utils.findRequiredView(source, R2.id.tv_buy_now, "method 'onClick'");
        viewtv_buy_now.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewiv_back = Utils.findRequiredView(source, R2.id.iv_back, "method 'onClick'");
        viewiv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewiv_customer = Utils.findRequiredView(source, R2.id.iv_customer, "method 'onClick'");
        viewiv_customer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MiddleWareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest makes a second unbind fail at the check above.
        this.target = null;
        target.mIvIcon = null;
        target.mTvTitle = null;
        target.mTvContent = null;
        // Removing the listeners drops the references their anonymous classes hold to the
        // activity.
        viewtv_think_more.setOnClickListener(null);
        viewtv_think_more = null;
        viewtv_buy_now.setOnClickListener(null);
        viewtv_buy_now = null;
        viewiv_back.setOnClickListener(null);
        viewiv_back = null;
        viewiv_customer.setOnClickListener(null);
        viewiv_customer = null;
    }
}
