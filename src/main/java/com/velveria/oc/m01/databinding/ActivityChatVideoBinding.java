/*
 * Wraps the activity_chat_video layout, exposing its FrameLayout root and the required
 * SampleCoverVideo child with id video_player. Both inflate overloads end in bind, which looks up
 * the child and throws a NullPointerException naming the id when it is absent. Each static method
 * first calls PatchProxy.proxy with the shared changeQuickRedirect; when the result is marked
 * supported, that result is returned and the method body is skipped.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityChatVideoBinding implements ViewBinding {
  /**
   * Static, so one value is passed as the redirect argument to the proxy call in every factory
   * method of this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout root;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  private ActivityChatVideoBinding(@NonNull FrameLayout rootView,
      @NonNull SampleCoverVideo videoPlayer) {
    this.root = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004236, new Class[]{LayoutInflater.class}, ActivityChatVideoBinding.class);
    if(proxyResult.isSupported) return (ActivityChatVideoBinding) proxyResult.result;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, while the type array still
    // declares boolean.class.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004237, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityChatVideoBinding.class);
    if(proxyResult.isSupported) return (ActivityChatVideoBinding) proxyResult.result;
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs; attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatVideoBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004238, new Class[]{View.class}, ActivityChatVideoBinding.class);
    if(proxyResult.isSupported) return (ActivityChatVideoBinding) proxyResult.result;
    int id;
    missingId: {
      id = R.id.video_player;
      SampleCoverVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivityChatVideoBinding((FrameLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
