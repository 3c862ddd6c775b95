/*
 * Binds UpdateSecurityActivity's password field and two text views by id, and wires tv_re_security
 * to reSecurity through a debouncing click listener. The one-argument constructor looks the views
 * up from the window's decor view. unbind clears every bound field and removes the listener. A
 * second call to unbind throws because target is already null.
 */
package com.velveria.oc.m01.view.gui.car.security;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.SeparatedEditText;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class UpdateSecurityActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private UpdateSecurityActivity target;
    /**
     * Kept so that unbind can remove the click listener installed on it.
     */
    private View reSecurityView;

    @UiThread
    public UpdateSecurityActivity_ViewBinding(UpdateSecurityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateSecurityActivity_ViewBinding(final UpdateSecurityActivity target, View source) {
        this.target = target;
        target.mPassWordLayout = Utils.findRequiredViewAsType(source, R.id.mPassWordLayout, "field 'mPassWordLayout'", SeparatedEditText.class);
        target.mTvSecurity = Utils.findRequiredViewAsType(source, R.id.tv_security, "field 'mTvSecurity'", TextView.class);
        target.mTvInputSecurity = Utils.findRequiredViewAsType(source, R.id.tv_input_security, "field 'mTvInputSecurity'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_re_security, "method 'reSecurity'");
        this.reSecurityView = view;
        // DebouncingOnClickListener ignores a click that arrives right after one it just handled,
        // so a double tap runs reSecurity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,5007862,new Class[]{View.class},Void.TYPE).isSupported){
                    return;
                }
                // The final parameter target is captured here, so this listener keeps calling the
                // same activity after this.target is nulled. Removing the listener in unbind stops
                // that.
                target.reSecurity(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,5007863,new Class[0],Void.TYPE).isSupported){
            return;
        }
        UpdateSecurityActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mPassWordLayout = null;
            target.mTvSecurity = null;
            target.mTvInputSecurity = null;
            // The listener is removed before the reference is dropped, so the view no longer calls
            // into the unbound activity.
            this.reSecurityView.setOnClickListener(null);
            this.reSecurityView = null;
        }
    }
}
