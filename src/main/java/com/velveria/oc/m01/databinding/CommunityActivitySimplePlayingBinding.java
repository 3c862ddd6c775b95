/*
 * Gives typed access to the community_activity_simple_playing layout: a RelativeLayout root and
 * the SimpleVideoPlayer inside it. Callers either inflate the layout, optionally attaching it to a
 * parent, or pass an existing view to bind. Both paths end in bind, which checks for the player by
 * R.id.video_player. All three factories consult PatchProxy.proxy first and return its result when
 * isSupported is true, skipping the body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.video.SimpleVideoPlayer;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunityActivitySimplePlayingBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the root by R.id.video_player; the binding cannot be built without it.
   */
  @NonNull
  public final SimpleVideoPlayer videoPlayer;

  private CommunityActivitySimplePlayingBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityActivitySimplePlayingBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004655, new Class[]{LayoutInflater.class}, CommunityActivitySimplePlayingBinding.class);
    if (proxyResult.isSupported) {
      return (CommunityActivitySimplePlayingBinding)proxyResult.result;
    }
    // A null parent and false mean the view is neither attached nor given layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivitySimplePlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004656, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, CommunityActivitySimplePlayingBinding.class);
    if (proxyResult.isSupported) {
      return (CommunityActivitySimplePlayingBinding)proxyResult.result;
    }
    // attachToParent is applied after inflation through addView, so the same root is bound whether
    // or not it was attached.
    View root = inflater.inflate(R.layout.community_activity_simple_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivitySimplePlayingBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004657, new Class[]{View.class}, CommunityActivitySimplePlayingBinding.class);
    if (proxyResult.isSupported) {
      return (CommunityActivitySimplePlayingBinding)proxyResult.result;
    }
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // If video_player is absent, the break leaves id as R.id.video_player and control falls
    // through to the exception.
    missingId: {
      id = R.id.video_player;
      SimpleVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new CommunityActivitySimplePlayingBinding((RelativeLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
