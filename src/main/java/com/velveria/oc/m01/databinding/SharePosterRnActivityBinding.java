/*
 * Holds typed references to the activity_share_poster_rn layout. Its root is an RCRelativeLayout
 * containing an image view and a RelativeLayout with id root_view. inflate builds the layout and
 * hands it to bind, which requires both children and otherwise throws naming the missing id. Every
 * factory first asks PatchProxy and returns its result when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

public final class SharePosterRnActivityBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The real root returned by getRoot; bind passes the same object for mShadowLayout.
     */
    @NonNull
    private final RCRelativeLayout rootView_;
    @NonNull
    public final UniversalView img;
    @NonNull
    public final RCRelativeLayout mShadowLayout;
    /**
     * A child view with id root_view, not the binding's root; callers that want the top view must
     * use getRoot or mShadowLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    private SharePosterRnActivityBinding(@NonNull RCRelativeLayout rootView_, @NonNull UniversalView img, @NonNull RCRelativeLayout mShadowLayout, @NonNull RelativeLayout rootView) {
        this.rootView_ = rootView_;
        this.img = img;
        this.mShadowLayout = mShadowLayout;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RCRelativeLayout getRoot() {
        return this.rootView_;
    }

    @NonNull
    public static SharePosterRnActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null, changeQuickRedirect, true, 5004480, new Class[]{LayoutInflater.class}, SharePosterRnActivityBinding.class);
        if (result.isSupported) {
            return (SharePosterRnActivityBinding) result.result;
        }
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static SharePosterRnActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 5004481, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, SharePosterRnActivityBinding.class);
        if (result.isSupported) {
            return (SharePosterRnActivityBinding) result.result;
        }
        // attachToRoot is false here, so viewGroup only supplies layout params; with
        // attachToParent true the view is added explicitly and viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_share_poster_rn, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SharePosterRnActivityBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, (Object) null, changeQuickRedirect, true, 5004482, new Class[]{View.class}, SharePosterRnActivityBinding.class);
        if (result.isSupported) {
            return (SharePosterRnActivityBinding) result.result;
        }
        int id = R.id.img;
        UniversalView img = (UniversalView) ViewBindings.findChildViewById(view, id);
        if (img != null) {
            // The root is used for mShadowLayout rather than looked up, because the child search
            // looks only below the root; a root of another class throws ClassCastException.
            RCRelativeLayout mShadowLayout = (RCRelativeLayout) view;
            id = R.id.root_view;
            RelativeLayout rootView = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (rootView != null) {
                return new SharePosterRnActivityBinding(mShadowLayout, img, mShadowLayout, rootView);
            }
        }
        // If img is found but root_view is not, id is R.id.root_view and the message names that
        // resource in package:id/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
