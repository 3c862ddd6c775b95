/*
 * Binds the home screen layout, a RelativeLayout root holding a BottomBarLayout and an
 * UnScrollViewPager, to typed fields. The one-argument inflate forwards to the three-argument
 * inflate with no parent. That method inflates the layout, attaches it if asked, and passes the
 * root to bind. bind looks up each required child and throws if one is absent. Each static entry
 * point first hands its call to PatchProxy along with the shared changeQuickRedirect field, and
 * returns the proxy's result whenever it reports the call as supported.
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

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.UnScrollViewPager;
import com.velveria.oc.view.bottombarlayoutview.BottomBarLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityHomeBinding implements ViewBinding {
    /**
     * Every static method here passes this field unchanged as the redirect argument to
     * PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BottomBarLayout bottomNavLayout;

    @NonNull
    public final UnScrollViewPager viewPagerLayout;

    private ActivityHomeBinding(@NonNull RelativeLayout rootView,
                                @NonNull BottomBarLayout bottomNavLayout,
                                @NonNull UnScrollViewPager viewPagerLayout) {
        this.rootView = rootView;
        this.bottomNavLayout = bottomNavLayout;
        this.viewPagerLayout = viewPagerLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // The arguments are packed in an Object array, with their declared types in a Class array.
        // The proxied result replaces the normal body only when isSupported is true.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 5004293,
                new Class[]{LayoutInflater.class},
                ActivityHomeBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityHomeBinding) proxyResult.result;
        }

        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent,
                        new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 5004294,
                new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
                ActivityHomeBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityHomeBinding) proxyResult.result;
        }

        // With attachToRoot false, inflate returns the inflated layout itself rather than the
        // parent, and the parent still supplies layout parameters. If attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 5004295,
                new Class[]{View.class},
                ActivityHomeBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityHomeBinding) proxyResult.result;
        }

        int id;
        // id always holds the last ID looked up, so breaking out of this block after a null lookup
        // names the first missing view. For example, if bottomNavLayout is found but
        // viewPagerLayout is not, the message reports R.id.viewPagerLayout.
        missingId:
        {
            id = R.id.bottomNavLayout;
            BottomBarLayout bottomNavLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavLayout != null) {
                id = R.id.viewPagerLayout;
                UnScrollViewPager viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
                if (viewPagerLayout != null) {
                    // The cast expects the layout's root to be a RelativeLayout; a root of any
                    // other type throws ClassCastException here.
                    return new ActivityHomeBinding((RelativeLayout) rootView, bottomNavLayout, viewPagerLayout);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
