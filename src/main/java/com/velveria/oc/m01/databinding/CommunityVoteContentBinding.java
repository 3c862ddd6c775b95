/*
 * Holds typed references to the views of the community_layout_vote_content layout: a title, a
 * content text, an input with a count view, two tip texts and a submit button. inflate calls
 * inflateInto without a parent, inflateInto inflates and optionally attaches the root, and bind
 * finds each child by id and calls the private constructor. Each static method first asks
 * PatchProxy.proxy, using the shared changeQuickRedirect, and returns the proxied result when
 * isSupported is set. If a view is missing, bind throws a NullPointerException naming the first
 * absent id.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Final with a private constructor, so instances come only from the static methods here.
 */
@SuppressWarnings("unused")
public final class CommunityVoteContentBinding implements ViewBinding {
    /**
     * Static and passed by all three static methods to PatchProxy.proxy, each with its own
     * argument and type arrays.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView inputCountView;

    @NonNull
    public final EditText inputView;

    @NonNull
    public final TextView leftTipView;

    @NonNull
    public final TextView rightTipView;

    @NonNull
    public final Button submitView;

    @NonNull
    public final TextView titleView;

    /**
     * Stores views that bind has already found and checks nothing itself.
     */
    private CommunityVoteContentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contentView,
            @NonNull TextView inputCountView,
            @NonNull EditText inputView,
            @NonNull TextView leftTipView,
            @NonNull TextView rightTipView,
            @NonNull Button submitView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.inputCountView = inputCountView;
        this.inputView = inputView;
        this.leftTipView = leftTipView;
        this.rightTipView = rightTipView;
        this.submitView = submitView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityVoteContentBinding inflate(@NonNull LayoutInflater inflater) {
        // When the hook's result reports isSupported, the cast result is returned and no inflation
        // takes place.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004709,
                new Class[]{LayoutInflater.class}, CommunityVoteContentBinding.class);
        if (result.isSupported) {
            return (CommunityVoteContentBinding) result.result;
        }
        // A null parent leaves the root without parent-derived LayoutParams, and nothing is
        // attached.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static CommunityVoteContentBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean flag is boxed as a Byte of 1 or 0 for the argument array, while the type
        // array still names boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004710,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, CommunityVoteContentBinding.class);
        if (result.isSupported) {
            return (CommunityVoteContentBinding) result.result;
        }
        // Giving parent with attachToRoot false builds the root's LayoutParams for that parent
        // without adding the root. Attaching happens below only on request.
        View root = inflater.inflate(R.layout.community_layout_vote_content, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityVoteContentBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004711,
                new Class[]{View.class}, CommunityVoteContentBinding.class);
        if (result.isSupported) {
            return (CommunityVoteContentBinding) result.result;
        }
        // id is updated before every lookup, so at a break it names the view that was missing.
        int id = R.id.contentView;
        // A break from this block skips the return and reaches the exception. Only a full set of
        // found views builds a binding.
        missingId: {
            TextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.inputCountView;

            TextView inputCountView = ViewBindings.findChildViewById(rootView, id);
            if (inputCountView == null) {
                break missingId;
            }

            id = R.id.inputView;

            // findChildViewById is generic, so the type is fixed by this assignment. A view with
            // this id but a different class throws ClassCastException here rather than breaking.
            EditText inputView = ViewBindings.findChildViewById(rootView, id);
            if (inputView == null) {
                break missingId;
            }

            id = R.id.leftTipView;

            TextView leftTipView = ViewBindings.findChildViewById(rootView, id);
            if (leftTipView == null) {
                break missingId;
            }

            id = R.id.rightTipView;

            TextView rightTipView = ViewBindings.findChildViewById(rootView, id);
            if (rightTipView == null) {
                break missingId;
            }

            id = R.id.submitView;

            Button submitView = ViewBindings.findChildViewById(rootView, id);
            if (submitView == null) {
                break missingId;
            }

            id = R.id.titleView;

            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // None of these fields is the root itself, so rootView reaches the constructor only as
            // the root. The cast requires it to be a LinearLayout.
            return new CommunityVoteContentBinding((LinearLayout) rootView, contentView, inputCountView, inputView, leftTipView, rightTipView, submitView, titleView);
        }
        // Example: if inputView is absent, contentView and inputCountView were found, id still
        // holds R.id.inputView, and the message ends with its full resource name.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
