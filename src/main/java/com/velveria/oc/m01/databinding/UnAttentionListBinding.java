package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import f.l0_2;
import f.n0_2;

import com.velveria.oc.m01.R;
import com.prilania.android.view.LxLabel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import q0.c_2;
import q0.d_2;

/**
 * View binding for {@code item_un_attention_list}.
 */
public final class UnAttentionListBinding implements c_2 {
    /**
     * Every PatchProxy.proxy call here receives this field. Nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the same object bind receives, cast to LinearLayout and returned by getRoot.
     */
    @l0_2
    private final LinearLayout root;

    @l0_2
    public final TextView accessoryView;

    @l0_2
    public final ImageView arrowView;

    @l0_2
    public final View dividingLine;

    @l0_2
    public final ImageView ivUser;

    @l0_2
    public final RelativeLayout rlTip;

    /**
     * bind only finds this view. It sets no adapter or layout manager.
     */
    @l0_2
    public final RecyclerView rvAttention;

    @l0_2
    public final LxLabel titleView;

    /**
     * The constructor is private. bind, which throws on any missing child, is the only way to
     * create an instance.
     */
    private UnAttentionListBinding(@l0_2 LinearLayout rootView,
            @l0_2 TextView accessoryView, @l0_2 ImageView arrowView,
            @l0_2 View dividingLine, @l0_2 ImageView ivUser, @l0_2 RelativeLayout rlTip,
            @l0_2 RecyclerView rvAttention, @l0_2 LxLabel titleView) {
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
    @l0_2
    public LinearLayout getRoot() {
        return root;
    }

    @l0_2
    public static UnAttentionListBinding inflate(@l0_2 LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005507, new Class[]{LayoutInflater.class}, UnAttentionListBinding.class);
        if (proxyResult.isSupported) {
            return (UnAttentionListBinding)proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @l0_2
    public static UnAttentionListBinding inflate(@l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005508, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, UnAttentionListBinding.class);
        if (proxyResult.isSupported) {
            return (UnAttentionListBinding)proxyResult.result;
        }
        // The parent supplies layout params only. Attaching is done below, so the binding wraps
        // the item's root, not the parent.
        View root = inflater.inflate(R.layout.item_un_attention_list, parent, false);
        // If attachToParent is true and parent is null, this throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static UnAttentionListBinding bind(@l0_2 View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005509, new Class[]{View.class}, UnAttentionListBinding.class);
        if (proxyResult.isSupported) {
            return (UnAttentionListBinding)proxyResult.result;
        }
        // Stops at the first missing child view and reports its id.
        int id;
        // The ids mix camelCase entries, such as accessoryView, arrowView and titleView, with
        // snake_case ones. Each must match the layout exactly.
        missingId: {
            id = R.id.accessoryView;
            TextView accessoryView = d_2.a(rootView, id);
            if (accessoryView == null) {
                break missingId;
            }

            id = R.id.arrowView;
            ImageView arrowView = d_2.a(rootView, id);
            if (arrowView == null) {
                break missingId;
            }

            id = R.id.dividing_line;
            View dividingLine = d_2.a(rootView, id);
            if (dividingLine == null) {
                break missingId;
            }

            id = R.id.iv_user;
            ImageView ivUser = d_2.a(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.rl_tip;
            RelativeLayout rlTip = d_2.a(rootView, id);
            if (rlTip == null) {
                break missingId;
            }

            id = R.id.rv_attention;
            RecyclerView rvAttention = d_2.a(rootView, id);
            if (rvAttention == null) {
                break missingId;
            }

            // titleView must inflate as an LxLabel. A plain view with this id is found but cannot
            // be assigned.
            id = R.id.titleView;
            LxLabel titleView = d_2.a(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all seven lookups. So a missing
            // child is reported before a wrong root type.
            return new UnAttentionListBinding((LinearLayout) rootView, accessoryView, arrowView,
                    dividingLine, ivUser, rlTip, rvAttention, titleView);
        }
        // The message carries the full "package:id/entry" name of the first missing view, for
        // example "…:id/rv_attention".
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
