/*
 * Routes analytics work (uploads, event deletion, device-info refresh and timed flushes) onto one
 * low-priority background thread as Handler messages, with one instance per application context.
 * Public entry points only build a Message and hand it to the Worker; the Worker's handler runs
 * the matching action on its own thread. Uploads pass through checkParameter, which gates on
 * process, network policy and a shared cross-process flushing flag in FedTrackDatabaseHelper,
 * before queuing the actual file upload as a LiTrack task. The refresh and timed-flush messages
 * reschedule themselves each time they run, so a single call keeps them repeating.
 */
package com.prilania.fed.sdk.track;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.prilania.fed.sdk.track.data.FedTrackDatabaseHelper;
import com.prilania.fed.sdk.track.data.save.upload.UploadFile;
import com.prilania.fed.sdk.track.exceptions.ConnectErrorException;
import com.prilania.fed.sdk.track.exceptions.InvalidDataException;
import com.prilania.fed.sdk.track.exceptions.ResponseErrorException;
import com.prilania.fed.sdk.track.util.AppInfoUtils;
import com.prilania.fed.sdk.track.util.AssemblyDataUtils;
import com.prilania.fed.sdk.track.util.FedLog;
import com.prilania.fed.sdk.track.util.FileUtil;
import com.prilania.fed.sdk.track.util.JSONUtils;
import com.prilania.fed.sdk.track.util.NetworkUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AnalyticsMessages {
    private static final String TAG = "CHJ.AnalyticsMessages";
    private final Context mContext;
    private final FedTrackDatabaseHelper mDbHelper;
    private final Worker mWorker;
    /**
     * Keyed by application context, so every Activity or Service context of one app maps to the
     * same instance; guarded by synchronizing on the map itself.
     */
    private final static Map<Context, AnalyticsMessages> S_INSTANCES = new HashMap<>();
    // 上传数据
    private static final int FLUSH_QUEUE = 3;
    // 清除所有数据
    private static final int DELETE_ALL = 4;
    // 上传指定的数据文件
    private static final int FLUSH_QUEUE_FILE = 5;
    // 为应用获取一份最新的设备信息
    private static final int REFRESH_DEVICE_INFO = 6;
    // 间隔一段时间上传数据
    private static final int FLUSH_DATA_TIME = 7;
    private LiTrack mLiTrack;

    /**
     * Returns the cached instance if one exists, in which case the liTrack argument is ignored and
     * the instance keeps the LiTrack it was created with.
     */
    public static AnalyticsMessages getInstance(Context messageContext, LiTrack liTrack) {
        synchronized (S_INSTANCES) {
            Context appContext = messageContext.getApplicationContext();
            AnalyticsMessages ret;
            if (!S_INSTANCES.containsKey(appContext)) {
                ret = new AnalyticsMessages(appContext, liTrack);
                S_INSTANCES.put(appContext, ret);
            } else {
                ret = S_INSTANCES.get(appContext);
            }
            return ret;
        }
    }

    private AnalyticsMessages(Context context, LiTrack liTrack) {
        mContext = context;
        mDbHelper = FedTrackDatabaseHelper.getInstance();
        mWorker = new Worker();
        this.mLiTrack = liTrack;
    }

    /**
     * Owns the background HandlerThread; the lock serializes every send so the null check and the
     * send cannot interleave with a change to mHandler.
     */
    public class Worker {
        private final Object mHandlerLock = new Object();
        private Handler mHandler;

        Worker() {
            // MIN_PRIORITY keeps upload and database work from competing with the UI thread; the
            // thread is started before getLooper so the looper exists.
            final HandlerThread thread = new HandlerThread("com.prilania.fed.sdk.track.AnalyticsMessages.Worker", Thread.MIN_PRIORITY);
            thread.start();
            mHandler = new AnalyticsMessageHandler(thread.getLooper());
        }

        /**
         * Sends without deduplication, so repeated calls queue repeated messages; if the handler
         * is null the message is logged and dropped.
         */
        void runMessage(Message msg) {
            synchronized (mHandlerLock) {
                if (mHandler == null) {
                    FedLog.i(TAG, "Dead worker dropping a message: " + msg.what);
                } else {
                    mHandler.sendMessage(msg);
                }
            }
        }

        // 同类消息已在队列中时不再重复发送
        void runMessageOnce(Message msg, long delay) {
            synchronized (mHandlerLock) {
                if (mHandler == null) {
                    FedLog.i(TAG, "Dead worker dropping a message: " + msg.what);
                } else {
                    // Checks for any pending message with the same what, delayed or not, so a
                    // second call while one is queued is dropped and its delay is not applied.
                    if (!mHandler.hasMessages(msg.what)) {
                        mHandler.sendMessageDelayed(msg, delay);
                    }
                }
            }
        }

        // worker线程
        public class AnalyticsMessageHandler extends Handler {
            AnalyticsMessageHandler(Looper looper) {
                super(looper);
            }

            @Override
            public void handleMessage(Message msg) {
                try {
                    // Every branch runs on the Worker thread, in the order messages arrive.
                    if (msg.what == FLUSH_QUEUE) { // 上传数据
                        sendData();
                    } else if (msg.what == DELETE_ALL) { // 删除所有数据
                        try {
                            mDbHelper.deleteAllEvents();
                        } catch (Exception e) {
                            FedLog.printStackTrace(e);
                        }
                    } else if (msg.what == FLUSH_QUEUE_FILE) { // 上传数据文件
                        sendDataFile(msg.getData().getString("logPath"), msg.getData().getString("zipPath"), msg.getData().getStringArrayList("upFile"));
                    } else if (msg.what == REFRESH_DEVICE_INFO) { // 刷新设备数据入库
                        // Called while this message is being handled, so it is no longer queued
                        // and runMessageOnce schedules the next refresh 60 s later, making the
                        // refresh repeat every minute.
                        refreshDeviceInfo();
                        // Device data is gathered in a separate track task; the merged preset and
                        // fixed properties are stored as a second record alongside the preset-only
                        // one.
                        TrackTaskManager.getInstance().addTrackEventTask(() -> {
                            String deviceData = AssemblyDataUtils.getPresetProperties(mContext).toString();
                            mDbHelper.commitDeviceInfo(deviceData);
                            String deviceFixedData = AssemblyDataUtils.getFixedPresetProperties(mContext).toString();
                            mDbHelper.commitAllDeviceInfo(JSONUtils.mergeProperty(deviceData, deviceFixedData));
                        });
                    } else if (msg.what == FLUSH_DATA_TIME) {
                        // Reschedules itself with the configured flush interval before flushing,
                        // so the timed flush keeps repeating even if flushSync throws.
                        flushDataForTime();
                        mLiTrack.flushSync();
                    } else {
                        FedLog.i(TAG, "Unexpected message received by FedTrackData worker: " + msg);
                    }
                } catch (final RuntimeException e) {
                    FedLog.i(TAG, "Worker threw an unhandled exception", e);
                }
            }
        }
    }

    /**
     * Returns false for 403, 404 and any 5xx code, true for all others; for example 200 gives true
     * and 503 gives false.
     */
    private boolean isDeleteEventsByCode(int code) {
        if (code != 404
                && code != 403
                && (code < 500 || code >= 600)) {
            return true;
        }
        return false;
    }

    void flush() {
        Message m = Message.obtain();
        m.what = FLUSH_QUEUE;
        mWorker.runMessage(m);
    }

    /**
     * 刷新设备数据
     */
    void refreshDeviceInfo() {
        Message m = Message.obtain();
        m.what = REFRESH_DEVICE_INFO;
        mWorker.runMessageOnce(m, 60 * 1000L);
    }


    /**
     * 定时时间上传数据
     */
    void flushDataForTime() {
        Message m = Message.obtain();
        m.what = FLUSH_DATA_TIME;
        mWorker.runMessageOnce(m, mLiTrack.getConfigOptions().getmFlushInterval());
    }

    /**
     * 上传指定的数据文件
     *
     * @param logPath
     * @param zipPath
     * @param upFile
     */
    void flush(String logPath, String zipPath, ArrayList<String> upFile) {
        Message m = Message.obtain();
        m.what = FLUSH_QUEUE_FILE;
        Bundle bundle = new Bundle();
        bundle.putString("logPath", logPath);
        bundle.putString("zipPath", zipPath);
        bundle.putStringArrayList("upFile", upFile);
        m.setData(bundle);
        mWorker.runMessage(m);
    }

    /**
     * Unlike flush(), this deduplicates: while a FLUSH_QUEUE is already pending, further delayed
     * flush requests are dropped.
     */
    void flush(long delay) {
        Message m = Message.obtain();
        m.what = FLUSH_QUEUE;
        mWorker.runMessageOnce(m, delay);
    }

    void deleteAll() {
        Message m = Message.obtain();
        m.what = DELETE_ALL;
        mWorker.runMessage(m);
    }

    void enqueueEventMessage(String type, JSONObject eventJson) {
    }

    // 上传数据文件
    private void sendData() {
        // Only uploads while LiTrack reports the flush state as enabled; the single "all" entry is
        // passed as the upFile selection, and both paths are resolved against the LiTrack context,
        // which must be an Application.
        if (mLiTrack.getFlushDataState()) {
            ArrayList<String> upFile = new ArrayList<>();
            upFile.add("all");
            sendDataFile(FileUtil.getTrackFilePath((Application) mLiTrack.getContext(), "/fedTrackLog/"), FileUtil.getTrackFilePath((Application) mLiTrack.getContext(), "/FedTrackZip/"), upFile);
        }
    }

    // 上传数据文件 logPath 上传的日志路径,zipPath 打包后的路径,upFile 上传的文件，可多个
    private void sendDataFile(String logPath, String zipPath, List<String> upFile) {

        try {
            // The upload time is recorded right after sendHttpRequest returns, which only queues
            // the upload task, so it marks when the upload was queued.
            if (checkParameter()) {
                sendHttpRequest(logPath, zipPath, upFile, false);
                mDbHelper.commitAppUploadTime(System.currentTimeMillis());
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
            // Returning here skips clearing the sub-process flushing flag below; when no exception
            // occurs, that flag is reset to false whether or not the upload was allowed.
            return;
        }
        if (mLiTrack.isMultiProcessFlushData()) {
            FedTrackDatabaseHelper.getInstance().commitSubProcessFlushState(false);
        }
    }

    /**
     * Checks run in order: main process, network available, network type allowed by the flush
     * policy, then the multi-process flag; the first failing check returns false.
     */
    private boolean checkParameter() {
        // 当前进程是否是主进程
        String processName = AppInfoUtils.getMainProcessName(mContext);
        if (!AppInfoUtils.isMainProcess(mContext, processName)) {
            return false;
        }

        // 网络发送策略判断
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            return false;
        }
        String networkType = NetworkUtils.networkType(mContext);
        if (!NetworkUtils.isShouldFlush(networkType, mLiTrack.getFlushNetworkPolicy())) {
            // Logs the current network type when the flush policy forbids sending on it.
            FedLog.i(TAG, String.format("\u60a8\u5f53\u524d\u7f51\u7edc\u4e3a %s\uff0c\u65e0\u6cd5\u53d1\u9001\u6570\u636e\uff0c\u8bf7\u786e\u8ba4\u60a8\u7684\u7f51\u7edc\u53d1\u9001\u7b56\u7565\uff01", networkType));
            return false;
        }

        // 是否多进程同时上传文件
        if (mLiTrack.isMultiProcessFlushData()) {
            FedTrackDatabaseHelper FedTrackDatabaseHelper = com.prilania.fed.sdk.track.data.FedTrackDatabaseHelper.getInstance();
            // In multi-process mode the database flag acts as a shared lock: upload is refused
            // while another process holds it, otherwise it is claimed here and cleared in
            // sendDataFile.
            if (FedTrackDatabaseHelper.isSubProcessFlushing()) {
                return false;
            }
            FedTrackDatabaseHelper.getInstance().commitSubProcessFlushState(true);
        } else {
            if (!AbstractFedTrackDataAPI.mIsMainProcess) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the stream in 8192-byte chunks until read returns -1 and returns all bytes; the stream
     * is left open for the caller to close.
     */
    private static byte[] slurp(final InputStream inputStream) throws IOException {
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        int nRead;
        byte[] data = new byte[8192];

        while ((nRead = inputStream.read(data, 0, data.length)) != -1) {
            buffer.write(data, 0, nRead);
        }

        buffer.flush();
        return buffer.toByteArray();
    }

    private String encodeData(final String rawMessage) throws InvalidDataException {
        return null;
    }

    /**
     * Each resource is closed in its own try block, so a failure closing one is logged and the
     * later ones are still closed or disconnected.
     */
    private void closeStream(BufferedOutputStream os, OutputStream out, InputStream in, HttpURLConnection connection) {
        if (os != null) {
            try {
                os.close();
            } catch (Exception e) {
                FedLog.i(TAG, e.getMessage());
            }
        }

        if (out != null) {
            try {
                out.close();
            } catch (Exception e) {
                FedLog.i(TAG, e.getMessage());
            }
        }

        if (in != null) {
            try {
                in.close();
            } catch (Exception e) {
                FedLog.i(TAG, e.getMessage());
            }
        }

        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Exception e) {
                FedLog.i(TAG, e.getMessage());
            }

        }
    }

    // 请求发送网络请求
    private void sendHttpRequest(String logPath, String zipPath, List<String> upFile, boolean isRedirects)
            throws ConnectErrorException, ResponseErrorException {
        // Does no networking itself; the paths and file list are handed to UploadFile inside a
        // task queued on the shared LiTrack instance.
        LiTrack.sharedInstance().addTrackEvent(() -> {
            UploadFile.getInstance().init(logPath, zipPath, upFile);
        });
    }
}
