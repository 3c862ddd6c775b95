/*
 * Wraps the dialog_toast layout, a FrameLayout root holding one TextView, and exposes that
 * TextView as a field. The inflate overloads lead into bind, which throws naming the ID if the
 * TextView cannot be found. Every static method yields to PatchProxy.proxy whenever that call
 * reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class DialogToastBinding implements ViewBinding {
    /**
     * Handed to each PatchProxy.proxy call in this class; not assigned here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvToastMsg;

    /**
     * Private, so the only way in is bind, after tvToastMsg has been found non-null.
     */
    private DialogToastBinding(@NonNull FrameLayout rootView, @NonNull TextView tvToastMsg) {
        this.rootView = rootView;
        this.tvToastMsg = tvToastMsg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogToastBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported proxy result is returned directly in place of inflating.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004826, new Class[]{LayoutInflater.class}, DialogToastBinding.class);
        if (proxyResult.isSupported) {
            return (DialogToastBinding) proxyResult.result;
        }

        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogToastBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004827, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogToastBinding.class);
        if (proxyResult.isSupported) {
            return (DialogToastBinding) proxyResult.result;
        }

        // Attach is kept false here so the result is the inflated root, while the parent still
        // shapes its layout params.
        View root = inflater.inflate(R.layout.dialog_toast, parent, false);
        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogToastBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004828, new Class[]{View.class}, DialogToastBinding.class);
        if (proxyResult.isSupported) {
            return (DialogToastBinding) proxyResult.result;
        }

        // id keeps the last looked-up view ID so a missing view can be reported by name.
        int id;
        // With only one lookup, the single break leads straight to the exception naming
        // tv_toast_msg.
        missingId:
        {
            id = R.id.tv_toast_msg;
            TextView tvToastMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvToastMsg == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a FrameLayout.
            return new DialogToastBinding((FrameLayout) rootView, tvToastMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
