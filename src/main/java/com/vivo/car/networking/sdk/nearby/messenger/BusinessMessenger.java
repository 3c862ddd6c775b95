/*
 * Links this process with a peer over Android Messenger IPC. A lazily created singleton runs a
 * background HandlerThread, and the binder of its Messenger is given out so the peer can send
 * messages in. When the peer sends INIT, the handler stores the peer's reply Messenger.
 * updateSettings later pushes a CARUUID bundle to that stored Messenger. Incoming messages are
 * handled on the background thread, so the reply Messenger is written there and read on whichever
 * thread calls updateSettings.
 */
package com.vivo.car.networking.sdk.nearby.messenger;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.vivo.car.networking.sdk.util.LogUtil;

public final class BusinessMessenger {
    private static final String TAG = "BusinessMessenger";
    /**
     * Volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile BusinessMessenger sInstance = null;
    public static final int INIT = 0;
    public static final int UPDATE_SETTINGS = 1;
    private Handler handler;
    private Messenger mSendMessenger = null;
    /**
     * Stays null until the peer sends INIT. It is written on the handler thread and read by
     * updateSettings on the caller's thread, so volatile makes the write visible.
     */
    private volatile Messenger mReplyMessenger = null;

    public class IncomingHandler extends Handler {
        public IncomingHandler(Looper looper) {
            super(looper);
        }

        @Override //接收来自对端的信息，并进行处理
        public void handleMessage(Message msg) {
            //这里的msg就是传递过来的
            String msgName = "what: " + msg.what;
            // Only INIT is acted on; any other what code is received and ignored.
            switch (msg.what) {
                case INIT:
                    //记录发送端的Messenger
                    mReplyMessenger = msg.replyTo;
            }
        }
    }

    private BusinessMessenger() {
        HandlerThread handlerThread = new HandlerThread(TAG);
        // The thread must be started before getLooper, which waits until the thread's looper is
        // prepared.
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        //初始化一个Handler
        handler = new IncomingHandler(looper);
        //将handler交给Messenger进行管理
        mSendMessenger = new Messenger(handler);
        LogUtil.d(TAG, "BusinessMessenger init");
    }

    public static BusinessMessenger getInstance() {
        if (sInstance == null) {
            synchronized (BusinessMessenger.class) {
                // The second check under the lock stops two threads that both saw null from each
                // creating an instance.
                if (sInstance == null) {
                    sInstance = new BusinessMessenger();
                }
            }
        }
        return sInstance;
    }

    public IBinder getBinder() {
        // A peer that wraps this binder in its own Messenger has its messages delivered to
        // IncomingHandler on the background thread.
        return mSendMessenger.getBinder();
    }

    public void updateSettings(String CARUUID) {
        Message msg = Message.obtain();
        msg.what = UPDATE_SETTINGS;
        Bundle bundle = new Bundle();
        //提供一个CARUUID的key位
        bundle.putString("CARUUID", CARUUID);
        // A Bundle is a framework Parcelable, so it can travel in obj across processes.
        msg.obj = bundle;
        // If the peer has not sent INIT yet, the update is dropped, not queued.
        if (null != mReplyMessenger) {
            try {
                mReplyMessenger.send(msg);
            } catch (RemoteException e) {
                // A failed send is only printed, and that update is lost.
                e.printStackTrace();
            }
        }
    }
}
