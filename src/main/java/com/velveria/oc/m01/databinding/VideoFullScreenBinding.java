/*
 * Binds the full-screen video layout, whose FrameLayout root holds a SampleCoverVideo player and a
 * top RelativeLayout. The one-argument inflate calls the three-argument inflate, which inflates,
 * attaches when asked, and passes the root to bind. bind looks up the two children, throws if
 * either is missing, and builds the instance. Each static method first calls PatchProxy.proxy and
 * returns that result when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * A view binding class for the layout file "{@code video_full_screen.xml}".
 */
public final class VideoFullScreenBinding implements ViewBinding {
  /**
   * Handed unchanged to each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SampleCoverVideo detailPlayer;

  @NonNull
  public final RelativeLayout rlTop;

  private VideoFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull SampleCoverVideo detailPlayer, @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005981, new Class[]{LayoutInflater.class}, VideoFullScreenBinding.class);
    if (proxyResult.isSupported) {
      return (VideoFullScreenBinding) proxyResult.result;
    }
    // With a null parent and attach false, the root is returned detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is packed as a Byte of 1 or 0 in the argument array, while the Class array
    // lists boolean.class.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5005982, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, VideoFullScreenBinding.class);
    if (proxyResult.isSupported) {
      return (VideoFullScreenBinding) proxyResult.result;
    }
    // inflate is told not to attach, so it returns the layout root. Attaching, when asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.video_full_screen, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFullScreenBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005983, new Class[]{View.class}, VideoFullScreenBinding.class);
    if (proxyResult.isSupported) {
      return (VideoFullScreenBinding) proxyResult.result;
    }
    // Any missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.detail_player;
      // The player is checked before the top bar, so if both are absent the message names
      // detail_player.
      SampleCoverVideo detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass. A root other than a FrameLayout throws
      // ClassCastException here.
      return new VideoFullScreenBinding((FrameLayout) rootView, detailPlayer, rlTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
