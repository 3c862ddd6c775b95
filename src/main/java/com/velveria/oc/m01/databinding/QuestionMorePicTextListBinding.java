/*
 * Builds the binding for the community question item that shows several pictures and text. The
 * binding holds the root LinearLayout, also exposed as llRootView, plus two recommend widgets, two
 * EllipsizeTextViews, an ExpandableTextView and a View named viewRoot. inflate creates the view
 * and hands it to bind, which finds six children by id in a fixed order and throws for the first
 * one missing. Every static method first tries PatchProxy.proxy and returns the proxy's result
 * when the proxy reports the call as supported.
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
import com.velveria.oc.m01.view.gui.adapter.RecommendMorePicWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendUserInfoWidget;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextView;
import com.prilania.android.view.EllipsizeTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Use this class to access {@link View}s within the layout file
 * R.layout.community_item_question_more_pic_text_list.
 */
public final class QuestionMorePicTextListBinding implements ViewBinding {
  /**
   * Shared static hook, handed to PatchProxy.proxy by inflate, the overloaded inflate and bind.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RecommendMorePicWidget recommendMorePic;

  @NonNull
  public final RecommendUserInfoWidget recommendUserInfo;

  @NonNull
  public final EllipsizeTextView tvAnswerAndCollect;

  @NonNull
  public final ExpandableTextView tvArticle;

  @NonNull
  public final EllipsizeTextView tvTitle;

  /**
   * Despite its name, this holds the child with id view, not the root; the root is llRootView and
   * getRoot().
   */
  @NonNull
  public final View viewRoot;

  private QuestionMorePicTextListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRootView, @NonNull RecommendMorePicWidget recommendMorePic,
      @NonNull RecommendUserInfoWidget recommendUserInfo,
      @NonNull EllipsizeTextView tvAnswerAndCollect, @NonNull ExpandableTextView tvArticle,
      @NonNull EllipsizeTextView tvTitle, @NonNull View viewRoot) {
    this.rootView = rootView;
    this.llRootView = llRootView;
    this.recommendMorePic = recommendMorePic;
    this.recommendUserInfo = recommendUserInfo;
    this.tvAnswerAndCollect = tvAnswerAndCollect;
    this.tvArticle = tvArticle;
    this.tvTitle = tvTitle;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionMorePicTextListBinding inflate(@NonNull LayoutInflater inflater) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004700, new Class[]{LayoutInflater.class}, QuestionMorePicTextListBinding.class);
    if (proxyResult.isSupported) {
      return (QuestionMorePicTextListBinding) proxyResult.result;
    }
    // No parent and no attaching; the caller places getRoot() in a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionMorePicTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {

    // attachToParent travels to the proxy as a Byte, 1 or 0, because the argument array holds
    // objects only.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004701, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, QuestionMorePicTextListBinding.class);
    if (proxyResult.isSupported) {
      return (QuestionMorePicTextListBinding) proxyResult.result;
    }
    // The parent, if given, is used only to build layout params here; the view is added separately
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.community_item_question_more_pic_text_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionMorePicTextListBinding bind(@NonNull View rootView) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004702, new Class[]{View.class}, QuestionMorePicTextListBinding.class);
    if (proxyResult.isSupported) {
      return (QuestionMorePicTextListBinding) proxyResult.result;
    }
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order recommend_more_pic, recommend_user_info, tv_answer_and_collect,
    // tv_article, tv_title, view. For example, if the first two are found but
    // tv_answer_and_collect is not, the block exits with id at R.id.tv_answer_and_collect, and the
    // last three ids are never searched.
    missingId: {
      // Taken from the root with no lookup, so it cannot be the missing view; the cast fails if
      // the root is not a LinearLayout.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.recommend_more_pic;
      RecommendMorePicWidget recommendMorePic = (RecommendMorePicWidget) ViewBindings.findChildViewById(rootView, id);
      if (recommendMorePic == null) {
        break missingId;
      }

      id = R.id.recommend_user_info;
      RecommendUserInfoWidget recommendUserInfo = (RecommendUserInfoWidget) ViewBindings.findChildViewById(rootView, id);
      if (recommendUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_answer_and_collect;
      EllipsizeTextView tvAnswerAndCollect = (EllipsizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerAndCollect == null) {
        break missingId;
      }

      id = R.id.tv_article;
      // The cast throws ClassCastException if the view with this id is not an ExpandableTextView;
      // it does not report the id the way a missing view does.
      ExpandableTextView tvArticle = (ExpandableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EllipsizeTextView tvTitle = (EllipsizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Kept as a plain View, so any view type carrying this id is accepted.
      View viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      return new QuestionMorePicTextListBinding((LinearLayout) rootView, llRootView,
          recommendMorePic, recommendUserInfo, tvAnswerAndCollect, tvArticle, tvTitle, viewRoot);
    }
    // The name comes from whichever lookup broke out of the block, so the message identifies one
    // view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
