/*
 * Binds the child views of R.layout.layout_thumbnail_indicator: a border view, a CardView and an
 * ImageView under a FrameLayout root. inflate calls inflateWithParent with no parent; that method
 * inflates the layout, attaches it when asked, and calls bind. bind looks up the three children in
 * order and stores the root as both rootView and containerLayout. Each public static method first
 * calls PatchProxy.proxy with the shared changeQuickRedirect, and a result that reports
 * isSupported replaces the local body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ThumbnailIndicatorBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the same instance as containerLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * This field is typed as a plain View, so bind performs no cast for it and accepts any view
     * type with this id.
     */
    @NonNull

    public final View borderView;

    @NonNull

    public final CardView cardView;

    @NonNull

    public final FrameLayout containerLayout;

    @NonNull

    public final ImageView imageView;

    private ThumbnailIndicatorBinding(@NonNull FrameLayout rootView, @NonNull View borderView, @NonNull CardView cardView, @NonNull FrameLayout containerLayout, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.borderView = borderView;
        this.cardView = cardView;
        this.containerLayout = containerLayout;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    
    @NonNull
    public static ThumbnailIndicatorBinding bind(@NonNull View rootView) {
        // When the proxy result reports isSupported, the lookups below are skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005807, new Class[]{View.class}, ThumbnailIndicatorBinding.class);
        if (proxyResult.isSupported) {
            return (ThumbnailIndicatorBinding)proxyResult.result;
        } else {
            // The lookup order is borderView, cardView, imageView. id tracks the current step, so
            // a missing cardView is reported as cardView even if imageView is also missing.
            int id = R.id.borderView;
            View borderView = ViewBindings.findChildViewById(rootView, id);
            if (borderView != null) {
                id = R.id.cardView;
                // If the view with this id is not a CardView, the cast throws ClassCastException
                // instead of the missing-view error.
                CardView cardView = (CardView)ViewBindings.findChildViewById(rootView, id);
                if (cardView != null) {
                    // The cast runs only after borderView and cardView are found. So a root of
                    // another type that lacks either of them reports the missing view rather than
                    // throwing ClassCastException.
                    FrameLayout containerLayout = (FrameLayout)rootView;
                    id = R.id.imageView;
                    ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        // containerLayout is passed twice, as the root and as the container field.
                        return new ThumbnailIndicatorBinding(containerLayout, borderView, cardView, containerLayout, imageView);
                    }
                }
            }

            // id still holds the lookup that returned null; it is turned into a resource name for
            // the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    
    @NonNull
    public static ThumbnailIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005805, new Class[]{LayoutInflater.class}, ThumbnailIndicatorBinding.class);
        // A null parent means the root's layout attributes from the XML are not applied.
        return proxyResult.isSupported ? (ThumbnailIndicatorBinding)proxyResult.result : inflateWithParent(inflater, (ViewGroup)null, false);
    }

    
    @NonNull
    public static ThumbnailIndicatorBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : 0)}, null, changeQuickRedirect, true, 5005806, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ThumbnailIndicatorBinding.class);
        if (proxyResult.isSupported) {
            return (ThumbnailIndicatorBinding)proxyResult.result;
        } else {
            // Inflating with attach set to false returns the layout root itself, which bind
            // expects.
            View root = inflater.inflate(R.layout.layout_thumbnail_indicator, parent, false);
            if (attachToParent) {
                // A null parent combined with attachToParent set to true throws
                // NullPointerException here.
                parent.addView(root);
            }

            return bind(root);
        }
    }
}
