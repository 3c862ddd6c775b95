/*
 * Holds the settings for a video recording session as a mutable bean with one getter and setter
 * per field. Capture and preview default to 25 frames per second, the keyframe interval to 5, the
 * background to opaque black, preview to auto-start, audio to unmuted, and quality, scale mode and
 * codec to HD, LB and hardware H.264. Durations, size and bitrate stay zero, and the paths and
 * crop area stay null until set. Setters store values without checks, two getters replace null
 * with a default, and an alias pair reads and writes the same output path field.
 */
package app.video;

import android.graphics.Rect;

import com.aliyun.struct.common.ScaleMode;
import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.external.struct.MediaType;

public class VideoRecordConfig {
    /**
     * 视频输出路径
     */
    private String outputPath;
    /**
     * 视频帧率
     */
    private int frameRate = 25;
    /**
     * 关键帧间隔
     */
    private int keyFrameInterval = 5;
    /**
     * 视频宽度
     */
    private int videoWidth;
    /**
     * 视频高度
     */
    private int videoHeight;
    /**
     * 背景颜色(ARGB)
     */
    private int backgroundColor = 0xFF000000;

    /**
     * 是否自动启动预览
     */
    private boolean autoStart = true;

    /**
     * 媒体类型
     */
    private MediaType mediaType = MediaType.ANY_VIDEO_TYPE;

    /**
     * 音乐路径
     */
    private String musicPath;

    /**
     * 比特率
     */
    private int bitrate;

    /**
     * 视频质量
     */
    private VideoQuality quality = VideoQuality.HD;

    /**
     * 视频输出的缩放模式
     */
    private ScaleMode scaleMode = ScaleMode.LB;

    /**
     * 录制的最短时长
     */
    private long minDuration;

    /**
     * 录制的最长时长
     */
    private long maxDuration;

    /**
     * 预览裁剪矩阵，默认不裁剪
     */
    private Rect cropRect;

    private boolean muted = false;

    private VideoCodecs codec = VideoCodecs.H264_HARDWARE;

    /**
     * This is kept apart from frameRate. Both start at 25, but setting one leaves the other
     * unchanged.
     */
    private int previewFrameRate = 25;

    /**
     * 设置视频输出路径
     *
     * @param outputPath 输出路径
     */
    public void setOutputPath(String outputPath) {
        // Stored as given. A null or empty path is accepted here and only matters to whatever
        // reads it back.
        this.outputPath = outputPath;
    }

    /**
     * 设置视频帧率
     *
     * @param frameRate 帧率
     */
    public void setFrameRate(int frameRate) {
        // There is no range check, so a zero or negative rate is stored unchanged.
        this.frameRate = frameRate;
    }

    public int getFrameRate() {
        return frameRate;
    }

    /**
     * 设置关键帧间隔
     *
     * @param keyFrameInterval 间隔
     */
    public void setKeyFrameInterval(int keyFrameInterval) {
        this.keyFrameInterval = keyFrameInterval;
    }

    public int getKeyFrameInterval() {
        return keyFrameInterval;
    }

    /**
     * 获取设置的输出路径
     *
     * @return 输出路径
     */
    public String getOutputPath() {
        return outputPath;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int height) {
        this.videoHeight = height;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int width) {
        this.videoWidth = width;
    }

    public VideoQuality getQuality() {
        // Falls back to HD after setQuality(null), so this getter never returns null even though
        // the field can hold it.
        return quality == null ? VideoQuality.HD : quality;
    }

    public void setQuality(VideoQuality quality) {
        this.quality = quality;
    }

    public ScaleMode getScaleMode() {
        // Falls back to ScaleMode.LB when the field was set to null, the same way getQuality does.
        return scaleMode == null ? ScaleMode.LB : scaleMode;
    }

    public void setScaleMode(ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    /**
     * 设置最短录制时长
     *
     * @param minDuration 最短录制时长
     */
    public void setMinDuration(long minDuration) {
        this.minDuration = minDuration;
    }

    /**
     * 设置最长录制时长
     *
     * @param maxDuration 最长录制时长
     */
    public void setMaxDuration(long maxDuration) {
        // Nothing ties this to minDuration, so a maximum below the minimum is stored as is.
        this.maxDuration = maxDuration;
    }

    /**
     * 获取最短录制时长
     *
     * @return 最短录制时长
     */
    public long getMinDuration() {
        return minDuration;
    }

    /**
     * 获取最长录制时长
     *
     * @return 最长录制时长
     */
    public long getMaxDuration() {
        // Returns 0 when never set, because a long field starts at zero.
        return maxDuration;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int color) {
        // Takes an ARGB int. The default 0xFF000000 has alpha FF (opaque) and zero red, green and
        // blue, which is black.
        this.backgroundColor = color;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    /**
     * 设置是否自动启动预览
     *
     * @param autoStart false则不会自动启动预览
     */
    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public VideoCodecs getCodec() {
        // Can return null after setCodec(null), because unlike getQuality and getScaleMode this
        // getter has no fallback.
        return codec;
    }

    public void setCodec(VideoCodecs codec) {
        this.codec = codec;
    }

    public Rect getCropRect() {
        // Null until set, which the field comment treats as no cropping.
        return cropRect;
    }

    /**
     * 自定义输出预览的裁剪区域
     *
     * @param cropRect 裁剪区域
     */
    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    /**
     * 与outputPath共用同一字段
     */
    public String getOutputPathAlias() {
        // Reads outputPath itself, so a value set through either setter shows through both
        // getters.
        return outputPath;
    }

    /**
     * 与outputPath共用同一字段
     */
    public void setOutputPathAlias(String outputPathAlias) {
        // Overwrites outputPath, so whichever of setOutputPath and setOutputPathAlias runs last
        // decides the path.
        this.outputPath = outputPathAlias;
    }

    public int getPreviewFrameRate() {
        return previewFrameRate;
    }

    public void setPreviewFrameRate(int previewFrameRate) {
        this.previewFrameRate = previewFrameRate;
    }
}
