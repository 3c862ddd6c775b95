/*
 * Binds the item_question_vidoe_list layout, with its LinearLayout root, to a user-info widget, a
 * topic widget, two ellipsizing text views and an expandable text view. The root itself is also
 * exposed as llVideoRoot. inflate calls inflateWithParent with no parent, and inflateWithParent
 * inflates the layout, attaches it if asked and calls bind. bind builds the binding or throws a
 * NullPointerException naming the first required id it did not find. Each static method first
 * checks PatchProxy.proxy and returns that result when isSupported is true.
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

public final class ItemQuestionVideoListBinding implements ViewBinding {
  /**
   * Every PatchProxy.proxy call in this class receives this field. Nothing in this class assigns
   * it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * This holds the same object as llVideoRoot, because bind passes the cast root view for both
   * constructor arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not looked up by id. bind fills it by casting rootView, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout llVideoRoot;

  @NonNull
  public final RecommendUserInfoWidget recommendUserInfo;

  @NonNull
  public final RecommendTopicWidget topicWidget;

  /**
   * tvAnswerAndCollect and tvTitle have the same type but come from different ids,
   * tv_answer_and_collect and tv_title.
   */
  @NonNull
  public final EllipsizeTextView tvAnswerAndCollect;

  @NonNull
  public final ExpandableTextView tvArticle;

  @NonNull
  public final EllipsizeTextView tvTitle;

  /**
   * Called only from bind, once all five id lookups have returned non-null views.
   */
  private ItemQuestionVideoListBinding(@NonNull LinearLayout rootView,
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

  /**
   * Forwards with a null parent and no attaching. The caller must place the returned root into a
   * parent itself.
   */
  @NonNull
  public static ItemQuestionVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005310, new Class[]{LayoutInflater.class}, ItemQuestionVideoListBinding.class);
    if (proxyResult.isSupported) {
      return (ItemQuestionVideoListBinding) proxyResult.result;
    }
    return inflateWithParent(inflater, (ViewGroup)null, false);
  }

  @NonNull
  public static ItemQuestionVideoListBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean argument becomes Byte 1 or Byte 0 so that all three arguments fit in the Object
    // array passed to the proxy.
    Object[] objArr = {inflater, parent,new Byte(attachToParent?(byte)1:(byte)0)};
    PatchProxyResult proxyResult = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5005311, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemQuestionVideoListBinding.class);
    if (proxyResult.isSupported) {
      return (ItemQuestionVideoListBinding) proxyResult.result;
    }

    // The layout resource is item_question_vidoe_list. Inflation always uses false for
    // attachToRoot, so any parent only sets the layout params.
    View root = inflater.inflate(R.layout.item_question_vidoe_list, parent, false);
    // Attaching with a null parent fails here, so callers who pass true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does the cast to LinearLayout first, so a root of another type throws ClassCastException
   * before any id lookup runs.
   */
  @NonNull
  public static ItemQuestionVideoListBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005312, new Class[]{View.class}, ItemQuestionVideoListBinding.class);
    if (proxyResult.isSupported) {
      return (ItemQuestionVideoListBinding) proxyResult.result;
    }
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // llVideoRoot needs no null check, because it is the root itself rather than a looked-up
      // child.
      LinearLayout llVideoRoot = (LinearLayout) rootView;

      // The ids are checked in this order: recommend_user_info, topic_widget,
      // tv_answer_and_collect, tv_article, tv_title. Only the first missing one ends up in the
      // error.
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

      return new ItemQuestionVideoListBinding((LinearLayout) rootView, llVideoRoot,
          recommendUserInfo, topicWidget, tvAnswerAndCollect, tvArticle, tvTitle);
    }
    // For example, if tv_article is missing, id still holds R.id.tv_article, and the message ends
    // with its full package:id/tv_article resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
