/*
 * Holds the shared state of one dashcam file transfer from the car and starts the coroutines that
 * run it. onStartCommand reads the "map" extra, looks up the home activity, and launches three
 * coroutines in one main-thread scope: the event starter and the progress receiver on Main, and
 * the session on IO. Those coroutines and the dialogs meet through the channels, the state and
 * progress flows, the TransferController and the socket fields, all reached through the accessors.
 * Teardown runs in onDestroy: it clears serviceRunning, then calls finish to close both sockets,
 * then cancels the scope.
 */
package com.velveria.oc.m01.business.vehicle.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.velveria.oc.m01.business.vehicle.dialog.DVRConfirmCancelDialog;
import com.velveria.oc.m01.business.vehicle.dialog.DVRConsoleDialog2;
import com.velveria.oc.m01.business.vehicle.dialog.DVRDoneDialog;
import com.velveria.oc.m01.business.vehicle.dialog.DVRFailDialog;
import com.velveria.oc.m01.business.vehicle.dialog.DVRTransferDialog;
import com.velveria.oc.m01.business.vehicle.helper.DVRHelper2;
import com.prilania.android.util.android.LXActivityStackManage;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * 行车记录仪传输服务：询问用户、从车机热点接收文件、显示进度，并处理暂停/继续/取消。
 * Started and bound by IDvrServiceImpl with the QR-code map under "map"; the dialogs drive it through
 * resultChannel (1 accept / -1 refuse) and channel (0 continue / 1 cancel).
 */
public class VehicleDVRService2 extends Service {
    public static final String TAG = "DVRService2";

    /** 状态，决定显示哪个弹窗 */
    public static class DVRState {
        /**
         * These hold no data, so states are told apart by reference; only CancelTransfer is
         * created anew each time, carrying its reason.
         */
        public static final DVRState Consoling = new DVRState();
        public static final DVRState Transferring = new DVRState();
        public static final DVRState ConfirmCancel = new DVRState();
        public static final DVRState Stopped = new DVRState();
        public static final DVRState Success = new DVRState();

        public static final class CancelTransfer extends DVRState {
            public final String reason;

            public CancelTransfer(String reason) {
                this.reason = reason;
            }
        }
    }

    /** 与车机之间的控制消息 */
    public static class TransferFlag {
        public int transferFlag;
    }

    /** 用户在二次确认中选择的结果；车机的暂停(5)/继续(6)/中断(7) */
    public static class TransferController {
        /**
         * Volatile so that a write made on one thread is seen by the next read on another without
         * locking; stopped and paused are independent of each other.
         */
        private volatile boolean stopped;
        private volatile boolean paused;

        public void pause() {
            paused = true;
        }

        public void resume() {
            paused = false;
        }

        public void stop() {
            stopped = true;
        }

        public boolean isPaused() {
            return paused;
        }

        public void markStopped() {
            stopped = true;
        }

        /**
         * This is the only method that clears stopped; resume clears paused alone.
         */
        public void markContinued() {
            stopped = false;
        }

        public boolean isStopped() {
            return stopped;
        }
    }

    /**
     * Hands in-process clients the service object itself, so they can call its methods directly.
     */
    public class LocalBinder extends Binder {
        public VehicleDVRService2 getService() {
            return VehicleDVRService2.this;
        }
    }

    private final LocalBinder binder = new LocalBinder();
    /**
     * MainScope pairs a SupervisorJob with the Main dispatcher, so one failing child coroutine
     * does not cancel its siblings.
     */
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    /**
     * Capacity 0 makes this a rendezvous channel: a send suspends until a receiver takes the
     * value.
     */
    private final Channel<Integer> resultChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
    private final Channel<Integer> channel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
    /** Told 2 when the car interrupts a transfer it had paused (the session may be waiting on it). */
    private final Channel<Integer> pauseChannel = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
    /**
     * Replay 1 gives each new collector the latest state at once; with 8 extra slots, up to 9
     * states can be buffered before emit suspends.
     */
    private final MutableSharedFlow<DVRState> stateFlow = SharedFlowKt.MutableSharedFlow(1, 8, BufferOverflow.SUSPEND);
    /**
     * As a StateFlow it starts at 0 and skips a value equal to the current one.
     */
    private final MutableStateFlow<Float> progressFlow = StateFlowKt.MutableStateFlow(0f);
    private final TransferController transferController = new TransferController();
    /**
     * Starts empty, so getMap never returns null even when no extra arrives.
     */
    private Map<String, Object> map = new HashMap<>();
    private Activity activity;
    private volatile boolean transferring;
    private volatile boolean transferCanceled;
    /**
     * True from onStartCommand until onDestroy begins.
     */
    private volatile boolean serviceRunning;
    /**
     * Package-private, so code in this package opens and uses the connection; finish closes the
     * sockets and clears all four fields.
     */
    Socket controlSocket;
    BufferedWriter controlWriter;
    BufferedReader controlReader;
    Socket fileSocket;
    private DVRConsoleDialog2 consoleDialog;
    private DVRTransferDialog transferDialog;
    private DVRDoneDialog doneDialog;
    private DVRFailDialog failDialog;
    private DVRConfirmCancelDialog confirmCancelDialog;

    @Override
    @SuppressWarnings("unchecked")
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, a missing extra, or an extra that is not a Map all keep the current map.
        Object extra = intent == null ? null : intent.getSerializableExtra("map");
        if (extra instanceof Map) {
            // Unchecked cast: the key and value types of the received map are not verified.
            map = (Map<String, Object>) extra;
        }
        activity = DVRHelper2.Companion.findHomeActivity();
        serviceRunning = true;
        // Each start command launches three more coroutines into the same scope.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (s, c) -> new DvrEventStarter(this).start(c));
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (s, c) -> ProgressReceiveBlockKt.receiveProgressBlock(this, c));
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (s, c) -> DvrSessionKt.runSession(this, c));
        // If the process is killed, the system does not recreate the service until it is started
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Cleared first, so coroutines that check isServiceRunning see it as false before the
        // sockets go.
        serviceRunning = false;
        // Closing the sockets before cancelling matters because a blocking socket read is not
        // ended by coroutine cancellation alone, but closing the socket makes it throw.
        finish();
        // Cancels the scope's job and, with it, every coroutine launched in it.
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    /** 发送控制消息给车机 */
    public void sendTransferFlag(TransferFlag transferFlag, int flag) {
        // Each call is a separate coroutine on the multi-threaded IO dispatcher, so two quick
        // calls are not ordered relative to each other.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (s, c) -> SendTransferFlagBlockKt.sendTransferFlagBlock(this, transferFlag, flag, c));
    }

    /** 延迟delayMillis后写一行控制消息 */
    public void sendFlag(String message, long delayMillis) {
        HandleMessageDelayedKt.handleMessageDelayed(this, delayMillis, message);
    }

    /** 关闭与车机的连接 */
    public void finish() {
        transferring = false;
        // closeQuietly skips null sockets and swallows close errors, so finish can run again, as
        // it does in onDestroy after an earlier call.
        closeQuietly(controlSocket);
        closeQuietly(fileSocket);
        controlSocket = null;
        fileSocket = null;
        controlWriter = null;
        controlReader = null;
    }

    /**
     * Any exception from close is ignored; null is a no-op.
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignored) {
        }
    }

    public String getTag() { return TAG; }
    public CoroutineScope getScope() { return scope; }
    public Channel<Integer> getResultChannel() { return resultChannel; }
    public Channel<Integer> getChannel() { return channel; }
    public Channel<Integer> getPauseChannel() { return pauseChannel; }
    public boolean isServiceRunning() { return serviceRunning; }
    public MutableSharedFlow<DVRState> getStateFlow() { return stateFlow; }
    public MutableStateFlow<Float> getProgressFlow() { return progressFlow; }
    public TransferController getTransferController() { return transferController; }
    public Map<String, Object> getMap() { return map; }
    public Activity getActivity() { return activity; }
    public boolean isTransferring() { return transferring; }
    public void setTransferring(boolean transferring) { this.transferring = transferring; }
    public boolean isTransferCanceled() { return transferCanceled; }
    public void setTransferCanceled(boolean canceled) { this.transferCanceled = canceled; }
    /** 应用是否在前台（有未结束的当前页面） */
    public boolean isForeground() {
        // False when no current activity is known or when it is finishing.
        Activity current = LXActivityStackManage.getInstance().getCurrentActivity();
        return current != null && !current.isFinishing();
    }
    public DVRConsoleDialog2 getConsoleDialog() { return consoleDialog; }
    public void setConsoleDialog(DVRConsoleDialog2 d) { consoleDialog = d; }
    public DVRTransferDialog getTransferDialog() { return transferDialog; }
    public void setTransferDialog(DVRTransferDialog d) { transferDialog = d; }
    public DVRDoneDialog getDoneDialog() { return doneDialog; }
    public void setDoneDialog(DVRDoneDialog d) { doneDialog = d; }
    public DVRFailDialog getFailDialog() { return failDialog; }
    public void setFailDialog(DVRFailDialog d) { failDialog = d; }
    public DVRConfirmCancelDialog getConfirmCancelDialog() { return confirmCancelDialog; }
    public void setConfirmCancelDialog(DVRConfirmCancelDialog d) { confirmCancelDialog = d; }
}
