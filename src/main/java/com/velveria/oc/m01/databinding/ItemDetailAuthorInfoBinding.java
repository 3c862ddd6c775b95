/*
 * Gives typed access to the fourteen views of the item_detail_author_info layout, rooted in a
 * LinearLayout. Construction follows a fixed path: inflate calls inflateWithParent with no parent,
 * inflateWithParent inflates the layout and may attach it, and bind resolves every view by id
 * before calling the private constructor. The first id that cannot be found aborts bind with a
 * NullPointerException carrying that id's resource name, so a binding never exists with a null
 * field. Each static method first lets PatchProxy return a result instead, in which case none of
 * this runs.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.adapter.FeedErrorWidget;
import com.velveria.oc.m01.view.widget.AttentionButton;
import com.velveria.oc.m01.view.widget.commuity.LabelWidget;
import com.prilania.android.view.EllipsizeLayout;
import com.prilania.android.view.EllipsizeTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import io.supercharge.shimmerlayout.ShimmerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailAuthorInfoBinding implements ViewBinding {
  /**
   * Static hook read by PatchProxy.proxy at the start of each factory method.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Every public view field is set once in the constructor and is non-null, because bind throws
   * before construction if any lookup fails.
   */
  @NonNull
  public final FeedErrorWidget errorWidget;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final UniversalView recommendImage;

  @NonNull
  public final LinearLayout iconSpaceLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final EllipsizeLayout topNickNameLayout;

  @NonNull
  public final LabelWidget labelWidget;

  @NonNull
  public final RelativeLayout userImageLayout;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final AttentionButton attentionButton;

  @NonNull
  public final TextView questionMarkText;

  @NonNull
  public final EllipsizeTextView recommendTopTitle;

  @NonNull
  public final TextView recommendTopTimeText;

  /**
   * Parameter order matches the order of lookups in bind and the order of arguments in its
   * constructor call.
   */
  private ItemDetailAuthorInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FeedErrorWidget feedErrorWidget, @NonNull ImageView ivBadge,
      @NonNull UniversalView ivRecommendImg, @NonNull LinearLayout llIconSpace,
      @NonNull RelativeLayout llTitle, @NonNull EllipsizeLayout llTopNickName,
      @NonNull LabelWidget lwLabel, @NonNull RelativeLayout rlUserImg,
      @NonNull ShimmerLayout shimmerLayout, @NonNull AttentionButton tvAttention,
      @NonNull TextView tvQuestionMark, @NonNull EllipsizeTextView tvRecomendTopTitle,
      @NonNull TextView tvRecommendTopTime) {
    this.rootLayout = rootView;
    this.errorWidget = feedErrorWidget;
    this.badgeImage = ivBadge;
    this.recommendImage = ivRecommendImg;
    this.iconSpaceLayout = llIconSpace;
    this.titleLayout = llTitle;
    this.topNickNameLayout = llTopNickName;
    this.labelWidget = lwLabel;
    this.userImageLayout = rlUserImg;
    this.shimmerLayout = shimmerLayout;
    this.attentionButton = tvAttention;
    this.questionMarkText = tvQuestionMark;
    this.recommendTopTitle = tvRecomendTopTitle;
    this.recommendTopTimeText = tvRecommendTopTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDetailAuthorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result is returned directly, bypassing inflateWithParent.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005007, new Class[]{LayoutInflater.class}, ItemDetailAuthorInfoBinding.class);
    if (result.isSupported) {
      return (ItemDetailAuthorInfoBinding) result.result;
    }
    // Passing a null parent means the root receives no parent-based layout params.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ItemDetailAuthorInfoBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte of 1 or 0 to travel in the Object[] argument array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005008, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemDetailAuthorInfoBinding.class);
    if (result.isSupported) {
      return (ItemDetailAuthorInfoBinding) result.result;
    }
    // Inflating with attach false and a parent yields layout params from that parent while leaving
    // attachment to the branch below.
    View root = inflater.inflate(R.layout.item_detail_author_info, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailAuthorInfoBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005009, new Class[]{View.class}, ItemDetailAuthorInfoBinding.class);
    if (result.isSupported) {
      return (ItemDetailAuthorInfoBinding) result.result;
    }
    // id tracks the current lookup, so the breaks below leave it pointing at the missing view.
    int id;
    missingId: {
      // Fourteen lookups follow in a fixed order; for example, if feedErrorWidget is found but
      // iv_badge is not, id is R.id.iv_badge when the block breaks, the message names iv_badge,
      // and the remaining twelve ids are never looked up.
      id = R.id.feedErrorWidget;
      FeedErrorWidget feedErrorWidget = (FeedErrorWidget) ViewBindings.findChildViewById(rootView, id);
      if (feedErrorWidget == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_recommend_img;
      UniversalView ivRecommendImg = (UniversalView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendImg == null) {
        break missingId;
      }

      id = R.id.ll_icon_space;
      LinearLayout llIconSpace = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIconSpace == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_top_nick_name;
      EllipsizeLayout llTopNickName = (EllipsizeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTopNickName == null) {
        break missingId;
      }

      id = R.id.lw_label;
      LabelWidget lwLabel = (LabelWidget) ViewBindings.findChildViewById(rootView, id);
      if (lwLabel == null) {
        break missingId;
      }

      id = R.id.rl_user_img;
      RelativeLayout rlUserImg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlUserImg == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerLayout shimmerLayout = (ShimmerLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // This id resolves to an AttentionButton; the cast throws ClassCastException if the layout
      // puts a different view type there.
      id = R.id.tv_attention;
      AttentionButton tvAttention = (AttentionButton) ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_question_mark;
      TextView tvQuestionMark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionMark == null) {
        break missingId;
      }

      id = R.id.tv_recomend_top_title;
      EllipsizeTextView tvRecomendTopTitle = (EllipsizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecomendTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend_top_time;
      TextView tvRecommendTopTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTopTime == null) {
        break missingId;
      }

      // Cast of the root throws ClassCastException if it is not a LinearLayout; arguments must
      // stay in constructor order.
      return new ItemDetailAuthorInfoBinding((LinearLayout) rootView, feedErrorWidget, ivBadge,
          ivRecommendImg, llIconSpace, llTitle, llTopNickName, lwLabel, rlUserImg, shimmerLayout,
          tvAttention, tvQuestionMark, tvRecomendTopTitle, tvRecommendTopTime);
    }
    // Reached only after one of the fourteen breaks; getResourceName yields the readable name for
    // the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
