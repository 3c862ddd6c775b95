/*
 * Mutable set of video encoder settings with defaults: enabled, a key frame interval of 25, the
 * hardware H.264 codec, qpLow 25 and qpHigh 27. maxQuantizer and minQuantizer have no initialiser
 * and start at 0. Every setter stores its value without checks, so nothing keeps qpLow at or below
 * qpHigh, or min at or below max.
 */
package media.config;

import com.aliyun.struct.encoder.VideoCodecs;

public class EncoderConfig {

    private boolean enabled = true;
    private int keyFrameInterval = 25;
    private VideoCodecs codec = VideoCodecs.H264_HARDWARE;
    private int maxQuantizer;
    private int minQuantizer;

    /**
     * Stored separately from max/minQuantizer; qpLow starts two below it.
     */
    private int qpHigh = 27;
    private int qpLow = 25;

    public EncoderConfig() {
    }

    public int getQpHigh() {
        return qpHigh;
    }

    public int getQpLow() {
        return qpLow;
    }

    public int getKeyFrameInterval() {
        return keyFrameInterval;
    }

    public VideoCodecs getCodec() {
        return codec;
    }

    public int getMaxQuantizer() {
        return maxQuantizer;
    }

    public int getMinQuantizer() {
        return minQuantizer;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setQpHigh(int qpHigh) {
        this.qpHigh = qpHigh;
    }

    public void setQpLow(int qpLow) {
        this.qpLow = qpLow;
    }

    public void setKeyFrameInterval(int keyFrameInterval) {
        this.keyFrameInterval = keyFrameInterval;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCodec(VideoCodecs codec) {
        this.codec = codec;
    }

    public void setMaxQuantizer(int maxQuantizer) {
        this.maxQuantizer = maxQuantizer;
    }

    public void setMinQuantizer(int minQuantizer) {
        this.minQuantizer = minQuantizer;
    }
}
