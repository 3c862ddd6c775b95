package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * Binds item_album. getRoot returns the SquareRelativeLayout root, so the layout's root must be
 * that class.
 */
public final class ItemAlbumBinding implements c_2 {
  public static ChangeQuickRedirect changeQuickRedirect;

  @l0_2
  private final SquareRelativeLayout rootLayout;

  @l0_2
  public final UniversalView albumImage;

  @l0_2
  public final TextView albumTimeText;

  private ItemAlbumBinding(@l0_2 SquareRelativeLayout rootView, @l0_2 UniversalView ivAlbum,
      @l0_2 TextView tvAlbumTime) {
    this.rootLayout = rootView;
    this.albumImage = ivAlbum;
    this.albumTimeText = tvAlbumTime;
  }

  @Override
  @l0_2
  public SquareRelativeLayout getRoot() {
    return rootLayout;
  }

  @l0_2
  public static ItemAlbumBinding inflate(@l0_2 LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004931, new Class[]{LayoutInflater.class}, ItemAlbumBinding.class);
    if (result.isSupported) {
      return (ItemAlbumBinding) result.result;
    }
    // Equivalent to inflateWithParent(inflater, null, false): no parent params, nothing attached.
    return inflateWithParent(inflater, null, false);
  }

  @l0_2
  public static ItemAlbumBinding inflateWithParent(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004932, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemAlbumBinding.class);
    if (result.isSupported) {
      return (ItemAlbumBinding) result.result;
    }
    // The parent, when given, only shapes layout params. With attachToParent true and parent null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ItemAlbumBinding bind(@l0_2 View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004933, new Class[]{View.class}, ItemAlbumBinding.class);
    if (result.isSupported) {
      return (ItemAlbumBinding) result.result;
    }
    int id;
    missingId: {
      // iv_album is checked before tv_album_time, so if both are absent the error names iv_album.
      id = R.id.iv_album;
      UniversalView ivAlbum = (UniversalView) d_2.a(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.tv_album_time;
      TextView tvAlbumTime = (TextView) d_2.a(rootView, id);
      if (tvAlbumTime == null) {
        break missingId;
      }

      // Reached only when both children are non-null, so the public fields are never null.
      return new ItemAlbumBinding((SquareRelativeLayout) rootView, ivAlbum, tvAlbumTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, the resource name ends ":id/tv_album_time" when only the time text is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
