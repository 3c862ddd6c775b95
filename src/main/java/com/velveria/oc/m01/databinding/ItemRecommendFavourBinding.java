/*
 * Holds typed references to the views of the item_recommend_favour layout so callers can reach
 * them without repeated lookups. inflateWithParent inflates that layout straight into a
 * caller-supplied parent and then hands the parent to bind, so the parent itself becomes the
 * binding's root. bind resolves each required child by id in a fixed order, passes them all to the
 * private constructor, and throws as soon as one is absent. Both static methods first let
 * PatchProxy supply the result and skip the rest of the body when it does.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.commuity.RecommendCommentWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendLocationWidget;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.sunbinqiang.iconcountview.FavorWidgetView;

public final class ItemRecommendFavourBinding implements ViewBinding {
  /**
   * Static and shared by every call; it is handed to each PatchProxy.proxy call below together
   * with the method's arguments and their declared types.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Typed as a plain View because bind stores whatever view it was given, which for
   * inflateWithParent is the parent ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final IconFontImageView commentIcon;

  @NonNull
  public final FavorWidgetView favourWidget;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout favorLayout;

  @NonNull
  public final RecommendLocationWidget locationWidget;

  @NonNull
  public final LinearLayout rootQuestionLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout watchLayout;

  @NonNull
  public final RecommendCommentWidget commentWidget;

  @NonNull
  public final RelativeLayout favorRootLayout;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView favourCountText;

  @NonNull
  public final TextView answerCountText;

  @NonNull
  public final TextView watchCountText;

  @NonNull
  public final View favorTopView;

  /**
   * Only bind calls this, and only after every lookup returned non-null; parameters follow the
   * layout's id names but are stored under other names, for example tvQuestionAnswerNum becomes
   * answerCountText and ivFavour becomes favourWidget.
   */
  private ItemRecommendFavourBinding(@NonNull View rootView, @NonNull IconFontImageView ivComment,
      @NonNull FavorWidgetView ivFavour, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llFavor,
      @NonNull RecommendLocationWidget llLocationWidget,
      @NonNull LinearLayout llRootQuestion, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llWatch, @NonNull RecommendCommentWidget rlCommentWidget,
      @NonNull RelativeLayout rlRootFavor, @NonNull TextView tvAnswer,
      @NonNull TextView tvCommentCount, @NonNull TextView tvFavourCount,
      @NonNull TextView tvQuestionAnswerNum, @NonNull TextView tvWatchCount,
      @NonNull View viewFavorTop) {
    this.rootView = rootView;
    this.commentIcon = ivComment;
    this.favourWidget = ivFavour;
    this.commentLayout = llComment;
    this.contentLayout = llContent;
    this.favorLayout = llFavor;
    this.locationWidget = llLocationWidget;
    this.rootQuestionLayout = llRootQuestion;
    this.shareLayout = llShare;
    this.watchLayout = llWatch;
    this.commentWidget = rlCommentWidget;
    this.favorRootLayout = rlRootFavor;
    this.answerText = tvAnswer;
    this.commentCountText = tvCommentCount;
    this.favourCountText = tvFavourCount;
    this.answerCountText = tvQuestionAnswerNum;
    this.watchCountText = tvWatchCount;
    this.favorTopView = viewFavorTop;
  }

  /**
   * Returns the view passed to bind, so after inflateWithParent this is the parent rather than a
   * view created by this class.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag: the layout is always attached to the
   * given parent.
   */
  @NonNull
  public static ItemRecommendFavourBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // When the proxy reports isSupported, its result replaces everything below, including the null
    // check and the inflation.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater, parent }, null, changeQuickRedirect, true, 5005335, new Class[] { LayoutInflater.class, ViewGroup.class }, ItemRecommendFavourBinding.class);
    if (result.isSupported) {
      return (ItemRecommendFavourBinding) result.result;
    }
    // A null parent is rejected with a NullPointerException whose message is parent; without a
    // parent there would be no root to hand to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the new views to parent and its return value is ignored,
    // so bind must search from parent.
    inflater.inflate(R.layout.item_recommend_favour, parent);
    // Lookups start from parent, so a child the parent already had with one of these ids may be
    // found in place of the newly inflated view.
    return bind(parent);
  }

  /**
   * rootView is stored uncast, so any View type is accepted as the root as long as it holds all
   * seventeen required children.
   */
  @NonNull
  public static ItemRecommendFavourBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5005336, new Class[] { View.class }, ItemRecommendFavourBinding.class);
    if (result.isSupported) {
      return (ItemRecommendFavourBinding) result.result;
    }
    // Each lookup keeps its id so the failure path can name the missing view.
    int id;
    // Leaving this labelled block by break skips the return and falls through to the throw below;
    // the only normal exit is the return after the last lookup.
    missingId: {
      id = R.id.iv_comment;
      // findChildViewById is generic, so the assignment fixes the type; a view with this id but
      // another class fails with ClassCastException here.
      IconFontImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      // Lookups stop at the first miss: with iv_comment present but iv_favour absent, id still
      // holds R.id.iv_favour at the break and no later id is tried.
      id = R.id.iv_favour;
      FavorWidgetView ivFavour = ViewBindings.findChildViewById(rootView, id);
      if (ivFavour == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_favor;
      LinearLayout llFavor = ViewBindings.findChildViewById(rootView, id);
      if (llFavor == null) {
        break missingId;
      }

      id = R.id.ll_location_widget;
      RecommendLocationWidget llLocationWidget = ViewBindings.findChildViewById(rootView, id);
      if (llLocationWidget == null) {
        break missingId;
      }

      id = R.id.ll_root_question;
      LinearLayout llRootQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llRootQuestion == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_watch;
      LinearLayout llWatch = ViewBindings.findChildViewById(rootView, id);
      if (llWatch == null) {
        break missingId;
      }

      id = R.id.rl_comment_widget;
      RecommendCommentWidget rlCommentWidget = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentWidget == null) {
        break missingId;
      }

      id = R.id.rl_root_favor;
      RelativeLayout rlRootFavor = ViewBindings.findChildViewById(rootView, id);
      if (rlRootFavor == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_favour_count;
      TextView tvFavourCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourCount == null) {
        break missingId;
      }

      id = R.id.tv_question_answer_num;
      TextView tvQuestionAnswerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswerNum == null) {
        break missingId;
      }

      id = R.id.tv_watch_count;
      TextView tvWatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchCount == null) {
        break missingId;
      }

      id = R.id.view_favor_top;
      View viewFavorTop = ViewBindings.findChildViewById(rootView, id);
      if (viewFavorTop == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded.
      return new ItemRecommendFavourBinding(rootView, ivComment, ivFavour, llComment, llContent,
          llFavor, llLocationWidget, llRootQuestion, llShare, llWatch, rlCommentWidget,
          rlRootFavor, tvAnswer, tvCommentCount, tvFavourCount, tvQuestionAnswerNum, tvWatchCount,
          viewFavorTop);
    }
    // Turns the id left by the failed lookup into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
