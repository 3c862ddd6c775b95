/*
 * Turns file events into tracker flushes. The callback from getFileEventCallback reacts only to
 * CLOSE_WRITE and passes the path to uploadOSS. uploadOSS calls LiTrack's flushSync once the size
 * FileUtil reports for that path is above the configured flush bulk size. The callback is built to
 * be registered through the addFileEventCallback methods of the listener classes. The other two
 * upload methods send Dao data through mLogHub, log the response status code, and swallow any
 * exception.
 */
package com.prilania.fed.sdk.track.data.save.factory.app;

import android.os.FileObserver;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.data.save.dao.Dao;
import com.prilania.fed.sdk.track.data.save.interfaces.IFileEventCallback;
import com.prilania.fed.sdk.track.data.save.tactics.BaseUpload;
import com.prilania.fed.sdk.track.util.FedLog;
import com.prilania.fed.sdk.track.util.FileUtil;

import java.io.File;
import java.util.List;

public class LogUploadService extends BaseUpload {
    private static final String TAG = "App-LogUploadService";
    /**
     * No assignment in this class changes this value, so getStatus returns 0.
     */
    private int mStatus = 0;

    IFileEventCallback mFileEventCallback = new IFileEventCallback() {
        @Override
        public void onEvent(int type, int event, String filePath) {
            // The type code is ignored here; only the event mask and the path decide whether a
            // size check runs.
            if (event == FileObserver.CLOSE_WRITE) {
                uploadOSS(filePath);
            }
        }
    };

    public IFileEventCallback getFileEventCallback() {
        return mFileEventCallback;
    }

    public LogUploadService(Dao dao) {
        super(dao);
    }

    @Override
    public int getStatus() {
        return mStatus;
    }

    private void uploadOSS(String filePath) {
        // The class-level lock makes checks and flushes from every instance run one at a time. For
        // example, a bulk size of 100 with a reported size of 150 flushes, while a reported size
        // of 100 or below does nothing.
        synchronized (LogUploadService.class) {
            FedLog.d(TAG, "===== uploadOSS =====" + LiTrack.sharedInstance().getConfigOptions().getmFlushBulkSize() + "------" + FileUtil.getFolderSize(new File(filePath)) + "-----" + LiTrack.sharedInstance().getConfigOptions().ismEnableTrackAppFlush() + "----" + filePath);
            if (LiTrack.sharedInstance().getConfigOptions().getmFlushBulkSize() < FileUtil.getFolderSize(new File(filePath))) {
                FedLog.d(TAG, "===== uploadOSS =====" + filePath);
                LiTrack.sharedInstance().flushSync();
            }
        }
    }

    private void uploadOfflineLogs(String filePath) {
        FedLog.d(TAG, "===== uploadOfflineLogs =====" + filePath);
        // Takes the system (3000) file list from the Dao and does not use the filePath argument.
        List<String> offlinePaths = mDao.getTables(3000);
        try {
            FedLog.d(TAG, "res:" + mLogHub.uploadOffLineLogs(offlinePaths, "AppRunTimeLog").getStatusCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadRunTimeLogs(String filePath) {
        // The stream is read from the given file path and sent under the "AppErrorLog" name.
        String jsonLogs = mDao.getLogStream(filePath);
        try {
            FedLog.d(TAG, "res:" + mLogHub.uploadRuntimeLogs(jsonLogs, "AppErrorLog").getStatusCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
