/*
 * Binds item_un_attention_list to a holder of its LinearLayout root and seven children, among them
 * a RecyclerView and an LxLabel. Callers inflate through either inflate method, both of which end
 * in bind, or call bind on an existing view. bind resolves the ids in a fixed order and throws
 * with the resource name of the first missing one. Every static entry point first hands the call
 * to PatchProxy and returns its result when that result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.android.view.LxLabel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@code item_un_attention_list}.
 */
public final class UnAttentionListBinding implements ViewBinding {
    /**
     * Redirect argument passed to every PatchProxy.proxy call here; this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The top view returned by getRoot; it is not looked up by id.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView accessoryView;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final View dividingLine;

    @NonNull
    public final ImageView ivUser;

    @NonNull
    public final RelativeLayout rlTip;

    /**
     * Only the RecyclerView widget is bound here; this class sets neither its adapter nor its
     * layout manager.
     */
    @NonNull
    public final RecyclerView rvAttention;

    @NonNull
    public final LxLabel titleView;

    /**
     * Private, so instances come only from bind, after all seven children have been found.
     */
    private UnAttentionListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView accessoryView, @NonNull ImageView arrowView,
            @NonNull View dividingLine, @NonNull ImageView ivUser, @NonNull RelativeLayout rlTip,
            @NonNull RecyclerView rvAttention, @NonNull LxLabel titleView) {
        this.root = rootView;
        this.accessoryView = accessoryView;
        this.arrowView = arrowView;
        this.dividingLine = dividingLine;
        this.ivUser = ivUser;
        this.rlTip = rlTip;
        this.rvAttention = rvAttention;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static UnAttentionListBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported proxy result is returned without inflating anything.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005507, new Class[]{LayoutInflater.class}, UnAttentionListBinding.class);
        if (proxyResult.isSupported) {
            return (UnAttentionListBinding)proxyResult.result;
        }
        // Same as inflate(inflater, null, false), which gives a detached root without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnAttentionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005508, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, UnAttentionListBinding.class);
        if (proxyResult.isSupported) {
            return (UnAttentionListBinding)proxyResult.result;
        }
        // A given parent only supplies layout params; attaching is done explicitly below, so bind
        // always receives the inflated root.
        View root = inflater.inflate(R.layout.item_un_attention_list, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; otherwise this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnAttentionListBinding bind(@NonNull View rootView) {
        // Same proxy check as the inflate methods; a supported result skips every lookup.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005509, new Class[]{View.class}, UnAttentionListBinding.class);
        if (proxyResult.isSupported) {
            return (UnAttentionListBinding)proxyResult.result;
        }
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            // The ids mix camelCase names (accessoryView, arrowView, titleView) with underscore
            // names, so each R.id constant must match the layout exactly. For example, a missing
            // arrow view breaks on the second step with id still set to R.id.arrowView.
            id = R.id.accessoryView;
            TextView accessoryView = ViewBindings.findChildViewById(rootView, id);
            if (accessoryView == null) {
                break missingId;
            }

            id = R.id.arrowView;
            ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
            if (arrowView == null) {
                break missingId;
            }

            id = R.id.dividing_line;
            View dividingLine = ViewBindings.findChildViewById(rootView, id);
            if (dividingLine == null) {
                break missingId;
            }

            id = R.id.iv_user;
            ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.rl_tip;
            RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
            if (rlTip == null) {
                break missingId;
            }

            id = R.id.rv_attention;
            // A null here means the layout has no descendant with rv_attention, and the method
            // throws below instead of returning a binding.
            RecyclerView rvAttention = ViewBindings.findChildViewById(rootView, id);
            if (rvAttention == null) {
                break missingId;
            }

            id = R.id.titleView;
            LxLabel titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // All seven lookups have succeeded; the cast requires the top view to be a
            // LinearLayout and throws ClassCastException otherwise.
            return new UnAttentionListBinding((LinearLayout) rootView, accessoryView, arrowView,
                    dividingLine, ivUser, rlTip, rvAttention, titleView);
        }
        String name = rootView.getResources().getResourceName(id);
        // The message names the missing view by its full resource name rather than the integer id,
        // and no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
