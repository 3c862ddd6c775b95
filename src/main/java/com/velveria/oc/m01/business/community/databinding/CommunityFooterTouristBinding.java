/*
 * Wraps the inflated community_footer_tourist layout so callers reach its one required TextView
 * through the tvMore field instead of looking it up themselves. Both inflate overloads end in
 * bind, which does the only view lookup and the only construction; the one-argument inflate just
 * delegates with no parent and no attachment. Every static entry first hands its arguments to
 * PatchProxy.proxy through the shared changeQuickRedirect field, and returns the proxy's result
 * instead of running its own body whenever that result reports isSupported.
 */
package com.velveria.oc.m01.business.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.business.community.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * community_footer_tourist 布局绑定类
 **/
public final class CommunityFooterTouristBinding implements ViewBinding {
    /**
     * Shared by all three static methods of this class and passed into each of their
     * PatchProxy.proxy calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvMore;

    private CommunityFooterTouristBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityFooterTouristBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                inflater
        }, null, changeQuickRedirect, true, 5000788, new Class[] {
                LayoutInflater.class
        }, CommunityFooterTouristBinding.class);
        if (result.isSupported) {
            return (CommunityFooterTouristBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityFooterTouristBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 so it can sit in the Object array next to the
        // other arguments.
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, 5000789, new Class[] {
                LayoutInflater.class, ViewGroup.class, boolean.class
        }, CommunityFooterTouristBinding.class);
        if (result.isSupported) {
            return (CommunityFooterTouristBinding) result.result;
        }
        // Inflating with attachToRoot false and attaching separately below means root is always
        // the layout's own RelativeLayout, never the parent; when attachToParent is true, parent
        // must be non-null because addView is called on it directly.
        View root = inflater.inflate(R.layout.community_footer_tourist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityFooterTouristBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                rootView
        }, null, changeQuickRedirect, true, 5000790, new Class[] {
                View.class
        }, CommunityFooterTouristBinding.class);
        if (result.isSupported) {
            return (CommunityFooterTouristBinding) result.result;
        }
        int id;
        // The labeled block gives one exit for a missing view: id is set just before the lookup,
        // so breaking out leaves it naming the view that was not found.
        missingId:
        {
            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout, for example
            // when bind is handed the root of some other layout.
            return new CommunityFooterTouristBinding((RelativeLayout) rootView, tvMore);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // message names the view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
