/*
 * Buffers outgoing byte packets in a five-slot ring and hands them one at a time to a listener. A
 * Timer fires every 100 ms, and when the ring is not empty it posts trySendData to the main
 * looper. trySendData offers the oldest packet to the listener and removes it only if the listener
 * returns true, so a refused packet is retried on the next tick. addData, getData, popData and
 * clear share the ring under the object lock, and destroy stops the timer.
 */
package com.velveria.oc.m01.ble.lib.tools;

import android.os.Handler;
import android.os.Looper;

import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.velveria.oc.m01.ble.lib.tools.track.TrackMessageManager;
import com.velveria.oc.m01.ble.lib.tools.track.TrackUtils;

import java.util.Timer;
import java.util.TimerTask;

public class WriteQueue {

    private final static String TAG = "WriteQueue";

    /**
     * head is the slot last consumed and end is the slot last filled. The queue is empty when they
     * are equal, and the next packet sits at head + 1.
     */
    private volatile int head;
    private volatile int end;
    private static final int LENGTH = 5;
    private byte[][] mQueue = new byte[LENGTH][];
    private volatile boolean mIsSending;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Timer mTimer = new Timer();
    private TimerTask mTimerTask;
    private OnNeedSendListener mOnNeedSendListener;

    private static final int DELAY_TIME = 0, PERIOD_TIME = 100;

    public WriteQueue() {
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (head == end) {
                    return;
                }
                if (mOnNeedSendListener != null && getData() != null) {
                    mHandler.post(() -> trySendData());
                }
            }
        };
        mTimer.schedule(mTimerTask, DELAY_TIME, PERIOD_TIME);
    }

    public void addData(byte[] bytes) {
        synchronized (this) {
            // One slot always stays unused so that full and empty can be told apart. With head 0
            // and end 4, (4 + 1) % 5 == 0, so at most four packets can wait. On overflow an event
            // is tracked and every pending packet is dropped, including the new one.
            if ((end + 1) % LENGTH == head) {
                TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendWriteQueueBlock());
                clear();
                return;
            }
            end = (end + 1) % LENGTH;
            mQueue[end] = bytes;
        }
    }

    private byte[] getData() {
        synchronized (this) {
            if (head == end) {
                return new byte[0];
            }
            return mQueue[(head + 1) % LENGTH];
        }
    }

    private byte[] popData() {
        synchronized (this) {
            if (head == end) {
                return new byte[0];
            }
            head = (head + 1) % LENGTH;
            return mQueue[head];
        }
    }

    public synchronized void clear() {
        mQueue = new byte[LENGTH][];
        head = 0;
        end = 0;
    }

    private void trySendData() {
        // Runs on the main thread and expects a listener, which the timer checks before posting.
        // If the ring was emptied after the post, the listener receives an empty array.
        if (mOnNeedSendListener.onNeedSend(getData())) {
            popData();
        }
    }

    public void destroy() {
        try {
            if (mTimer != null)
                mTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
            Disk.getSingleton().write(TAG, e.getMessage());
        } finally {
            mTimer = null;
            mTimerTask = null;
        }
    }

    public synchronized void reset() {
        mQueue = new byte[LENGTH][];
        head = 0;
        end = 0;
        // Unlike clear, this also resets the sending flag, which this class only stores for
        // callers.
        mIsSending = false;
    }

    public boolean isSending() {
        return mIsSending;
    }

    public void setSending(boolean mIsSending) {
        this.mIsSending = mIsSending;
    }

    public void setOnNeedSendListener(OnNeedSendListener mOnNeedSendListener) {
        this.mOnNeedSendListener = mOnNeedSendListener;
    }

    public interface OnNeedSendListener {
        boolean onNeedSend(byte[] bytes);
    }

}
