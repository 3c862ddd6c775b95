/*
 * Wraps the item_image layout: a FrameLayout root holding a single UniversalView with the id
 * iv_your_optional. inflate delegates to inflateWithParent with a null parent; that method
 * inflates the layout detached, attaches it only when asked and hands the root to bind. bind looks
 * up the one child and either returns a new binding or throws naming the missing id. Every static
 * method first offers its arguments to PatchProxy and returns its result if isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemImageBinding implements ViewBinding {
    /**
     * Static, so shared by every call site; each of the three factories passes it to
     * PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final UniversalView ivYourOptional;

    private ItemImageBinding(@NonNull FrameLayout rootView, @NonNull UniversalView ivYourOptional) {
        this.rootView = rootView;
        this.ivYourOptional = ivYourOptional;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported proxy result is returned in place of the normal inflation.
        PatchProxyResult result =
            PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005079, new Class[]{LayoutInflater.class}, ItemImageBinding.class);
        if (result.isSupported) {
            return (ItemImageBinding) result.result;
        }
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemImageBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The boolean goes into the argument array as a Byte, 1 or 0, and boolean.class describes
        // it in the type array.
        PatchProxyResult result =
            PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005080, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemImageBinding.class);
        if (result.isSupported) {
            return (ItemImageBinding) result.result;
        }
        // With attachToRoot false, inflate returns the FrameLayout root that bind expects; parent,
        // if any, only supplies layout params.
        View root = inflater.inflate(R.layout.item_image, parent, false);
        // attachToParent true requires a non-null parent because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View rootView) {
        PatchProxyResult result =
            PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005081, new Class[]{View.class}, ItemImageBinding.class);
        if (result.isSupported) {
            return (ItemImageBinding) result.result;
        }
        // A missing child view breaks out to the error below.
        int id;
        missingId: {
            // With one child the labelled block has a single exit; id is set before the lookup so
            // the error path can name it.
            id = R.id.iv_your_optional;
            UniversalView ivYourOptional = (UniversalView) ViewBindings.findChildViewById(rootView, id);
            if (ivYourOptional == null) {
                break missingId;
            }

            // The root cast comes after the lookup, so a non-FrameLayout root that does contain
            // the child throws ClassCastException here.
            return new ItemImageBinding((FrameLayout) rootView, ivYourOptional);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
