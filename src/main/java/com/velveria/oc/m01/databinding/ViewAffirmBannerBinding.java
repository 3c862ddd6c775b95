/*
 * Binds the R.layout.view_affirm_banner layout, a LinearLayout root holding a ViewPager2 and a
 * Pager2SlidingIndicator. inflate delegates to inflateWithParent, which inflates the layout,
 * optionally adds it to a parent and passes it to bind. bind resolves both children by ID and
 * builds the binding, or throws naming the one it could not find. Each static method first calls
 * PatchProxy.proxy, returning the proxy's result instead of running its body when isSupported is
 * true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.Pager2SlidingIndicator;
import androidx.viewpager2.widget.ViewPager2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ViewAffirmBannerBinding implements ViewBinding {
    /**
     * All three static methods pass this shared, publicly assignable value to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout root;
    /**
     * Bound from the view with ID pts_optional; the field name does not match that ID.
     */
    @NonNull
    public final Pager2SlidingIndicator pagerIndicator;
    /**
     * Bound from the view with ID vp_optional, not from an ID matching the field name.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private ViewAffirmBannerBinding(@NonNull LinearLayout rootView,
            @NonNull Pager2SlidingIndicator pagerIndicator, @NonNull ViewPager2 viewPager) {
        this.root = rootView;
        this.pagerIndicator = pagerIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewAffirmBannerBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005990, new Class[]{LayoutInflater.class}, ViewAffirmBannerBinding.class);
        if (proxy.isSupported) {
            return (ViewAffirmBannerBinding) proxy.result;
        }
        // With no parent, the root gets no parent-generated layout params and is left detached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ViewAffirmBannerBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is carried as a Byte of 1 or 0 in the Object array, declared as Boolean.TYPE
        // in the Class array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5005991, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ViewAffirmBannerBinding.class);
        if (proxy.isSupported) {
            return (ViewAffirmBannerBinding) proxy.result;
        }
        // The inflater never attaches, so bind always receives the inflated root; a non-null
        // parent is required when attachToParent is true.
        View root = inflater.inflate(R.layout.view_affirm_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAffirmBannerBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005992, new Class[]{View.class}, ViewAffirmBannerBinding.class);
        if (proxy.isSupported) {
            return (ViewAffirmBannerBinding) proxy.result;
        }
        // The indicator is looked up before the pager, so if both are missing the message names
        // pts_optional.
        int id = R.id.pts_optional;
        Pager2SlidingIndicator pager2SlidingIndicator = (Pager2SlidingIndicator) ViewBindings.findChildViewById(rootView, id);
        if (pager2SlidingIndicator != null) {
            id = R.id.vp_optional;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 != null) {
                // Throws ClassCastException if rootView is not a LinearLayout.
                return new ViewAffirmBannerBinding((LinearLayout) rootView, pager2SlidingIndicator, viewPager2);
            }
        }
        // id holds whichever of the two IDs failed, and its full resource name ends the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
