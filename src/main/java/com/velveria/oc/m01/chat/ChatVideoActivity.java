package com.velveria.oc.m01.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velveria.oc.m01.R;
import com.velveria.oc.video.businessutils.VideoPlayerUtils;
import com.velveria.oc.m01.model.bean.VideoOperateBean;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.VideoSDKConfig;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;

/**
 * 聊天视频播放
 *
 */
@Route(path = "/chat/video")
public class ChatVideoActivity extends SimpleActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * EXTRA_VIDEO_URL is required for playback; EXTRA_IMAGE_URL is the cover image and may be
     * absent.
     */
    public static final String EXTRA_VIDEO_URL = "extraVideoUrl";

    public static final String EXTRA_IMAGE_URL = "extraImageUrl";
    /**
     * Assigned by ChatVideoActivity_ViewBinding; onCreate reads it right after super.onCreate, so
     * the binding must be done by then.
     */
    @BindView(R.id.video_player)
    SampleCoverVideo mSampleCoverVideo;

    @Override
    public int getLayout() {
        return R.layout.activity_chat_video;
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5004174, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String videoUrl = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        String imageUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL);
        // Without a video URL the player is left unconfigured.
        if(TextUtils.isEmpty(videoUrl)){
            return;
        }
        try {
            // If decoding fails the URL is used as received; on success "%2Fsdcard%2Fa.mp4"
            // becomes "/sdcard/a.mp4".
            videoUrl = URLDecoder.decode(videoUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final VideoOperateBean videoBean = new VideoOperateBean();
        videoBean.setTAG(ChatVideoActivity.class.getSimpleName());
        videoBean.setActivity(new WeakReference<>(this));
        videoBean.setGsyVideoPlayer(mSampleCoverVideo);
        videoBean.setSurfacePlot(imageUrl);
        videoBean.setContent("");
        if (videoUrl.contains("file://")) {
            videoBean.setPlayUrl(videoUrl);
        } else {
            videoBean.setPlayUrl("file://" + videoUrl);
        }
        videoBean.setId("");
        videoBean.setShowDetail(false);
        videoBean.setFirstSound(true);
        // VideoPlayerUtils configures the player from the bean, so every field is set before this
        // call.
        VideoPlayerUtils.setupVideoPlayer(videoBean);
        mSampleCoverVideo.getBackButton().setVisibility(View.VISIBLE);
        mSampleCoverVideo.getBackButton().setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5004175, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5004169, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The SDK is initialised before the download view on the bound player is shown.
        VideoSDKConfig.initSdk();
        mSampleCoverVideo.getDownLoadView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5004173, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Releases the players held by GSYVideoManager, not just a reference kept by this screen.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(keyCode), event}, this, changeQuickRedirect, false, 5004172, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // In full-screen window mode, back only leaves that mode and the key is consumed;
        // otherwise it falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && GSYVideoManager.backFromWindowFull(this)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5004170, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Pause and resume go to GSYVideoManager's shared state, matching this activity's
        // lifecycle.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5004171, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        GSYVideoManager.onResume();
    }
}
