/*
 * Binds the security test layout to typed fields for two buttons and an edit text under a
 * LinearLayout root. The one-argument inflate passes a null parent to the three-argument inflate.
 * That method inflates security_test_layout and hands the root to bind, which finds btn_confirm,
 * btn_get_time and et_set_data in that order. Each public static method first offers its arguments
 * to PatchProxy.proxy and returns the proxy's result when it is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class SecurityTestBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call below; this class only reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final Button btnGetTime;

    @NonNull
    public final EditText etSetData;

    private SecurityTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
            @NonNull Button btnGetTime, @NonNull EditText etSetData) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnGetTime = btnGetTime;
        this.etSetData = etSetData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SecurityTestBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported proxy result replaces the whole method; otherwise inflation continues with
        // no parent.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005928, new Class[]{LayoutInflater.class}, SecurityTestBinding.class);
        if (result.isSupported) {
            return (SecurityTestBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SecurityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object array;
        // Boolean.TYPE is listed in the matching Class array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005929, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, SecurityTestBinding.class);
        if (result.isSupported) {
            return (SecurityTestBinding) result.result;
        }
        // attach is false, so the inflated root comes back for bind. A true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.security_test_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SecurityTestBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005930, new Class[]{View.class}, SecurityTestBinding.class);
        if (result.isSupported) {
            return (SecurityTestBinding) result.result;
        }
        // Lookups run in the order confirm button, time button, edit text. A missing one leaves
        // its ID in i for the exception below.
        int i = R.id.btn_confirm;
        Button btnConfirm = ViewBindings.findChildViewById(rootView, i);
        if (btnConfirm != null) {
            i = R.id.btn_get_time;
            Button btnGetTime = ViewBindings.findChildViewById(rootView, i);
            if (btnGetTime != null) {
                i = R.id.et_set_data;
                EditText etSetData = ViewBindings.findChildViewById(rootView, i);
                if (etSetData != null) {
                    // The root is cast to LinearLayout only after all three children are found.
                    return new SecurityTestBinding((LinearLayout) rootView, btnConfirm, btnGetTime, etSetData);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
