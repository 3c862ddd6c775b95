/*
 * Binds the R.layout.widget_topic_select layout: a RelativeLayout root holding an ImageView, two
 * LinearLayouts, a RecyclerView and two TextViews. inflate goes through inflateWithParent, which
 * inflates the layout, may attach it and passes the root to bind. bind resolves the six children
 * by ID in order and throws on the first one absent. Each static method first calls
 * PatchProxy.proxy and returns its result directly when isSupported is true, skipping the
 * inflation or lookup.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class WidgetTopicSelectBinding implements ViewBinding {
    /**
     * Shared by the three static methods as an argument to PatchProxy.proxy; public and non-final,
     * so it can be changed from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout llAddTopic;
    /**
     * A descendant LinearLayout with ID root, separate from the RelativeLayout that getRoot()
     * returns; the two must not be confused when changing layout code.
     */
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final RecyclerView rvTopic;
    @NonNull
    public final TextView tvAddTopic;
    @NonNull
    public final TextView tvTopic;

    private WidgetTopicSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
            @NonNull LinearLayout llAddTopic, @NonNull LinearLayout layoutRoot,
            @NonNull RecyclerView rvTopic, @NonNull TextView tvAddTopic,
            @NonNull TextView tvTopic) {
        this.root = rootView;
        this.ivIcon = ivIcon;
        this.llAddTopic = llAddTopic;
        this.layoutRoot = layoutRoot;
        this.rvTopic = rvTopic;
        this.tvAddTopic = tvAddTopic;
        this.tvTopic = tvTopic;
    }

    /**
     * Returns the RelativeLayout the layout was inflated into, not the layoutRoot field.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static WidgetTopicSelectBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5006065, new Class[]{LayoutInflater.class}, WidgetTopicSelectBinding.class);
        if (proxy.isSupported) {
            return (WidgetTopicSelectBinding) proxy.result;
        }
        // A null parent leaves the root without parent-generated layout params and unattached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static WidgetTopicSelectBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte of 1 or 0 for the Object array, and Boolean.TYPE
        // describes it in the Class array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5006066, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, WidgetTopicSelectBinding.class);
        if (proxy.isSupported) {
            return (WidgetTopicSelectBinding) proxy.result;
        }
        // Attachment is done by hand below, so bind always gets the inflated root; addView
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.widget_topic_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetTopicSelectBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5006067, new Class[]{View.class}, WidgetTopicSelectBinding.class);
        if (proxy.isSupported) {
            return (WidgetTopicSelectBinding) proxy.result;
        }
        // Lookups run iv_icon, ll_add_topic, root, rv_topic, tv_add_topic, tv_topic, with id
        // reassigned before each; if rv_topic is missing, the message names rv_topic and the two
        // TextViews are never searched.
        int id = R.id.iv_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.ll_add_topic;
            LinearLayout llAddTopic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAddTopic != null) {
                // This lookup searches the children of rootView, so it finds the inner
                // LinearLayout with this ID rather than rootView itself.
                id = R.id.root;
                LinearLayout layoutRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (layoutRoot != null) {
                    id = R.id.rv_topic;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.tv_add_topic;
                        TextView tvAddTopic = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvAddTopic != null) {
                            id = R.id.tv_topic;
                            TextView tvTopic = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvTopic != null) {
                                // The RelativeLayout cast runs only after all six children are
                                // found, and throws ClassCastException for any other root type.
                                return new WidgetTopicSelectBinding((RelativeLayout) rootView, imageView, llAddTopic, layoutRoot, recyclerView, tvAddTopic, tvTopic);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the last id into its full resource name, which ends the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
