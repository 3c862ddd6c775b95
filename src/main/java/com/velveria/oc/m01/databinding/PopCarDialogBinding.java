/*
 * Binds the pop_car_dialog layout to typed fields: a close icon, an order RecyclerView and a title
 * TextView under a RelativeLayout root. inflate delegates to inflateWithParent, which inflates the
 * layout and hands its root to bind. bind looks up each child by ID and either builds the instance
 * or throws if a child is missing. Each static entry point first calls PatchProxy.proxy with its
 * arguments and, when isSupported is true, returns that result instead of running its own body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class PopCarDialogBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; no code in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final IconFontImageView ivClose;
    @NonNull
    public final RecyclerView rvOrderList;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final RelativeLayout rootView;

    private PopCarDialogBinding(@NonNull RelativeLayout rootView, @NonNull IconFontImageView ivClose, @NonNull RecyclerView rvOrderList, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvOrderList = rvOrderList;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static PopCarDialogBinding bind(@NonNull View rootView) {
        // When the proxy reports isSupported, its result is returned as-is and no view lookup
        // happens.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005876, new Class[]{View.class}, PopCarDialogBinding.class);
        if (result.isSupported) {
            return (PopCarDialogBinding) result.result;
        }
        // viewId is reassigned before each lookup, so when a lookup returns null it still holds
        // the ID that failed. The exception below therefore names the first missing view, checked
        // in the order close icon, list, title.
        int viewId = R.id.iv_close;
        IconFontImageView ivClose = (IconFontImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (ivClose != null) {
            viewId = R.id.rv_order_list;
            RecyclerView rvOrderList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
            if (rvOrderList != null) {
                viewId = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                if (tvTitle != null) {
                    // The cast requires the root view to be a RelativeLayout; any other root type
                    // fails here with a ClassCastException.
                    return new PopCarDialogBinding((RelativeLayout) rootView, ivClose, rvOrderList, tvTitle);
                }
            }
        }

        String missingId;
        missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PopCarDialogBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005874, new Class[]{LayoutInflater.class}, PopCarDialogBinding.class);
        return result.isSupported ? (PopCarDialogBinding) result.result : inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static PopCarDialogBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005875, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PopCarDialogBinding.class);
        if (result.isSupported) {
            return (PopCarDialogBinding) result.result;
        } else {
            // The layout is inflated with attachToRoot false so the parent can supply layout
            // params while attachment stays under the caller's control. A null parent is allowed
            // only when attachToParent is false, because addView is called on it.
            View root = inflater.inflate(R.layout.pop_car_dialog, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }

            return bind(root);
        }
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
