/*
 * Gives typed access to the views of a marker item layout: a user container, an avatar image and a
 * tag image under a RelativeLayout root. bind finds the three children by id, in that order, and
 * returns a binding only when all three are present; otherwise it throws and names the child that
 * was missing. inflate and inflateWithParent create the layout and then call bind. Each public
 * static method first consults PatchProxy and returns its result when that result is marked
 * supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMarkerWidgetBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ConstraintLayout clUser;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivVTag;
    @NonNull
    private final RelativeLayout root;

    private ItemMarkerWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clUser, @NonNull ImageView ivAvatar, @NonNull ImageView ivVTag) {
        this.root = rootView;
        this.clUser = clUser;
        this.ivAvatar = ivAvatar;
        this.ivVTag = ivVTag;
    }

    @NonNull
    public static ItemMarkerWidgetBinding bind(@NonNull View rootView) {
        // An installed hot-fix patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005213, new Class[]{View.class}, ItemMarkerWidgetBinding.class);
        if (result.isSupported) {
            return (ItemMarkerWidgetBinding) result.result;
        }
        // The three lookups are nested, so each one runs only when the one before it found its
        // view. id keeps the last id tried for the error message below. For example, if the avatar
        // is present but the tag image is missing, id is left at R.id.iv_v_tag.
        int id = R.id.cl_user;
        ConstraintLayout clUser = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clUser != null) {
            id = R.id.iv_avatar;
            ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar != null) {
                id = R.id.iv_v_tag;
                ImageView ivVTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivVTag != null) {
                    // rootView is cast only here, once all children are found. A root that is not
                    // a RelativeLayout throws ClassCastException at this point.
                    return new ItemMarkerWidgetBinding((RelativeLayout) rootView, clUser, ivAvatar, ivVTag);
                }
            }
        }
        // getResourceName resolves the stored id to its resource name, so the message says which
        // child was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemMarkerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // An installed hot-fix patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005211, new Class[]{LayoutInflater.class}, ItemMarkerWidgetBinding.class);
        if (result.isSupported) {
            return (ItemMarkerWidgetBinding) result.result;
        }
        // Inflates with no parent and without attaching.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemMarkerWidgetBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // An installed hot-fix patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005212, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemMarkerWidgetBinding.class);
        if (result.isSupported) {
            return (ItemMarkerWidgetBinding) result.result;
        }
        // When a parent is given it only supplies layout params, because attachToRoot is false.
        // Attaching happens in the next step, only on request, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_marker_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the RelativeLayout root that bind received.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
