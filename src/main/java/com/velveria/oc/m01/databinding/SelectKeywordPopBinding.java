/*
 * Binds the keyword selection popup layout to typed fields for its FrameLayout root, a keyword
 * RecyclerView and a remind text. Both inflate overloads inflate layout_select_keyword_pop without
 * attaching it and then call bind. bind casts the root and searches only for the two children.
 * Each public static method first tries PatchProxy.proxy and returns its result when that result
 * is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class SelectKeywordPopBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the same object as rootView, taken from the root cast in bind rather than from an ID
     * lookup.
     */
    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final RecyclerView rvKeyword;

    @NonNull
    public final TextView tvRemind;

    private SelectKeywordPopBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flRoot, @NonNull RecyclerView rvKeyword,
            @NonNull TextView tvRemind) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.rvKeyword = rvKeyword;
        this.tvRemind = tvRemind;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectKeywordPopBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported proxy result is returned as is; otherwise the three-argument inflate runs
        // with a null parent and no attaching.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005772, new Class[]{LayoutInflater.class}, SelectKeywordPopBinding.class);
        if (result.isSupported) {
            return (SelectKeywordPopBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectKeywordPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005773, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, SelectKeywordPopBinding.class);
        if (result.isSupported) {
            return (SelectKeywordPopBinding) result.result;
        }
        // Keeping attach false returns the layout root. The manual addView below needs parent to
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_select_keyword_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectKeywordPopBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005774, new Class[]{View.class}, SelectKeywordPopBinding.class);
        if (result.isSupported) {
            return (SelectKeywordPopBinding) result.result;
        }
        // Casting before any lookup means a root that is not a FrameLayout throws
        // ClassCastException even if both children exist.
        FrameLayout flRoot = (FrameLayout) rootView;
        // i names the view being searched, so the exception reports rv_keyword when the list is
        // absent, or tv_remind when the list is found but the text is not.
        int i = R.id.rv_keyword;
        RecyclerView rvKeyword = ViewBindings.findChildViewById(rootView, i);
        if (rvKeyword != null) {
            i = R.id.tv_remind;
            TextView tvRemind = ViewBindings.findChildViewById(rootView, i);
            if (tvRemind != null) {
                return new SelectKeywordPopBinding((FrameLayout) rootView, flRoot, rvKeyword,
                        tvRemind);
            }
        }
        // Thrown only when rv_keyword or tv_remind is absent below the root.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
