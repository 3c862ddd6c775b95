/*
 * Binds the item_album layout, whose root is a SquareRelativeLayout, to a UniversalView and a
 * TextView. inflate defers to inflateWithParent with no parent; that method inflates, optionally
 * attaches, then calls bind. bind resolves the two ids in order and throws a NullPointerException
 * naming the first one it cannot find. PatchProxy is consulted at the top of each static method
 * and may return a binding in its place.
 */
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAlbumBinding implements ViewBinding {
  /**
   * Static hook supplied to PatchProxy.proxy by all three factories.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final SquareRelativeLayout rootLayout;

  @NonNull
  public final UniversalView albumImage;

  @NonNull
  public final TextView albumTimeText;

  /**
   * Receives views already null-checked by bind, matching the non-null annotations on the fields.
   */
  private ItemAlbumBinding(@NonNull SquareRelativeLayout rootView, @NonNull UniversalView ivAlbum,
      @NonNull TextView tvAlbumTime) {
    this.rootLayout = rootView;
    this.albumImage = ivAlbum;
    this.albumTimeText = tvAlbumTime;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // If the proxy result is supported, it is returned as is and no layout is inflated.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004931, new Class[]{LayoutInflater.class}, ItemAlbumBinding.class);
    if (result.isSupported) {
      return (ItemAlbumBinding) result.result;
    }
    // Equivalent to inflateWithParent with a null parent and no attaching.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004932, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemAlbumBinding.class);
    if (result.isSupported) {
      return (ItemAlbumBinding) result.result;
    }
    // The parent is passed for layout-param creation only; the attach argument stays false so
    // attachment is controlled by the flag below.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    // With a null parent this flag must be false; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004933, new Class[]{View.class}, ItemAlbumBinding.class);
    if (result.isSupported) {
      return (ItemAlbumBinding) result.result;
    }
    // Setting id before each lookup means the throw below names the view whose lookup failed.
    int id;
    missingId: {
      id = R.id.iv_album;
      UniversalView ivAlbum = (UniversalView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.tv_album_time;
      TextView tvAlbumTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a SquareRelativeLayout.
      return new ItemAlbumBinding((SquareRelativeLayout) rootView, ivAlbum, tvAlbumTime);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
