/*
 * Binds container_layout, whose LinearLayout root holds a LinearLayout container and a plain View
 * found under the line1 ID. inflate creates the tree, adds it to a parent if asked, and then calls
 * bind. bind resolves both children or throws, naming the ID that was missing. Each static method
 * first consults PatchProxy.proxy with changeQuickRedirect and returns the proxied result when it
 * is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContainerLayoutBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View divider;
    @NonNull
    private final LinearLayout rootView;

    private ContainerLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull View divider) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
    }

    @NonNull
    public static ContainerLayoutBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5004741, new Class[]{View.class}, ContainerLayoutBinding.class);
        if (proxy.isSupported) {
            return (ContainerLayoutBinding) proxy.result;
        }
        // Lookups run container first and then line1. If container is missing, the second lookup
        // never runs and the exception names container.
        int id = R.id.container;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = R.id.line1;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                return new ContainerLayoutBinding((LinearLayout) view, container, divider);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ContainerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5004739, new Class[]{LayoutInflater.class}, ContainerLayoutBinding.class);
        // Delegates with a null parent and false, which skips the addView branch of the
        // three-argument form.
        return proxy.isSupported ? (ContainerLayoutBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ContainerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004740, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ContainerLayoutBinding.class);
        if (proxy.isSupported) {
            return (ContainerLayoutBinding) proxy.result;
        }
        // Passing viewGroup lets the inflater build layout params from the parent, while false
        // makes the call return the layout root rather than the parent. The root is added
        // afterwards only when attachToParent is true, which then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.container_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root that bind passed in, typed as LinearLayout to match the cast done
        // there.
        return this.rootView;
    }
}
