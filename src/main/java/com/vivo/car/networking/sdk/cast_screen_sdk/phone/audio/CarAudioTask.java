/*
 * Wraps one anonymous pipe for a single audio config. write fills the write end through an output
 * stream, and the read end is handed out through getReaderFd. A channel id taken from the
 * elapsed-realtime clock in milliseconds labels the task. release closes both ends and the stream
 * and marks the task unavailable.
 */
package com.vivo.car.networking.sdk.cast_screen_sdk.phone.audio;

import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import com.vivo.car.networking.sdk.bean.AudioConfig;
import com.vivo.car.networking.sdk.util.LogUtil;

import androidx.annotation.NonNull;

import java.io.Closeable;
import java.io.OutputStream;
import java.util.Objects;

public class CarAudioTask {
    private static final String TAG = "CarAudioTask";
    private ParcelFileDescriptor mReaderFd;
    private ParcelFileDescriptor mWriterFd;
    private AudioConfig mAudioConfig;
    private OutputStream mOutputStream;
    private String mChannelId;
    private volatile boolean isRelease;

    public CarAudioTask(@NonNull ParcelFileDescriptor readerFd, @NonNull ParcelFileDescriptor writerFd, AudioConfig audioConfig) {
        mReaderFd = readerFd;
        mWriterFd = writerFd;
        mAudioConfig = audioConfig;
        mChannelId = String.valueOf(SystemClock.elapsedRealtime());
        mOutputStream = new ParcelFileDescriptor.AutoCloseOutputStream(writerFd);
    }

    private void closeIO(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Throwable th) {
            }
        }
    }

    /**
     * createPipe returns the read side at index 0 and the write side at index 1. On any failure
     * the error is logged and the method returns null.
     */
    public static CarAudioTask createCarAudioPipeline(AudioConfig audioConfig) {
        try {
            ParcelFileDescriptor[] descriptors = ParcelFileDescriptor.createPipe();
            if (descriptors == null || descriptors.length < 2) {
                LogUtil.e(TAG, "createCarAudioPipeline fail " + descriptors);
            } else {
                ParcelFileDescriptor readerFd = descriptors[0];
                ParcelFileDescriptor writerFd = descriptors[1];
                return new CarAudioTask(readerFd, writerFd, audioConfig);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "createCarAudioPipeline error", e);
        }
        return null;
    }

    public int getAudioBufferSize() {
        return mAudioConfig.getMinBufferSize();
    }

    public AudioConfig getAudioConfig() {
        return mAudioConfig;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public ParcelFileDescriptor getReaderFd() {
        return mReaderFd;
    }

    public ParcelFileDescriptor getWriterFd() {
        return mWriterFd;
    }

    public boolean isAudioConfigEquals(AudioConfig audioConfig) {
        return Objects.equals(mAudioConfig, audioConfig);
    }

    /**
     * False after release and whenever either descriptor or the stream is missing.
     */
    public boolean isAvailable() {
        return !isRelease && mReaderFd != null && mWriterFd != null && mOutputStream != null;
    }

    /**
     * Sets the flag first, so isAvailable turns false before anything is closed. Closing the
     * AutoCloseOutputStream also closes the writer descriptor, and closeIO silences any error from
     * closing it a second time.
     */
    public void release() {
        this.isRelease = true;
        closeIO(mOutputStream);
        closeIO(mReaderFd);
        closeIO(mWriterFd);
        mOutputStream = null;
        mReaderFd = null;
        mWriterFd = null;
    }

    /**
     * After release the stream is null, so a write throws NullPointerException. That exception is
     * caught and logged like any other write failure, and the data is lost.
     */
    public void write(byte[] buffer, int offset, int count) {
        try {
            mOutputStream.write(buffer, offset, count);
        } catch (Exception e) {
            LogUtil.e(TAG, "write fail.", e);
        }
    }
}
