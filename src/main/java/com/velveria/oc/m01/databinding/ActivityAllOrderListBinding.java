/*
 * Holds typed references to the views of the activity_all_order_list layout: a LinearLayout root
 * plus a TabLayout, a toolbar and a ViewPager found inside it. inflate delegates to
 * inflateWithParent with no parent, which inflates the layout and hands its root to bind. bind
 * looks each child up by id and either builds the binding or throws, naming the first id it could
 * not find. Every static entry point first consults PatchProxy with the shared changeQuickRedirect
 * field, and when the proxy reports isSupported it returns the proxy's result instead.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.google.android.material.tabs.TabLayout;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAllOrderListBinding implements ViewBinding {
    /**
     * Static, so one value serves all three factories; each passes it to PatchProxy.proxy before
     * doing its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind casts the root itself rather than looking up a child, so this
     * field has no id check.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TabLayout tlAttentionFans;

    @NonNull
    public final AmToolBar toolbarView;

    @NonNull
    public final ViewPager vpAttentionFans;

    private ActivityAllOrderListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
        @NonNull TabLayout tlAttentionFans, @NonNull AmToolBar toolbarView, @NonNull ViewPager vpAttentionFans) {
        this.rootView = rootView;
        this.container = container;
        this.tlAttentionFans = tlAttentionFans;
        this.toolbarView = toolbarView;
        this.vpAttentionFans = vpAttentionFans;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // PatchProxy is asked first with the inflater; if isSupported comes back true, its result
        // is cast and returned as-is and no inflation happens.
        PatchProxyResult result =
            PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004221, new Class[]{LayoutInflater.class}, ActivityAllOrderListBinding.class);
        if (result.isSupported) {
            return (ActivityAllOrderListBinding) result.result;
        }
        // Passes no parent and no attach, so the view comes back detached and the caller places
        // it.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityAllOrderListBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, while the Class array still
        // declares boolean.class for it.
        PatchProxyResult result =
            PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004222, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityAllOrderListBinding.class);
        if (result.isSupported) {
            return (ActivityAllOrderListBinding) result.result;
        }
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // which is the view bind needs; parent still supplies layout params when given.
        View root = inflater.inflate(R.layout.activity_all_order_list, parent, false);
        // Attachment is done by hand after inflation, and attachToParent true requires a non-null
        // parent because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllOrderListBinding bind(@NonNull View rootView) {
        PatchProxyResult result =
            PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004223, new Class[]{View.class}, ActivityAllOrderListBinding.class);
        if (result.isSupported) {
            return (ActivityAllOrderListBinding) result.result;
        }
        // Each missing child view breaks out to the error below.
        int id;
        // id always holds the last id tried, so after a break it names the first missing view in
        // check order. Example: if tl_attention_fans is found but toolbarView is absent, id is
        // left as R.id.toolbarView and vp_attention_fans is never searched.
        missingId: {
            // A root that is not a LinearLayout fails here with ClassCastException before any
            // child lookup.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tl_attention_fans;
            TabLayout tlAttentionFans = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tlAttentionFans == null) {
                break missingId;
            }

            id = R.id.toolbarView;
            AmToolBar toolbarView = (AmToolBar) ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }

            id = R.id.vp_attention_fans;
            ViewPager vpAttentionFans = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (vpAttentionFans == null) {
                break missingId;
            }

            return new ActivityAllOrderListBinding((LinearLayout) rootView, container, tlAttentionFans, toolbarView,
                    vpAttentionFans);
        }
        // getResourceName turns the numeric id into its full resource name for the message, and
        // the failure is raised as a NullPointerException carrying that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
