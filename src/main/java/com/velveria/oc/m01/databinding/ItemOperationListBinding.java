/*
 * Binds the item_operation_list layout, whose root is a RelativeLayout, to bannerOperate,
 * commonTitle and operationSpace. inflate forwards to inflateWithParent with no parent.
 * inflateWithParent inflates the layout, attaches it on request and passes the root to bind. bind
 * finds each child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. Each static method first gives PatchProxy.proxy a chance to supply the result, and
 * returns that result whenever isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.velveria.oc.m01.view.gui.home.widget.operate.OperateBanner;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemOperationListBinding implements ViewBinding {
    /**
     * Handed to PatchProxy.proxy by inflate, inflateWithParent and bind. No code in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * bind casts the view it receives to RelativeLayout only at the final constructor call, after
     * the three lookups.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * All three view fields are guaranteed non-null, because the only constructor call in bind
     * comes after every null check.
     */
    @NonNull
    public final OperateBanner bannerOperate;

    @NonNull
    public final OperationCommonTitle commonTitle;

    @NonNull
    public final View operationSpace;

    /**
     * Private, so bind is the only way to get an instance. Callers use inflate or
     * inflateWithParent, which both end in bind.
     */
    private ItemOperationListBinding(@NonNull RelativeLayout rootView,
            @NonNull OperateBanner bannerOperate, @NonNull OperationCommonTitle commonTitle,
            @NonNull View operationSpace) {
        this.rootView = rootView;
        this.bannerOperate = bannerOperate;
        this.commonTitle = commonTitle;
        this.operationSpace = operationSpace;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOperationListBinding inflate(@NonNull LayoutInflater inflater) {
        // If the proxy reports isSupported, its result is cast and returned, and no layout is
        // inflated.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005232, new Class[]{LayoutInflater.class}, ItemOperationListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemOperationListBinding) proxyResult.result;
        }
        // Passing a null parent and false means the root has no layout params from a parent and
        // stays unattached.
        return inflateWithParent(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemOperationListBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // true becomes Byte 1 and false becomes Byte 0 in the argument array passed to the proxy.
        Object[] objArr = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5005233, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemOperationListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemOperationListBinding) proxyResult.result;
        }

        // attachToRoot is always false here, so the parent, if there is one, only provides layout
        // params. The attach step is the addView call just below.
        View root = inflater.inflate(R.layout.item_operation_list, parent, false);
        // When this flag is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is banner_operate, then commonTitle, then operationSpace. The first null ends
     * the block with id still pointing at that view.
     */
    @NonNull
    public static ItemOperationListBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005234, new Class[]{View.class}, ItemOperationListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemOperationListBinding) proxyResult.result;
        }

        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.banner_operate;
            OperateBanner bannerOperate = ViewBindings.findChildViewById(rootView, id);
            if (bannerOperate == null) {
                break missingId;
            }

            // The lookup uses R.id.commonTitle while the banner uses R.id.banner_operate, so a
            // maintainer editing the layout XML must keep both naming styles exactly.
            id = R.id.commonTitle;
            OperationCommonTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            id = R.id.operationSpace;
            View operationSpace = ViewBindings.findChildViewById(rootView, id);
            if (operationSpace == null) {
                break missingId;
            }

            return new ItemOperationListBinding((RelativeLayout) rootView, bannerOperate, commonTitle, operationSpace);
        }
        // For example, if banner_operate is present but commonTitle is not, id holds
        // R.id.commonTitle and the message ends with its package:id/commonTitle name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
