/*
 * Wraps the item_detail_cover_img layout, exposing its ConstraintLayout root, a FeedErrorWidget
 * with id it_feedErrorWidget and an ImageView with id mUniversalView. The one-argument inflate
 * passes no parent and no attachment to the three-argument inflate, which inflates the layout and
 * hands its root to bind. bind requires both children and throws a NullPointerException naming the
 * first id it cannot find. Every static method first calls PatchProxy.proxy with
 * changeQuickRedirect and returns the proxy's result when it is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.adapter.FeedErrorWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemDetailCoverImgBinding implements ViewBinding {
  /**
   * Static, so one value serves as the redirect argument in all three factory methods.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FeedErrorWidget errorWidget;

  /**
   * An ImageView, bound by bind to the child whose id is mUniversalView.
   */
  @NonNull
  public final ImageView coverImage;

  /**
   * Parameters keep the layout-id names; itFeedErrorWidget is stored as errorWidget and
   * mUniversalView as coverImage.
   */
  private ItemDetailCoverImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeedErrorWidget itFeedErrorWidget, @NonNull ImageView mUniversalView) {
    this.root = rootView;
    this.errorWidget = itFeedErrorWidget;
    this.coverImage = mUniversalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDetailCoverImgBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005016, new Class[]{LayoutInflater.class}, ItemDetailCoverImgBinding.class);
    if(proxyResult.isSupported) return (ItemDetailCoverImgBinding) proxyResult.result;
    // No parent means the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailCoverImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is boxed as a Byte, 1 for true and 0 for false, while boolean.class stays in the
    // type array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005017, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemDetailCoverImgBinding.class);
    if(proxyResult.isSupported) return (ItemDetailCoverImgBinding) proxyResult.result;
    // attachToRoot false makes inflate return the item's own root rather than the parent;
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_detail_cover_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailCoverImgBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005018, new Class[]{View.class}, ItemDetailCoverImgBinding.class);
    if(proxyResult.isSupported) return (ItemDetailCoverImgBinding) proxyResult.result;
    // A failed lookup leaves its id in `id` for the error message.
    int id;
    missingId: {
      // The error widget is looked up first, so if both children are absent only
      // it_feedErrorWidget is named in the message.
      id = R.id.it_feedErrorWidget;
      FeedErrorWidget errorWidget = ViewBindings.findChildViewById(rootView, id);
      if (errorWidget == null) {
        break missingId;
      }

      id = R.id.mUniversalView;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed; a root that is not a ConstraintLayout fails here
      // with a ClassCastException.
      return new ItemDetailCoverImgBinding((ConstraintLayout) rootView, errorWidget, coverImage);
    }
    // The int id left by the failed lookup becomes the full resource name used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
