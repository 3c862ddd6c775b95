/*
 * Looks up five views of the SMS step by id in the given root view and stores them in the
 * activity's fields. unbind clears those fields again and may run only once per binding.
 */
package com.business.usercomponent.ui.login.forget.sms;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.business.usercomponent.R;
import android.view.View;
import android.widget.TextView;
import com.business.usercomponent.ui.widget.UnderLineEditPanel;

/**
 * Binds the views and click handlers of ForgetSmsActivity (as butterknife-compiler writes it); unbind undoes both.
 */
public class ForgetSmsActivity_ViewBinding implements Unbinder {
    private ForgetSmsActivity target;

    @UiThread
    public ForgetSmsActivity_ViewBinding(final ForgetSmsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted field name goes into that error message.
        target.mSmsEditPanelLayout = Utils.findRequiredViewAsType(source, R.id.sms_edit_panel_layout, "field 'mSmsEditPanelLayout'", UnderLineEditPanel.class);
        target.mTvVerifyCodeInfo = Utils.findRequiredViewAsType(source, R.id.tv_verify_code_info, "field 'mTvVerifyCodeInfo'", TextView.class);
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetSmsActivity target = this.target;
        // target is nulled just below, so a second unbind fails here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSmsEditPanelLayout = null;
        target.mTvVerifyCodeInfo = null;
        target.tvPhoneNum = null;
        target.tvCount = null;
        target.btnNext = null;
    }
}
