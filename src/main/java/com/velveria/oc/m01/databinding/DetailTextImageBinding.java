/*
 * Wraps the detail text-image item layout, whose root FrameLayout is exposed both through getRoot
 * and as flRecommendRootImg, together with a RecyclerView. The inflate overloads create the view
 * and pass it to bind, which needs exactly one child lookup. Each static method can be answered by
 * PatchProxy.proxy before its own body runs.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Use this class to access {@link View}s within the layout file
 * R.layout.detail_item_text_image.
 */
public final class DetailTextImageBinding implements ViewBinding {
  /**
   * Passed to PatchProxy.proxy at the start of every static method of this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root view itself, not a child, so it and getRoot() return the same FrameLayout
   * object.
   */
  @NonNull
  public final FrameLayout flRecommendRootImg;

  @NonNull
  public final RecyclerView recyclerDetail;

  private DetailTextImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRecommendRootImg, @NonNull RecyclerView recyclerDetail) {
    this.rootView = rootView;
    this.flRecommendRootImg = flRecommendRootImg;
    this.recyclerDetail = recyclerDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailTextImageBinding inflate(@NonNull LayoutInflater inflater) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004778, new Class[]{LayoutInflater.class}, DetailTextImageBinding.class);
    if (proxyResult.isSupported) {
      return (DetailTextImageBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004779, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DetailTextImageBinding.class);
    if (proxyResult.isSupported) {
      return (DetailTextImageBinding) proxyResult.result;
    }
    // The view is not attached here; attaching, if asked, happens in the next step, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.detail_item_text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailTextImageBinding bind(@NonNull View rootView) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004780, new Class[]{View.class}, DetailTextImageBinding.class);
    if (proxyResult.isSupported) {
      return (DetailTextImageBinding) proxyResult.result;
    }
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Taken from the root without a lookup, so it can never be the missing view; the cast fails
      // if the root is not a FrameLayout.
      FrameLayout flRecommendRootImg = (FrameLayout) rootView;

      // The only lookup that can fail. If it does, id stays at R.id.recycler_detail and the
      // exception names that id.
      id = R.id.recycler_detail;
      RecyclerView recyclerDetail = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerDetail == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as flRecommendRootImg, so both fields refer to
      // one view.
      return new DetailTextImageBinding((FrameLayout) rootView, flRecommendRootImg, recyclerDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
