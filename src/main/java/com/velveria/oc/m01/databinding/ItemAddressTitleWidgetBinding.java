/*
 * Binds the item_address_title_widget layout: a LinearLayout root and three TextViews found by
 * tv_address_description, tv_address_tag and tv_location. inflate creates the tree, optionally
 * adds it to a parent, and passes it to bind. bind looks up the three ids in order and hands them
 * to the private constructor, or throws for the first one it cannot find. Every public static
 * method returns the result of PatchProxy.proxy instead, when that result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemAddressTitleWidgetBinding implements androidx.viewbinding.ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView tvAddressDescription;

    @androidx.annotation.NonNull
    public final TextView tvAddressTag;

    @androidx.annotation.NonNull
    public final TextView tvLocation;

    private ItemAddressTitleWidgetBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull TextView tvAddressDescription, @androidx.annotation.NonNull TextView tvAddressTag,
            @androidx.annotation.NonNull TextView tvLocation) {
        this.rootView = rootView;
        this.tvAddressDescription = tvAddressDescription;
        this.tvAddressTag = tvAddressTag;
        this.tvLocation = tvLocation;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind cast from the view it was given.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemAddressTitleWidgetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004922, new Class[]{LayoutInflater.class}, ItemAddressTitleWidgetBinding.class);
        if (proxyResult.isSupported) {
            return (ItemAddressTitleWidgetBinding) proxyResult.result;
        }
        // Forwards a null parent and false, so the root is created without a parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemAddressTitleWidgetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5004923, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemAddressTitleWidgetBinding.class);
        if (proxyResult.isSupported) {
            return (ItemAddressTitleWidgetBinding) proxyResult.result;
        }
        // With attachToRoot false, inflate returns this layout's root even when parent is given,
        // so bind always receives the LinearLayout rather than parent.
        View root = inflater.inflate(R.layout.item_address_title_widget, parent, false);
        if (attachToParent) {
            // Only runs for attachToParent true; a null parent then throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemAddressTitleWidgetBinding bind(@androidx.annotation.NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004924, new Class[]{View.class}, ItemAddressTitleWidgetBinding.class);
        if (proxyResult.isSupported) {
            return (ItemAddressTitleWidgetBinding) proxyResult.result;
        }
        // Set before each lookup so that, after a break, it holds the id of the view that was not
        // found.
        int id;
        // Breaking out of this block on the first null skips the return; execution falls through
        // to the throw, so at most one missing id is reported per call.
        missingId: {
            id = R.id.tv_address_description;
            // A view with this id that is not a TextView fails the cast with ClassCastException
            // before the null check runs.
            TextView tvAddressDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAddressDescription == null) {
                break missingId;
            }

            id = R.id.tv_address_tag;
            TextView tvAddressTag = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTag == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException when bind is handed a root that is not a
            // LinearLayout.
            return new ItemAddressTitleWidgetBinding((LinearLayout) rootView, tvAddressDescription,
                    tvAddressTag, tvLocation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the package:type/entry name from getResourceName, not the raw
        // integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
