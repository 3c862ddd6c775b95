/*
 * Plays one product video full screen. The product comes in as a serializable intent extra, and
 * its settings are packed into a VideoOperateBean. That bean reaches
 * VideoPlayerUtils.setupVideoPlayer after a 300 ms delay, unless the activity is already finishing
 * by then. On destroy, the screen reports how far playback got. It then puts back the video
 * manager listener saved in lastListener, clears the shared cover and pauses GSYVideoManager.
 */
package com.velveria.oc.m01.view.gui.detail.video;

import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.video.businessutils.VideoPlayerUtils;
import com.velveria.oc.video.businessutils.VideoUrlUtils;
import com.velveria.oc.m01.model.bean.VideoOperateBean;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.view.gui.home.video.switchplay.SwitchPlayHelper;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackGioModel;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

/**
 * 视频播放器
 */
public class VideoFullscreenActivity extends SimpleActivity implements SampleCoverVideo.ModeListener {

    public static final String TAG = "VideoDetail";

    @BindView(R.id.detail_player)
    SampleCoverVideo mSampleCoverVideo;

    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;

    ProductDetailRes productDetail;

    private boolean playing;
    private boolean resumed2;
    @Override
    public int getLayout() {
        return R.layout.video_full_screen;
    }

    @Override
    public void initEventAndData() {

        // With no extra under "parameter1", productDetail stays null and no playback is started.
        ProductDetailRes data = (ProductDetailRes) getIntent().getSerializableExtra("parameter1");

        this.productDetail = data;
        if (data != null) {
            startVideo(data);
        }
    }


    @Override
    public boolean isFullScreen() {
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSampleCoverVideo != null) {

            TrackGioModel model = new TrackGioModel();
            int currentPositionWhenPlaying = mSampleCoverVideo.getCurrentPositionWhenPlaying();
            int duration = mSampleCoverVideo.getDuration();
            // Fraction of the video watched, to three decimals. Example: 45000 of 60000 formats as
            // "0.750". With a zero duration the float division yields NaN or infinity instead of
            // throwing.
            model.play_percent = new DecimalFormat("0.000").format((float) currentPositionWhenPlaying / duration);
            TrackerManager.getInstance().trackGioEvent("Content_Play_video_percent", model);
            // Hands manager callbacks back to the previously saved listener, then empties the
            // saved slot so it cannot be restored twice.
            mSampleCoverVideo.getGSYVideoManager().setListener(mSampleCoverVideo.getGSYVideoManager().lastListener());
            mSampleCoverVideo.getGSYVideoManager().setLastListener(null);
            SwitchPlayHelper.clearCover();
        }

        // Runs even when the player view is null, so shared playback is always paused when this
        // screen is destroyed.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player is reattached only when both flags are set.
        if (resumed2 && playing) {
            mSampleCoverVideo.reattachVideo();
        }
    }

    private void startVideo(ProductDetailRes data) {
        // Sound is forced on for this screen before anything is queued.
        GSYVideoManager.instance().setNeedMute(false);

        if (!playing) {
            VideoOperateBean videoOperateBean = new VideoOperateBean();
            videoOperateBean.setTAG(VideoFullscreenActivity.TAG);
            // A WeakReference lets the activity be collected while the delayed task still holds
            // the bean.
            videoOperateBean.setActivity(new WeakReference<>(this));
            videoOperateBean.setGsyVideoPlayer(mSampleCoverVideo);
            String surfacePlot = data.getSurfacePlot();
            videoOperateBean.setSurfacePlot(surfacePlot);
            videoOperateBean.setContent("");

            videoOperateBean.setPlayUrl(VideoUrlUtils.getProductVideoUrl(data));
            videoOperateBean.setId(data.getId());
            videoOperateBean.setShowDetail(false);
            videoOperateBean.setFirstSound(true);
            videoOperateBean.setVerticalVideo(RecommendHelper.isVerticalVideo(data.getVideoPixel()));
            videoOperateBean.setOnSupportVisibleChangedListener(this);

            // The Handler is bound to the calling thread's looper, here the main thread, so setup
            // runs on the UI thread 300 ms later.
            new Handler().postDelayed(() -> dispatchOperate(videoOperateBean), 300L);
        }
    }

    private void dispatchOperate(VideoOperateBean videoOperateBean) {
        // The activity may start finishing during the delay, and then the player setup is skipped.
        if (isFinishing()) {
            return;
        }

        VideoPlayerUtils.setupVideoPlayer(videoOperateBean);
    }

}
