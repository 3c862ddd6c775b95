/*
 * Binds the child views of R.layout.layout_global_dialog, which are an image and two text views
 * under a ConstraintLayout root. inflate calls inflateWithParent with no parent; that method
 * inflates the layout, adds it to the parent if asked, and calls bind. bind finds the three
 * children by id and uses the root itself as both rootView and contentLayout. Every public static
 * method first calls PatchProxy.proxy with the shared changeQuickRedirect and returns the proxy's
 * result when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class GlobalDialogBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the same instance as contentLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull

    public final ImageView ivGlobal;

    /**
     * This view is not looked up by id; it is the root view that was passed to bind.
     */
    @NonNull

    public final ConstraintLayout contentLayout;

    @NonNull

    public final TextView tvGlobalContent;

    @NonNull

    public final TextView tvGlobalTitle;

    private GlobalDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGlobal, @NonNull ConstraintLayout contentLayout, @NonNull TextView tvGlobalContent, @NonNull TextView tvGlobalTitle) {
        this.rootView = rootView;
        this.ivGlobal = ivGlobal;
        this.contentLayout = contentLayout;
        this.tvGlobalContent = tvGlobalContent;
        this.tvGlobalTitle = tvGlobalTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    
    @NonNull
    public static GlobalDialogBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005652, new Class[]{View.class}, GlobalDialogBinding.class);
        if (proxyResult.isSupported) {
            return (GlobalDialogBinding)proxyResult.result;
        } else {
            // The lookups run in a fixed order: image, then content, then title. id follows the
            // current lookup, so the exception names the first missing view. For example, a layout
            // that lacks both tv_global_content and tv_global_title reports tv_global_content.
            int id = R.id.iv_global;
            ImageView ivGlobal = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivGlobal != null) {
                // The cast runs only after iv_global is found. So a root of the wrong type with no
                // iv_global fails with the missing-view error, not a ClassCastException.
                ConstraintLayout contentLayout = (ConstraintLayout)rootView;
                id = R.id.tv_global_content;
                TextView tvGlobalContent = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (tvGlobalContent != null) {
                    id = R.id.tv_global_title;
                    TextView tvGlobalTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (tvGlobalTitle != null) {
                        // contentLayout is passed twice, once as the root and once as the content
                        // field.
                        return new GlobalDialogBinding(contentLayout, ivGlobal, contentLayout, tvGlobalContent, tvGlobalTitle);
                    }
                }
            }

            // id still holds the lookup that returned null, and it is turned into a resource name
            // for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    
    @NonNull
    public static GlobalDialogBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005650, new Class[]{LayoutInflater.class}, GlobalDialogBinding.class);
        // With a null parent and no attach, the root's layout parameters from the XML are not
        // applied.
        return proxyResult.isSupported ? (GlobalDialogBinding)proxyResult.result : inflateWithParent(inflater, (ViewGroup)null, false);
    }

    
    @NonNull
    public static GlobalDialogBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : 0)}, null, changeQuickRedirect, true, 5005651, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, GlobalDialogBinding.class);
        if (proxyResult.isSupported) {
            return (GlobalDialogBinding)proxyResult.result;
        } else {
            // The layout is inflated unattached, so the returned view is the layout root and not
            // the parent. The method attaches it by hand afterwards.
            View root = inflater.inflate(R.layout.layout_global_dialog, parent, false);
            if (attachToParent) {
                // attachToParent set to true requires a non-null parent, even though parent is
                // marked @Nullable.
                parent.addView(root);
            }

            return bind(root);
        }
    }
}
