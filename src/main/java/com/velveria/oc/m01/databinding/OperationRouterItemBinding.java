/*
 * Gives typed access to the operation-router item's title widget and RecyclerView, under a
 * RelativeLayout root. inflateWithParent inflates item_type_operation_router and hands the root to
 * bind. bind finds commonTitle, then rv_list, and throws NullPointerException naming the first one
 * that is missing. inflate is the parentless shortcut, and each static method returns a supported
 * PatchProxy.proxy result before doing its own work.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OperationRouterItemBinding implements ViewBinding {
    /**
     * Static redirect handed to PatchProxy.proxy by bind, inflate and inflateWithParent.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final OperationCommonTitle commonTitle;
    @NonNull
    public final RecyclerView recyclerList;

    private OperationRouterItemBinding(@NonNull RelativeLayout rootView,
                                       @NonNull OperationCommonTitle commonTitle,
                                       @NonNull RecyclerView rvList) {
        this.root = rootView;
        this.commonTitle = commonTitle;
        this.recyclerList = rvList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static OperationRouterItemBinding bind(@NonNull View rootView) {
        // A supported proxy result replaces the whole lookup; its result is cast to this binding
        // type.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005482, new Class[]{View.class}, OperationRouterItemBinding.class);
        if (proxy.isSupported) {
            return (OperationRouterItemBinding) proxy.result;
        }
        int id;
        // The lookups run in the order commonTitle, rv_list; the first null exits the block with
        // id still naming that view.
        missingId: {
            id = R.id.commonTitle;
            OperationCommonTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle != null) {
                id = R.id.rv_list;
                RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
                if (rvList != null) {
                    // The root is cast, not looked up, so a root that is not a RelativeLayout
                    // throws ClassCastException here.
                    return new OperationRouterItemBinding((RelativeLayout) rootView, commonTitle, rvList);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if rv_list is absent, the message ends with R.id.rv_list's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OperationRouterItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005480, new Class[]{LayoutInflater.class}, OperationRouterItemBinding.class);
        if (proxy.isSupported) {
            return (OperationRouterItemBinding) proxy.result;
        }
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static OperationRouterItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte of 1 or 0 in the argument array, while the type array
        // declares Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005481, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, OperationRouterItemBinding.class);
        if (proxy.isSupported) {
            return (OperationRouterItemBinding) proxy.result;
        }
        View root = inflater.inflate(R.layout.item_type_operation_router, parent, false);
        // Attachment happens here rather than through inflate, so a true flag with a null parent
        // makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        
        return bind(root);
    }
}
