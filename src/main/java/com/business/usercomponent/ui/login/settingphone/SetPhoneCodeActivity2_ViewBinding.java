/*
 * Binds the six view fields of SetPhoneCodeActivity2 by id from a source view, and unbind sets
 * them to null again. Binding has to happen before the activity uses those fields, and unbind can
 * run only once per binding.
 */
package com.business.usercomponent.ui.login.settingphone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.usercomponent.R;
import com.business.usercomponent.ui.widget.UnderLineEditPanel;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class SetPhoneCodeActivity2_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SetPhoneCodeActivity2 target;

    @UiThread
    public SetPhoneCodeActivity2_ViewBinding(SetPhoneCodeActivity2 target) {
        // Uses the window's decor view as the source, so each id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPhoneCodeActivity2_ViewBinding(SetPhoneCodeActivity2 target, View source) {
        this.target = target;
        // findRequiredViewAsType looks up the id and casts it to the given class; the field name
        // string identifies which binding failed.
        target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
        target.mAmToolBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mAmToolBar'", AmToolBar.class);
        target.mTvVerifyCodeInfo = Utils.findRequiredViewAsType(source, R.id.tv_verify_code_info, "field 'mTvVerifyCodeInfo'", TextView.class);
        target.mSmsEditPanelLayout = Utils.findRequiredViewAsType(source, R.id.sms_edit_panel_layout, "field 'mSmsEditPanelLayout'", UnderLineEditPanel.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mVoiceSms = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mVoiceSms'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015452, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SetPhoneCodeActivity2 target = this.target;
        // A second call finds target already null and throws rather than clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvPhoneNum = null;
        target.mAmToolBar = null;
        target.mTvVerifyCodeInfo = null;
        target.mSmsEditPanelLayout = null;
        target.mTvCount = null;
        target.mVoiceSms = null;
    }
}
