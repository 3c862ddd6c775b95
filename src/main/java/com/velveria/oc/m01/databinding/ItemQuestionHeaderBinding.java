/*
 * Binds the item_question_header layout. Five required child widgets are looked up by id under a
 * LinearLayout root, and the root itself doubles as llOncePicRoot. inflate creates the tree
 * without attaching it through the inflater, optionally adds it to a parent, and passes it to
 * bind. bind either builds the binding or throws, naming the first missing id. Each static method
 * first calls PatchProxy with changeQuickRedirect and returns the proxy's result whenever it
 * reports isSupported.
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
import com.velveria.oc.m01.view.gui.adapter.DetailQuestionHeaderMorePicFoldBottomCollectWidget;
import com.velveria.oc.m01.view.gui.adapter.DetailQuestionHeaderMorePicFoldWidget;
import com.velveria.oc.m01.view.gui.adapter.DetailQuestionHeaderVideoWidget;
import com.velveria.oc.m01.view.gui.adapter.FeedErrorWidget;
import com.velveria.oc.m01.view.gui.detail.view.DetailUserWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemQuestionHeaderBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final DetailQuestionHeaderMorePicFoldBottomCollectWidget layoutBottomCollect;

  @NonNull
  public final DetailQuestionHeaderMorePicFoldWidget layoutMorePicFold;

  @NonNull
  public final DetailQuestionHeaderVideoWidget layoutVideo;

  /**
   * Always the same object as root, because bind assigns rootView to both; a change made through
   * either field affects one view.
   */
  @NonNull
  public final LinearLayout llOncePicRoot;

  @NonNull
  public final FeedErrorWidget qdFeedErrorWidget;

  @NonNull
  public final DetailUserWidget recommendUserInfo;

  private ItemQuestionHeaderBinding(@NonNull LinearLayout root,
      @NonNull DetailQuestionHeaderMorePicFoldBottomCollectWidget layoutBottomCollect,
      @NonNull DetailQuestionHeaderMorePicFoldWidget layoutMorePicFold,
      @NonNull DetailQuestionHeaderVideoWidget layoutVideo,
      @NonNull LinearLayout llOncePicRoot, @NonNull FeedErrorWidget qdFeedErrorWidget,
      @NonNull DetailUserWidget recommendUserInfo) {
    this.root = root;
    this.layoutBottomCollect = layoutBottomCollect;
    this.layoutMorePicFold = layoutMorePicFold;
    this.layoutVideo = layoutVideo;
    this.llOncePicRoot = llOncePicRoot;
    this.qdFeedErrorWidget = qdFeedErrorWidget;
    this.recommendUserInfo = recommendUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005292, new Class[]{LayoutInflater.class}, ItemQuestionHeaderBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemQuestionHeaderBinding) patchProxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
    // attachToParent is boxed as a Byte of 1 or 0 so it fits the Object array passed to the proxy.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005293, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemQuestionHeaderBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemQuestionHeaderBinding) patchProxyResult.result;
    }
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent while still returning the root, which bind must cast to LinearLayout.
    View root = inflater.inflate(R.layout.item_question_header, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a child is missing, bind throws after the root has already been
      // added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionHeaderBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005294, new Class[]{View.class}, ItemQuestionHeaderBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemQuestionHeaderBinding) patchProxyResult.result;
    }
    // Each lookup keeps its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.layout_bottom_collect;
      DetailQuestionHeaderMorePicFoldBottomCollectWidget layoutBottomCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomCollect == null) {
        break missingId;
      }

      id = R.id.layout_more_pic_fold;
      DetailQuestionHeaderMorePicFoldWidget layoutMorePicFold = ViewBindings.findChildViewById(rootView, id);
      if (layoutMorePicFold == null) {
        break missingId;
      }

      id = R.id.layout_video;
      DetailQuestionHeaderVideoWidget layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      // The root itself is used here, so no lookup runs and this view can never be the id reported
      // missing. A root that is not a LinearLayout throws ClassCastException at this cast, before
      // the remaining lookups run.
      LinearLayout llOncePicRoot = (LinearLayout) rootView;

      // Checked after layout_video, so if layout_video and this widget are both absent, the
      // message names layout_video.
      id = R.id.qd_feedErrorWidget;
      FeedErrorWidget qdFeedErrorWidget = ViewBindings.findChildViewById(rootView, id);
      if (qdFeedErrorWidget == null) {
        break missingId;
      }

      id = R.id.recommend_user_info;
      DetailUserWidget recommendUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (recommendUserInfo == null) {
        break missingId;
      }

      return new ItemQuestionHeaderBinding((LinearLayout) rootView, layoutBottomCollect,
          layoutMorePicFold, layoutVideo, llOncePicRoot, qdFeedErrorWidget, recommendUserInfo);
    }
    // Only one id is named per failure; fixing that view may expose the next missing one on the
    // following bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
