/*
 * Wraps the community_item_empty_delegate layout: a LinearLayout root and one ImageView found by
 * the id iv_user. inflate builds the view tree and passes it to bind, while calling bind directly
 * works on a tree built elsewhere. bind does the single lookup and gives both views to the private
 * constructor. Each public static method returns the result of PatchProxy.proxy instead of its own
 * path whenever that result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class CommunityItemEmptyDelegateBinding implements androidx.viewbinding.ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivUser;

    private CommunityItemEmptyDelegateBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull ImageView ivUser) {
        this.rootView = rootView;
        this.ivUser = ivUser;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind cast from its argument.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static CommunityItemEmptyDelegateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004688, new Class[]{LayoutInflater.class}, CommunityItemEmptyDelegateBinding.class);
        if (proxyResult.isSupported) {
            return (CommunityItemEmptyDelegateBinding) proxyResult.result;
        }
        // Delegates with a null parent and attachToParent false, so the returned root is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CommunityItemEmptyDelegateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5004689, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, CommunityItemEmptyDelegateBinding.class);
        if (proxyResult.isSupported) {
            return (CommunityItemEmptyDelegateBinding) proxyResult.result;
        }
        // attachToRoot is false so that inflate returns the layout root, not parent; attaching, if
        // asked for, is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.community_item_empty_delegate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does the lookup whether or not the root was attached, so both paths fail the same
        // way on a missing view.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CommunityItemEmptyDelegateBinding bind(@androidx.annotation.NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004690, new Class[]{View.class}, CommunityItemEmptyDelegateBinding.class);
        if (proxyResult.isSupported) {
            return (CommunityItemEmptyDelegateBinding) proxyResult.result;
        }
        int id;
        missingId: {
            id = R.id.iv_user;
            // A null from findChildViewById for iv_user is the only failure path. It ends in the
            // NullPointerException below, which names that id.
            ImageView ivUser = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // here, not the missing-view exception.
            return new CommunityItemEmptyDelegateBinding((LinearLayout) rootView, ivUser);
        }
        // getResourceName turns the numeric id into package:type/entry text for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
