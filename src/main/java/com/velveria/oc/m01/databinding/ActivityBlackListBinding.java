/*
 * Wraps the activity_black_list layout in a typed holder so callers reach its loading view,
 * recycler list, toolbar and tip view without repeated lookups. Both inflate overloads end in
 * bind, which looks up each required child by ID and builds the instance through the private
 * constructor. Every static entry first asks PatchProxy whether changeQuickRedirect takes over the
 * call, and returns that result when it does.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.TipView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBlackListBinding implements ViewBinding {
    /**
     * Redirect handle passed to PatchProxy.proxy at the top of each static method; the method's
     * own body runs only when the returned result is not marked supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LoadingView loadingView;

    /**
     * Holds the child with ID rv_attention, and toolBar holds tb_attention, so these field names
     * differ from the layout IDs.
     */
    @NonNull
    public final XRecyclerView recyclerView;

    @NonNull
    public final AmToolBar toolBar;

    @NonNull
    public final TipView tipView;

    private ActivityBlackListBinding(@NonNull LinearLayout rootView,
            @NonNull LoadingView loadingView, @NonNull XRecyclerView rvAttention,
            @NonNull AmToolBar tbAttention, @NonNull TipView tipview) {
        this.root = rootView;
        this.loadingView = loadingView;
        this.recyclerView = rvAttention;
        this.toolBar = tbAttention;
        this.tipView = tipview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
        // Each call passes its own numeric key plus the exact parameter and return types; when the
        // proxy reports the call supported, its result is returned and nothing below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004230, new Class[]{LayoutInflater.class}, ActivityBlackListBinding.class);
        if (proxy.isSupported) {
            return (ActivityBlackListBinding) proxy.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004231, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityBlackListBinding.class);
        if (proxy.isSupported) {
            return (ActivityBlackListBinding) proxy.result;

        }
        // Inflating against parent without attaching lets the root get layout params from parent,
        // while attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_black_list, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBlackListBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004232, new Class[]{View.class}, ActivityBlackListBinding.class);
        if (proxy.isSupported) {
            return (ActivityBlackListBinding) proxy.result;
        }
        // id is reassigned before each lookup so that, at the first null, it still holds the
        // missing view's ID; e.g. if loadingView is found but rv_attention is not, the chain stops
        // with id set to rv_attention.
        int id = R.id.loadingView;
        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
        if (loadingView != null) {
            id = R.id.rv_attention;
            XRecyclerView rvAttention = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvAttention != null) {
                id = R.id.tb_attention;
                AmToolBar tbAttention = (AmToolBar) ViewBindings.findChildViewById(rootView, id);
                if (tbAttention !=  null) {
                    id = R.id.tipview;
                    final TipView tipView = (TipView) ViewBindings.findChildViewById(rootView, id);
                    if (tipView != null) {
                        // The cast requires the layout root to be a LinearLayout; any other root
                        // type throws ClassCastException here.
                        return new ActivityBlackListBinding((LinearLayout) rootView, loadingView, rvAttention, tbAttention, tipView);
                    }
                }

            }
        }
        // Reached only after a lookup returned null; getResourceName turns the int ID into a
        // readable name, so a layout lacking a required child fails here at bind time.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
