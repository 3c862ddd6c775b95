/*
 * Binds SettingSecurityActivity's password input and toolbar by id when constructed, and clears
 * them in unbind. The one-argument constructor looks the views up from the window's decor view.
 * findRequiredViewAsType fails if a view is missing or has the wrong type. unbind works once; a
 * second call throws IllegalStateException because target is already null.
 */
package com.velveria.oc.m01.view.gui.car.security;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.SeparatedEditText;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class SettingSecurityActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind. Its null state is how a repeated unbind is
     * detected.
     */
    private SettingSecurityActivity target;

    @UiThread
    public SettingSecurityActivity_ViewBinding(SettingSecurityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingSecurityActivity_ViewBinding(SettingSecurityActivity target, View source) {
        this.target = target;
        target.mPassWordLayout = Utils.findRequiredViewAsType(source, R.id.mPassWordLayout, "field 'mPassWordLayout'", SeparatedEditText.class);
        target.mAmToolBar = Utils.findRequiredViewAsType(source, R.id.mAmToolBar, "field 'mAmToolBar'", AmToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007847, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SettingSecurityActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mPassWordLayout = null;
            target.mAmToolBar = null;
        }
    }
}
