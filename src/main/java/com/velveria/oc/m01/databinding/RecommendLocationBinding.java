package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import f.l0_2;
import f.n0_2;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import q0.c_2;
import q0.d_2;

/**
 * View binding for {@code item_recommend_location}.
 */
public final class RecommendLocationBinding implements c_2 {
    /**
     * Every PatchProxy.proxy call here receives this field. Nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @l0_2
    private final LinearLayout root;

    @l0_2
    public final LinearLayout llLocation;

    @l0_2
    public final LinearLayout llLocationInfo;

    @l0_2
    public final TextView tvLocation;

    /**
     * rootView and llLocation are always the same object, so root and llLocation are two names for
     * the item's root.
     */
    private RecommendLocationBinding(@l0_2 LinearLayout rootView,
            @l0_2 LinearLayout llLocation, @l0_2 LinearLayout llLocationInfo,
            @l0_2 TextView tvLocation) {
        this.root = rootView;
        this.llLocation = llLocation;
        this.llLocationInfo = llLocationInfo;
        this.tvLocation = tvLocation;
    }

    @Override
    @l0_2
    public LinearLayout getRoot() {
        return root;
    }

    @l0_2
    public static RecommendLocationBinding inflate(@l0_2 LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005352, new Class[]{LayoutInflater.class}, RecommendLocationBinding.class);
        if (proxyResult.isSupported) {
            return (RecommendLocationBinding)proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @l0_2
    public static RecommendLocationBinding inflate(@l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005353, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, RecommendLocationBinding.class);
        if (proxyResult.isSupported) {
            return (RecommendLocationBinding)proxyResult.result;
        }
        // The parent supplies layout params only. Attaching is done below, so bind receives the
        // item's own root.
        View root = inflater.inflate(R.layout.item_recommend_location, parent, false);
        // If attachToParent is true and parent is null, this throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static RecommendLocationBinding bind(@l0_2 View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005354, new Class[]{View.class}, RecommendLocationBinding.class);
        if (proxyResult.isSupported) {
            return (RecommendLocationBinding)proxyResult.result;
        }
        // The root view itself is the llLocation child.
        LinearLayout llLocation = (LinearLayout) rootView;

        // Only two lookups are needed, because ll_location is the root itself and is never
        // searched for.
        int id;
        missingId: {
            id = R.id.ll_location_info;
            LinearLayout llLocationInfo = d_2.a(rootView, id);
            if (llLocationInfo == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = d_2.a(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            // The root was already cast above. A non-LinearLayout root fails there with
            // ClassCastException, before any child lookup.
            return new RecommendLocationBinding((LinearLayout) rootView, llLocation,
                    llLocationInfo, tvLocation);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
