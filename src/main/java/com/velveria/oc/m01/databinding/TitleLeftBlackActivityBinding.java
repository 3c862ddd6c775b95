/*
 * Holds typed references to the activity_title_left_black layout: a RelativeLayout root, the
 * fl_left frame and the iv_back1 icon. bind requires both children and reuses the root itself as
 * backLayout, so getRoot and backLayout return the same object. The inflate overloads inflate the
 * layout and end in bind. Each static entry point first lets PatchProxy answer the call through
 * changeQuickRedirect.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class TitleLeftBlackActivityBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IconFontImageView backIcon;

    /**
     * This is the same object as rootView and has no lookup of its own in bind.
     */
    @NonNull
    public final RelativeLayout backLayout;

    @NonNull
    public final FrameLayout leftLayout;

    /**
     * Parameters come in lookup order, frame before icon, which differs from the field order; the
     * assignments below map each one to its field.
     */
    private TitleLeftBlackActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flLeft, @NonNull IconFontImageView ivBack1,
            @NonNull RelativeLayout rlBackBlack) {
        this.rootView = rootView;
        this.backIcon = ivBack1;
        this.backLayout = rlBackBlack;
        this.leftLayout = flLeft;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleLeftBlackActivityBinding bind(@NonNull View rootView) {
        // A supported PatchProxy result is returned as it is, and both lookups are skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004512,
                new Class[]{View.class}, TitleLeftBlackActivityBinding.class);
        if (result.isSupported) {
            return (TitleLeftBlackActivityBinding) result.result;
        }
        int id;
        // id tracks the lookup in progress, so a break leaves it at fl_left or iv_back1 for the
        // message after the block.
        missingId:
        {
            id = R.id.fl_left;
            FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
            if (flLeft == null) {
                break missingId;
            }

            id = R.id.iv_back1;
            IconFontImageView ivBack1 = ViewBindings.findChildViewById(rootView, id);
            if (ivBack1 == null) {
                break missingId;
            }

            // the root view itself is the back layout
            RelativeLayout rlBackBlack = (RelativeLayout) rootView;

            // findChildViewById searches only children, so the root cannot be found by its own id
            // and is cast directly instead. A root that is not a RelativeLayout throws
            // ClassCastException.
            return new TitleLeftBlackActivityBinding((RelativeLayout) rootView, flLeft, ivBack1,
                    rlBackBlack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TitleLeftBlackActivityBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004510,
                new Class[]{LayoutInflater.class}, TitleLeftBlackActivityBinding.class);
        if (result.isSupported) {
            return (TitleLeftBlackActivityBinding) result.result;
        }
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleLeftBlackActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean flag goes to PatchProxy boxed as a Byte of 1 or 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1
                : 0))}, null, changeQuickRedirect, true, 5004511,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                TitleLeftBlackActivityBinding.class);
        if (result.isSupported) {
            return (TitleLeftBlackActivityBinding) result.result;
        }
        // Inflating with attach set to false makes inflate return the layout root, which bind
        // needs. Attaching happens below and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.activity_title_left_black, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
