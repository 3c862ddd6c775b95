/*
 * Binds a view inflated from layout_gray_latest, whose root is a RelativeLayout, to four
 * descendants: two relative layouts, a recycler view and a plain placeholder view. Both inflate
 * methods end in bind, which resolves the children one by one and throws naming the first id it
 * cannot find. Every static entry first calls PatchProxy.proxy and, when that reports support,
 * returns its result without running the body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class GrayLatestBinding implements ViewBinding {
    /**
     * This is the redirect argument for the three PatchProxy.proxy calls in this class; nothing
     * here sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The generic lookup result is cast on assignment, so the layout must declare this id on a
     * RelativeLayout, or a ClassCastException follows.
     */
    @NonNull
    public final RelativeLayout llTotalComment;

    @NonNull
    public final RecyclerView recyclerCity;

    @NonNull
    public final RelativeLayout rlRoot;

    /**
     * This is typed as plain View, so any widget carrying view_place_holder satisfies the binding.
     */
    @NonNull
    public final View viewPlaceHolder;

    private GrayLatestBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout llTotalComment, @NonNull RecyclerView recyclerCity,
            @NonNull RelativeLayout rlRoot, @NonNull View viewPlaceHolder) {
        this.rootView = rootView;
        this.llTotalComment = llTotalComment;
        this.recyclerCity = recyclerCity;
        this.rlRoot = rlRoot;
        this.viewPlaceHolder = viewPlaceHolder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GrayLatestBinding bind(@NonNull View rootView) {
        // When the returned result's isSupported is true, its result is cast and returned, and
        // none of the four lookups run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005655, new Class[]{View.class}, GrayLatestBinding.class);
        if (proxy.isSupported) {
            return (GrayLatestBinding) proxy.result;
        }
        int id;
        // The lookups stop at the first missing id, which is left in id. For example, if
        // recycler_city is absent, rl_root and view_place_holder are never searched, and the
        // message names recycler_city.
        id = R.id.ll_total_comment;
        RelativeLayout llTotalComment = ViewBindings.findChildViewById(rootView, id);
        if (llTotalComment != null) {
            id = R.id.recycler_city;
            RecyclerView recyclerCity = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCity != null) {
                id = R.id.rl_root;
                // findChildViewById searches only the root's children, so rl_root must be a
                // descendant; an id on the root itself is not matched.
                RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
                if (rlRoot != null) {
                    id = R.id.view_place_holder;
                    View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
                    if (viewPlaceHolder != null) {
                        // The root passed in must itself be a RelativeLayout for this cast to
                        // succeed.
                        return new GrayLatestBinding((RelativeLayout) rootView, llTotalComment, recyclerCity, rlRoot,
                                viewPlaceHolder);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GrayLatestBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005653, new Class[]{LayoutInflater.class}, GrayLatestBinding.class);
        if (proxy.isSupported) {
            return (GrayLatestBinding) proxy.result;
        }
        // This delegates with no parent and no attachment, so the root's own layout params are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrayLatestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005654, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, GrayLatestBinding.class);
        if (proxy.isSupported) {
            return (GrayLatestBinding) proxy.result;
        }
        // Inflating with attachToRoot false keeps the returned root as the layout's top view. The
        // addView below then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_gray_latest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
