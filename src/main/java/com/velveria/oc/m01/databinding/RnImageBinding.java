/*
 * Binds the view_rn_iamge layout, a RelativeLayout holding a single ImageView, to typed fields.
 * inflate goes through inflateWithParent, which inflates the layout and passes the root to bind.
 * bind finds the ImageView by ID and throws if it is absent. Each static method first calls
 * PatchProxy.proxy and returns its result when isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class RnImageBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView rnImg;
    @NonNull
    private final RelativeLayout rootView;

    private RnImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView rnImg, @NonNull RelativeLayout root) {
        this.rootView = rootView;
        this.rnImg = rnImg;
        this.root = root;
    }

    @NonNull
    public static RnImageBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5006020, new Class[]{View.class}, RnImageBinding.class);
        if (result.isSupported) {
            return (RnImageBinding) result.result;
        }
        // Only one child lookup is needed, so a missing-view failure always reports rn_img.
        int viewId = R.id.rn_img;
        ImageView rnImg = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (rnImg == null) {
            String missingId;
            missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The root field and rootView receive the same view; the cast requires the inflated
            // root to be a RelativeLayout.
            RelativeLayout root = (RelativeLayout) rootView;
            return new RnImageBinding((RelativeLayout) rootView, rnImg, root);
        }
    }

    @NonNull
    public static RnImageBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5006018, new Class[]{LayoutInflater.class}, RnImageBinding.class);
        return result.isSupported ? (RnImageBinding) result.result : inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RnImageBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5006019, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, RnImageBinding.class);
        if (result.isSupported) {
            return (RnImageBinding) result.result;
        } else {
            // The layout is inflated detached and added afterwards only when attachToParent is
            // true, so parent must be non-null in that case.
            View root = inflater.inflate(R.layout.view_rn_iamge, parent, false);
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
