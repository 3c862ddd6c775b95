/*
 * Holds the state of one previewed video: its URL, title and subtitle, cover image path and name,
 * the player view and activity showing it, a visibility listener, and flags for playing, visible,
 * fullscreen and locked. It is a plain holder with one getter and one setter per field and no
 * logic: setters overwrite without checks, and nothing ties the flags to one another, so callers
 * must keep them consistent. Flags start false and references null until set.
 */
package app.preview;

import android.app.Activity;

import com.prilania.preview.widget.PreviewSampleCoverVideo;

import java.lang.ref.WeakReference;

/**
 * @discrip 视频播放状态缓存的管理者
 */
public class PreviewPlayerState {
    // 播放的 url
    private String url;

    // 标题 / 子标题
    private String title;
    private String subtitle;

    // 视频预览图的地址 /  视频的名字
    private String imagePath;
    private String videoName;

    // 可见性变化的监听
    private PreviewSampleCoverVideo.SupportVisibleChangeListener visibleChangeListener;

    // 当前播放的 videoView and activity
    private PreviewSampleCoverVideo videoView;
    /**
     * The caller supplies the WeakReference, so this state does not keep the activity alive by
     * itself.
     */
    private WeakReference<Activity> activityRef;

    // 是否正在播放 / 是否可见 / 是否全屏显示 / 是否处于锁定模式
    private boolean playing;
    private boolean visible;
    private boolean fullscreen;
    private boolean locked;

    /**
     * Returns the reference, not the Activity; it may be null if never set, or cleared, so callers
     * must check the result of get().
     */
    public WeakReference<Activity> getActivity() {
        return activityRef;
    }

    public String getVideoName() {
        return videoName;
    }

    public PreviewSampleCoverVideo getVideoView() {
        return videoView;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public PreviewSampleCoverVideo.SupportVisibleChangeListener getVisibleChangeListener() {
        return visibleChangeListener;
    }

    public String getTitle() {
        return title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setActivity(WeakReference<Activity> activity) {
        this.activityRef = activity;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setVideoView(PreviewSampleCoverVideo videoView) {
        this.videoView = videoView;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Stores into the same field that getVisibleChangeListener reads, despite the different name.
     */
    public void setOnSupportVisibleChangedListener(PreviewSampleCoverVideo.SupportVisibleChangeListener listener) {
        this.visibleChangeListener = listener;
    }

    public void setFullscreen(boolean fullscreen){
        this.fullscreen = fullscreen;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
