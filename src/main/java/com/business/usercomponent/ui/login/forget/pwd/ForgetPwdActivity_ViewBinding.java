/*
 * Wires a ForgetPwdActivity to its inflated layout. The constructor looks up each view in source
 * by id, stores it in the activity's field, then attaches a debounced click listener to four of
 * those views that calls the matching onViewClicked method. unbind reverses all of it and may run
 * only once for each binding.
 */
package com.business.usercomponent.ui.login.forget.pwd;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.business.usercomponent.R;

/**
 * Binds the views and click handlers of ForgetPwdActivity (as butterknife-compiler writes it); unbind undoes both.
 */
public class ForgetPwdActivity_ViewBinding implements Unbinder {
    /**
     * Non-null exactly while the binding is live; unbind sets it to null and uses that to refuse a
     * second call.
     */
    private ForgetPwdActivity target;
    /**
     * The clicked views are kept here so unbind can detach their listeners.
     */
    private View viewlayout_root;
    private View viewlayout_show_pwd;
    private View viewbtn_next;
    private View viewtv_forget_pwd;

    @UiThread
    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;
        // A required lookup fails with an exception naming the field in the description when the
        // id is absent from the layout.
        target.mEtVerifyPwd = Utils.findRequiredViewAsType(source, R.id.et_verify_pwd, "field 'mEtVerifyPwd'", EditText.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvPwdInfo = Utils.findRequiredViewAsType(source, R.id.tv_pwd_info, "field 'mTvPwdInfo'", TextView.class);
        target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
        target.ivShowPwd = Utils.findRequiredViewAsType(source, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
        target.mLayoutShowPwd = Utils.findRequiredViewAsType(source, R.id.layout_show_pwd, "field 'mLayoutShowPwd'", RelativeLayout.class);
        target.mTvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", LinearLayout.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", TextView.class);
        // The same ids are looked up again for the click handlers, so layout_root,
        // layout_show_pwd, btn_next and tv_forget_pwd each get a field and a listener.
        viewlayout_root = Utils.findRequiredView(source, R.id.layout_root, "method 'onViewClicked1'");
        // The debouncing listener drops a tap that comes before the previous tap's re-enable has
        // run, so a double tap calls the handler once.
        viewlayout_root.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through the final constructor parameter, not the field, so the call does
                // not depend on the field that unbind clears.
                target.onViewClicked1(p0);
            }
        });
        viewlayout_show_pwd = Utils.findRequiredView(source, R.id.layout_show_pwd, "method 'onViewClicked2'");
        viewlayout_show_pwd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        viewbtn_next = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked3'");
        viewbtn_next.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked3(p0);
            }
        });
        viewtv_forget_pwd = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked4'");
        viewtv_forget_pwd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked4(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPwdActivity target = this.target;
        // A second unbind finds the field already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mEtVerifyPwd = null;
        target.mViewLine = null;
        target.mTvTitle = null;
        target.mTvPwdInfo = null;
        target.mTvInfo = null;
        target.ivShowPwd = null;
        target.mLayoutShowPwd = null;
        target.mTvForgetPwd = null;
        target.mLayoutRoot = null;
        target.btnNext = null;
        // Each listener is removed before its view is dropped, so the view no longer holds a
        // reference to the activity.
        viewlayout_root.setOnClickListener(null);
        viewlayout_root = null;
        viewlayout_show_pwd.setOnClickListener(null);
        viewlayout_show_pwd = null;
        viewbtn_next.setOnClickListener(null);
        viewbtn_next = null;
        viewtv_forget_pwd.setOnClickListener(null);
        viewtv_forget_pwd = null;
    }
}
