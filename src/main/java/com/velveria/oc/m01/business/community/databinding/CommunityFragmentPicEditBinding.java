/*
 * Wraps the inflated community_fragment_pic_edit layout, a FrameLayout root that must contain an
 * ImageEditView with id photoView, and exposes that view as a field. The path is inflate(inflater)
 * to inflate(inflater, null, false) to bind, and bind alone resolves the child view and builds the
 * object. Each static entry first offers its call to PatchProxy.proxy with the shared
 * changeQuickRedirect field; a result marked isSupported is cast and returned, and the rest of the
 * method is skipped.
 */
package com.velveria.oc.m01.business.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.business.community.R;
import com.velveria.oc.m01.business.community.ui.picEdit.view.ImageEditView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * community_fragment_pic_edit 布局绑定类
 **/
public final class CommunityFragmentPicEditBinding implements ViewBinding {
    /**
     * One static field serves all three static entries as the redirect argument of their proxy
     * calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageEditView photoView;

    private CommunityFragmentPicEditBinding(@NonNull FrameLayout rootView, @NonNull ImageEditView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityFragmentPicEditBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                inflater
        }, null, changeQuickRedirect, true, 5000791, new Class[] {
                LayoutInflater.class
        }, CommunityFragmentPicEditBinding.class);
        if (result.isSupported) {
            return (CommunityFragmentPicEditBinding) result.result;
        }
        // Delegates with no parent, so the layout's own layout parameters are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityFragmentPicEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, 5000792, new Class[] {
                LayoutInflater.class, ViewGroup.class, boolean.class
        }, CommunityFragmentPicEditBinding.class);
        if (result.isSupported) {
            return (CommunityFragmentPicEditBinding) result.result;
        }
        // The view is created unattached and only added afterwards, so bind always receives the
        // FrameLayout root; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.community_fragment_pic_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityFragmentPicEditBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                rootView
        }, null, changeQuickRedirect, true, 5000793, new Class[] {
                View.class
        }, CommunityFragmentPicEditBinding.class);
        if (result.isSupported) {
            return (CommunityFragmentPicEditBinding) result.result;
        }
        int id;
        // Breaking out of this block is the only path to the exception below, and id then still
        // holds the id that failed.
        missingId:
        {
            id = R.id.photoView;
            // findChildViewById is generic, so the found view is cast to ImageEditView by
            // inference; a view with this id of another type throws ClassCastException rather than
            // returning null.
            ImageEditView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            // Requires the inflated root to be a FrameLayout; any other root type makes this cast
            // throw.
            return new CommunityFragmentPicEditBinding((FrameLayout) rootView, photoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown exception is a NullPointerException carrying the resource name, not a
        // resource or inflation exception, so callers catching those will not see it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
