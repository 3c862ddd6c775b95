/*
 * Binds the two-image operation card's views to a TwoPointsOperationDelegate.ViewHolder and later
 * releases them. The constructor fills the holder's six view fields from the inflated item view,
 * and unbind clears them again. unbind may run once per binding.
 */
package com.velveria.oc.m01.business.community.widgets.delegate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import app.annotation.Keep2;
import androidx.annotation.CallSuper;

public class TwoPointsOperationDelegate$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Patch hook shared by every instance; unbind consults it first and returns without clearing
     * anything when it reports the call as handled.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private TwoPointsOperationDelegate.ViewHolder holder;

    @Keep2
    public TwoPointsOperationDelegate$ViewHolder_ViewBinding(TwoPointsOperationDelegate.ViewHolder viewHolder, View view) {
        this.holder = viewHolder;
        // Each lookup throws if the id is missing from the layout or the view is not of the
        // requested type, so a layout change that drops or retypes one of these views fails here
        // at bind time.
        viewHolder.mRcOne = Utils.findRequiredViewAsType(view, R.id.rc_one, "field 'mRcOne'", RCRelativeLayout.class);
        viewHolder.mRcTwo = Utils.findRequiredViewAsType(view, R.id.rc_two, "field 'mRcTwo'", RCRelativeLayout.class);
        viewHolder.mIvOne = Utils.findRequiredViewAsType(view, R.id.iv_one, "field 'mIvOne'", UniversalView.class);
        viewHolder.mIvTwo = Utils.findRequiredViewAsType(view, R.id.iv_two, "field 'mIvTwo'", UniversalView.class);
        viewHolder.mOperationCommonTitle = Utils.findRequiredViewAsType(view, R.id.commonTitle, "field 'mOperationCommonTitle'", OperationCommonTitle.class);
        viewHolder.mSpace = Utils.findRequiredView(view, R.id.operationSpace, "field 'mSpace'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003790, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TwoPointsOperationDelegate.ViewHolder viewHolder = this.holder;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is dropped before the fields are cleared, so any later unbind hits
        // the already-cleared check even if clearing were interrupted.
        this.holder = null;
        viewHolder.mRcOne = null;
        viewHolder.mRcTwo = null;
        viewHolder.mIvOne = null;
        viewHolder.mIvTwo = null;
        viewHolder.mOperationCommonTitle = null;
        viewHolder.mSpace = null;
    }
}
