/*
 * Plays a detail item's video. playVideo copies the item's cover, play URL, id and share data into
 * a VideoOperateBean and, 300 ms later, hands it to VideoPlayerHelper.setupVideo through
 * startFullScreen. The activity must be set before playVideo runs, because both the bean and the
 * finishing check read it; the video player is optional. The delayed start is skipped if the
 * activity is finishing by then.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.activity.video;

import android.app.Activity;
import android.os.Handler;

import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.video.businessutils.ProductModelMapper;
import com.velveria.oc.video.businessutils.VideoUrlUtils;
import com.velveria.oc.m01.model.bean.VideoOperateBean;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.lang.ref.WeakReference;

/**
 * 详情界面处理视频播放帮助类*/
public class VideoDetailPlayer {

    public static final String TAG = "VideoDetail";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**activity*/
    private Activity activity;
    private SampleCoverVideo videoPlayer;


    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    public SampleCoverVideo getVideoPlayer() {
        return videoPlayer;
    }

    public void setVideoPlayer(SampleCoverVideo videoPlayer) {
        this.videoPlayer = videoPlayer;
    }


    /**
     * 全屏
     */
    private void startFullScreen(VideoOperateBean videoItem, VideoPlayerHelper.FullScreenClickCallback mFullScreenClickCallBack) {
        if (PatchProxy.proxy(new Object[]{videoItem, mFullScreenClickCallBack}, this, changeQuickRedirect, false, 5008169, new Class[]{VideoOperateBean.class, VideoPlayerHelper.FullScreenClickCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Checked when the delayed task runs, because the activity may have been closed during the
        // 300 ms wait.
        if (getActivity().isFinishing()) {
            return;
        }
        VideoPlayerHelper.setupVideo(videoItem, mFullScreenClickCallBack);
    }


    /**
     * 播放视频
     */
    public void playVideo(ProductDetailRes detailRes, VideoPlayerHelper.FullScreenClickCallback mFullScreenClickCallBack) {
        if (PatchProxy.proxy(new Object[]{detailRes, mFullScreenClickCallBack}, this, changeQuickRedirect, false, 5008168, new Class[]{ProductDetailRes.class, VideoPlayerHelper.FullScreenClickCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sound is enabled on the shared GSY manager and the bean asks for sound at first play, so
        // this video starts unmuted.
        GSYVideoManager.instance().setNeedMute(false);
        VideoOperateBean videoOperateBean = new VideoOperateBean();
        videoOperateBean.setTAG(TAG);
        // The activity is held through a WeakReference, so the queued bean does not keep a closed
        // activity reachable.
        videoOperateBean.setActivity(new WeakReference<>(getActivity()));
        videoOperateBean.setSurfacePlot(detailRes.getSurfacePlot());
        videoOperateBean.setContent("");
        videoOperateBean.setPlayUrl(VideoUrlUtils.getProductVideoUrl(detailRes));
        videoOperateBean.setId(detailRes.getId());
        videoOperateBean.setShowDetail(false);
        videoOperateBean.setFirstSound(true);
        SampleCoverVideo videoPlayer = getVideoPlayer();
        // With no player set, the share model and vertical flag are skipped and the bean carries a
        // null player.
        if (videoPlayer != null) {
            videoPlayer.setShareModel(ProductModelMapper.toProductModel(detailRes));
            videoOperateBean.setVerticalVideo(RecommendHelper.isVerticalVideo(detailRes.getVideoPixel()));
        }
        videoOperateBean.setGsyVideoPlayer(videoPlayer);
        videoOperateBean.setOnSupportVisibleChangedListener(null);
        // new Handler() uses the calling thread's looper, so playVideo must be called on a thread
        // that has one, usually the main thread.
        new Handler().postDelayed(() -> {
            startFullScreen(videoOperateBean, mFullScreenClickCallBack);
        }, 300L);
    }
}
