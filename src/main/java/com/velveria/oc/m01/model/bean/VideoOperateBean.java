/*
 * Collects what one video operation needs in a single object: the SampleCoverVideo player, the
 * cover and play URLs, content, an id, four display flags, a tag string, the hosting Activity and
 * a mode listener. Every accessor stores or returns its value unchanged, and the boolean flags
 * default to false.
 */
package com.velveria.oc.m01.model.bean;

import android.app.Activity;

import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.prilania.shield.ChangeQuickRedirect;

import java.lang.ref.WeakReference;

public class VideoOperateBean {

    public static  ChangeQuickRedirect changeQuickRedirect;

    private SampleCoverVideo gsyVideoPlayer;
    private String surfacePlot;
    private String playUrl;
    private String content;
    private String id;
    private boolean isShowDetail;
    private boolean isPreviewVideoFragment;
    private boolean isFirstSound;
    private boolean isVerticalVideo;
    private String TAG;
    /**
     * The Activity is held through a WeakReference, so get() may return null once the Activity has
     * been collected. The player and the listener, by contrast, are strong references.
     */
    private WeakReference<Activity> activity;
    private SampleCoverVideo.ModeListener mOnSupportVisibleChangedListener;

    public WeakReference<Activity> getActivity() {
        return activity;
    }

    public String getContent() {
        return content;
    }

    public SampleCoverVideo getGsyVideoPlayer() {
        return gsyVideoPlayer;
    }

    public String getId() {
        return id;
    }

    public SampleCoverVideo.ModeListener getOnSupportVisibleChangedListener() {
        return mOnSupportVisibleChangedListener;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getSurfacePlot() {
        return surfacePlot;
    }

    public String getTAG() {
        return TAG;
    }

    public boolean isFirstSound() {
        return isFirstSound;
    }

    public boolean isPreviewVideoFragment() {
        return isPreviewVideoFragment;
    }

    public boolean isShowDetail() {
        return isShowDetail;
    }

    public boolean isVerticalVideo() {
        return isVerticalVideo;
    }

    /**
     * Callers pass a reference that is already wrapped, since the setter does not wrap anything
     * itself. If none was set, getActivity returns null rather than an empty reference.
     */
    public void setActivity(WeakReference<Activity> activity) {
        this.activity = activity;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFirstSound(boolean firstSound) {
        isFirstSound = firstSound;
    }

    public void setGsyVideoPlayer(SampleCoverVideo gsyVideoPlayer) {
        this.gsyVideoPlayer = gsyVideoPlayer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOnSupportVisibleChangedListener(SampleCoverVideo.ModeListener onSupportVisibleChangedListener) {
        mOnSupportVisibleChangedListener = onSupportVisibleChangedListener;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPreviewVideoFragment(boolean previewVideoFragment) {
        isPreviewVideoFragment = previewVideoFragment;
    }

    public void setShowDetail(boolean showDetail) {
        isShowDetail = showDetail;
    }

    public void setSurfacePlot(String surfacePlot) {
        this.surfacePlot = surfacePlot;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    public void setVerticalVideo(boolean verticalVideo) {
        isVerticalVideo = verticalVideo;
    }
}
