/*
 * Finds the activity's toolbar, scroll view, confirm button and three ViewStubs and stores them in
 * its fields, and wires the confirm button's clicks to onViewClicked. unbind nulls the fields and
 * removes that listener. The button is looked up twice, once into the mBtnConfirm field and once
 * into viewmBtnConfirm, which the binder keeps so it can detach the listener later.
 */
package com.velveria.oc.m01.view.gui.mall.order.supplement;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.MyNestedScrollView;

/**
 * Binds the views and click handlers of SupplementLPUserInfoActivity (as butterknife-compiler writes it); unbind undoes both.
 */
public class SupplementLPUserInfoActivity_ViewBinding implements Unbinder {
    private SupplementLPUserInfoActivity target;
    /**
     * The binder's own reference to the confirm button, kept separately from the activity's field
     * so that unbind can remove the listener.
     */
    private View viewmBtnConfirm;

    @UiThread
    public SupplementLPUserInfoActivity_ViewBinding(final SupplementLPUserInfoActivity target, View source) {
        this.target = target;
        target.mAmSupplementLp = Utils.findRequiredViewAsType(source, R.id.mAmSupplementLp, "field 'mAmSupplementLp'", AmToolBar.class);
        target.mSvVerified = Utils.findRequiredViewAsType(source, R.id.sv_verified, "field 'mSvVerified'", MyNestedScrollView.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.mBtnConfirm, "field 'mBtnConfirm'", TextView.class);
        // These fields hold the ViewStub placeholders. Once a stub is inflated it leaves the
        // hierarchy, and the field still points at the stub.
        target.mVsCompany = Utils.findRequiredViewAsType(source, R.id.vs_company, "field 'mVsCompany'", ViewStub.class);
        target.mVsPer = Utils.findRequiredViewAsType(source, R.id.vs_per, "field 'mVsPer'", ViewStub.class);
        target.mVsCity = Utils.findRequiredViewAsType(source, R.id.vs_city, "field 'mVsCity'", ViewStub.class);
        viewmBtnConfirm = Utils.findRequiredView(source, R.id.mBtnConfirm, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a tap that follows another too closely, so one double
        // tap runs onViewClicked once.
        viewmBtnConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SupplementLPUserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mAmSupplementLp = null;
        target.mSvVerified = null;
        target.mBtnConfirm = null;
        target.mVsCompany = null;
        target.mVsPer = null;
        target.mVsCity = null;
        // The listener reaches the activity through target, so it is removed before the button
        // reference is dropped.
        viewmBtnConfirm.setOnClickListener(null);
        viewmBtnConfirm = null;
    }
}
