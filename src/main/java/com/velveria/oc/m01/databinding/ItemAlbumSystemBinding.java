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
import f.l0_2;
import f.n0_2;
import q0.c_2;
import q0.d_2;

/**
 * Binding for item_album_system: a SquareRelativeLayout root holding the album view and a
 * selection ImageView. Both children are required.
 */
public final class ItemAlbumSystemBinding implements c_2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @l0_2
    private final SquareRelativeLayout root;

    @l0_2
    public final UniversalView album;

    @l0_2
    public final ImageView select;

    /**
     * album comes from iv_album and select from iv_select; the field names drop the iv prefix.
     */
    private ItemAlbumSystemBinding(@l0_2 SquareRelativeLayout rootView,
            @l0_2 UniversalView ivAlbum, @l0_2 ImageView ivSelect) {
        this.root = rootView;
        this.album = ivAlbum;
        this.select = ivSelect;
    }

    @Override
    @l0_2
    public SquareRelativeLayout getRoot() {
        return root;
    }

    @l0_2
    public static ItemAlbumSystemBinding inflate(@l0_2 LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,  5004934, new Class[]{LayoutInflater.class}, ItemAlbumSystemBinding.class);
        if (proxyResult.isSupported) {
            return (ItemAlbumSystemBinding) proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @l0_2
    public static ItemAlbumSystemBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004935, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemAlbumSystemBinding.class);
        if (proxyResult.isSupported) {
            return (ItemAlbumSystemBinding) proxyResult.result;
        }
        // The parent only supplies layout params here; attaching is left to addView below, which
        // needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.item_album_system, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @l0_2
    public static ItemAlbumSystemBinding bind(@l0_2 View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,  5004936, new Class[]{View.class}, ItemAlbumSystemBinding.class);
        if (proxyResult.isSupported) {
            return (ItemAlbumSystemBinding) proxyResult.result;
        }
        // id tracks the current lookup, so the exception reports whichever of the two views was
        // found missing first.
        int id = R.id.iv_album;
        UniversalView ivAlbum = (UniversalView) d_2.a(rootView, id);
        if (ivAlbum != null) {
            id = R.id.iv_select;
            ImageView ivSelect = (ImageView) d_2.a(rootView, id);
            if (ivSelect != null) {
                // Fails with ClassCastException if the given root is not a SquareRelativeLayout.
                return new ItemAlbumSystemBinding((SquareRelativeLayout) rootView, ivAlbum, ivSelect);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
