/*
 * Lets the user pick a time range of a local video, preview it on a TextureView, trim it, and then
 * pass the result through a cover editor into the publishing flow. onCreate reads the path,
 * duration, topic and circle extras, sets the seek bar limits and the first range, and waits for
 * the texture surface before it builds a MediaPlayer. Playback progress comes from a Handler loop
 * on this activity that estimates the position from wall-clock time and stops at endPosition. Seek
 * bar changes, playback and trimming all share startPosition and endPosition. Tapping next calls
 * TrimVideoManager.trimVideo with this activity as callback; onFramesReady opens CoverEditActivity
 * for request 0, and onActivityResult forwards the trimmed file either to SendContentActivity or
 * back to the caller.
 */
package com.velveria.oc.m01.view.gui.send.crop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.quview.FanProgressBar;
import com.aliyun.quview.HorizontalListView;
import com.aliyun.quview.VideoSliceSeekBar;
import com.aliyun.quview.VideoTrimFrameLayout;
import com.jalsania.base.utils.ScreenUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.gui.send.SendContentActivity;
import com.velveria.oc.m01.view.gui.send.edit.CoverEditActivity;
import com.jalsania.base.widget.LoadingDialog;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.util.java.FileUtils2;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;

/**
 * 视频裁剪页
 * <p>
 * 裁剪页面点击下一步生成裁剪视频，然后到封面编辑页面
 */
public class AliyunVideoCropActivity extends AppCompatActivity implements TextureView.SurfaceTextureListener,
        VideoSliceSeekBar.a_2, HorizontalListView.e_2, com.aliyun.quview.f_2.a_2,
        MediaPlayer.OnVideoSizeChangedListener, VideoTrimFrameLayout.b_2, View.OnClickListener, Handler.Callback, VideoTrimCallback {

    private static final String TAG = "AliyunVideoCropActivity";

    /**
     * Passed to each PatchProxy.proxy call below. Each method that makes such a call returns
     * early, or returns the proxy's result, when the call reports isSupported, and otherwise runs
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /** 视频播放相关消息 */
    private static final int MSG_PROGRESS = 1000;  // 进度
    /**
     * These message codes are also stored in playState as player states: MSG_PROGRESS means
     * playing, MSG_PAUSE means paused by the user or lifecycle, STATE_ENDED means playback reached
     * the end of the range.
     */
    private static final int MSG_PAUSE = 1001;    // 暂停
    private static final int STATE_ENDED = 1003;  //停止
    /**
     * Sent once, 500 ms after the first prepare, so the seek bar only accepts drags after playback
     * has started.
     */
    private static final int MSG_UNBLOCK_SEEK = 1004;  //解除触摸进度条锁死

    /**
     * Starts as playing because onPlayerPrepared starts playback as soon as the player is ready;
     * onClick uses this value to choose between play, pause and resume.
     */
    private int playState = MSG_PROGRESS;

    private static final String FROM_VIDEO_KEY = "fromVideo";

    private VideoTrimFrameLayout surfaceLayout;
    private Surface surface;
    private MediaPlayer mediaPlayer;
    private VideoSliceSeekBar seekBar;

    private TextView durationView;
    private HorizontalListView thumbnailList;
    private ImageView transformView, playButton;

    private TrimThumbnailAdapter thumbnailAdapter;
    private int screenWidth;
    private int stripePx;
    /**
     * basePosition and playStartMillis together estimate the playback position in handleMessage:
     * the estimate is basePosition plus the milliseconds since playStartMillis.
     */
    private long basePosition;
    private long playStartMillis;

    private int playerWidth, playerHeight, videoWidth, videoHeight;
    private long videoDuration;
    /**
     * Crop range in milliseconds of the source video. It is set in initCropViews, changed by seek
     * bar callbacks, and read by playback, the trim call and the duration text.
     */
    private long startPosition, endPosition;

    /**
     * One minute in milliseconds. initCropViews replaces it with the final limit: an explicit
     * extra, or this value times vipMaxMinutes or defaultMaxMinutes.
     */
    private long maxCropTime = 60 * 1000;
    private int vipMaxMinutes = 10;
    private int defaultMaxMinutes = 5;  // 普通用户视频最大裁剪时间5min
    private int maxFrames = Integer.MAX_VALUE;

    private VideoCropHelper thumbnailHelper;
    private TextureView textureView;
    private String videoPath;
    private FanProgressBar cropProgress;
    private String durationText;
    private FrameLayout progressBg;

    private String cropPath;
    /**
     * Last estimated playback position in milliseconds. handleMessage writes it, and
     * onPlayerPrepared seeks back to it after the activity returns from the background.
     */
    private int seekPosition;
    /**
     * Bound to the main thread's looper because the activity is created there; messages are
     * handled by handleMessage below.
     */
    private Handler playHandler = new Handler(this);
    /**
     * Set in onPause. When the player is rebuilt and prepared again, it makes onPlayerPrepared
     * restore the old frame in a paused state instead of restarting playback.
     */
    private boolean pausedInBackground = false;
    private boolean pendingResume = false;
    private boolean fromVideo;
    private String topicId;
    private String topicName;
    private int topicMark;

    private boolean isCircle;
    private String circleId;
    private String circleName;
    private boolean circleWithFeedback;
    private boolean enableEdit;
    private boolean canPublishLong;

    private LoadingDialog.Builder loadingBuilder;

    public LoadingDialog loadingDialog;
    public boolean loadingShowing;
    /**
     * Height of the preview as computed in adjustTextureSize; it is sent to the cover editor as
     * "h".
     */
    private int coverHeight;

    /**
     * 加载dialog
     */
    public void showLoading() {
        // Reuses one builder and replaces any visible dialog, so only one loading dialog is on
        // screen at a time; unlike showLoadingMessage, this method leaves loadingShowing
        // unchanged.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010183, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadingBuilder == null) {
            loadingBuilder = new LoadingDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.loading))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
        } else {
            loadingBuilder.setMessage(getResources().getString(R.string.loading));
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = loadingBuilder.create();
        // Showing a dialog on a finishing activity can fail, so in that case the dialog is created
        // but not shown.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void showLoadingMessage(int msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5010184, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (loadingBuilder == null) {
            loadingBuilder = new LoadingDialog.Builder(this)
                    .setMessage(getResources().getString(msg))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
        } else {
            loadingBuilder.setMessage(getResources().getString(msg));
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = loadingBuilder.create();
        if (!isFinishing()) {
            loadingDialog.show();
        }
        // The flag is set even when isFinishing kept the dialog from showing.
        loadingShowing = true;
    }

    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010185, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The flag is cleared first, so it reads false even when no dialog was visible to dismiss.
        loadingShowing = false;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            if (!isFinishing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (PatchProxy.proxy(new Object[]{overrideConfiguration}, this, changeQuickRedirect, false, 5010158, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        // Keeps only the uiMode of the requested override and copies every other field from the
        // base context's configuration. For example, night mode from the override is kept, while
        // other overridden values such as font scale fall back to the base configuration.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5010156, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The content view must be set before initCropViews and initSurface, because both look up
        // views by id.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.aliyun_svideo_activity_crop);
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        // Duration in milliseconds, default 0. Later percentage-to-time conversions all scale by
        // this value, so the caller must supply it.
        videoDuration = getIntent().getLongExtra("timeVideo", 0);
        // A value of -1 or any value not above 0 means no explicit limit; initCropViews then picks
        // the limit from the user's long-video permission.
        long videoMaxCropTime = getIntent().getLongExtra("extra_extra_vedio_max_crop_time", -1);
        topicId = getIntent().getStringExtra("extra_topic_id");
        topicName = getIntent().getStringExtra("extra_topic_name");
        topicMark = getIntent().getIntExtra("extra_topic_mark", 0);
        isCircle = getIntent().getBooleanExtra("extra_is_circle", false);
        circleId = getIntent().getStringExtra("extra_circle_id");
        circleWithFeedback = getIntent().getBooleanExtra("extra_circle_with_feedback", false);
        circleName = getIntent().getStringExtra("extra_circle_name");
        enableEdit = getIntent().getBooleanExtra("extra_enable_edit", false);

        AppLogger.info(TAG, "duration:" + videoDuration + ",mTopicId:" + topicId + ",mTopicName:" + topicName + ",mTopicMark:" + topicMark + ",mIsCircle:" + isCircle + ",mCircleId:" + circleId +
                ",mCircleWithFeedback:" + circleWithFeedback + ",mCircleName:" + circleName + ",mEnableEdit:" + enableEdit);

        videoPath = getIntent().getStringExtra("video_path");
        fromVideo = getIntent().getBooleanExtra(FROM_VIDEO_KEY, false);
        // initCropViews must run before initSurface: it sets durationView and transformView, which
        // the player callbacks started by the surface later use.
        initCropViews(videoMaxCropTime);
        initSurface();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010182, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().unregister(this);
        // The false argument is passed through to TrimVideoManager as is; the release happens here
        // only when the activity is destroyed.
        TrimVideoManager.release(false);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010181, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The press is ignored only while the activity is already finishing and the loading dialog
        // is still visible; in every other case the back press goes ahead.
        if (isFinishing()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                return;
            }
        }
        // Posts an empty string under the tag "cancel" to the default EventBus before the normal
        // back handling.
        EventBus.getDefault().post("", "cancel");
        super.onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    private void initCropViews(long videoMaxCropTime) {
        if (PatchProxy.proxy(new Object[]{new Long(videoMaxCropTime)}, this, changeQuickRedirect, false, 5010157, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        stripePx = ScreenUtils.dp2px(M01Application.getInstance(), 5.0f);
        thumbnailHelper = new VideoCropHelper();
        thumbnailHelper.setVideoPath(videoPath);
        seekBar = findViewById(R.id.aliyun_seek_bar);
        // Blocked at first; the MSG_UNBLOCK_SEEK message sent after the first prepare clears the
        // block.
        seekBar.setSliceBlocked(true);  //初始不允许滑动
        seekBar.setSeekBarChangeListener(this);
        // The seek bar works in percent of the full video, so 100 is the largest offset passed on.
        float leftThumberPosition = 100.0f;
        // The 5000 ms minimum range as a percentage. For a 20000 ms video, 5000 / 20000 * 100 =
        // 25. A zero duration gives infinity, which the comparison below caps at 100.
        float rightThumberDispOffset = 5000.0f / (videoDuration * 1.0f) * 100;
        // Priority order: an explicit crop limit from the intent, then the long-video permission
        // (60000 x 10 = 600000 ms), else the default (60000 x 5 = 300000 ms). canPublishLong is
        // only assigned when no explicit limit is given, so it stays false in that case.
        if (videoMaxCropTime > 0) {
            // 通过url传递进来
            maxCropTime = videoMaxCropTime;
        } else if (canPublishLong = UserManager.getInstance().getUserPreferences().canPublishLongVideo()) {
            // 区分用户是否有权限发布长视频
            maxCropTime = maxCropTime * vipMaxMinutes;
        } else {
            maxCropTime = maxCropTime * defaultMaxMinutes;
        }
        // The maximum range as a percentage. For a 420000 ms video with a 300000 ms limit this is
        // about 71.4; for a 200000 ms video it would be 150, which is capped to 100 on the next
        // line.
        float maxThumberDispOffset = maxCropTime / (videoDuration * 1.0f) * 100;
        // Passes the minimum and maximum range percentages to the seek bar, each capped at 100.
        seekBar.j(rightThumberDispOffset > leftThumberPosition ? leftThumberPosition : rightThumberDispOffset, maxThumberDispOffset > leftThumberPosition ? leftThumberPosition : maxThumberDispOffset);
        AppLogger.info(TAG, "视频 minDiff " + (rightThumberDispOffset > leftThumberPosition ? leftThumberPosition : rightThumberDispOffset) + " maxDiff " + (maxThumberDispOffset > leftThumberPosition ? leftThumberPosition : maxThumberDispOffset) + ",userPublishFive:" + canPublishLong +
                ",maxVideoDuration:" + maxCropTime + ",duration:" + videoDuration + ",videoMaxCropTime:" + videoMaxCropTime);
        thumbnailList = findViewById(R.id.aliyun_video_tailor_image_list);
        thumbnailList.setOnScrollCallBack(this);
        // 加载完成VideoSliceSeekBar放置缩略图
        thumbnailAdapter = new TrimThumbnailAdapter(AliyunVideoCropActivity.this, videoDuration, maxFrames, thumbnailHelper);
        thumbnailList.setAdapter(thumbnailAdapter);
        transformView = findViewById(R.id.aliyun_transform);
        transformView.setOnClickListener(this);
        playButton = findViewById(R.id.iv_edit);
        playButton.setOnClickListener(this);
        durationView = findViewById(R.id.aliyun_duration_txt);
        String totalDuration = null;
        // 根据视频时长和可裁剪时长，计算裁剪初始位置并设置时长文本
        if (videoDuration > maxCropTime) {
            // 可裁剪时间小于视频时长,默认裁剪视频末尾的最大可裁剪时长
            startPosition = videoDuration - maxCropTime;
            endPosition = videoDuration;
            // 格式化到分钟
            if (videoMaxCropTime > 0) {
                totalDuration = formatDuration(maxCropTime);
            } else if (canPublishLong) {
                // Zero-pads a single-digit minute count, so 10 gives "10:00" and 5 gives "05:00".
                totalDuration = (vipMaxMinutes > 9 ? vipMaxMinutes : ("0" + vipMaxMinutes)) + ":00";
            } else {
                totalDuration = (defaultMaxMinutes > 9 ? defaultMaxMinutes : ("0" + defaultMaxMinutes)) + ":00";
            }
        } else {
            totalDuration = formatDuration(videoDuration);
            // A clip whose formatted length is four seconds (from 4000 to 4999 ms, since seconds
            // are truncated) is labelled as five seconds, matching the 5000 ms minimum range.
            if ("00:04".equals(totalDuration)) {
                totalDuration = "00:05";
            }
            startPosition = 0;
            endPosition = videoDuration;
        }
        setDurationText(totalDuration);
        progressBg = findViewById(R.id.aliyun_crop_progress_bg);
        progressBg.setVisibility(View.GONE);
        cropProgress = findViewById(R.id.aliyun_crop_progress);
        // The outer radius is half of a 40 dp circle minus half the stroke. At a density of 3,
        // stripePx is 15, giving 120 / 2 - 15 / 2 = 60 - 7 = 53 px (integer division).
        cropProgress.setOutRadius(ScreenUtils.dp2px(this, 40.0f) / 2 - stripePx / 2);
        cropProgress.b(stripePx / 2, stripePx / 2);
        cropProgress.setOutStrokeWidth(stripePx);
        initActions();
    }

    private void initActions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010160, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Makes the status bar transparent and switches it to light mode; the back and next
        // buttons are wired up after that.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this);

        ((ImageView) findViewById(R.id.backView)).setOnClickListener(v -> onBackClick(v));

        TextView textView = findViewById(R.id.nextView);
        textView.setText(R.string.next);
        textView.setOnClickListener(v -> onNextClick(v));
    }

    private void onBackClick(View v) {
        // The click is tracked before the proxy check, so it is recorded even when the proxy takes
        // over.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5010193, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        onBackPressed();
    }

    private void onNextClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5010192, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Trimming starts straight away with the current startPosition and endPosition; the player
        // is not paused first.
        startCrop();
    }

    public void initSurface() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010161, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        surfaceLayout = findViewById(R.id.aliyun_video_surfaceLayout);
        surfaceLayout.setOnSizeChangedListener(this);
        surfaceLayout.setOnScrollCallBack(this);
        // Sizing is applied before the TextureView listener is set, so surfaceLayout already has
        // its 16:9 layout params when the player callbacks read its size.
        adjustSurfaceLayout();
        textureView = findViewById(R.id.aliyun_video_textureview);
        textureView.setSurfaceTextureListener(this);
    }

    private void adjustSurfaceLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010162, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) surfaceLayout.getLayoutParams();
        params.width = screenWidth;
        // A portrait 9:16 frame across the full screen width; for example, a width of 1080 px
        // gives a height of 1920 px.
        params.height = screenWidth * 16 / 9;
        surfaceLayout.setLayoutParams(params);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (PatchProxy.proxy(new Object[]{surface, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 5010163, new Class[]{SurfaceTexture.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A player is built only when none exists, so a repeated callback does not leak a second
        // MediaPlayer. After the surface was destroyed (which releases the player) a new one is
        // created here.
        if (mediaPlayer == null) {
            this.surface = new Surface(surface);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setSurface(this.surface);
            try {
                mediaPlayer.setDataSource(videoPath);
                // The prepared listener is set before the synchronous prepare() call.
                mediaPlayer.setOnPreparedListener(player -> onPlayerPrepared(player));
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                this.surface.release();
                this.surface = null;
                return;
            }
            // The size listener is attached only after a successful prepare; onVideoSizeChanged
            // then sizes the preview.
            mediaPlayer.setOnVideoSizeChangedListener(this);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{surface}, this, changeQuickRedirect, false, 5010164, new Class[]{SurfaceTexture.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // The player and its Surface are released together. Returning true tells TextureView it
        // may release the SurfaceTexture itself.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            this.surface.release();
            this.surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void P0() {

    }

    @Override
    public void I0(Long count, int distanceX) {

    }

    @Override
    public void B1(View view, int l, int t, int oldl, int oldt) {

    }

    @Override
    public void i2(float distanceX, float distanceY) {
        if (PatchProxy.proxy(new Object[]{new Float(distanceX), new Float(distanceY)}, this, changeQuickRedirect, false, 5010174, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Moves the enlarged preview inside the visible area by adding the given distances to
        // marginX and marginY.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textureView.getLayoutParams();
        int width = params.width;
        int height = params.height;

        // Panning only applies in a dimension where the texture is larger than the player area.
        // For a width of 1181 and a playerWidth of 1080, the excess is 101, so marginX is kept
        // between -50 and 50.
        if (width > playerWidth || height > playerHeight) {
            int excludeW = width - playerWidth;
            int excludeH = height - playerHeight;
            if (excludeW > 0) {
                int halfExW = excludeW / 2;
                marginX += distanceX;
                if (marginX > halfExW) {
                    marginX = halfExW;
                }
                if (marginX < -halfExW) {
                    marginX = -halfExW;
                }
            }
            if (excludeH > 0) {
                int halfExH = excludeH / 2;
                marginY += distanceY;
                if (marginY > halfExH) {
                    marginY = halfExH;
                }
                if (marginY < -halfExH) {
                    marginY = -halfExH;
                }
            }
            // The offsets are applied as right and bottom margins; the left and top margins stay
            // 0.
            params.setMargins(0, 0, marginX, marginY);
        }

        // The params are written back even when nothing changed.
        textureView.setLayoutParams(params);
    }

    @Override
    public void r1() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010166, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pauses playback but leaves playState unchanged.
        pauseVideo();
    }

    // 最近一次拖动定位到的位置
    long lastSeekTime = 0;

    @Override
    public void M0(float leftThumb, float rightThumb, int whitchSide) {
        if (PatchProxy.proxy(new Object[]{new Float(leftThumb), new Float(rightThumb), new Integer(whitchSide)}, this, changeQuickRedirect, false, 5010165, new Class[]{Float.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("seekBarValueChanged leftThumb " + leftThumb + " rightThumb " + rightThumb + " whitchSide " + whitchSide);
        // Side 0 moves the start, side 1 moves the end, and any other value is handled like the
        // start. Percentages become milliseconds through videoDuration: 25% of 20000 ms is 5000.
        if (whitchSide == 0) {
            lastSeekTime = (long) (videoDuration * leftThumb / 100);
            startPosition = lastSeekTime;
        } else if (whitchSide == 1) {
            lastSeekTime = (long) (videoDuration * rightThumb / 100);
            endPosition = lastSeekTime;
        } else {
            lastSeekTime = (long) (videoDuration * leftThumb / 100);
            startPosition = lastSeekTime;
        }

        // 50 ms is added before formatting so that a range just below a whole second is not cut
        // down. For example, start 10000 and end 14960 give 5010 ms, shown as "00:05" instead of
        // "00:04".
        long temp = endPosition - startPosition + 50;
        String d = formatDuration(temp);
        String duT = formatDuration(videoDuration / 100);
        AppLogger.info(TAG, "裁剪时长 mStartTime" + startPosition + " mEndTime " + endPosition + " d " + d + " duration " + videoDuration + " duT " + duT);
        setDurationText(d);
        if (mediaPlayer != null) {
            // The preview jumps to whichever edge was just moved, so the user sees that frame.
            mediaPlayer.seekTo((int) lastSeekTime);
        }
    }

    @Override
    public void W() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010167, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Marks playback as ended so the next play tap restarts from startPosition. After 100 ms
        // the player is moved back to the range start.
        playState = STATE_ENDED;
        new Handler().postDelayed(() -> seekToStart(), 100);
    }

    private void seekToStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010190, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.seekTo((int) startPosition);
        }
    }

    /**
     * 视频尺寸变化
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (PatchProxy.proxy(new Object[]{mp, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 5010172, new Class[]{MediaPlayer.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // playerWidth is the full layout width. playerHeight is 4/3 of the layout height: for a
        // 1080 x 1920 layout that is 2560, which allows tall portrait videos to overflow the
        // layout vertically.
        playerWidth = surfaceLayout.getWidth();
        playerHeight = 4 * surfaceLayout.getHeight() / 3;
        // These dimensions are later passed to trimVideo and sent on as "w_and_h".
        videoWidth = width;
        videoHeight = height;
        adjustTextureSize(width, height);
    }

    private int marginX, marginY;

    private void resetMargins() {
        marginX = 0;
        marginY = 0;
    }

    /**
     * 计算和调整播放控件的大小
     */
    private void adjustTextureSize(int videoWidth, int videoHeight) {
        if (PatchProxy.proxy(new Object[]{new Integer(videoWidth), new Integer(videoHeight)}, this, changeQuickRedirect, false, 5010173, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textureView.getLayoutParams();
        //宽短边算法
        int min = Math.min(videoWidth, videoHeight);
        int max = Math.max(videoWidth, videoHeight);
        float r = max / (float) min;
        if (videoWidth > videoHeight) {
            //横向视频
            params.width = playerWidth;
            // coverHeight always matches the height set on the texture, so the cover editor gets
            // the same height as the preview.
            coverHeight = playerWidth * videoHeight / videoWidth;
            params.height = playerWidth * videoHeight / videoWidth;
        } else if (r >= 16f / 9f) {
            //超长竖向视频
            params.height = playerHeight;
            coverHeight = playerHeight;
            params.width = playerHeight * videoWidth / videoHeight;
        } else {
            //普通竖向视频
            params.width = playerWidth;
            coverHeight = playerWidth * videoHeight / videoWidth;
            params.height = playerWidth * videoHeight / videoWidth;
        }
        // Every resize clears the pan offsets and deactivates transformView, so later panning
        // starts from the centre.
        params.setMargins(0, 0, 0, 0);
        textureView.setLayoutParams(params);
        transformView.setActivated(false);
        resetMargins();

    }

    private void onPlayerPrepared(MediaPlayer player) {
        if (PatchProxy.proxy(new Object[]{player}, this, changeQuickRedirect, false, 5010191, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        // First prepare: playback starts from startPosition and the seek bar is unlocked 500 ms
        // later. After a return from the background the player seeks to the last estimated
        // position, plays, and is paused again 100 ms later by MSG_PAUSE, so that frame is shown
        // instead of a blank surface.
        if (!pausedInBackground) {
            playVideo();
            playState = MSG_PROGRESS;
            playHandler.sendEmptyMessageDelayed(MSG_UNBLOCK_SEEK, 500);  //延时解锁触摸滚动条
        } else {
            pausedInBackground = false;
            mediaPlayer.seekTo(seekPosition);
            mediaPlayer.start();
            playHandler.sendEmptyMessageDelayed(MSG_PAUSE, 100);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 5010189, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);

        if (proxy.isSupported) {
            return (boolean) proxy.result;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super skips the default back handling, so the back
            // key does nothing while the trimming dialog is visible.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                // 裁剪等待时,屏蔽返回键
                return false;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 5010159, new Class[]{MenuItem.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // The toolbar home button goes through the same onBackPressed path as the back key,
        // including the "cancel" event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5010175, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the play button changes playback: ended restarts from startPosition, playing
        // pauses, and paused resumes from the current position.
        if (v == playButton) {
            if (playState == STATE_ENDED) {
                playVideo();
                playState = MSG_PROGRESS;
            } else if (playState == MSG_PROGRESS) {
                pauseVideo();
                playState = MSG_PAUSE;
            } else if (playState == MSG_PAUSE) {
                resumeVideo();
                playState = MSG_PROGRESS;
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5010177, new Class[]{Message.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        switch (msg.what) {
            case MSG_PROGRESS:
                if (mediaPlayer != null) {
                    // The position is estimated from elapsed wall-clock time rather than read from
                    // the player. For example, basePosition 3000 plus 2500 ms elapsed gives 5500.
                    seekPosition = (int) (basePosition + System.currentTimeMillis() - playStartMillis);
                    // Below the range end, the frame marker is moved to seekPosition as a fraction
                    // of the full video (5500 / 20000 = 0.275) and the next tick is scheduled in
                    // 100 ms. At or past the end, playback pauses and is marked ended.
                    if (seekPosition < endPosition) {
                        seekBar.k(true);
                        seekBar.setFrameProgress(seekPosition / (videoDuration * 1.0f));
                        playHandler.sendEmptyMessageDelayed(MSG_PROGRESS, 100);
                    } else {
                        pauseVideo();
                        playState = STATE_ENDED;
                    }
                }
                break;
            case MSG_PAUSE:
                pauseVideo();
                playState = MSG_PAUSE;
                break;
            // Clears the block set in initCropViews; the case then falls through to default, which
            // only breaks.
            case MSG_UNBLOCK_SEEK:
                if (seekBar != null) {
                    seekBar.setSliceBlocked(false);
                }
            default:
                break;
        }
        // Returns false in every case.
        return false;
    }


    private void playVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010169, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Tracked before the null check, so the event is recorded even when no player exists.
        TrackerManager.getInstance().trackEventKey("lxzz_40100012_Content_Click_playpause");
        if (mediaPlayer == null) {
            return;
        }
        // The player is started and then moved to startPosition. basePosition and playStartMillis
        // are reset so that the progress estimate counts from the range start.
        mediaPlayer.start();
        mediaPlayer.seekTo((int) startPosition);
        basePosition = startPosition;
        playButton.setImageDrawable(IconFontUtils.getIconDrawable(this, R.string.icon_28_zanting));
        playStartMillis = System.currentTimeMillis();
        playHandler.sendEmptyMessage(MSG_PROGRESS);

    }

    private void pauseVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010170, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TrackerManager.getInstance().trackEventKey("lxzz_40100012_Content_Click_playpause");
        if (mediaPlayer == null) {
            return;
        }

        mediaPlayer.pause();
        // Removing pending MSG_PROGRESS messages stops the progress loop; without this, the
        // estimate would keep advancing while the video is paused.
        playHandler.removeMessages(MSG_PROGRESS);
        seekBar.k(false);
        playButton.setImageDrawable(IconFontUtils.getIconDrawable(this, R.string.icon_28_bofang));
        seekBar.invalidate();
    }

    private void resumeVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010171, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        // With pendingResume set, playback restarts from the range start through playVideo.
        // Otherwise it continues from the player's real current position, which becomes the new
        // base for the progress estimate.
        if (pendingResume) {
            playVideo();
            pendingResume = false;
        } else {
            playButton.setImageDrawable(IconFontUtils.getIconDrawable(this, R.string.icon_28_zanting));
            mediaPlayer.start();
            basePosition = mediaPlayer.getCurrentPosition();
            playStartMillis = System.currentTimeMillis();
            playHandler.sendEmptyMessage(MSG_PROGRESS);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010168, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only a playing video is paused and moved to MSG_PAUSE; the ended and paused states are
        // kept as they are. The background flag is set in every case.
        if (playState == MSG_PROGRESS) {
            pauseVideo();
            playState = MSG_PAUSE;
        }
        pausedInBackground = true;
        super.onPause();
    }

    private void setDurationText(String duration) {
        if (PatchProxy.proxy(new Object[]{duration}, this, changeQuickRedirect, false, 5010180, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.durationText = duration;
        // The duration is inserted into the video_duration_number format string.
        durationView.setText(getResources().getString(
                R.string.video_duration_number, duration));
    }

    public String formatDuration(long millisecond) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(millisecond)}, this, changeQuickRedirect, false, 5010178, new Class[]{Long.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Days and hours are taken off but not shown, so the result is always minutes and seconds,
        // zero-padded and truncated to whole seconds. For example, 65500 ms gives "01:05", and
        // 3725000 ms (1 h 2 min 5 s) gives "02:05".
        long day = millisecond / (24 * 60 * 60 * 1000);
        millisecond = millisecond - day * 24 * 60 * 60 * 1000;
        long hour = millisecond / (60 * 60 * 1000);
        millisecond = millisecond - hour * 60 * 60 * 1000;
        long minute = millisecond / (60 * 1000);
        millisecond = millisecond - minute * 60 * 1000;
        long second = millisecond / 1000;
        String m;
        String s;
        m = minute < 10 ? "0" + minute : "" + minute;
        s = second < 10 ? "0" + second : "" + second;
        AppLogger.debugFormat("视频时间=  " + m + ":" + s + " minute " + minute + " second " + second);
        return m + ":" + s;
    }

    /**
     * 开始裁剪
     */
    private void startCrop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010176, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The output file name is the cache directory plus the current time in milliseconds, so
        // each trim writes a new file. The path is kept in cropPath for the cover editor and the
        // result intent.
        cropPath = TrimVideoManager.getCacheDir() + System.currentTimeMillis() + "chj_video.mp4";
        AppLogger.info(TAG, "AliyunVideoCropActivity startCrop path:" + videoPath + ",size:" + FileUtils2.getFileSize(videoPath));
        // This activity is passed as the VideoTrimCallback, whose onCropStart, onFramesReady and
        // onCancel methods are implemented below.
        TrimVideoManager.trimVideo(videoPath, cropPath, videoWidth, videoHeight, startPosition, endPosition, this);

    }

    @Override
    public void onCropStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010186, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows the non-cancelable dialog; onKeyDown and onBackPressed check it to block back
        // presses while trimming.
        showLoadingMessage(R.string.crop_ing);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 5010179, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The reported duration is the chosen range without the 50 ms added in the seek bar
        // callback; a range of 300000 ms gives "05:00".
        String videoTime = formatDuration(endPosition - startPosition);
        AppLogger.info(TAG, "onActivityResult requestCode:" + requestCode + ",resultCode:" + resultCode + ",data:" + data +
                ",videoTime:" + videoTime + ",DurationText:" + durationText.trim() + ",mStartTime:" + startPosition + ",mEndTime:" + endPosition);
        // Only a successful return from the cover editor, started with request code 0 in
        // onFramesReady, goes on; any other result keeps the activity open.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (null == data) {
                return;
            }
            // The "thumbnail" result from the cover editor is forwarded as "file_path" in both
            // branches.
            String file_path = data.getStringExtra("thumbnail");
            // 从封面编辑返回的data
            ArrayList<TopicRes> topicList = new ArrayList<>();
            // Two outcomes: launched from the video page, the activity starts SendContentActivity
            // directly; otherwise it writes the results into its own launching intent and returns
            // it with setResult. Both branches finish this activity.
            if (fromVideo) {
                // 从视频页面发布进来
                if (!TextUtils.isEmpty(topicName)) {
                    TopicRes topic = new TopicRes();
                    topic.setProductId(topicId);
                    topic.setName(topicName);
                    topicList.add(topic);
                }
                Intent intent = new Intent(AliyunVideoCropActivity.this, SendContentActivity.class);
                intent.putExtra("crop_path", cropPath);
                intent.putExtra("w_and_h", videoWidth + "*" + videoHeight);
                intent.putExtra("duration", videoTime);
                intent.putExtra("file_path", file_path);
                intent.putExtra("parameter1", topicList);
                intent.putExtra("topicMark", topicMark);
                if (isCircle) {
                    intent.putExtra("isCircle", true);
                    intent.putExtra("circle_id", circleId);
                    intent.putExtra("circle_name", circleName);
                    intent.putExtra("isFeedbackCircle", circleWithFeedback);
                }
                intent.putExtra(FROM_VIDEO_KEY, true);
                startActivity(intent);
            } else {
                Intent intent = getIntent();
                intent.putExtra("crop_path", cropPath);
                intent.putExtra("w_and_h", videoWidth + "*" + videoHeight);
                intent.putExtra("duration", videoTime);
                intent.putExtra("file_path", file_path);
                // The caller also gets the trimmed path as a one-item list under
                // "extra_result_selection_path".
                ArrayList<String> voiceList = new ArrayList<>();
                voiceList.add(cropPath);
                intent.putStringArrayListExtra("extra_result_selection_path",
                        voiceList);

                if (!TextUtils.isEmpty(topicName)) {
                    TopicRes topic = new TopicRes();
                    topic.setProductId(topicId);
                    topic.setName(topicName);
                    topicList.add(topic);
                }
                intent.putExtra("parameter1", topicList);
                intent.putExtra("topicMark", topicMark);
                if (isCircle) {
                    intent.putExtra("isCircle", true);
                    intent.putExtra("circle_id", circleId);
                    intent.putExtra("circle_name", circleName);
                    intent.putExtra("isFeedbackCircle", circleWithFeedback);
                }
                intent.putExtra(FROM_VIDEO_KEY, true);

                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    @Override
    public void onFramesReady(String file_path) {
        if (PatchProxy.proxy(new Object[]{file_path}, this, changeQuickRedirect, false, 5010187, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The trimming dialog is closed before the cover editor opens; the cover editor's result
        // comes back through onActivityResult with request code 0.
        hideLoading();
        Intent intent = new Intent(AliyunVideoCropActivity.this, CoverEditActivity.class);
        intent.putExtra("w", screenWidth);
        intent.putExtra("h", coverHeight);
        // Sends the full source duration, not the crop end.
        intent.putExtra("endPosition", videoDuration);
        intent.putExtra("fromVideo", fromVideo);
        intent.putExtra("extra_topic_id", topicId);
        intent.putExtra("extra_topic_name", topicName);
        intent.putExtra("topicMark", topicMark);
        intent.putExtra("vidseo_path", cropPath);
        intent.putExtra("extra_enable_edit", enableEdit);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010188, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Closes the trimming dialog and keeps the activity open, so the user can change the range
        // and try again.
        hideLoading();
    }
}
