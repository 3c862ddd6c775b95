/*
 * Inflates or binds the collection-publish screen layout and keeps typed references to its root, a
 * frame container and a toolbar. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout and passes the view to bind. That makes bind the only place where
 * child views are looked up and checked. Each static entry first offers the call to PatchProxy
 * with the shared changeQuickRedirect, and returns the proxy's result unchanged when it reports
 * the call as supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCollectionPublishBinding implements ViewBinding {
    /**
     * Shared by the three static methods and passed to every PatchProxy.proxy call they make.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The layout's top view; bind passes this same object as llRoot too, so both fields name one
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final AmToolBar toolBar;

    private ActivityCollectionPublishBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout frameLayout, @NonNull LinearLayout llRoot,
            @NonNull AmToolBar toolBar) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.llRoot = llRoot;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollectionPublishBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004239, new Class[]{LayoutInflater.class}, ActivityCollectionPublishBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityCollectionPublishBinding) patchProxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectionPublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean reaches the proxy boxed as a Byte, 1 for true and 0 for false, with
        // Boolean.TYPE naming its declared type.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004240, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityCollectionPublishBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityCollectionPublishBinding) patchProxyResult.result;
        }
        // Passing false stops the inflater from attaching the view while parent still supplies
        // layout parameters. Attaching happens below only on request, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_collection_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCollectionPublishBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004241, new Class[]{View.class}, ActivityCollectionPublishBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityCollectionPublishBinding) patchProxyResult.result;
        }
        // id holds the view being looked up, so the error names the missing one
        int id = R.id.frameLayout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            // The root is cast, not looked up, so a root that is not a LinearLayout throws
            // ClassCastException, but only after frameLayout was found.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tb_cp;
            AmToolBar toolBar = (AmToolBar) ViewBindings.findChildViewById(rootView, id);
            if (toolBar != null) {
                return new ActivityCollectionPublishBinding(llRoot, frameLayout, llRoot,
                        toolBar);
            }
        }
        // Reached when a lookup fails; if frameLayout was found but the toolbar was not, id is
        // R.id.tb_cp and the message names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
