/*
 * Gives typed access to the two children of the layout_send_or_pick_car_info_window layout, an
 * IconFontImageView and a TextView under a LinearLayout root. Both inflate overloads end in bind,
 * which finds the two children by id and builds the binding only when both exist. Each static
 * method first calls PatchProxy.proxy with changeQuickRedirect and returns the proxy's result when
 * isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class SendOrPickCarInfoWindowBinding implements ViewBinding {
    /**
     * Passed as the redirect argument to every PatchProxy.proxy call here; this class never
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IconFontImageView ivNavigation;

    @NonNull
    public final TextView tvMsg;

    /**
     * Private; bind calls it once both children have been found.
     */
    private SendOrPickCarInfoWindowBinding(@NonNull LinearLayout rootView,
            @NonNull IconFontImageView ivNavigation, @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.ivNavigation = ivNavigation;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SendOrPickCarInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // When isSupported is set on the returned result, its result object is cast and returned
        // instead of inflating.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005784,
                new Class[]{LayoutInflater.class}, SendOrPickCarInfoWindowBinding.class);
        if (result.isSupported) {
            return (SendOrPickCarInfoWindowBinding) result.result;
        }
        // Delegates with a null parent and no attaching, so no layout params come from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SendOrPickCarInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag is boxed as a Byte, 1 or 0, while the Class array names boolean.class for it.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005785,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                SendOrPickCarInfoWindowBinding.class);
        if (result.isSupported) {
            return (SendOrPickCarInfoWindowBinding) result.result;
        }
        // Passing false makes inflate return this layout's root, the view bind needs, rather than
        // parent.
        View root = inflater.inflate(R.layout.layout_send_or_pick_car_info_window, parent, false);
        // Manual attach; a true flag with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SendOrPickCarInfoWindowBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005786,
                new Class[]{View.class}, SendOrPickCarInfoWindowBinding.class);
        if (result.isSupported) {
            return (SendOrPickCarInfoWindowBinding) result.result;
        }
        // On a missing child view, id holds the id that is reported.
        int id;
        // Looks up iv_navigation first, then tv_msg; if both are absent, only iv_navigation is
        // reported.
        missingId: {
            id = R.id.iv_navigation;
            IconFontImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
            if (ivNavigation == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException when the view passed in is not a
            // LinearLayout.
            return new SendOrPickCarInfoWindowBinding((LinearLayout) rootView, ivNavigation, tvMsg);
        }
        // The resource name of the unfound id becomes the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
