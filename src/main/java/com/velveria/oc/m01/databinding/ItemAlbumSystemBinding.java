/*
 * Binds the item_album_system layout, a SquareRelativeLayout holding an image view and a selection
 * marker, typically one album grid item. inflate produces the root view and passes it to bind,
 * which finds both children by ID and throws naming the first one missing. All static entries let
 * PatchProxy take the call first through changeQuickRedirect.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.SquareRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAlbumSystemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Root type is SquareRelativeLayout, so bind's cast fails for a layout whose root is any other
     * type.
     */
    @NonNull
    private final SquareRelativeLayout root;

    /**
     * Field album holds the child iv_album and select holds iv_select; the field names drop the iv
     * prefix.
     */
    @NonNull
    public final UniversalView album;

    @NonNull
    public final ImageView select;

    private ItemAlbumSystemBinding(@NonNull SquareRelativeLayout rootView,
            @NonNull UniversalView ivAlbum, @NonNull ImageView ivSelect) {
        this.root = rootView;
        this.album = ivAlbum;
        this.select = ivSelect;
    }

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemAlbumSystemBinding inflate(@NonNull LayoutInflater inflater) {
        // When the proxy result is marked supported, its value is returned and the default
        // no-parent inflate is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,  5004934, new Class[]{LayoutInflater.class}, ItemAlbumSystemBinding.class);
        if (proxyResult.isSupported) {
            return (ItemAlbumSystemBinding) proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlbumSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004935, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemAlbumSystemBinding.class);
        if (proxyResult.isSupported) {
            return (ItemAlbumSystemBinding) proxyResult.result;
        }
        // Inflates with parent for layout params but without attaching; attaching happens below
        // only if attachToParent is true, which then needs a non-null parent.
        View view = inflater.inflate(R.layout.item_album_system, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemAlbumSystemBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,  5004936, new Class[]{View.class}, ItemAlbumSystemBinding.class);
        if (proxyResult.isSupported) {
            return (ItemAlbumSystemBinding) proxyResult.result;
        }
        // id is updated before each lookup so the thrown message names whichever of iv_album or
        // iv_select was missing first.
        int id = R.id.iv_album;
        UniversalView ivAlbum = (UniversalView) ViewBindings.findChildViewById(rootView, id);
        if (ivAlbum != null) {
            id = R.id.iv_select;
            ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSelect != null) {
                // Both children were found, so the holder is built; a root that is not a
                // SquareRelativeLayout throws ClassCastException here.
                return new ItemAlbumSystemBinding((SquareRelativeLayout) rootView, ivAlbum, ivSelect);
            }
        }
        // Reached only on a failed lookup; e.g. if iv_album exists but iv_select does not, id is
        // iv_select and the message names it.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
