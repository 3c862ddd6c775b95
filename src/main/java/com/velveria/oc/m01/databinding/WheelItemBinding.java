/*
 * Binds item_wheel, a FrameLayout root with one TextView, into typed fields. inflate goes through
 * inflateWithParent to bind, which looks up the text view by id, and each entry point first
 * returns the PatchProxy.proxy result when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class WheelItemBinding implements ViewBinding {
    /**
     * Static redirect passed to each PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TextView itemName;
    @NonNull
    private final FrameLayout root;

    private WheelItemBinding(@NonNull FrameLayout rootView, @NonNull TextView itemName) {
        this.root = rootView;
        this.itemName = itemName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static WheelItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 5005549, new Class[]{LayoutInflater.class}, WheelItemBinding.class);
        if (proxyResult.isSupported) {
            return (WheelItemBinding) proxyResult.result;
        }
        // null parent and false flag give a detached view without parent-derived layout params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static WheelItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte)1 : (byte)0)}, (Object) null, changeQuickRedirect, true, 5005550, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, WheelItemBinding.class);
        if (proxyResult.isSupported) {
            return (WheelItemBinding) proxyResult.result;
        }
        // parent shapes layout params only; the addView below is the single place the view is
        // attached.
        View view = inflater.inflate(R.layout.item_wheel, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WheelItemBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 5005551, new Class[]{View.class}, WheelItemBinding.class);
        if (proxyResult.isSupported) {
            return (WheelItemBinding) proxyResult.result;
        }
        // The only required lookup; if item_name is absent, id still holds it when the throw is
        // reached.
        int id = R.id.item_name;
        TextView itemName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (itemName != null) {
            // The cast requires a FrameLayout root; any other type throws ClassCastException.
            return new WheelItemBinding((FrameLayout) rootView, itemName);
        }
        // The message gives the full package:type/entry resource name of item_name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
