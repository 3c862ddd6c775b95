/*
 * Holds typed references into a custom_info_window layout: the ConstraintLayout root, an inner
 * ConstraintLayout and a TextView. Both inflate overloads end in bind, which resolves the two
 * children by ID. bind returns a binding only when both are present; otherwise it throws an
 * exception carrying the missing resource name. Each public factory gives PatchProxy the first
 * chance to supply the result.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class CustomInfoWindowBinding implements ViewBinding {

    /**
     * Shared static redirect handed to PatchProxy.proxy by all three factories.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout root;

    /**
     * A child ConstraintLayout found by its own ID; it is a separate view from the root even
     * though both have the same type.
     */
    @NonNull
    public final ConstraintLayout clInfowindow;

    @NonNull
    public final TextView tvInfowindow;

    /**
     * Private, so only bind creates instances, and then only with non-null children.
     */
    private CustomInfoWindowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clInfowindow, @NonNull TextView tvInfowindow) {
        this.root = rootView;
        this.clInfowindow = clInfowindow;
        this.tvInfowindow = tvInfowindow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5004760,new Class[]{LayoutInflater.class},CustomInfoWindowBinding.class);
        if(proxy.isSupported){
            return (CustomInfoWindowBinding)proxy.result;
        }
        // Equivalent to inflating with no parent and no attachment; the caller owns placing the
        // returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {

        // Boolean.TYPE is the same Class object as boolean.class, so this type array matches the
        // declared parameters exactly like the other files' arrays. The flag travels as a Byte, 1
        // or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5004761,new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},CustomInfoWindowBinding.class);
        if(proxy.isSupported){
            return (CustomInfoWindowBinding)proxy.result;
        }

        // Inflating against parent without attaching still lets the inflater derive layout params
        // from the parent; addView then attaches explicitly. This will dereference parent, so it
        // must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.custom_info_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomInfoWindowBinding bind(@NonNull View rootView) {
        // A supported proxy result short-circuits the lookups below.
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,5004762,new Class[]{View.class},CustomInfoWindowBinding.class);
        if(proxy2.isSupported){
            return (CustomInfoWindowBinding)proxy2.result;
        }
        // id is reassigned before each lookup, so at any break it identifies the view that was
        // absent.
        int id;
        // Falling out of this labeled block by break is the only route to the exception. For
        // example, if cl_infowindow is missing, id is still R.id.cl_infowindow, so tv_infowindow
        // is never searched and the message names cl_infowindow.
        missingId: {
            id = R.id.cl_infowindow;
            ConstraintLayout clInfowindow = ViewBindings.findChildViewById(rootView, id);
            if (clInfowindow == null) {
                break missingId;
            }

            id = R.id.tv_infowindow;
            TextView tvInfowindow = ViewBindings.findChildViewById(rootView, id);
            if (tvInfowindow == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a differently typed root would throw a
            // ClassCastException here rather than the missing-view exception.
            return new CustomInfoWindowBinding((ConstraintLayout) rootView, clInfowindow,
                    tvInfowindow);
        }
        // The numeric ID is converted to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
