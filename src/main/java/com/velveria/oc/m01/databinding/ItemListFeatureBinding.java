/*
 * Binds a list item layout with a LinearLayout root and a single TextView to typed fields. inflate
 * leads to bind, which finds the text view or throws, naming its id. Each public static method
 * first offers its arguments to PatchProxy.proxy with changeQuickRedirect and returns that result
 * when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemListFeatureBinding implements ViewBinding {
    /**
     * Passed into each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final TextView tvName;

    /**
     * Private; reached only from bind after tvName was found.
     */
    private ItemListFeatureBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemListFeatureBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // A supported proxy result is returned as it is, and no layout is inflated.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005109, new Class[]{LayoutInflater.class}, ItemListFeatureBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemListFeatureBinding) patchProxyResult.result;
        }
        // No parent and no attach, so the root is returned detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemListFeatureBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5005110, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemListFeatureBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemListFeatureBinding) patchProxyResult.result;
        }

        // Kept detached so the item's root comes back; parent, when given, supplies its layout
        // params.
        View root = inflater.inflate(R.layout.item_list_feature, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemListFeatureBinding bind(@androidx.annotation.NonNull View rootView) {
        // A supported proxy result replaces the lookup.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005111, new Class[]{View.class}, ItemListFeatureBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemListFeatureBinding) patchProxyResult.result;
        }

        // The only child lookup: findChildViewById returns null when no descendant of rootView
        // carries tv_name.
        int id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            // With a single view there is no block to leave, so the failure is reported right
            // here, with the package:id/name form of tv_name.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the item's top view to be a LinearLayout.
        return new ItemListFeatureBinding((LinearLayout) rootView, tvName);
    }
}
