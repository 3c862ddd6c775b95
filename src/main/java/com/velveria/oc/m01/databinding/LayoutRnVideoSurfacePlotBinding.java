/*
 * Binds the layout_rn_video_surface_plot layout, a RelativeLayout root that holds an
 * RNSampleCoverVideo player and a plain View, to typed fields. The one-argument inflate calls the
 * three-argument inflate, which inflates the layout, attaches it to a parent if asked and passes
 * the root to bind, the only caller of the private constructor. The root is exposed twice, as
 * rootView and as rlRecommendRootVideo. Every static method first calls PatchProxy.proxy and
 * returns its result when isSupported is true.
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
import com.velveria.oc.m01.view.widget.RNSampleCoverVideo;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutRnVideoSurfacePlotBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind fills it by casting the root, with no id lookup.
   */
  @NonNull
  public final RelativeLayout rlRecommendRootVideo;

  @NonNull
  public final RNSampleCoverVideo videoItemPlayer;

  /**
   * Typed as a plain View, so any view class carrying the view_video id satisfies bind.
   */
  @NonNull
  public final View viewVideo;

  private LayoutRnVideoSurfacePlotBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRecommendRootVideo, @NonNull RNSampleCoverVideo videoItemPlayer,
      @NonNull View viewVideo) {
    this.rootView = rootView;
    this.rlRecommendRootVideo = rlRecommendRootVideo;
    this.videoItemPlayer = videoItemPlayer;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRnVideoSurfacePlotBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005751, new Class[]{LayoutInflater.class}, LayoutRnVideoSurfacePlotBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutRnVideoSurfacePlotBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRnVideoSurfacePlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005752, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutRnVideoSurfacePlotBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutRnVideoSurfacePlotBinding) proxyResult.result;
    }
    // Inflated unattached so that bind receives the RelativeLayout root and not the parent.
    View root = inflater.inflate(R.layout.layout_rn_video_surface_plot, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRnVideoSurfacePlotBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005753, new Class[]{View.class}, LayoutRnVideoSurfacePlotBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutRnVideoSurfacePlotBinding) proxyResult.result;
    }
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The root cast runs before any lookup, so a wrong root type throws ClassCastException before
    // a missing child could be reported.
    missingId: {
      RelativeLayout rlRecommendRootVideo = (RelativeLayout) rootView;

      // id is first assigned here, and no break comes before it, so the error path below always
      // reads an assigned id.
      id = R.id.video_item_player;
      RNSampleCoverVideo videoItemPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      id = R.id.view_video;
      View viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlRecommendRootVideo.
      return new LayoutRnVideoSurfacePlotBinding((RelativeLayout) rootView, rlRecommendRootVideo,
          videoItemPlayer, viewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
