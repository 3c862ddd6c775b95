/*
 * Holds statistics for one encoder run: type, output size, recording duration, frame rate, bitrate
 * change, keyframe interval, average encode time and peak queued frames. Every field is a public
 * long with no checks, so callers set them directly.
 */
package encoder;

/**
 * 编码器信息对象
 */
public class EncoderInfo {

    //编码器类型
    public long encoderType;
    // 编码器输出宽
    public long width;
    // 编码器输出高
    public long height;
    //录制时长
    public long duration;
    //fps
    public long fps;
    //码率变化情况
    public long bitrateDiff;
    //关键帧间隔时长
    public long keyframeDelay;
    //编码平均耗时
    public long avgUseTime;
    //编码帧最大滞留个数
    public long maxCacheFrame;

    @Override
    public String toString() {
        // Prints each field by name in declared order, so the text works for logging or comparing
        // runs.
        return "EncoderInfo{" +
                "encoderType=" + encoderType +
                ", width=" + width +
                ", height=" + height +
                ", duration=" + duration +
                ", fps=" + fps +
                ", bitrateDiff=" + bitrateDiff +
                ", keyframeDelay=" + keyframeDelay +
                ", avgUseTime=" + avgUseTime +
                ", maxCacheFrame=" + maxCacheFrame +
                '}';
    }
}
