/*
 * Plays one video page of the preview pager. onPageReady reads the ImgVideoModel and a from-RN
 * flag from the arguments, passes the player view and model fields to VideoHelper.setupVideo, and
 * hides the download or fullscreen buttons as needed. After that, visibility changes start or
 * pause playback. onDestroyView detaches listeners and pauses the shared GSYVideoManager.
 */
package com.prilania.preview.img;

import android.view.View;

import butterknife.BindView;

import com.jalsania.base.base.LiSimpleFragment;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.R;
import com.prilania.preview.helper.VideoHelper;
import com.prilania.preview.widget.PreviewSampleCoverVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import app.preview.PreviewPlayerState;

import java.lang.ref.WeakReference;

/**
 * 播放视频
 */
public class VideoFragment extends LiSimpleFragment {
  public static final String TAG = "VideoFragment";
  @BindView(5233) PreviewSampleCoverVideo mPreviewSampleCoverVideo;

  private PreviewPlayerState videoHelper;

  private ImgVideoModel model;
  /**
   * 视频id
   */
  private String videoId = "";
  /**
   * 视频封面路径
   */
  private String imgUrl = "";
  /**
   * 视频Name
   */
  private String content = "";
  /**
   * 视频所属帖子的id
   */
  private String articleId;

  /**
   * Starts as true so the first setUserVisibleHint call neither starts nor pauses playback.
   */
  private boolean ignoreVisibilityChange = true;

  @Override public void onPageReady() {
    // getArguments must be non-null. If the "video" entry is missing, model stays null and player
    // setup is skipped.
    model = (ImgVideoModel) getArguments().getSerializable("video");
    boolean isFromRN = getArguments().getBoolean("mIsFromRN");
    if (model != null) {
      imgUrl = model.getImgUrl();//封面
      content = model.getContent();//标题
      videoId = model.getVideoId();//视频路径
      articleId = model.getArticleId();

      // A blank video id shows a toast instead of configuring the player, but the button handling
      // below still runs.
      if (!StringUtils2.isBlank(videoId)) {
        mPreviewSampleCoverVideo.setPlayUrl(videoId);
        videoHelper = new PreviewPlayerState();
        // The player state is keyed with the fragment's TAG, and videoId is passed both as the
        // play URL and as the title.
        videoHelper.setUrl(TAG);
        videoHelper.setActivity(new WeakReference<>(getActivity()));
        videoHelper.setVideoView(mPreviewSampleCoverVideo);
        videoHelper.setImagePath(imgUrl);
        videoHelper.setVideoName(content);
        videoHelper.setTitle(videoId);
        videoHelper.setSubtitle(articleId);
        videoHelper.setFullscreen(false);
        videoHelper.setPlaying(false);
        videoHelper.setLocked(true);
        videoHelper.setVisible(true);
        VideoHelper.setupVideo(videoHelper);
      } else {
        ToastUtils.showShortCentered("视频转码中");
      }
    }
    // Coming from RN, both the download and fullscreen buttons are made invisible. Otherwise only
    // portrait videos lose the fullscreen button, and a tap on it opens window fullscreen.
    if (isFromRN) {
      if (mPreviewSampleCoverVideo != null) {
        ViewUtils.setViewVisibility(mPreviewSampleCoverVideo.getDownLoadView(), View.INVISIBLE);
        ViewUtils.setViewVisibility(mPreviewSampleCoverVideo.getFullscreenButton(), View.INVISIBLE);
      }
    } else {
      hideFullscreenIfImage();
      mPreviewSampleCoverVideo.getFullscreenButton()
          .setOnClickListener(view -> onFullscreenClicked(view));
    }
  }

  /**
   * 如果视频是竖屏,就不需要全屏按钮
   */
  private void hideFullscreenIfImage() {
    if (model != null && VideoHelper.isPortraitRatio(model.getImageRes())) {
      if (mPreviewSampleCoverVideo != null) {
        ViewUtils.setViewVisibility(mPreviewSampleCoverVideo.getFullscreenButton(), View.INVISIBLE);
      }
    }
  }

  private void onFullscreenClicked(View view) {
    FedDataAutoTrackHelper.fedTrackViewOnClick(view);
    mPreviewSampleCoverVideo.startWindowFullscreen(getActivity(), true, true);
  }

  @Override
  public void setUserVisibleHint(final boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (ignoreVisibilityChange) {//忽略首次调用
      ignoreVisibilityChange = false;
      return;
    }
    if (mPreviewSampleCoverVideo == null) {
      return;
    }

    // Becoming visible restarts playback; becoming hidden shows the error state and pauses.
    if (isVisibleToUser) {
      mPreviewSampleCoverVideo.startPlayLogic();
    } else {
      mPreviewSampleCoverVideo.showErrorState();
      mPreviewSampleCoverVideo.onVideoPause();
    }
  }


  @Override public int getLayoutId() {
    return R.layout.fragment_video;
  }

  public void downloadVideo() {
    if (mPreviewSampleCoverVideo != null) {
      mPreviewSampleCoverVideo.clickDownLoadVideo();
    }
  }

  public boolean onBackPressed() {
    // Returns true only when GSYVideoManager used the back press to leave window fullscreen;
    // otherwise the caller handles back.
    if (GSYVideoManager.backFromWindowFull(getActivity())) {
      return true;
    }
    return false;
  }

  @Override public void onDestroyView() {
    if (mPreviewSampleCoverVideo != null) {
      mPreviewSampleCoverVideo.clearOnClickVideoListener();
    }
    if (videoHelper != null) {
      videoHelper.setOnSupportVisibleChangedListener(null);
    }
    super.onDestroyView();

    // Listeners are cleared before the view is torn down, and the pause goes through the shared
    // GSYVideoManager rather than this page's player.
    GSYVideoManager.onPause();
  }

}
