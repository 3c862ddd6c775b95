/*
 * Binds the activity_title_left_white layout, where a RelativeLayout root holds a back icon. Only
 * iv_back is looked up by id; the root itself is stored twice, as rootView and as rlBackWhite.
 * Each public static method defers to PatchProxy.proxy's result when isSupported is true, and
 * otherwise inflates and binds in the usual order.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTitleLeftWhiteBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IconFontImageView ivBack;

    /**
     * Refers to the same object as rootView, since bind passes the root for both parameters.
     */
    @NonNull
    public final RelativeLayout rlBackWhite;

    private ActivityTitleLeftWhiteBinding(@NonNull RelativeLayout rootView
            , @NonNull IconFontImageView ivBack, @NonNull RelativeLayout rlBackWhite) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rlBackWhite = rlBackWhite;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTitleLeftWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004513, new Class[]{LayoutInflater.class}, ActivityTitleLeftWhiteBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityTitleLeftWhiteBinding) proxyResult.result;
        } else {
            // Forwards with a null parent and attachToParent false, so the layout is inflated
            // without a container.
            return inflate(inflater, null, false);
        }
    }

    @NonNull
    public static ActivityTitleLeftWhiteBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004514, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityTitleLeftWhiteBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityTitleLeftWhiteBinding) proxyResult.result;
        } else {
            // With attachToRoot false the inflater returns the layout root, so bind receives the
            // view whose type it casts.
            View root = inflater.inflate(R.layout.activity_title_left_white, parent, false);
            if (attachToParent) {
                // Requires parent to be non-null whenever attachToParent is true.
                parent.addView(root);
            }
            return bind(root);
        }
    }

    @NonNull
    public static ActivityTitleLeftWhiteBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004515, new Class[]{View.class}, ActivityTitleLeftWhiteBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityTitleLeftWhiteBinding) proxyResult.result;
        } else {
            // Stops at the first missing view; id then holds its resource id.
            int id;
            missingId:
            {
                // The only lookup; a null result breaks to the throw below with id equal to
                // R.id.iv_back.
                IconFontImageView ivBack = ViewBindings.findChildViewById(rootView, id = R.id.iv_back);
                if (ivBack == null) {
                    break missingId;
                }

                // No lookup is needed for rlBackWhite because it is the root; both casts fail with
                // ClassCastException if the root is not a RelativeLayout.
                return new ActivityTitleLeftWhiteBinding((RelativeLayout) rootView, ivBack, (RelativeLayout) rootView);
            }
            // getResourceName expands the numeric id into the package:type/entry form used in the
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
