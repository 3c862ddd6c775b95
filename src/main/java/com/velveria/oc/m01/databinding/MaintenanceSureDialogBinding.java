/*
 * Binds the maintenance confirmation layout, whose root is a RelativeLayout, to typed fields for a
 * top container, a content text, an OK text and a divider view. Both inflate overloads end in
 * bind. bind resolves the four children in a fixed order and fails on the first one that is
 * absent. Each public static method first asks PatchProxy.proxy, and a supported result replaces
 * its body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class MaintenanceSureDialogBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvOk;

    /**
     * Typed as plain View, so bind accepts a view of any class under view_line1.
     */
    @NonNull
    public final View viewLine1;

    private MaintenanceSureDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llTop, @NonNull TextView tvContent, @NonNull TextView tvOk,
            @NonNull View viewLine1) {
        this.rootView = rootView;
        this.llTop = llTop;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
        this.viewLine1 = viewLine1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaintenanceSureDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported proxy result is cast and returned; otherwise the call falls through to the
        // three-argument inflate with a null parent.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005850, new Class[]{LayoutInflater.class}, MaintenanceSureDialogBinding.class);
        if (result.isSupported) {
            return (MaintenanceSureDialogBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaintenanceSureDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005851, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, MaintenanceSureDialogBinding.class);
        if (result.isSupported) {
            return (MaintenanceSureDialogBinding) result.result;
        }
        // The inflater returns the layout root because attach is false. When attachToParent is
        // true, addView then needs a non-null parent.
        View root = inflater.inflate(R.layout.maintenance_sure_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaintenanceSureDialogBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005852, new Class[]{View.class}, MaintenanceSureDialogBinding.class);
        if (result.isSupported) {
            return (MaintenanceSureDialogBinding) result.result;
        }
        // i tracks the ID being searched. Because the checks are nested, the exception names the
        // first missing view in the order ll_top, tv_content, tv_ok, view_line1.
        int i = R.id.ll_top;
        LinearLayout llTop = ViewBindings.findChildViewById(rootView, i);
        if (llTop != null) {
            i = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, i);
            if (tvContent != null) {
                i = R.id.tv_ok;
                TextView tvOk = ViewBindings.findChildViewById(rootView, i);
                if (tvOk != null) {
                    i = R.id.view_line1;
                    View viewLine1 = ViewBindings.findChildViewById(rootView, i);
                    if (viewLine1 != null) {
                        // The root cast throws ClassCastException if the layout root is not a
                        // RelativeLayout, even after all four children were found.
                        return new MaintenanceSureDialogBinding((RelativeLayout) rootView, llTop,
                                tvContent, tvOk, viewLine1);
                    }
                }
            }
        }
        // Built only when one of the lookups returned null; i names that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
