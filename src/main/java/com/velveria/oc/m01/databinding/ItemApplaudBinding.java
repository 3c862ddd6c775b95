/*
 * Wraps the item_applaud layout: a ConstraintLayout root plus eight required children, two
 * UniversalView images, an ImageView tag, an RCRelativeLayout container and four TextViews. The
 * one-argument inflate delegates to the three-argument one with no parent; that one inflates the
 * layout and passes its root to bind. bind casts the root, then looks up each child in a fixed
 * order and throws a NullPointerException naming the first id not found. Each factory first asks
 * PatchProxy with changeQuickRedirect and returns its result instead when the result is marked
 * supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemApplaudBinding implements ViewBinding {
    /**
     * Static, so one value is passed as the redirect argument from all three factory methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout root;

    /**
     * The same object as root, typed as ConstraintLayout; it comes from casting the bound view,
     * not from an id lookup.
     */
    @NonNull
    public final ConstraintLayout itemView;

    @NonNull
    public final UniversalView applaud;

    @NonNull
    public final UniversalView applaudUser;

    @NonNull
    public final ImageView vTag;

    @NonNull
    public final RCRelativeLayout applaudLayout;

    @NonNull
    public final TextView applaudContent;

    @NonNull
    public final TextView applaudName;

    @NonNull
    public final TextView applaudTime;

    /**
     * A TextView bound to tv_iv_applaud; it is separate from the applaud UniversalView bound to
     * iv_applaud.
     */
    @NonNull
    public final TextView ivApplaudText;

    /**
     * Parameters carry the layout-id names and are stored under shorter field names. They are
     * positional, and five share the TextView or UniversalView types, so reordering them here
     * without changing bind's call would silently swap views, for example name and time.
     */
    private ItemApplaudBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemView,
            @NonNull UniversalView ivApplaud, @NonNull UniversalView ivApplaudUser, @NonNull ImageView ivVTag,
            @NonNull RCRelativeLayout rcrApplaudLayout, @NonNull TextView tvApplaudContent,
            @NonNull TextView tvApplaudName, @NonNull TextView tvApplaudTime, @NonNull TextView tvIvApplaud) {
        this.root = rootView;
        this.itemView = itemView;
        this.applaud = ivApplaud;
        this.applaudUser = ivApplaudUser;
        this.vTag = ivVTag;
        this.applaudLayout = rcrApplaudLayout;
        this.applaudContent = tvApplaudContent;
        this.applaudName = tvApplaudName;
        this.applaudTime = tvApplaudTime;
        this.ivApplaudText = tvIvApplaud;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemApplaudBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004940, new Class[]{LayoutInflater.class}, ItemApplaudBinding.class);
        if (proxyResult.isSupported) {
            return (ItemApplaudBinding) proxyResult.result;
        }
        // A null parent with no attachment returns a detached row root with no parent-supplied
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemApplaudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag is passed to the proxy as a Byte, 1 for true and 0 for false, with
        // boolean.class in the type array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004941, new Class[]{LayoutInflater.class,
                ViewGroup.class, boolean.class}, ItemApplaudBinding.class);
        if (proxyResult.isSupported) {
            return (ItemApplaudBinding) proxyResult.result;
        }
        // attachToRoot false makes inflate return the row's own root for bind. Attaching is done
        // below only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_applaud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemApplaudBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004942, new Class[]{View.class}, ItemApplaudBinding.class);
        if (proxyResult.isSupported) {
            return (ItemApplaudBinding) proxyResult.result;
        }
        // A failed lookup leaves its id in `id` for the error message.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a ConstraintLayout throws a
            // ClassCastException at once, before any missing-view check can run.
            ConstraintLayout itemView = (ConstraintLayout) rootView;

            // Lookups follow this order and stop at the first null: with iv_v_tag and
            // tv_applaud_time both absent, only iv_v_tag's id is reported.
            id = R.id.iv_applaud;
            UniversalView ivApplaud = ViewBindings.findChildViewById(rootView, id);
            if (ivApplaud == null) {
                break missingId;
            }

            id = R.id.iv_applaud_user;
            UniversalView ivApplaudUser = ViewBindings.findChildViewById(rootView, id);
            if (ivApplaudUser == null) {
                break missingId;
            }

            id = R.id.iv_v_tag;
            ImageView vTag = ViewBindings.findChildViewById(rootView, id);
            if (vTag == null) {
                break missingId;
            }

            id = R.id.rcr_applaud_layout;
            RCRelativeLayout applaudLayout = ViewBindings.findChildViewById(rootView, id);
            if (applaudLayout == null) {
                break missingId;
            }

            id = R.id.tv_applaud_content;
            TextView applaudContent = ViewBindings.findChildViewById(rootView, id);
            if (applaudContent == null) {
                break missingId;
            }

            id = R.id.tv_applaud_name;
            TextView applaudName = ViewBindings.findChildViewById(rootView, id);
            if (applaudName == null) {
                break missingId;
            }

            id = R.id.tv_applaud_time;
            TextView applaudTime = ViewBindings.findChildViewById(rootView, id);
            if (applaudTime == null) {
                break missingId;
            }

            id = R.id.tv_iv_applaud;
            TextView ivApplaudText = ViewBindings.findChildViewById(rootView, id);
            if (ivApplaudText == null) {
                break missingId;
            }

            // root and itemView both get the same ConstraintLayout, and the arguments must follow
            // the constructor's parameter order.
            return new ItemApplaudBinding((ConstraintLayout) rootView, itemView, ivApplaud, ivApplaudUser, vTag,
                    applaudLayout, applaudContent, applaudName, applaudTime, ivApplaudText);
        }
        // getResourceName turns the int left in `id` into the full resource name used in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
