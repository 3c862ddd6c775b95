/*
 * Binds a view inflated from item_ugc_vote_question, with a LinearLayout root, to its single
 * VoteContentView child. inflate produces the view tree and always finishes in bind, which fails
 * with a NullPointerException naming vote_question if that child is missing. Each static method
 * routes through PatchProxy.proxy first and returns the proxied result when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.business.communitycomponent.view.vote.VoteContentView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemUgcVoteQuestionBinding implements ViewBinding {
    /**
     * This static value is handed to every PatchProxy.proxy call in this class and is never
     * assigned here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the only view exposed besides the root; the constructor is private, so an instance
     * exists only after bind has found it.
     */
    @NonNull
    public final VoteContentView voteQuestion;

    private ItemUgcVoteQuestionBinding(@NonNull LinearLayout rootView,
            @NonNull VoteContentView voteQuestion) {
        this.rootView = rootView;
        this.voteQuestion = voteQuestion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUgcVoteQuestionBinding bind(@NonNull View rootView) {
        // The target is null since the method is static; a supported result short-circuits the
        // lookup entirely.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005503, new Class[]{View.class}, ItemUgcVoteQuestionBinding.class);
        if (proxy.isSupported) {
            return (ItemUgcVoteQuestionBinding) proxy.result;
        }
        int id;
        id = R.id.vote_question;
      // With one required child, a single null check suffices instead of a nested chain.
      // getResourceName turns the numeric id into its resource name for the error text.
      VoteContentView voteQuestion = ViewBindings.findChildViewById(rootView, id);
      if (voteQuestion == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // This throws ClassCastException if the given root is not a LinearLayout, even when
      // vote_question was found.
      return new ItemUgcVoteQuestionBinding((LinearLayout) rootView, voteQuestion);
    }

    @NonNull
    public static ItemUgcVoteQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005501, new Class[]{LayoutInflater.class}, ItemUgcVoteQuestionBinding.class);
        if (proxy.isSupported) {
            return (ItemUgcVoteQuestionBinding) proxy.result;
        }
        // This is equivalent to inflating detached with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUgcVoteQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005502, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemUgcVoteQuestionBinding.class);
        if (proxy.isSupported) {
            return (ItemUgcVoteQuestionBinding) proxy.result;
        }
        // The view is inflated unattached, then added manually, so the value bound is always this
        // layout's root. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_ugc_vote_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
