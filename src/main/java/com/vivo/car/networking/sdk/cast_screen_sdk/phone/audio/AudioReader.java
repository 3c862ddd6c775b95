/*
 * Reads fixed-size audio frames from a pipe descriptor on its own urgent-audio-priority thread and
 * reports them to an AudioReadListener as start, frame and end events. The constructor starts the
 * thread and posts run immediately, so reading begins as soon as the object exists. mReadStarted
 * makes a start event fire before the first frame of each burst and lets an end event close that
 * burst. The loop stops on stop(), at end of stream or on an exception, and then closes the stream
 * and quits the thread.
 */
package com.vivo.car.networking.sdk.cast_screen_sdk.phone.audio;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.os.Process;

import com.vivo.car.networking.sdk.bean.AudioConfig;
import com.vivo.car.networking.sdk.util.LogUtil;

import java.io.InputStream;

public class AudioReader implements Runnable {
    private static final String TAG = "AudioReader";
    /**
     * Buffer sizes below this make run skip the read loop entirely, so the reader closes at once
     * and reports nothing.
     */
    private static final int MIN_BUFFER_SIZE = 10;
    /**
     * True between a reported start and its end, so each burst gets exactly one onReadStart and at
     * most one onReadEnd.
     */
    private volatile boolean mReadStarted = false;
    private AudioReadListener mListener;
    /**
     * Set in the constructor and cleared by stop or closeInner. isAlive reports it, so a reader
     * whose loop has ended is no longer alive.
     */
    private volatile boolean mRunning;
    private ParcelFileDescriptor mReaderFd;
    private AudioConfig mAudioConfig;
    private final int mBufferSize;
    private HandlerThread mWorkerThread;
    private String mChannelId;

    public AudioReader(ParcelFileDescriptor readerFd, AudioConfig audioConfig, int bufferSize, AudioReadListener listener, String channelId) {
        mReaderFd = readerFd;
        mAudioConfig = audioConfig;
        mBufferSize = bufferSize;
        mChannelId = channelId;
        mListener = listener;

        mRunning = true;
        mWorkerThread = new HandlerThread("CAR-AudioReader-" + audioConfig.getAudioType() + "-" + bufferSize, Process.THREAD_PRIORITY_URGENT_AUDIO);
        mWorkerThread.start();

        new Handler(mWorkerThread.getLooper()).post(this);
    }

    private void closeInner(InputStream readerIns) {
        mRunning = false;
        LogUtil.d(TAG, "close()");
        if (readerIns != null) {
            try {
                readerIns.close();
            } catch (Exception e) {
                LogUtil.e(TAG, "close", e);
            }
        }
        try {
            mWorkerThread.quit();
        } catch (Exception e) {
            LogUtil.e(TAG, "quit", e);
        }
    }

    /**
     * Does nothing unless a burst is open, so the end event in run's finally block does not repeat
     * one already sent by an end marker.
     */
    private void onReadEnd() {
        if (!mReadStarted) {
            return;
        }
        mReadStarted = false;
        try {
            mListener.onReadEnd(mAudioConfig);
        } catch (Exception e) {
            LogUtil.e(TAG, "onReadEnd", e);
        }
    }

    private void onReadFrame(byte[] buffer) {
        if (!mReadStarted) {
            mReadStarted = true;
            onReadStart();
        }
        try {
            mListener.onRead(buffer, mAudioConfig);
        } catch (Exception e) {
            LogUtil.e(TAG, "onReadFrame", e);
        }
    }

    private void onReadStart() {
        try {
            mListener.onReadStart(mAudioConfig);
        } catch (Exception e) {
            LogUtil.e(TAG, "onReadStart", e);
        }
    }

    public AudioConfig getAudioConfig() {
        return mAudioConfig;
    }

    public int getBufferSize() {
        return mBufferSize;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public boolean isAlive() {
        return mRunning;
    }

    @Override
    public void run() {
        InputStream readerIns = null;
        try {
            readerIns = new ParcelFileDescriptor.AutoCloseInputStream(mReaderFd);
            while (mRunning && mBufferSize >= MIN_BUFFER_SIZE) {
                byte buffer[] = new byte[mBufferSize];
                int readLen = readerIns.read(buffer);
                // Example with mBufferSize 3840: a 3840-byte read is passed on as a frame, and a
                // 1920-byte read is copied into a 1920-byte frame. A one- or two-byte read whose
                // first byte is 127 ends the burst, -1 ends the loop, and any other length such as
                // 1000 is dropped.
                if ((readLen == 1 || readLen == 2) && buffer[0] == 127) {
                    onReadEnd();
                } else if (readLen == mBufferSize) {
                    onReadFrame(buffer);
                } else if (readLen == mBufferSize / 2) {
                    LogUtil.e(TAG, "data length error!! readLen=" + readLen + ", mBufferSize=" + mBufferSize);
                    byte[] frame = new byte[readLen];
                    System.arraycopy(buffer, 0, frame, 0, readLen);
                    onReadFrame(frame);
                } else if (readLen < 0) {
                    LogUtil.e(TAG, "read fail. readLen=" + readLen);
                    break;
                } else {
                    LogUtil.e(TAG, "ignore data length error!! readLen=" + readLen + ", mBufferSize=" + mBufferSize);
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "readException", e);
        } finally {
            closeInner(readerIns);
            onReadEnd();
        }
    }

    /**
     * Only clears the flag; the loop sees it at its next check, after the pending read returns.
     */
    public void stop() {
        mRunning = false;
    }

}
