/*
 * Gives typed access to the views of the fragment_speck layout, whose root is a ConstraintLayout,
 * through eleven final fields filled once at binding time. inflate hands off to inflateAttached,
 * which inflates the layout, optionally adds it to a parent, and sends the root to bind. bind can
 * also wrap an existing root, and it either returns a complete instance or throws. Before doing
 * its own work, each static method offers the call to PatchProxy.proxy together with
 * changeQuickRedirect, and returns the proxy's object whenever result.isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.ChannelTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSpeckBinding implements ViewBinding {

    /**
     * Passed into every PatchProxy.proxy call below; this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so a root of another
     * type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IconFontImageView addMoreView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CoordinatorLayout containerLayout;

    /**
     * Bound with the type TextView, so code that uses this field only sees TextView methods.
     */
    @NonNull
    public final TextView etKeyword;

    @NonNull
    public final IconFontImageView ivSearch;

    /**
     * Bound with the LoadingView type imported from com.prilania.android.view.loading; a view with
     * this id of any other class fails the cast in bind.
     */
    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final ChannelTabLayout tablayout;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Only bind calls this constructor, once every child lookup has succeeded, so none of the
     * public fields is ever null.
     */
    private FragmentSpeckBinding(@NonNull ConstraintLayout rootView,
            @NonNull IconFontImageView addMoreView, @NonNull AppBarLayout appBarLayout,
            @NonNull CoordinatorLayout containerLayout, @NonNull TextView etKeyword,
            @NonNull IconFontImageView ivSearch, @NonNull LoadingView loadingView,
            @NonNull RelativeLayout rlSearch, @NonNull View statusBarView,
            @NonNull ChannelTabLayout tablayout, @NonNull RelativeLayout toolbarLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.addMoreView = addMoreView;
        this.appBarLayout = appBarLayout;
        this.containerLayout = containerLayout;
        this.etKeyword = etKeyword;
        this.ivSearch = ivSearch;
        this.loadingView = loadingView;
        this.rlSearch = rlSearch;
        this.statusBarView = statusBarView;
        this.tablayout = tablayout;
        this.toolbarLayout = toolbarLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSpeckBinding inflate(@NonNull LayoutInflater inflater) {
        // When the proxy reports the call as supported, its result replaces the default path,
        // which inflates with no parent.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 5004886, new Class[]{LayoutInflater.class},
                FragmentSpeckBinding.class);
        if (result.isSupported) {
            return (FragmentSpeckBinding) result.result;
        }
        // No parent is given, so the inflated root carries no parent layout params and is not
        // attached anywhere.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static FragmentSpeckBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte, 1 for true and 0 for false, while the declared type
        // list still names boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(
                        (byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true,
                5004887, new Class[]{LayoutInflater.class, ViewGroup.class,
                        boolean.class},
                FragmentSpeckBinding.class);
        if (result.isSupported) {
            return (FragmentSpeckBinding) result.result;
        }
        // Inflates with attaching turned off, so that adding the root to the parent stays under
        // this method's control.
        View root = inflater.inflate(R.layout.fragment_speck, parent, false);
        // When attachToParent is true, a null parent leads to a NullPointerException from addView;
        // when the flag is false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSpeckBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 5004888, new Class[]{View.class},
                FragmentSpeckBinding.class);
        if (result.isSupported) {
            return (FragmentSpeckBinding) result.result;
        }
        // Holds the most recently requested id, which becomes the one reported if a lookup fails.
        int id;
        // Lookups run in the field order below, and the first null breaks out of this block; for
        // example, if tablayout is missing, toolbarLayout and viewPager are never searched.
        missingId:
        {
            id = R.id.addMoreView;
            // Searches only below rootView and returns null if no descendant has the id; the
            // generic result is cast to the declared type when it is assigned.
            IconFontImageView addMoreView = ViewBindings.findChildViewById(rootView, id);
            if (addMoreView == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.containerLayout;
            CoordinatorLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.et_keyword;
            TextView etKeyword = ViewBindings.findChildViewById(rootView, id);
            if (etKeyword == null) {
                break missingId;
            }

            id = R.id.iv_search;
            IconFontImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rl_search;
            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.statusBarView;
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.tablayout;
            ChannelTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
            if (tablayout == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            // The layout id name view_pager differs from the field name viewPager; the lookup uses
            // the id.
            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned non-null views; rootView is cast to
            // ConstraintLayout here.
            return new FragmentSpeckBinding((ConstraintLayout) rootView, addMoreView, appBarLayout,
                    containerLayout, etKeyword, ivSearch, loadingView, rlSearch, statusBarView,
                    tablayout, toolbarLayout, viewPager);
        }
        // Resolves the failing id to its resource name for the message; the failure is raised as
        // NullPointerException, not as a resource or inflation error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
