/*
 * Binds the video_layout_cover layout, a RelativeLayout root with 27 required child views, to
 * public final fields. The children are a mix of text views, icon views, layouts, image views, a
 * SeekBar, a ProgressBar and two views from the moe.codeest.enviews package. inflate goes through
 * inflateWithParent, which inflates the layout and calls bind; bind can also wrap a root inflated
 * elsewhere. Each factory first returns PatchProxy.proxy's object when it is marked supported.
 * bind searches for the children one at a time and throws, naming the first id it cannot find.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public final class VideoLayoutCoverBinding implements ViewBinding {
  /**
   * Handed to every PatchProxy.proxy call made by the three static factories.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The bound root; bind casts the given view to RelativeLayout when it builds the instance.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final IconFontImageView back;

  /**
   * A separate ProgressBar from the SeekBar in progress; each has its own id and its own null
   * check.
   */
  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final TextView current;

  @NonNull
  public final TextView detailBtn;

  @NonNull
  public final IconFontImageView fullscreen;

  @NonNull
  public final IconFontImageView ivFullPlay;

  @NonNull
  public final IconFontImageView ivShare;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * loading and start are the only enviews types here. Their casts in bind need the layout to
   * declare these classes, or subclasses of them, at R.id.loading and R.id.start.
   */
  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final SeekBar progress;

  /**
   * Paired with rlNoNetBorderVVideo, just as tvContinueHPlay and tvPauseHPlay pair with their V
   * fields below. Each member has its own required id, so dropping either one from the layout
   * breaks bind even if its partner stays.
   */
  @NonNull
  public final RelativeLayout rlNoNetBorderHVideo;

  @NonNull
  public final RelativeLayout rlNoNetBorderVVideo;

  @NonNull
  public final IconFontImageView smallClose;

  @NonNull
  public final IconFontImageView sound;

  @NonNull
  public final ENPlayView start;

  @NonNull
  public final RelativeLayout surfaceContainer;

  /**
   * thumb and thumbImage are found separately from the root by R.id.thumb and R.id.thumbImage;
   * neither is reached through the other.
   */
  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final ImageView thumbImage;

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

  @NonNull
  public final TextView tvSave;

  /**
   * Receives the root plus all 27 children in the order bind passes them. Nine TextViews and six
   * IconFontImageViews are among them, so swapping two neighbours of the same type still compiles
   * and binds the wrong view; keep this list and the call in bind aligned.
   */
  private VideoLayoutCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull IconFontImageView back, @NonNull ProgressBar bottomProgressbar,
      @NonNull TextView current, @NonNull TextView detailBtn, @NonNull IconFontImageView fullscreen,
      @NonNull IconFontImageView ivFullPlay, @NonNull IconFontImageView ivShare,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull ENDownloadView loading, @NonNull ImageView lockScreen, @NonNull SeekBar progress,
      @NonNull RelativeLayout rlNoNetBorderHVideo, @NonNull RelativeLayout rlNoNetBorderVVideo,
      @NonNull IconFontImageView smallClose, @NonNull IconFontImageView sound,
      @NonNull ENPlayView start, @NonNull RelativeLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull ImageView thumbImage, @NonNull TextView title,
      @NonNull TextView total, @NonNull TextView tvContinueHPlay,
      @NonNull TextView tvContinueVPlay, @NonNull TextView tvPauseHPlay,
      @NonNull TextView tvPauseVPlay, @NonNull TextView tvSave) {
    this.root = rootView;
    this.back = back;
    this.bottomProgressbar = bottomProgressbar;
    this.current = current;
    this.detailBtn = detailBtn;
    this.fullscreen = fullscreen;
    this.ivFullPlay = ivFullPlay;
    this.ivShare = ivShare;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.progress = progress;
    this.rlNoNetBorderHVideo = rlNoNetBorderHVideo;
    this.rlNoNetBorderVVideo = rlNoNetBorderVVideo;
    this.smallClose = smallClose;
    this.sound = sound;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbImage = thumbImage;
    this.title = title;
    this.total = total;
    this.tvContinueHPlay = tvContinueHPlay;
    this.tvContinueVPlay = tvContinueVPlay;
    this.tvPauseHPlay = tvPauseHPlay;
    this.tvPauseVPlay = tvPauseVPlay;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoLayoutCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result is returned as is; otherwise the call becomes inflateWithParent
    // with a null parent and no attaching.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005984, new Class[]{LayoutInflater.class}, VideoLayoutCoverBinding.class);
    return result.isSupported ? (VideoLayoutCoverBinding)result.result : inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutCoverBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is sent to the proxy as Byte 1 or 0, with boolean.class naming its declared
    // type.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5005985, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, VideoLayoutCoverBinding.class);
    if (result.isSupported) {
      return (VideoLayoutCoverBinding)result.result;
    }
    // attachToRoot is always false here, so attaching happens only through the addView below. A
    // non-null parent still lends its layout params, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.video_layout_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutCoverBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005986, new Class[]{View.class}, VideoLayoutCoverBinding.class);
    if (result.isSupported) {
      return (VideoLayoutCoverBinding)result.result;
    }
    int id;
    // Lookups run in field-name order and stop at the first null. id is set before each one, so if
    // both sound and tv_save are missing, the block exits at sound and tv_save is never searched.
    missingId: {
      id = R.id.back;
      // ViewBindings.findChildViewById searches only the root's descendants, never the root
      // itself, so no id here can match the RelativeLayout root.
      IconFontImageView back = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.detail_btn;
      TextView detailBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      IconFontImageView fullscreen = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_full_play;
      IconFontImageView ivFullPlay = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFullPlay == null) {
        break missingId;
      }

      id = R.id.iv_share;
      IconFontImageView ivShare = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = (ENDownloadView) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_no_net_border_h_video;
      RelativeLayout rlNoNetBorderHVideo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlNoNetBorderHVideo == null) {
        break missingId;
      }

      id = R.id.rl_no_net_border_v_video;
      RelativeLayout rlNoNetBorderVVideo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlNoNetBorderVVideo == null) {
        break missingId;
      }

      id = R.id.small_close;
      IconFontImageView smallClose = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.sound;
      IconFontImageView sound = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.start;
      ENPlayView start = (ENPlayView) ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // No child here is optional, so removing any one of the 27 ids from the layout makes bind
      // throw.
      id = R.id.surface_container;
      RelativeLayout surfaceContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_continue_h_play;
      TextView tvContinueHPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContinueHPlay == null) {
        break missingId;
      }

      id = R.id.tv_continue_v_play;
      TextView tvContinueVPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContinueVPlay == null) {
        break missingId;
      }

      id = R.id.tv_pause_h_play;
      TextView tvPauseHPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPauseHPlay == null) {
        break missingId;
      }

      id = R.id.tv_pause_v_play;
      TextView tvPauseVPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPauseVPlay == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null. The RelativeLayout cast on rootView
      // happens last, so a wrong root type fails after the searches rather than before them.
      return new VideoLayoutCoverBinding((RelativeLayout) rootView, back, bottomProgressbar,
          current, detailBtn, fullscreen, ivFullPlay, ivShare, layoutBottom, layoutTop, loading,
          lockScreen, progress, rlNoNetBorderHVideo, rlNoNetBorderVVideo, smallClose, sound, start,
          surfaceContainer, thumb, thumbImage, title, total, tvContinueHPlay, tvContinueVPlay,
          tvPauseHPlay, tvPauseVPlay, tvSave);
    }
    // getResourceName maps the saved id back to its package:type/entry name, so a missing tv_save
    // gives a message ending in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
