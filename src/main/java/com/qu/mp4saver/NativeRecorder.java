/*
 * Declares the static JNI entry points of a native recorder that writes video to a file path given
 * to prepareVideo. init returns a long context handle that every other method takes.
 * RecorderCallback is what native code receives through setCallBack, and frame data arrives as
 * long values such as dataPtr and size.
 */
package com.qu.mp4saver;

public class NativeRecorder {

    public interface RecorderCallback {
        void onComplete(long recorder_ctx);

        void onFrameData(long recorder_ctx, long dataPtr, long size,
                         long pts, long pps, long videoid, long frame_idx, long dts,
                         long lasted);

        void onError(int type);

        void onStatusChanged(int pout);
    }


    public static native long init();

    public static native int prepareVideo(long ctx, int width, int height, String filepath);

    public static native void vSource(long ctx, long source);

    public static native void aSource(long ctx, long source);

    public static native int start(long ctx);

    public static native void audioData(long ctx, long dataptr, int len, byte[] data);

    /**
     * Takes Object rather than RecorderCallback, so the callback type is not checked at compile
     * time.
     */
    public static native void setCallBack(long ctx, Object recorderCallback);

    public static native void setParam(long ctx, int key, int value);

    public static native void setMaxFrameDiff(long ctx, long diff);

    public static native void chooseStream(long ctx, int index, int stream);

    public static native void quietAudioStream(long ctx);

    public static native void stop(long ctx);

    public static native void cancel(long ctx);

    public static native void release(long ctx);
}
