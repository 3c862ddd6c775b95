/*
 * Binds item_recommend_location, whose top LinearLayout is exposed twice, as the root and as
 * llLocation, alongside two children found by id. Both inflate methods end in bind. bind resolves
 * those two children in order and throws with the resource name of the first one missing. Every
 * static method first lets PatchProxy answer, and returns its result when it reports isSupported.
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

/**
 * View binding for {@code item_recommend_location}.
 */
public final class RecommendLocationBinding implements ViewBinding {
    /**
     * Redirect argument for this class's PatchProxy.proxy calls; this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Once bind has built the instance, this is the same object as llLocation.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final LinearLayout llLocationInfo;

    @NonNull
    public final TextView tvLocation;

    private RecommendLocationBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llLocation, @NonNull LinearLayout llLocationInfo,
            @NonNull TextView tvLocation) {
        this.root = rootView;
        this.llLocation = llLocation;
        this.llLocationInfo = llLocationInfo;
        this.tvLocation = tvLocation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecommendLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported proxy result is returned in place of the normal inflate path.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005352, new Class[]{LayoutInflater.class}, RecommendLocationBinding.class);
        if (proxyResult.isSupported) {
            return (RecommendLocationBinding)proxyResult.result;
        }
        // Creates a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005353, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, RecommendLocationBinding.class);
        if (proxyResult.isSupported) {
            return (RecommendLocationBinding)proxyResult.result;
        }
        // A given parent only supplies layout params; attaching is done explicitly below and then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_recommend_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendLocationBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005354, new Class[]{View.class}, RecommendLocationBinding.class);
        if (proxyResult.isSupported) {
            return (RecommendLocationBinding)proxyResult.result;
        }
        // The root view itself is the llLocation child.
        LinearLayout llLocation = (LinearLayout) rootView;

        // Only two ids are checked, because findChildViewById does not search the root's own id;
        // that is why llLocation comes from the cast above, which fails with ClassCastException
        // before any lookup if the root is not a LinearLayout.
        int id;
        missingId: {
            // For example, if tv_location is absent, ll_location_info is found, the second step
            // breaks and id still holds R.id.tv_location.
            id = R.id.ll_location_info;
            LinearLayout llLocationInfo = ViewBindings.findChildViewById(rootView, id);
            if (llLocationInfo == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            // rootView is passed both as the root and as llLocation, so both fields refer to one
            // view.
            return new RecommendLocationBinding((LinearLayout) rootView, llLocation,
                    llLocationInfo, tvLocation);
        }
        String name = rootView.getResources().getResourceName(id);
        // The error carries the full resource name, and no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
