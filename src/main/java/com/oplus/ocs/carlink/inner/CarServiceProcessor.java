/*
 * Receives the car link service's messages on its own HandlerThread through messenger, which the
 * connector registers with the service. The handler wakes a thread blocked in
 * MessengerSender.sendAndWait when a reply code arrives and builds BluetoothKey objects from
 * notification Bundles. On MSG_SDK_CONNECT it publishes a RemoteProcessor and sets the connected
 * flag on CarLinkInnerManager. Listener callbacks run on a single-thread executor, so they keep
 * arrival order and do not block the handler thread. release stops the handler, clears the
 * manager's state and queues a final disconnect notification.
 */
package com.oplus.ocs.carlink.inner;

import android.bluetooth.le.ScanResult;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.oplus.ocs.carlink.AppContext;
import com.oplus.ocs.carlink.BluetoothKey;
import com.oplus.ocs.carlink.CarLinkListener;
import com.oplus.ocs.carlink.ScanListener;
import com.oplus.ocs.carlink.utils.Logger2;
import com.oplus.ocs.carlink.utils.ObjectHandler;

import carlink.listener.CarlinkListener;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CarServiceProcessor {
    private final CarLinkInnerManager manager;
    private final ScanListener callback;
    private final List<CarlinkListener> listeners;
    private final ExecutorService executor;
    private Handler handler;
    private RemoteProcessor remoteProcessor;
    Messenger messenger;

    public CarServiceProcessor() {
        executor = Executors.newSingleThreadExecutor();
        manager = CarLinkInnerManager.getInstance();
        // callback is read once here, so a ScanListener set on the manager after construction is
        // not seen by this processor.
        callback = manager.callback;
        // This is the manager's live list; each notify method synchronizes on it while iterating.
        listeners = manager.getListeners();
        final HandlerThread handlerThread = new HandlerThread(CarServiceProcessor.class.getSimpleName());
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        // getLooper returns null when the thread is not alive; the main looper is then used
        // instead.
        if (looper == null) {
            looper = Looper.getMainLooper();
        }

        handler = new CarServiceHandler(this, looper);
        messenger = new Messenger(handler);
    }

    /**
     * Runs on the executor: the scan callback learns of the car through onDeviceFound, and each
     * listener through onDeviceScanned.
     */
    private void notifyCarFound(final ScanResult scanResult,
            final BluetoothKey bluetoothKey) {
        if (callback != null) {
            callback.onDeviceFound(scanResult, bluetoothKey);
        }

        synchronized (listeners) {
            for (CarlinkListener listener : listeners) {
                listener.onDeviceScanned(scanResult, bluetoothKey);
            }
        }
    }

    /**
     * A user-confirmed unlock reaches the scan callback as onDeviceLost and each listener as
     * onConnected.
     */
    private void notifyUserConfirmUnlock(final BluetoothKey bluetoothKey) {
        if (callback != null) {
            callback.onDeviceLost(bluetoothKey);
        }

        synchronized (listeners) {
            for (CarlinkListener listener : listeners) {
                listener.onConnected(bluetoothKey);
            }
        }
    }

    /**
     * Queued after MSG_SDK_CONNECT: the scan callback gets onScanStart, the CarLinkListener from
     * AppContext gets onUnbind, and each listener gets onReady2.
     */
    private void onKeyInitComplete() {
        if (callback != null) {
            callback.onScanStart();
        }

        final CarLinkListener carLinkListener = AppContext.getCarLinkListener();
        if (carLinkListener != null) {
            carLinkListener.onUnbind();
        }

        synchronized (listeners) {
            for (CarlinkListener listener : listeners) {
                listener.onReady2();
            }
        }
    }

    private void onDisconnected() {
        if (callback != null) {
            callback.onScanStop();
        }

        synchronized (listeners) {
            for (CarlinkListener listener : listeners) {
                listener.onDisconnected();
            }
        }
    }

    /**
     * Queued messages are dropped and the looper quits, so no further reply reaches a sender
     * blocked in sendAndWait; that sender then returns by its own timeout. The manager's connector
     * is cleared under instanceLock. shutdown still runs the onDisconnected already queued, but
     * the executor rejects any later execute.
     */
    public final void release() {
        handler.removeCallbacksAndMessages(null);
        handler.getLooper().quitSafely();

        manager.remoteProcessor = null;
        manager.connected = false;
        synchronized (CarLinkInnerManager.instanceLock) {
            manager.connector = null;
        }

        executor.execute(this::onDisconnected);
        executor.shutdown();
    }

    /**
     * Dispatches on msg.what; target is the CarServiceProcessor passed to the constructor.
     */
    public static final class CarServiceHandler extends ObjectHandler {
        public CarServiceHandler(final CarServiceProcessor processor, final Looper looper) {
            super(processor, looper);
        }

        @Override
        public final void handleMessage(Message msg, Object target) {
            final CarServiceProcessor processor = (CarServiceProcessor) target;
            Logger2.info(CarLinkConstants.LOG_TAG_PREFIX + processor.getClass().getSimpleName(),
                    "msg.what = " + CarLinkConstants.MESSAGE_NAMES.get(msg.what, "undefined"));

            switch (msg.what) {
                case CarLinkConstants.MSG_BIND_BLUETOOTH_KEY_RESULT_REPLY:
                case CarLinkConstants.MSG_BLUETOOTH_KEY_REQUEST_STATE_REPLY:
                case CarLinkConstants.MSG_FROM_CAR_LINK_SDK_IS_BLUETOOTH_KEY_EXIST_REPLY:
                    // A reply is kept only if a sender is still waiting for that code.
                    // takePendingWait removes the wait lock, which later tells sendAndWait that a
                    // reply came. The payload is stored before notifyAll, so the woken thread
                    // finds it.
                    if (processor.remoteProcessor != null) {
                        final MessengerSender sender = processor.remoteProcessor.remoteSender;
                        Object lock = sender.takePendingWait(msg.what);
                        if (lock != null) {
                            synchronized (sender.replies) {
                                sender.replies.put(msg.what, msg.obj);
                            }
                            synchronized (lock) {
                                lock.notifyAll();
                            }
                        }
                    }
                    break;
                // Bind requests are accepted and ignored.
                case CarLinkConstants.MSG_BIND_BLUETOOTH_KEY_REQUEST:
                    break;
                case CarLinkConstants.MSG_BLUETOOTH_KEY_NOTIFY_CAR_FOUND:
                    // msg.obj is cast to Bundle. The key Bundle is required, while a missing
                    // ScanResult is passed on as null.
                    final Bundle bundle = (Bundle) msg.obj;
                    final Bundle bundleBi = bundle.getBundle(CarLinkConstants.BLUETOOTH_KEY_EXTRA);
                    if (bundleBi == null) {
                        Logger2.info(CarLinkConstants.LOG_TAG_PREFIX + processor.getClass().getSimpleName(),
                                "Bluetooth key is null when on car found.");
                    } else {
                        final BluetoothKey bluetoothKey = new BluetoothKey.Builder(bundleBi).build();
                        final ScanResult scanResult = bundle.getParcelable(CarLinkConstants.SCAN_RESULT_KEY);
                        processor.executor.execute(() -> processor.notifyCarFound(scanResult, bluetoothKey));
                    }
                    break;
                case CarLinkConstants.MSG_USER_CONFIRM_UNLOCK_BLUETOOTH_KEY:
                    final Bundle data = (Bundle) msg.obj;
                    final Bundle bundleBt = data.getBundle(CarLinkConstants.BLUETOOTH_KEY_EXTRA);
                    if (bundleBt == null) {
                        Logger2.info(CarLinkConstants.LOG_TAG_PREFIX + processor.getClass().getSimpleName(),
                                "Bluetooth key is null when user confirm unlock.");
                    } else {
                        final BluetoothKey bluetoothKey = new BluetoothKey.Builder(bundleBt).build();
                        processor.executor.execute(() -> processor.notifyUserConfirmUnlock(bluetoothKey));
                    }
                    break;
                case CarLinkConstants.MSG_SDK_CONNECT:
                    // replyTo is the service's Messenger; every request sent through
                    // RemoteProcessor goes to it.
                    processor.remoteProcessor = new RemoteProcessor(msg.replyTo);
                    processor.manager.remoteProcessor = processor.remoteProcessor;
                    processor.manager.connected = true;

                    Logger2.debug(CarLinkConstants.LOG_TAG_PREFIX + processor.getClass().getSimpleName(),
                            "Bluetooth key init complete.");
                    processor.executor.execute(processor::onKeyInitComplete);
                    break;
                default:
                    Logger2.error(CarLinkConstants.LOG_TAG_PREFIX + processor.getClass().getSimpleName(),
                            "Can't support command " + msg.what);
                    break;
            }
        }
    }
}
