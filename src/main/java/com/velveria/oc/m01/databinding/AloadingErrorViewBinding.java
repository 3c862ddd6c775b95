/*
 * Binds the aloading_error_view layout, a NestedScrollView root containing a retry button, an
 * error image, a retry row, a placeholder text, a retry text and a plain view. bind looks up all
 * six children in declaration order and builds the binding only when every one is present;
 * otherwise it throws with the name of the first missing id. Both inflate overloads end in bind,
 * and each public static method returns PatchProxy.proxy's result instead whenever isSupported is
 * true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AloadingErrorViewBinding implements ViewBinding {

    /**
     * Read as the redirect argument by every PatchProxy.proxy call in this class; one static value
     * applies to all of them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView btnRetry;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final LinearLayout llErrorRetry;

    @NonNull
    public final TextView tvErrorPlaceHolder;

    @NonNull
    public final TextView tvRetry;

    /**
     * Typed only as View, so any view carrying the view_loading_error id satisfies bind.
     */
    @NonNull
    public final View viewLoadingError;

    /**
     * Reachable only from bind, which passes the non-null results of its six lookups in the same
     * order as these parameters.
     */
    private AloadingErrorViewBinding(@NonNull NestedScrollView rootView
            , @NonNull TextView btnRetry, @NonNull ImageView ivError
            , @NonNull LinearLayout llErrorRetry, @NonNull TextView tvErrorPlaceHolder
            , @NonNull TextView tvRetry, @NonNull View viewLoadingError) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.ivError = ivError;
        this.llErrorRetry = llErrorRetry;
        this.tvErrorPlaceHolder = tvErrorPlaceHolder;
        this.tvRetry = tvRetry;
        this.viewLoadingError = viewLoadingError;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AloadingErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004591, new Class[]{LayoutInflater.class}, AloadingErrorViewBinding.class);
        if (proxyResult.isSupported) {
            return (AloadingErrorViewBinding) proxyResult.result;
        } else {
            // Inflates with no parent, so no container supplies layout parameters for the
            // NestedScrollView root.
            return inflate(inflater, null, false);
        }
    }

    @NonNull
    public static AloadingErrorViewBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004592, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AloadingErrorViewBinding.class);
        if (proxyResult.isSupported) {
            return (AloadingErrorViewBinding) proxyResult.result;
        } else {
            // attachToRoot is false here so the returned view is the scroll view root, which bind
            // casts; attaching happens just below if asked.
            View root = inflater.inflate(R.layout.aloading_error_view, parent, false);
            if (attachToParent) {
                // A null parent with attachToParent true fails here, as addView is called on it
                // directly.
                parent.addView(root);
            }
            return bind(root);
        }
    }

    @NonNull
    public static AloadingErrorViewBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004593, new Class[]{View.class}, AloadingErrorViewBinding.class);
        if (proxyResult.isSupported) {
            return (AloadingErrorViewBinding) proxyResult.result;
        } else {
            // Stops at the first missing view; id then holds its resource id.
            int id;
            missingId:
            {
                TextView btnRetry = ViewBindings.findChildViewById(rootView, id = R.id.btn_retry);
                if (btnRetry == null) {
                    break missingId;
                }

                ImageView ivError = ViewBindings.findChildViewById(rootView, id = R.id.iv_error);
                if (ivError == null) {
                    break missingId;
                }

                LinearLayout llErrorRetry = ViewBindings.findChildViewById(rootView, id = R.id.ll_error_retry);
                if (llErrorRetry == null) {
                    break missingId;
                }

                TextView tvErrorPlaceHolder = ViewBindings.findChildViewById(rootView, id = R.id.tv_error_place_holder);
                if (tvErrorPlaceHolder == null) {
                    break missingId;
                }

                // Example: if the first four children exist but tv_retry does not, id is
                // R.id.tv_retry when the break runs, view_loading_error is never searched, and the
                // exception names tv_retry.
                TextView tvRetry = ViewBindings.findChildViewById(rootView, id = R.id.tv_retry);
                if (tvRetry == null) {
                    break missingId;
                }

                View viewLoadingError = ViewBindings.findChildViewById(rootView, id = R.id.view_loading_error);
                if (viewLoadingError == null) {
                    break missingId;
                }

                // Casting rootView to NestedScrollView throws ClassCastException if the layout
                // root is any other type.
                return new AloadingErrorViewBinding((NestedScrollView) rootView, btnRetry, ivError
                        , llErrorRetry, tvErrorPlaceHolder, tvRetry, viewLoadingError);
            }
            // The id is turned into its full resource name so the message shows a readable
            // package:type/entry string.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
