/*
 * Binds a list row that pairs a name text with a value text under a LinearLayout root. Both
 * inflate overloads end in bind, which finds the two required text views and wraps them with the
 * root into an immutable binding. bind throws NullPointerException naming the first missing view.
 * Before any work, each static method asks PatchProxy, via the shared changeQuickRedirect, whether
 * it takes over the call, and returns that result if so.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemListCarConfigBinding implements ViewBinding {
    /**
     * Handed to PatchProxy.proxy by inflate, its overload and bind alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvValue;

    private ItemListCarConfigBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
            @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListCarConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // If the proxy reports isSupported, its result is cast and returned and the delegation
        // below is skipped.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005097, new Class[]{LayoutInflater.class}, ItemListCarConfigBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemListCarConfigBinding) patchProxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListCarConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005098, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemListCarConfigBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemListCarConfigBinding) patchProxyResult.result;
        }
        // Passing false keeps the inflater from attaching; parent, when given, only provides
        // layout parameters. The explicit addView below is the sole attach step.
        View root = inflater.inflate(R.layout.item_list_car_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListCarConfigBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005099, new Class[]{View.class}, ItemListCarConfigBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemListCarConfigBinding) patchProxyResult.result;
        }
        // id holds the view being looked up, so the error names the missing one
        int id = R.id.tv_name;
        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
        // tv_value is looked up only once tv_name exists, so at most one missing id is ever
        // reported.
        if (tvName != null) {
            id = R.id.tv_value;
            TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvValue != null) {
                // The root is cast only here, after both lookups succeed; a non-LinearLayout root
                // with both children present throws ClassCastException.
                return new ItemListCarConfigBinding((LinearLayout) rootView, tvName, tvValue);
            }
        }
        // If tv_name is absent, id is still R.id.tv_name and the message names it; otherwise it
        // names tv_value.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
