/*
 * Turns the inflated video detail screen into typed references to its nineteen required children,
 * most of them widget classes from this app. inflate(inflater) calls the three-argument inflate
 * with a null parent. That method inflates activity_video_detail without attaching it, adds it to
 * the parent only on request, and hands the root to bind. bind searches for each child by ID in a
 * fixed order, throws on the first one absent, and otherwise builds the binding through the
 * private constructor. Every static entry point first passes its arguments to PatchProxy.proxy
 * with changeQuickRedirect and returns the proxy's result instead when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.detail.view.DetailUserWidget;
import com.velveria.oc.m01.view.gui.home.video.fragmentplayer.DetailGSYVideoPlayer;
import com.velveria.oc.m01.view.gui.home.video.widget.VideoBottomDetailWidget;
import com.velveria.oc.m01.view.gui.home.video.widget.VideoSeekWidget;
import com.velveria.oc.m01.view.widget.DetailBottomBarLayout;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.commuity.LiveStreamReserveWidget;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class VideoDetailBinding implements ViewBinding {
  /**
   * 用于补丁替换
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The root returned by getRoot; bind casts the given view to FrameLayout, so a layout whose root
   * has another class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Like every field here, this is filled from a generic lookup that is cast on assignment, so the
   * class the layout places under R.id.detail_bottom_info must be this class or a subclass of it.
   */
  @NonNull
  public final VideoBottomDetailWidget detailBottomInfo;

  /**
   * Filled from R.id.detail_player. If the layout declares a different class at that ID, bind
   * fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final DetailGSYVideoPlayer detailPlayer;

  @NonNull
  public final IconFontImageView ivBottomOpen;

  @NonNull
  public final IconFontImageView ivProposalArrow;

  @NonNull
  public final LiveStreamReserveWidget liveReserveWidget;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomInfo;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llFeedback;

  /**
   * Declared as RelativeLayout, so the view under R.id.ll_proposal must be a RelativeLayout even
   * though its neighbours under ll_ IDs are LinearLayouts.
   */
  @NonNull
  public final RelativeLayout llProposal;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final IconFontImageView pureGone;

  /**
   * Declared with the app's bottom bar layout class and filled from R.id.rl_bottom_comment.
   */
  @NonNull
  public final DetailBottomBarLayout rlBottomComment;

  @NonNull
  public final TextView tvFailed;

  @NonNull
  public final TextView tvFeedbackStatus;

  @NonNull
  public final TextView tvProposal;

  @NonNull
  public final TextView tvProposalTip;

  @NonNull
  public final VideoSeekWidget videoSeek;

  @NonNull
  public final DetailUserWidget videoUser;

  private VideoDetailBinding(@NonNull FrameLayout rootView,
      @NonNull VideoBottomDetailWidget detailBottomInfo, @NonNull DetailGSYVideoPlayer detailPlayer,
      @NonNull IconFontImageView ivBottomOpen, @NonNull IconFontImageView ivProposalArrow,
      @NonNull LiveStreamReserveWidget liveReserveWidget, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomInfo, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llFeedback, @NonNull RelativeLayout llProposal,
      @NonNull LoadingView loadingView, @NonNull IconFontImageView pureGone,
      @NonNull DetailBottomBarLayout rlBottomComment, @NonNull TextView tvFailed,
      @NonNull TextView tvFeedbackStatus, @NonNull TextView tvProposal,
      @NonNull TextView tvProposalTip, @NonNull VideoSeekWidget videoSeek,
      @NonNull DetailUserWidget videoUser) {
    this.root = rootView;
    this.detailBottomInfo = detailBottomInfo;
    this.detailPlayer = detailPlayer;
    this.ivBottomOpen = ivBottomOpen;
    this.ivProposalArrow = ivProposalArrow;
    this.liveReserveWidget = liveReserveWidget;
    this.llBottom = llBottom;
    this.llBottomInfo = llBottomInfo;
    this.llComment = llComment;
    this.llFeedback = llFeedback;
    this.llProposal = llProposal;
    this.loadingView = loadingView;
    this.pureGone = pureGone;
    this.rlBottomComment = rlBottomComment;
    this.tvFailed = tvFailed;
    this.tvFeedbackStatus = tvFeedbackStatus;
    this.tvProposal = tvProposal;
    this.tvProposalTip = tvProposalTip;
    this.videoSeek = videoSeek;
    this.videoUser = videoUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The argument and its declared type go to the proxy; a supported result is cast and returned,
    // and the delegation below is skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004552, new Class[]{LayoutInflater.class}, VideoDetailBinding.class);
    if (result.isSupported) {
      return (VideoDetailBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the proxy boxed as a Byte, 1 for true and 0 for false, next to
    // the inflater and the nullable parent.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004553, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, VideoDetailBinding.class);
    if (result.isSupported) {
      return (VideoDetailBinding) result.result;
    }
    // The parent is given only so the inflater can build layout params, because attachToRoot is
    // false; attachment is left to the next step.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and throws NullPointerException if parent is null
      // at that point.
      parent.addView(root);
    }
    // Even after the view is added to a parent, a missing child still makes bind throw, so the
    // caller gets an exception while the view stays attached.
    return bind(root);
  }

  @NonNull
  public static VideoDetailBinding bind(@NonNull View rootView) {
    // When the proxy supports the call, its result is returned without any child views being
    // checked.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004554, new Class[]{View.class}, VideoDetailBinding.class);
    if (result.isSupported) {
      return (VideoDetailBinding) result.result;
    }
    int id;
    // Each of the nineteen steps stores its ID in id before searching, so a break leaves id on the
    // first view that failed. For example, if loadingView is absent, the ten searches before it
    // succeed, id holds R.id.loadingView, and the eight lookups after it never run.
    missingId: {
      id = R.id.detail_bottom_info;
      VideoBottomDetailWidget detailBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (detailBottomInfo == null) {
        break missingId;
      }

      id = R.id.detail_player;
      DetailGSYVideoPlayer detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.iv_bottom_open;
      IconFontImageView ivBottomOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomOpen == null) {
        break missingId;
      }

      id = R.id.iv_proposal_arrow;
      IconFontImageView ivProposalArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivProposalArrow == null) {
        break missingId;
      }

      id = R.id.live_reserve_widget;
      LiveStreamReserveWidget liveReserveWidget = ViewBindings.findChildViewById(rootView, id);
      if (liveReserveWidget == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_info;
      LinearLayout llBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBottomInfo == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_proposal;
      RelativeLayout llProposal = ViewBindings.findChildViewById(rootView, id);
      if (llProposal == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pure_gone;
      IconFontImageView pureGone = ViewBindings.findChildViewById(rootView, id);
      if (pureGone == null) {
        break missingId;
      }

      // The result is assigned to a DetailBottomBarLayout variable, so a view of another class
      // under this ID throws ClassCastException, not the NullPointerException below.
      id = R.id.rl_bottom_comment;
      DetailBottomBarLayout rlBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomComment == null) {
        break missingId;
      }

      id = R.id.tv_failed;
      TextView tvFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvFailed == null) {
        break missingId;
      }

      id = R.id.tv_feedback_status;
      TextView tvFeedbackStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackStatus == null) {
        break missingId;
      }

      id = R.id.tv_proposal;
      TextView tvProposal = ViewBindings.findChildViewById(rootView, id);
      if (tvProposal == null) {
        break missingId;
      }

      id = R.id.tv_proposal_tip;
      TextView tvProposalTip = ViewBindings.findChildViewById(rootView, id);
      if (tvProposalTip == null) {
        break missingId;
      }

      id = R.id.video_seek;
      VideoSeekWidget videoSeek = ViewBindings.findChildViewById(rootView, id);
      if (videoSeek == null) {
        break missingId;
      }

      // This is the last lookup. Only when it also returns non-null does control reach the
      // constructor call below and leave the labeled block.
      id = R.id.video_user;
      DetailUserWidget videoUser = ViewBindings.findChildViewById(rootView, id);
      if (videoUser == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all nineteen children have been found, so a root
      // of the wrong class is detected last.
      return new VideoDetailBinding((FrameLayout) rootView, detailBottomInfo, detailPlayer,
          ivBottomOpen, ivProposalArrow, liveReserveWidget, llBottom, llBottomInfo, llComment,
          llFeedback, llProposal, loadingView, pureGone, rlBottomComment, tvFailed, tvFeedbackStatus,
          tvProposal, tvProposalTip, videoSeek, videoUser);
    }
    // The numeric ID left by the failed step becomes its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
