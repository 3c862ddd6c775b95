/*
 * Binds the map_store_marker layout, a LinearLayout root holding an ImageView and two TextViews.
 * inflate(inflater) delegates to the three-argument inflate with no parent, which inflates the
 * layout and hands the root to bind. bind looks up each child and either builds the object or
 * throws with the name of the first missing id. Every static method first calls PatchProxy.proxy
 * through changeQuickRedirect and returns the proxied result instead whenever isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class MapStoreMarkerBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView stateIcon;

    @NonNull
    public final TextView storeName;

    @NonNull
    public final TextView storeTip;

    /**
     * The fields hold the layout's views under other names: ivStoreState becomes stateIcon,
     * tvStoreName becomes storeName and tvStoreTip becomes storeTip; the two TextViews are matched
     * by position, so swapping them still compiles.
     */
    private MapStoreMarkerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStoreState,
            @NonNull TextView tvStoreName, @NonNull TextView tvStoreTip) {
        this.root = rootView;
        this.stateIcon = ivStoreState;
        this.storeName = tvStoreName;
        this.storeTip = tvStoreTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MapStoreMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005853, new Class[]{LayoutInflater.class}, MapStoreMarkerBinding.class);
        if (result.isSupported) {
            return (MapStoreMarkerBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapStoreMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent travels as a Byte of 1 or 0 in the argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005854, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MapStoreMarkerBinding.class);
        if (result.isSupported) {
            return (MapStoreMarkerBinding) result.result;
        }
        // The view is inflated detached, so a given parent only supplies layout parameters;
        // addView below attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.map_store_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapStoreMarkerBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005855, new Class[]{View.class}, MapStoreMarkerBinding.class);
        if (result.isSupported) {
            return (MapStoreMarkerBinding) result.result;
        }
        // Resolve each required child view; break out with the id of the first missing one.
        int id;
        // Lookups run in a fixed order, so when several views are missing the message names the
        // earliest; with tv_store_name and tv_store_tip both absent, id stops at
        // R.id.tv_store_name.
        missingId: {
            id = R.id.iv_store_state;
            // findChildViewById returns null when no child carries the id, and the typed local
            // assignment casts whatever view it finds.
            ImageView ivStoreState = ViewBindings.findChildViewById(rootView, id);
            if (ivStoreState == null) {
                break missingId;
            }

            id = R.id.tv_store_name;
            TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreName == null) {
                break missingId;
            }

            id = R.id.tv_store_tip;
            TextView tvStoreTip = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreTip == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the root itself must be a
            // LinearLayout or the cast throws.
            return new MapStoreMarkerBinding((LinearLayout) rootView, ivStoreState, tvStoreName,
                    tvStoreTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
