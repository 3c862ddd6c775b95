/*
 * Connects DetailQuestionFragment's four view fields to the views with matching ids inside a given
 * source view, and clears them on unbind. Unlike the activity binding, only a constructor that
 * takes an explicit source view is present.
 */
package com.velveria.oc.m01.view.gui.detail.question;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class DetailQuestionFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DetailQuestionFragment target;

    @UiThread
    public DetailQuestionFragment_ViewBinding(DetailQuestionFragment target, View source) {
        this.target = target;
        // Each lookup throws if its id is missing from the source or has the wrong type, so the
        // layout must contain all four views.
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.llOncePicRoot = Utils.findRequiredViewAsType(source, R.id.ll_once_pic_root, "field 'llOncePicRoot'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Like other methods here, returns early without clearing anything when PatchProxy reports
        // the call as supported.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008040, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DetailQuestionFragment target = this.target;
        // Clears the target first, so a second unbind call reaches the throw.
        if (target != null) {
            this.target = null;
            target.tvInfo = null;
            target.tvTitle = null;
            target.tvDes = null;
            target.llOncePicRoot = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
