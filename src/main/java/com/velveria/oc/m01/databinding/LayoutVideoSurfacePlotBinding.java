/*
 * Binds layout_video_surface_plot: a RelativeLayout root containing a SampleCoverVideo
 * (video_item_player) and a plain View (view_video). bind casts the root first, then resolves the
 * two children in that order. It returns a holder with the root stored twice, as root and as
 * recommendRootVideo, or throws a NullPointerException that names the first ID not found. Both
 * inflate overloads end in bind, and every static method first gives the patch proxy the chance to
 * return its own result.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutVideoSurfacePlotBinding implements ViewBinding {
  // Hotfix redirect hook
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, filled by casting the root in bind rather than by a child lookup.
   */
  @NonNull
  public final RelativeLayout recommendRootVideo;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  /**
   * Typed as a plain View, so any view with ID view_video passes the lookup.
   */
  @NonNull
  public final View videoView;

  private LayoutVideoSurfacePlotBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout recommendRootVideo, @NonNull SampleCoverVideo videoPlayer,
      @NonNull View videoView) {
    this.rootView = rootView;
    this.recommendRootVideo = recommendRootVideo;
    this.videoPlayer = videoPlayer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoSurfacePlotBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5005832, new Class[]{LayoutInflater.class}, LayoutVideoSurfacePlotBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutVideoSurfacePlotBinding) proxyResult.result;
    }
    // Falls through, when the proxy declines, to the three-argument overload with a null parent
    // and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoSurfacePlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005833,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        LayoutVideoSurfacePlotBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutVideoSurfacePlotBinding) proxyResult.result;
    }
    // Inflated with attachToRoot false so that bind receives the RelativeLayout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_video_surface_plot, parent, false);
    // A true flag requires a non-null parent; a null parent makes the addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoSurfacePlotBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5005834, new Class[]{View.class}, LayoutVideoSurfacePlotBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutVideoSurfacePlotBinding) proxyResult.result;
    }
    // A root that is not a RelativeLayout throws ClassCastException here, before either child is
    // looked up.
    RelativeLayout recommendRootVideo = (RelativeLayout) rootView;

    int id;
    // video_item_player is checked before view_video. If both are missing, the message names
    // video_item_player, and view_video is never searched.
    missingId: {
      id = R.id.video_item_player;
      SampleCoverVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_video;
      View videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new LayoutVideoSurfacePlotBinding((RelativeLayout) rootView, recommendRootVideo,
          videoPlayer, videoView);
    }
    // id still holds the ID whose lookup returned null, so its full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
