/*
 * Builds the view holder for the widget_feed_commend_sitemap layout. Both inflate methods create
 * the view tree and pass its root to bind, which finds four child views by id and keeps them, with
 * the ConstraintLayout root, in final fields. Each static method first asks PatchProxy.proxy for a
 * result and returns it when isSupported is true; only otherwise does the normal inflate or bind
 * logic run. If any child view is missing, binding stops with a NullPointerException naming that
 * resource.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class WidgetFeedCommendSitemapBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class, together with a fixed integer for each
     * method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View vSite1;
    @NonNull
    public final View vSite2;
    @NonNull
    public final View vSite3;
    @NonNull
    public final View vSite4;

    /**
     * Private, so instances come only from bind, after all four lookups have returned non-null
     * views.
     */
    private WidgetFeedCommendSitemapBinding(@NonNull ConstraintLayout rootView, @NonNull View vSite1, @NonNull View vSite2, @NonNull View vSite3, @NonNull View vSite4) {
        this.rootView = rootView;
        this.vSite1 = vSite1;
        this.vSite2 = vSite2;
        this.vSite3 = vSite3;
        this.vSite4 = vSite4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetFeedCommendSitemapBinding inflate(@NonNull LayoutInflater inflater) {
        // A hot-fix patch may take over this call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5006030,
                new Class[]{LayoutInflater.class}, WidgetFeedCommendSitemapBinding.class);
        if (result.isSupported) {
            return (WidgetFeedCommendSitemapBinding) result.result;
        }
        // Delegates with no parent and no attach, so the inflated root gets no layout parameters
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetFeedCommendSitemapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A hot-fix patch may take over this call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5006031,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, WidgetFeedCommendSitemapBinding.class);
        if (result.isSupported) {
            return (WidgetFeedCommendSitemapBinding) result.result;
        }
        // Inflates without attaching and adds the view by hand below; when attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.widget_feed_commend_sitemap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetFeedCommendSitemapBinding bind(@NonNull View rootView) {
        // A hot-fix patch may take over this call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5006032,
                new Class[]{View.class}, WidgetFeedCommendSitemapBinding.class);
        if (result.isSupported) {
            return (WidgetFeedCommendSitemapBinding) result.result;
        }
        int id;
        // Each step stores its id before searching, so after a break, id holds the first id not
        // found; lookups go in order v_site1 to v_site4.
        missingId: {
            id = R.id.v_site1;
            View vSite1 = ViewBindings.findChildViewById(rootView, id);
            if (vSite1 == null) {
                break missingId;
            }

            id = R.id.v_site2;
            View vSite2 = ViewBindings.findChildViewById(rootView, id);
            if (vSite2 == null) {
                break missingId;
            }

            id = R.id.v_site3;
            View vSite3 = ViewBindings.findChildViewById(rootView, id);
            if (vSite3 == null) {
                break missingId;
            }

            id = R.id.v_site4;
            View vSite4 = ViewBindings.findChildViewById(rootView, id);
            if (vSite4 == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new WidgetFeedCommendSitemapBinding((ConstraintLayout) rootView, vSite1, vSite2,
                    vSite3, vSite4);
        }
        // Turns the id into a readable name in package:type/entry form, for example
        // package:id/v_site3 when only the third view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
