/*
 * Binds a city selection layout with a FrameLayout root to typed fields: a loading view, a
 * RecyclerView of cities, a SideIndexBar and an overlay TextView. inflate flows into bind, which
 * looks up the four children in that order and throws an exception naming the first one absent.
 * Each public static method first offers its arguments to PatchProxy.proxy with
 * changeQuickRedirect and returns the proxied value when isSupported is true. The binding keeps
 * only the references it found.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.zaaach.citypicker.view.SideIndexBar;

public final class FragmentSelectShippingCityBinding implements ViewBinding {
    /**
     * Shared by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @androidx.annotation.NonNull
    private final FrameLayout rootView;
    @androidx.annotation.NonNull
    public final LoadingView loadingView;
    @androidx.annotation.NonNull
    public final RecyclerView rvCity;
    @androidx.annotation.NonNull
    public final SideIndexBar sideIndexBar;
    @androidx.annotation.NonNull
    public final TextView tvOverlay;

    /**
     * Private; bind is the only caller, and it calls it only once all four children are found.
     */
    private FragmentSelectShippingCityBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull LoadingView loadingView, @androidx.annotation.NonNull RecyclerView rvCity, @androidx.annotation.NonNull SideIndexBar sideIndexBar, @androidx.annotation.NonNull TextView tvOverlay) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.rvCity = rvCity;
        this.sideIndexBar = sideIndexBar;
        this.tvOverlay = tvOverlay;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentSelectShippingCityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // A supported proxy result short-circuits the whole inflate chain.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004877, new Class[]{LayoutInflater.class}, FragmentSelectShippingCityBinding.class);
        if (patchProxyResult.isSupported) {
            return (FragmentSelectShippingCityBinding) patchProxyResult.result;
        }
        // No parent and no attach, so the caller gets a detached root with no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentSelectShippingCityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5004878, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentSelectShippingCityBinding.class);
        if (patchProxyResult.isSupported) {
            return (FragmentSelectShippingCityBinding) patchProxyResult.result;
        }

        // Inflated detached so the layout root is returned; parent, if any, only provides layout
        // params.
        View root = inflater.inflate(R.layout.fragment_select_shipping_city, parent, false);
        // When attaching, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentSelectShippingCityBinding bind(@androidx.annotation.NonNull View rootView) {
        // A supported proxy result is returned in place of the lookups.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004879, new Class[]{View.class}, FragmentSelectShippingCityBinding.class);
        if (patchProxyResult.isSupported) {
            return (FragmentSelectShippingCityBinding) patchProxyResult.result;
        }

        // Four nested lookups, with id reassigned just before each one. Example: with loading_view
        // and rv_city present but side_index_bar absent, id ends as side_index_bar, the exception
        // names it, and tv_overlay is never searched.
        int id = R.id.loading_view;
        LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView != null) {
            id = R.id.rv_city;
            RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
            if (rvCity != null) {
                id = R.id.side_index_bar;
                SideIndexBar sideIndexBar = ViewBindings.findChildViewById(rootView, id);
                if (sideIndexBar != null) {
                    id = R.id.tv_overlay;
                    TextView tvOverlay = ViewBindings.findChildViewById(rootView, id);
                    if (tvOverlay != null) {
                        // All four children were found; the cast requires the top view to be a
                        // FrameLayout.
                        return new FragmentSelectShippingCityBinding((FrameLayout) rootView, loadingView, rvCity, sideIndexBar, tvOverlay);
                    }
                }
            }
        }
        // Reached by falling out of any failed nested check, with id naming that failed view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
