/*
 * Binds layout_rn_video_surface_plot_player, whose RelativeLayout root holds an
 * RNSampleCoverVideoPlayer with ID video_item_player. bind casts the root, then looks up the
 * player and either returns a holder with both or throws a NullPointerException naming the missing
 * ID. The inflate overloads create the tree and end in bind. Each static method returns the patch
 * proxy's result instead whenever the proxy reports the call as supported.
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
import com.velveria.oc.m01.view.widget.RNSampleCoverVideoPlayer;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutRnVideoSurfacePlotPlayerBinding implements ViewBinding {
  // Hotfix redirect hook
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind sets both from the one cast root.
   */
  @NonNull
  public final RelativeLayout recommendRootVideo;

  @NonNull
  public final RNSampleCoverVideoPlayer videoPlayer;

  private LayoutRnVideoSurfacePlotPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout recommendRootVideo,
      @NonNull RNSampleCoverVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.recommendRootVideo = recommendRootVideo;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRnVideoSurfacePlotPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5005754, new Class[]{LayoutInflater.class}, LayoutRnVideoSurfacePlotPlayerBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutRnVideoSurfacePlotPlayerBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRnVideoSurfacePlotPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is passed as a boxed Byte of 1 or 0 alongside a boolean.class type entry.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005755,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        LayoutRnVideoSurfacePlotPlayerBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutRnVideoSurfacePlotPlayerBinding) proxyResult.result;
    }
    // attachToRoot is always false so that the RelativeLayout root itself is returned and bound.
    View root = inflater.inflate(R.layout.layout_rn_video_surface_plot_player, parent, false);
    // A true flag needs a non-null parent, or the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRnVideoSurfacePlotPlayerBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5005756, new Class[]{View.class}, LayoutRnVideoSurfacePlotPlayerBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutRnVideoSurfacePlotPlayerBinding) proxyResult.result;
    }
    // The cast happens before any lookup, so a wrong root type fails with ClassCastException even
    // if the player is present.
    RelativeLayout recommendRootVideo = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.video_item_player;
      // The generic lookup result is cast to RNSampleCoverVideoPlayer, so a different view class
      // under video_item_player throws ClassCastException instead of reaching the null check.
      RNSampleCoverVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new LayoutRnVideoSurfacePlotPlayerBinding((RelativeLayout) rootView, recommendRootVideo,
          videoPlayer);
    }
    // Only reached through break, with id holding video_item_player, the single ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
