/*
 * Binds the item_recommend_img_detail layout, whose LinearLayout root holds a RecyclerView. bind
 * finds the RecyclerView by id and reuses the root view itself for the second LinearLayout field,
 * so only one lookup can fail. Both inflate overloads end in bind. Every static method first
 * offers its arguments to PatchProxy.proxy with changeQuickRedirect and returns the proxy's result
 * when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecommendImgDetailBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class; being static, it is shared across all
     * instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerImgDetail;

    /**
     * Refers to the same object as rootView, because bind passes the root view into both
     * constructor slots.
     */
    @NonNull
    public final LinearLayout rlRecommendRootImg;

    private ItemRecommendImgDetailBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.recyclerImgDetail = recyclerView;
        this.rlRecommendRootImg = linearLayout2;
    }

    @NonNull
    public static ItemRecommendImgDetailBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5005351, new Class[]{View.class}, ItemRecommendImgDetailBinding.class);
        if (proxy.isSupported) {
            return (ItemRecommendImgDetailBinding) proxy.result;
        }
        // ViewBindings.findChildViewById searches below the given view and skips the view itself,
        // so the root-level LinearLayout cannot be found this way. That is why it is taken by
        // casting view rather than by an id lookup.
        int id = R.id.recycler_img_detail;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            // The root is cast twice to fill both rootView and rlRecommendRootImg, which makes the
            // two fields the same instance. A root that is not a LinearLayout fails here with
            // ClassCastException.
            return new ItemRecommendImgDetailBinding((LinearLayout) view, recyclerView, (LinearLayout) view);
        }
        // The only way to get here is a missing recycler_img_detail, since that is the single
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemRecommendImgDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5005349, new Class[]{LayoutInflater.class}, ItemRecommendImgDetailBinding.class);
        if (proxy.isSupported) {
            return (ItemRecommendImgDetailBinding) proxy.result;
        }
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRecommendImgDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5005350, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemRecommendImgDetailBinding.class);
        if (proxy.isSupported) {
            return (ItemRecommendImgDetailBinding) proxy.result;
        }
        // Inflated without attaching so the returned view is this layout's root; the parent, if
        // given, only provides layout params.
        View inflate = layoutInflater.inflate(R.layout.item_recommend_img_detail, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true, because addView is called on
            // it unconditionally.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
