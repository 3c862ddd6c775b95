/*
 * Binds the item_ugc_vote_single layout: a LinearLayout root wrapping one VoteCheckBoxView. bind
 * resolves that single child by id and builds the instance. The one-argument inflate delegates to
 * the three-argument one, which inflates the layout and calls bind. Before doing any work, every
 * static method passes its arguments to PatchProxy.proxy with changeQuickRedirect, and returns the
 * proxy's result when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.business.communitycomponent.view.vote.VoteCheckBoxView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUgcVoteSingleBinding implements ViewBinding {
    /**
     * Shared static redirect handed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    /**
     * The one view this binding exposes besides the root, found under the id vote_single.
     */
    @NonNull
    public final VoteCheckBoxView voteSingle;

    private ItemUgcVoteSingleBinding(@NonNull LinearLayout linearLayout, @NonNull VoteCheckBoxView voteCheckBoxView) {
        this.rootView = linearLayout;
        this.voteSingle = voteCheckBoxView;
    }

    @NonNull
    public static ItemUgcVoteSingleBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5005506, new Class[]{View.class}, ItemUgcVoteSingleBinding.class);
        if (proxy.isSupported) {
            return (ItemUgcVoteSingleBinding) proxy.result;
        }
        int id = R.id.vote_single;
        // The cast assumes the view with id vote_single is a VoteCheckBoxView; any other type
        // fails with ClassCastException rather than the missing-view exception below.
        VoteCheckBoxView voteCheckBoxView = (VoteCheckBoxView) ViewBindings.findChildViewById(view, id);
        if (voteCheckBoxView != null) {
            // The root must be a LinearLayout for this cast to succeed.
            return new ItemUgcVoteSingleBinding((LinearLayout) view, voteCheckBoxView);
        }
        // Only vote_single can be missing here, since it is the single required child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemUgcVoteSingleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5005504, new Class[]{LayoutInflater.class}, ItemUgcVoteSingleBinding.class);
        if (proxy.isSupported) {
            return (ItemUgcVoteSingleBinding) proxy.result;
        }
        // Passes a null parent and false, so the inflated root is returned without a parent.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemUgcVoteSingleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5005505, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemUgcVoteSingleBinding.class);
        if (proxy.isSupported) {
            return (ItemUgcVoteSingleBinding) proxy.result;
        }
        // Inflating without attaching keeps the returned view as this layout's root, which is what
        // bind expects.
        View inflate = layoutInflater.inflate(R.layout.item_ugc_vote_single, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup together with attachToParent true makes this call throw
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
