/*
 * Binds a FrameLayout item that holds a RecommendHotTopicWidget and exposes the root, the same
 * root again as llRoot, and the widget. The inflate overloads create the tree from its layout
 * resource and pass the root to bind. bind finds the widget by id, or throws an exception naming
 * that id if it is absent. Each public static method first calls PatchProxy.proxy and returns its
 * result instead whenever isSupported is set.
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
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHotTopicWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemViewRecommentHotTopicBinding implements ViewBinding {
  /**
   * Unassigned in this class; passed into every PatchProxy.proxy call here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, obtained by casting in bind rather than by any lookup.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final RecommendHotTopicWidget recommendHotTopicWidget;

  private ItemViewRecommentHotTopicBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llRoot,
      @NonNull RecommendHotTopicWidget recommendHotTopicWidget) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.recommendHotTopicWidget = recommendHotTopicWidget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRecommentHotTopicBinding bind(@NonNull View rootView) {;
    // A supported proxy result is returned as the binding, and the widget lookup below is skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005530, new Class[]{View.class}, ItemViewRecommentHotTopicBinding.class) ;
    if (result.isSupported) {
      return (ItemViewRecommentHotTopicBinding) result.result;
    }

    int id;
    missingId: {
      // Taken before any search because it is simply the root, cast. A root that is not a
      // FrameLayout throws ClassCastException here, before the widget is looked for.
      FrameLayout llRoot = (FrameLayout) rootView;

      // The widget is the only view that can be missing, so id always names
      // recommend_hot_topic_widget when the block is left by break.
      id = R.id.recommend_hot_topic_widget;
      RecommendHotTopicWidget recommendHotTopicWidget = ViewBindings.findChildViewById(rootView, id);
      if (recommendHotTopicWidget == null) {
        break missingId;
      }

      // rootView and llRoot are the same FrameLayout, so the constructor receives it twice.
      return new ItemViewRecommentHotTopicBinding((FrameLayout) rootView, llRoot, recommendHotTopicWidget);
    }
    // The message ends with the widget's full resource name, in the form
    // package:id/recommend_hot_topic_widget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemViewRecommentHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005528, new Class[]{LayoutInflater.class}, ItemViewRecommentHotTopicBinding.class) ;
    if (result.isSupported) {
      return (ItemViewRecommentHotTopicBinding) result.result;
    }

    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRecommentHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005529, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemViewRecommentHotTopicBinding.class) ;
    if (result.isSupported) {
      return (ItemViewRecommentHotTopicBinding) result.result;
    }

    // Inflated without attaching so that bind receives the layout's own root. A null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_view_recomment_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
