/*
 * Binds the community_item_question_vidoe_list layout, whose LinearLayout root is exposed twice:
 * through getRoot and as the public llVideoRoot. Five custom widget children sit alongside it.
 * Both inflate overloads funnel into bind, which casts the root first and then looks up the five
 * children in a fixed order. If any child is absent, bind throws NullPointerException naming the
 * first one missing. Every static method is guarded by a PatchProxy.proxy call whose result, when
 * isSupported, is returned unchanged.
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
import com.velveria.oc.m01.view.widget.commuity.RecommendTopicWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendUserInfoWidget;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextView;
import com.prilania.android.view.EllipsizeTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class CommunityItemQuestionVideoListBinding implements ViewBinding {
  /**
   * Shared by every PatchProxy.proxy call below and never assigned in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind fills both from one cast.
   */
  @NonNull
  public final LinearLayout llVideoRoot;

  @NonNull
  public final RecommendUserInfoWidget recommendUserInfo;

  @NonNull
  public final RecommendTopicWidget topicWidget;

  @NonNull
  public final EllipsizeTextView tvAnswerAndCollect;

  @NonNull
  public final ExpandableTextView tvArticle;

  @NonNull
  public final EllipsizeTextView tvTitle;

  private CommunityItemQuestionVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVideoRoot, @NonNull RecommendUserInfoWidget recommendUserInfo,
      @NonNull RecommendTopicWidget topicWidget, @NonNull EllipsizeTextView tvAnswerAndCollect,
      @NonNull ExpandableTextView tvArticle, @NonNull EllipsizeTextView tvTitle) {
    this.rootView = rootView;
    this.llVideoRoot = llVideoRoot;
    this.recommendUserInfo = recommendUserInfo;
    this.topicWidget = topicWidget;
    this.tvAnswerAndCollect = tvAnswerAndCollect;
    this.tvArticle = tvArticle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemQuestionVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004703, new Class[]{LayoutInflater.class}, CommunityItemQuestionVideoListBinding.class);
    if (proxyResult.isSupported) {
      return (CommunityItemQuestionVideoListBinding)proxyResult.result;
    }
    // Passes no parent and no attach, so the caller gets a detached root that it must add to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemQuestionVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004704, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, CommunityItemQuestionVideoListBinding.class);
    if (proxyResult.isSupported) {
      return (CommunityItemQuestionVideoListBinding)proxyResult.result;
    }
    // False here makes inflate return the inflated LinearLayout itself rather than parent, which
    // bind needs; parent is still used for layout params.
    View root = inflater.inflate(R.layout.community_item_question_vidoe_list, parent, false);
    // With attachToParent true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemQuestionVideoListBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004705, new Class[]{View.class}, CommunityItemQuestionVideoListBinding.class);
    if (proxyResult.isSupported) {
      return (CommunityItemQuestionVideoListBinding)proxyResult.result;
    }
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is taken by casting, not by lookup, because ViewBindings.findChildViewById
      // searches only beneath rootView's children and never matches rootView itself. A root that
      // is not a LinearLayout fails here with ClassCastException, before any child lookup runs.
      LinearLayout llVideoRoot = (LinearLayout) rootView;

      // If recommend_user_info and topic_widget are both absent, only recommend_user_info is
      // named, because checks stop at the first break.
      id = R.id.recommend_user_info;
      RecommendUserInfoWidget recommendUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (recommendUserInfo == null) {
        break missingId;
      }

      id = R.id.topic_widget;
      RecommendTopicWidget topicWidget = ViewBindings.findChildViewById(rootView, id);
      if (topicWidget == null) {
        break missingId;
      }

      id = R.id.tv_answer_and_collect;
      EllipsizeTextView tvAnswerAndCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerAndCollect == null) {
        break missingId;
      }

      id = R.id.tv_article;
      ExpandableTextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EllipsizeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again here, so the rootView and llVideoRoot fields end up referring to
      // the same view.
      return new CommunityItemQuestionVideoListBinding((LinearLayout) rootView, llVideoRoot,
          recommendUserInfo, topicWidget, tvAnswerAndCollect, tvArticle, tvTitle);
    }
    // Only a break reaches this point, and the id then holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
