/*
 * Wraps the item_feed_video layout, a LinearLayout holding a VideoHomeWidget and a plain View, in
 * a typed holder. Both inflate overloads inflate the layout detached and finish in bind. bind
 * finds the two children by id and throws a NullPointerException naming whichever is missing
 * first. Every static entry point first passes its arguments to PatchProxy.proxy along with
 * changeQuickRedirect and returns that result when isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.adapter.VideoHomeWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemFeedVideoBinding implements ViewBinding {
  /**
   * Static hook read by each PatchProxy.proxy call here; this class does not assign it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoHomeWidget feedVideo;

  @NonNull
  public final View videoTopView;

  /**
   * The child with id feed_video is stored as feedVideo, and the one with id video_view_top as
   * videoTopView.
   */
  private ItemFeedVideoBinding(@NonNull LinearLayout rootView, @NonNull VideoHomeWidget feedVideo,
      @NonNull View videoViewTop) {
    this.rootView = rootView;
    this.feedVideo = feedVideo;
    this.videoTopView = videoViewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedVideoBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005066, new Class[]{View.class}, ItemFeedVideoBinding.class);
    if (proxyResult.isSupported) {
        return (ItemFeedVideoBinding)proxyResult.result;
    }
    int id;
    missingId: {
      // feed_video is checked first. If both children are missing, the message ends with
      // id/feed_video.
      id = R.id.feed_video;
      VideoHomeWidget feedVideo = ViewBindings.findChildViewById(rootView, id);
      if (feedVideo == null) {
        break missingId;
      }

      id = R.id.video_view_top;
      // Typed as a plain View, so any view type under this id is accepted.
      View videoViewTop = ViewBindings.findChildViewById(rootView, id);
      if (videoViewTop == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new ItemFeedVideoBinding((LinearLayout) rootView, feedVideo, videoViewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemFeedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005064, new Class[]{LayoutInflater.class}, ItemFeedVideoBinding.class);
    if (proxyResult.isSupported) {
        return (ItemFeedVideoBinding)proxyResult.result;
    }
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5005065, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemFeedVideoBinding.class);
    if (proxyResult.isSupported) {
        return (ItemFeedVideoBinding)proxyResult.result;
    }
    // attachToRoot is fixed at false and attaching is left to addView below. That step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_feed_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
