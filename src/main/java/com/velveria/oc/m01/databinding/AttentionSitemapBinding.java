/*
 * Binds the child views of R.layout.widget_attention_sitemap. inflate passes a null parent to
 * inflateWithParent, which inflates the layout, adds it to the parent if asked, and hands the root
 * to bind. bind looks up seven child views by id and keeps them, with the root, in an instance
 * whose fields are all final. Each public static method first calls PatchProxy.proxy with its
 * arguments and the shared changeQuickRedirect, and returns the proxy's result, skipping its own
 * body, when that result reports isSupported.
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

/**
 * bind is the only way to get an instance, because the constructor is private and every field is
 * set exactly once.
 */
public final class AttentionSitemapBinding implements ViewBinding {

    /**
     * Every public static method below reads this field, but nothing in this class assigns it, so
     * its value is set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the same object as clAttention, because bind casts the given root once and passes it
     * for both fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull

    public final ConstraintLayout clAttention;

    /**
     * site1 through site7 come from the ids R.id.v_site1 through R.id.v_site7, in that order.
     */
    @NonNull

    public final View site1;

    @NonNull

    public final View site2;

    @NonNull

    public final View site3;

    @NonNull

    public final View site4;

    @NonNull

    public final View site5;

    @NonNull

    public final View site6;

    @NonNull

    public final View site7;

    private AttentionSitemapBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAttention, @NonNull View site1, @NonNull View site2, @NonNull View site3, @NonNull View site4, @NonNull View site5, @NonNull View site6, @NonNull View site7) {
        this.rootView = rootView;
        this.clAttention = clAttention;
        this.site1 = site1;
        this.site2 = site2;
        this.site3 = site3;
        this.site4 = site4;
        this.site5 = site5;
        this.site6 = site6;
        this.site7 = site7;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    
    @NonNull
    public static AttentionSitemapBinding bind(@NonNull View rootView) {
        // The proxy gets the argument array, a null receiver because the method is static, a fixed
        // numeric key, and the parameter and return types.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5006029, new Class[]{View.class}, AttentionSitemapBinding.class);
        if (proxyResult.isSupported) {
            return (AttentionSitemapBinding)proxyResult.result;
        } else {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException rather than the missing-view error.
            ConstraintLayout clAttention = (ConstraintLayout)rootView;
            // id always holds the last id searched for, so when a check fails it names the first
            // missing child. For example, if v_site1 to v_site3 exist but v_site4 does not, id is
            // R.id.v_site4 when control reaches the throw.
            int id = R.id.v_site1;
            View site1 = ViewBindings.findChildViewById(rootView, id);
            if (site1 != null) {
                id = R.id.v_site2;
                View site2 = ViewBindings.findChildViewById(rootView, id);
                if (site2 != null) {
                    id = R.id.v_site3;
                    View site3 = ViewBindings.findChildViewById(rootView, id);
                    if (site3 != null) {
                        id = R.id.v_site4;
                        View site4 = ViewBindings.findChildViewById(rootView, id);
                        if (site4 != null) {
                            id = R.id.v_site5;
                            View site5 = ViewBindings.findChildViewById(rootView, id);
                            if (site5 != null) {
                                id = R.id.v_site6;
                                View site6 = ViewBindings.findChildViewById(rootView, id);
                                if (site6 != null) {
                                    id = R.id.v_site7;
                                    View site7 = ViewBindings.findChildViewById(rootView, id);
                                    if (site7 != null) {
                                        // The same root instance is passed as both rootView and
                                        // clAttention.
                                        return new AttentionSitemapBinding(clAttention, clAttention, site1, site2, site3, site4, site5, site6, site7);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The numeric id is turned into its resource name so the message is readable.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    
    @NonNull
    public static AttentionSitemapBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5006027, new Class[]{LayoutInflater.class}, AttentionSitemapBinding.class);
        // A null parent means the root's own layout parameters from the XML are not applied by the
        // inflater.
        return proxyResult.isSupported ? (AttentionSitemapBinding)proxyResult.result : inflateWithParent(inflater, (ViewGroup)null, false);
    }

    
    @NonNull
    public static AttentionSitemapBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : 0)}, null, changeQuickRedirect, true, 5006028, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AttentionSitemapBinding.class);
        if (proxyResult.isSupported) {
            return (AttentionSitemapBinding)proxyResult.result;
        } else {
            // The layout is inflated with attach set to false even when attaching. Inflating with
            // attach set to true would return the parent, not the layout root that bind expects.
            View root = inflater.inflate(R.layout.widget_attention_sitemap, parent, false);
            if (attachToParent) {
                // When attachToParent is true, parent must not be null, or this call throws
                // NullPointerException.
                parent.addView(root);
            }

            // bind runs after the attach, so a missing child throws after the root has already
            // been added to parent.
            return bind(root);
        }
    }
}
