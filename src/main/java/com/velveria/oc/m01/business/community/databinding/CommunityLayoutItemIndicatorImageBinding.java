/*
 * Wraps the inflated community_layout_item_indicator_image layout, whose FrameLayout root holds a
 * required ImageView, and exposes the root twice, as getRoot and as frameView, alongside
 * imageView. inflate(inflater) delegates to inflate(inflater, null, false), which inflates
 * unattached, optionally adds the view to a parent, and then calls bind. Each static entry first
 * hands its arguments to PatchProxy.proxy through the shared changeQuickRedirect field, returning
 * that result whenever it is marked isSupported.
 */
package com.velveria.oc.m01.business.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velveria.oc.m01.business.community.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * community_layout_item_indicator_image 布局绑定类
 **/
public final class CommunityLayoutItemIndicatorImageBinding implements ViewBinding {
    /**
     * Passed into each of the three static proxy calls; no instance state depends on it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameView;

    @NonNull
    public final ImageView imageView;

    private CommunityLayoutItemIndicatorImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.frameView = frameView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityLayoutItemIndicatorImageBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                inflater
        }, null, changeQuickRedirect, true, 5000802, new Class[] {
                LayoutInflater.class
        }, CommunityLayoutItemIndicatorImageBinding.class);
        if (result.isSupported) {
            return (CommunityLayoutItemIndicatorImageBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityLayoutItemIndicatorImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, 5000803, new Class[] {
                LayoutInflater.class, ViewGroup.class, boolean.class
        }, CommunityLayoutItemIndicatorImageBinding.class);
        if (result.isSupported) {
            return (CommunityLayoutItemIndicatorImageBinding) result.result;
        }
        // The root is inflated unattached and added separately, so bind always gets the
        // FrameLayout; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.community_layout_item_indicator_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityLayoutItemIndicatorImageBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                rootView
        }, null, changeQuickRedirect, true, 5000804, new Class[] {
                View.class
        }, CommunityLayoutItemIndicatorImageBinding.class);
        if (result.isSupported) {
            return (CommunityLayoutItemIndicatorImageBinding) result.result;
        }
        // The root itself is also exposed as frameView
        FrameLayout frameView = (FrameLayout) rootView;

        int id;
        // Only imageView is looked up; frameView needs no lookup, so this block has a single
        // possible break.
        missingId:
        {
            id = R.id.imageView;
            // A child with this id that is not an ImageView throws ClassCastException rather than
            // reaching the null check.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The first two arguments are the same object, so rootView and frameView always refer
            // to one FrameLayout.
            return new CommunityLayoutItemIndicatorImageBinding((FrameLayout) rootView, frameView, imageView);
        }
        // id can only hold R.id.imageView here, so the message always names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
