/*
 * Binds the item_recommend_video layout. It inflates the layout, checks that it holds a
 * SampleCoverVideo with ID video_item_player, and wraps the root and that player in an immutable
 * holder. Both inflate overloads end in bind, which does the lookup and throws if the player is
 * absent. Each static method first asks the patch proxy through changeQuickRedirect. When the
 * proxy reports the call as supported, its result is returned and the normal body is skipped.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemRecommendVideoBinding implements ViewBinding {
  // Hotfix redirect hook
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RCRelativeLayout rootView;

  /**
   * Same object as rootView, because bind casts the root to fill both fields. The layout root must
   * therefore be an RCRelativeLayout.
   */
  @NonNull
  public final RCRelativeLayout recommendRootVideo;

  @NonNull
  public final SampleCoverVideo videoItemPlayer;

  private ItemRecommendVideoBinding(@NonNull RCRelativeLayout rootView,
      @NonNull RCRelativeLayout recommendRootVideo, @NonNull SampleCoverVideo videoItemPlayer) {
    this.rootView = rootView;
    this.recommendRootVideo = recommendRootVideo;
    this.videoItemPlayer = videoItemPlayer;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5005369, new Class[]{LayoutInflater.class}, ItemRecommendVideoBinding.class);
    if (proxyResult.isSupported) {
      return (ItemRecommendVideoBinding) proxyResult.result;
    }
    // Delegates with no parent and no attach, so the returned root is detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005370,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ItemRecommendVideoBinding.class);
    if (proxyResult.isSupported) {
      return (ItemRecommendVideoBinding) proxyResult.result;
    }
    // Inflates with attachToRoot false even when attaching, so the layout root is returned rather
    // than the parent and is what bind receives. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_recommend_video, parent, false);
    // Attaching requires a non-null parent: with attachToParent true and a null parent, the
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendVideoBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5005371, new Class[]{View.class}, ItemRecommendVideoBinding.class);
    if (proxyResult.isSupported) {
      return (ItemRecommendVideoBinding) proxyResult.result;
    }
    // A root that is not an RCRelativeLayout fails here with ClassCastException, before any child
    // lookup runs.
    RCRelativeLayout recommendRootVideo = (RCRelativeLayout) rootView;

    int id;
    id = R.id.video_item_player;
    // findChildViewById searches the root's children, and the generic result is cast to
    // SampleCoverVideo on assignment.
    SampleCoverVideo videoItemPlayer = ViewBindings.findChildViewById(rootView, id);
    if (videoItemPlayer == null) {
      // The resource name comes back in package:type/entry form ending in id/video_item_player, so
      // the message identifies exactly which view is missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemRecommendVideoBinding((RCRelativeLayout) rootView, recommendRootVideo,
        videoItemPlayer);
  }
}
