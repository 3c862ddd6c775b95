/*
 * Binds the child views of R.layout.pop_location: a FrameLayout root holding an EditText, a
 * RecyclerView and two TextViews. inflateWithParent inflates the layout without attaching, adds
 * the root to the parent when asked, and passes it to bind; inflate calls it with no parent. bind
 * looks up the four children in a fixed order and builds the binding only when all four are found;
 * otherwise it throws, naming the first missing id. Every public static method first asks
 * PatchProxy.proxy and returns the proxy's result when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class PopLocationBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The root is available only through getRoot; unlike the public fields, it is not found by a
     * child lookup.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull

    public final EditText edLocation;

    @NonNull

    public final RecyclerView rvPopList;

    @NonNull

    public final TextView tvCancel;

    @NonNull

    public final TextView tvNoContent;

    private PopLocationBinding(@NonNull FrameLayout rootView, @NonNull EditText edLocation, @NonNull RecyclerView rvPopList, @NonNull TextView tvCancel, @NonNull TextView tvNoContent) {
        this.rootView = rootView;
        this.edLocation = edLocation;
        this.rvPopList = rvPopList;
        this.tvCancel = tvCancel;
        this.tvNoContent = tvNoContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    
    @NonNull
    public static PopLocationBinding bind(@NonNull View rootView) {
        // When the proxy result reports isSupported, the lookups below are skipped entirely.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005885, new Class[]{View.class}, PopLocationBinding.class);
        if (proxyResult.isSupported) {
            return (PopLocationBinding)proxyResult.result;
        } else {
            // The lookup order is ed_location, rv_pop_list, tv_cancel, tv_no_content. id tracks
            // each step, so if rv_pop_list is absent the message names rv_pop_list, even when
            // later views are also missing.
            int id = R.id.ed_location;
            EditText edLocation = (EditText)ViewBindings.findChildViewById(rootView, id);
            if (edLocation != null) {
                id = R.id.rv_pop_list;
                RecyclerView rvPopList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                if (rvPopList != null) {
                    id = R.id.tv_cancel;
                    TextView tvCancel = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (tvCancel != null) {
                        id = R.id.tv_no_content;
                        TextView tvNoContent = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (tvNoContent != null) {
                            // The FrameLayout cast runs only here, after all four lookups succeed.
                            // So a root of another type that has all four children throws
                            // ClassCastException.
                            return new PopLocationBinding((FrameLayout)rootView, edLocation, rvPopList, tvCancel, tvNoContent);
                        }
                    }
                }
            }

            // This line is reached only when a lookup returned null; id is the id of that lookup.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    
    @NonNull
    public static PopLocationBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005883, new Class[]{LayoutInflater.class}, PopLocationBinding.class);
        // A null parent means the inflater does not apply the root's layout attributes from the
        // XML.
        return proxyResult.isSupported ? (PopLocationBinding)proxyResult.result : inflateWithParent(inflater, (ViewGroup)null, false);
    }

    
    @NonNull
    public static PopLocationBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : 0)}, null, changeQuickRedirect, true, 5005884, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PopLocationBinding.class);
        if (proxyResult.isSupported) {
            return (PopLocationBinding)proxyResult.result;
        } else {
            // Inflating with attach set to false returns the layout root itself, which is what
            // bind needs.
            View root = inflater.inflate(R.layout.pop_location, parent, false);
            if (attachToParent) {
                // A null parent combined with attachToParent set to true throws
                // NullPointerException here.
                parent.addView(root);
            }

            // bind runs after addView, so a missing child throws after the root is already in
            // parent.
            return bind(root);
        }
    }
}
