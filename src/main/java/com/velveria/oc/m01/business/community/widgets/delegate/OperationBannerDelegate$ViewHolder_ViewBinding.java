/*
 * Connects the views of OperationBannerDelegate.ViewHolder. The constructor finds the banner
 * image, title header and spacer by id in the inflated row and assigns them to the holder, and
 * unbind sets them back to null. The stored holder reference tracks whether the bindings are still
 * live.
 */
package com.velveria.oc.m01.business.community.widgets.delegate;

import android.view.View;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class OperationBannerDelegate$ViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private OperationBannerDelegate.ViewHolder holder;

    @Keep2
    public OperationBannerDelegate$ViewHolder_ViewBinding(OperationBannerDelegate.ViewHolder holder, View source) {
        this.holder = holder;
        // The image must be a UniversalView and the header an OperationCommonTitle. A missing id
        // or a wrong type throws, naming the field from the description string.
        holder.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mIvContent'", UniversalView.class);
        holder.mTitleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'mTitleContent'", OperationCommonTitle.class);
        holder.mSpace = Utils.findRequiredView(source, R.id.operationSpace, "field 'mSpace'");
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003749,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        OperationBannerDelegate.ViewHolder holder = this.holder;
        // Unbinding twice throws, since the first call cleared the reference. A call the patch
        // proxy handles clears nothing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.mIvContent = null;
        holder.mTitleContent = null;
        holder.mSpace = null;
    }
}
