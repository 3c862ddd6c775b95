/*
 * Builds a typed holder for the video_detail_player layout: a RelativeLayout root plus
 * twenty-eight required child views exposed as public final fields. Callers reach it in one of two
 * ways. inflate creates the view tree and then calls bind; bind alone wraps a root the caller
 * already has. bind resolves the children one by one into locals and passes them all to the
 * private constructor, or throws on the first id that is absent. Every static entry point first
 * asks PatchProxy, passing the shared changeQuickRedirect field, whether to replace its body; a
 * supported result is cast and returned as-is.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.Mongolian;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

/**
 * A view Binding object Impl
 */
public final class VideoDetailPlayerBinding implements ViewBinding {

  /**
   * Redirect argument shared by inflate, the inflate overload and bind. Nothing in this class sets
   * it, so it defaults to null.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Private and reachable only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final IconFontImageView back;

  @NonNull
  public final TextView current;

  @NonNull
  public final FrameLayout flLayerBottom;

  @NonNull
  public final FrameLayout flLayerTop;

  @NonNull
  public final LinearLayout flMore;

  @NonNull
  public final IconFontImageView fullscreen;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final IconFontImageView ivFullPlay;

  @NonNull
  public final IconFontImageView ivShare;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout llMonBtn;

  @NonNull
  public final LinearLayout llVideoReply;

  @NonNull
  public final LinearLayout llVideoShare;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final Mongolian playerMongVideo;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final RelativeLayout rlNoNetBorderHVideo;

  @NonNull
  public final RelativeLayout rlNoNetBorderVVideo;

  @NonNull
  public final ENPlayView start;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvContinueHPlay;

  @NonNull
  public final TextView tvContinueVPlay;

  @NonNull
  public final TextView tvPauseHPlay;

  @NonNull
  public final TextView tvPauseVPlay;

  /**
   * Private, so bind is the only source of instances. The arguments must follow this parameter
   * order exactly. Seven are TextViews, six are LinearLayouts, four are IconFontImageViews and
   * four are non-root RelativeLayouts, so swapping two views of the same type would compile and
   * silently misbind them.
   */
  private VideoDetailPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull IconFontImageView back, @NonNull TextView current,
      @NonNull FrameLayout flLayerBottom, @NonNull FrameLayout flLayerTop,
      @NonNull LinearLayout flMore, @NonNull IconFontImageView fullscreen,
      @NonNull ImageView ivCollect, @NonNull IconFontImageView ivFullPlay,
      @NonNull IconFontImageView ivShare, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout llMonBtn,
      @NonNull LinearLayout llVideoReply, @NonNull LinearLayout llVideoShare,
      @NonNull ENDownloadView loading, @NonNull Mongolian playerMongVideo,
      @NonNull SeekBar progress, @NonNull RelativeLayout rlNoNetBorderHVideo,
      @NonNull RelativeLayout rlNoNetBorderVVideo, @NonNull ENPlayView start,
      @NonNull RelativeLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull TextView title, @NonNull TextView total, @NonNull TextView tvContinueHPlay,
      @NonNull TextView tvContinueVPlay, @NonNull TextView tvPauseHPlay,
      @NonNull TextView tvPauseVPlay) {
    this.root = rootView;
    this.back = back;
    this.current = current;
    this.flLayerBottom = flLayerBottom;
    this.flLayerTop = flLayerTop;
    this.flMore = flMore;
    this.fullscreen = fullscreen;
    this.ivCollect = ivCollect;
    this.ivFullPlay = ivFullPlay;
    this.ivShare = ivShare;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llMonBtn = llMonBtn;
    this.llVideoReply = llVideoReply;
    this.llVideoShare = llVideoShare;
    this.loading = loading;
    this.playerMongVideo = playerMongVideo;
    this.progress = progress;
    this.rlNoNetBorderHVideo = rlNoNetBorderHVideo;
    this.rlNoNetBorderVVideo = rlNoNetBorderVVideo;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
    this.tvContinueHPlay = tvContinueHPlay;
    this.tvContinueVPlay = tvContinueVPlay;
    this.tvPauseHPlay = tvPauseHPlay;
    this.tvPauseVPlay = tvPauseVPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoDetailPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Offers the call to PatchProxy with its own number and parameter types. If the result is
    // marked supported, that value is returned and no inflation happens here.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005978, new Class[]{LayoutInflater.class}, VideoDetailPlayerBinding.class);
    if (result.isSupported) {
      return (VideoDetailPlayerBinding) result.result;
    }
    // With a null parent and no attach, the inflated root is standalone and receives no layout
    // params from any container.
    return VideoDetailPlayerBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels to the proxy as a Byte: true becomes (byte) 1 and false becomes
    // (byte) 0.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005979, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, VideoDetailPlayerBinding.class);
    if (result.isSupported) {
      return (VideoDetailPlayerBinding) result.result;
    }
    // Inflation never attaches here. The parent is passed only so its layout params can be
    // generated for the root, and the attach itself happens explicitly afterwards.
    View root = inflater.inflate(R.layout.video_detail_player, parent, false);
    // A true flag with a null parent, which the Nullable annotation allows, fails with a
    // NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a required child still leaves its root attached
    // to parent when the exception propagates.
    return VideoDetailPlayerBinding.bind(root);
  }

  @NonNull
  public static VideoDetailPlayerBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005980, new Class[]{View.class}, VideoDetailPlayerBinding.class);
    if (result.isSupported) {
      return (VideoDetailPlayerBinding) result.result;
    }
    // Stops at the first missing child view and reports its id.
    int id;
    // id is reassigned before each lookup, so any break leaves the id of the first missing view,
    // in the alphabetical order used below. For example, if both thumb and tv_pause_h_play are
    // absent, only thumb is reported; once it is restored, the next bind reports tv_pause_h_play.
    missingId: {
      id = R.id.back;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with the right id but an incompatible class throws ClassCastException here instead of
      // taking the missing-id path.
      IconFontImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fl_layer_bottom;
      FrameLayout flLayerBottom = ViewBindings.findChildViewById(rootView, id);
      if (flLayerBottom == null) {
        break missingId;
      }

      id = R.id.fl_layer_top;
      FrameLayout flLayerTop = ViewBindings.findChildViewById(rootView, id);
      if (flLayerTop == null) {
        break missingId;
      }

      // Bound as a LinearLayout, not a FrameLayout. The layout must declare fl_more as a
      // LinearLayout or a subclass of it, or the cast on assignment fails.
      id = R.id.fl_more;
      LinearLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      IconFontImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_full_play;
      IconFontImageView ivFullPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivFullPlay == null) {
        break missingId;
      }

      id = R.id.iv_share;
      IconFontImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_mon_btn;
      LinearLayout llMonBtn = ViewBindings.findChildViewById(rootView, id);
      if (llMonBtn == null) {
        break missingId;
      }

      id = R.id.ll_video_reply;
      LinearLayout llVideoReply = ViewBindings.findChildViewById(rootView, id);
      if (llVideoReply == null) {
        break missingId;
      }

      id = R.id.ll_video_share;
      LinearLayout llVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (llVideoShare == null) {
        break missingId;
      }

      // loading and start are typed as ENDownloadView and ENPlayView from moe.codeest.enviews.
      // Changing their tags in the layout without changing these declarations breaks the
      // assignment cast.
      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Typed as the app's own Mongolian widget, so the view declared under this id must be that
      // class or a subclass.
      id = R.id.player_mong_video;
      Mongolian playerMongVideo = ViewBindings.findChildViewById(rootView, id);
      if (playerMongVideo == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The h and v variants are separate ids, and bind requires both. A layout variant that drops
      // either one cannot be bound.
      id = R.id.rl_no_net_border_h_video;
      RelativeLayout rlNoNetBorderHVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlNoNetBorderHVideo == null) {
        break missingId;
      }

      id = R.id.rl_no_net_border_v_video;
      RelativeLayout rlNoNetBorderVVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlNoNetBorderVVideo == null) {
        break missingId;
      }

      id = R.id.start;
      ENPlayView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The four tv_*_h_play and tv_*_v_play texts are checked last, in continue-then-pause order,
      // so one of them is reported only when every earlier id was found.
      id = R.id.tv_continue_h_play;
      TextView tvContinueHPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueHPlay == null) {
        break missingId;
      }

      id = R.id.tv_continue_v_play;
      TextView tvContinueVPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueVPlay == null) {
        break missingId;
      }

      id = R.id.tv_pause_h_play;
      TextView tvPauseHPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseHPlay == null) {
        break missingId;
      }

      id = R.id.tv_pause_v_play;
      TextView tvPauseVPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseVPlay == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups return non-null. The RelativeLayout cast on
      // rootView is the last check and throws ClassCastException for any other root type.
      return new VideoDetailPlayerBinding((RelativeLayout) rootView, back, current, flLayerBottom,
          flLayerTop, flMore, fullscreen, ivCollect, ivFullPlay, ivShare, layoutBottom, layoutTop,
          llMonBtn, llVideoReply, llVideoShare, loading, playerMongVideo, progress,
          rlNoNetBorderHVideo, rlNoNetBorderVVideo, start, surfaceContainer, thumb, title, total,
          tvContinueHPlay, tvContinueVPlay, tvPauseHPlay, tvPauseVPlay);
    }
    // Builds the message from the full resource name, for example one ending in ":id/thumb",
    // rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
