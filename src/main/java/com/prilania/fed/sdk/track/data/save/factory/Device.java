/*
 * Appends log records as text to per-level files under the app's files directory, and starts the
 * file and storage watchers once. putMsg maps an event id to a level, takes the newest file for
 * that level from Dao.getTables, and creates a file named by the current time when there is none.
 * starTactics attaches the upload callback to the file listener before starting it. Both methods
 * synchronize on the instance, so a write and start-up never interleave.
 */
package com.prilania.fed.sdk.track.data.save.factory;

import android.content.Context;

import com.prilania.fed.sdk.track.data.save.Constants;
import com.prilania.fed.sdk.track.data.save.dao.Dao;
import com.prilania.fed.sdk.track.data.save.factory.app.FileListener;
import com.prilania.fed.sdk.track.data.save.factory.app.LogUploadService;
import com.prilania.fed.sdk.track.data.save.factory.app.StorageListener;
import com.prilania.fed.sdk.track.util.FedLog;
import com.prilania.fed.sdk.track.util.FileUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/**
 * 日志存储设备：每条记录按级别追加到日志目录下 error / user / system 目录中最新的文件；
 * starTactics 启动存储策略：文件监听（过大时换新文件）、目录监听，以及错误日志写完时的上报。
 */
public class Device {
    private static final String TAG = "FedDevice";
    private final Dao mDao;
    private FileListener mFileListener;
    private StorageListener mStorageListener;

    public Device(Context context) {
        mDao = new Dao(new File(context.getFilesDir(), Constants.LOG_DIR).getPath());
    }

    public Dao getDao() {
        return mDao;
    }

    public synchronized void starTactics() {
        // A second call returns here, so the listeners are created and started only once per
        // Device.
        if (mFileListener != null) {
            return;
        }
        mFileListener = new FileListener(mDao);
        mStorageListener = new StorageListener(mDao);
        mFileListener.addFileEventCallback(new LogUploadService(mDao).getFileEventCallback());
        mFileListener.starListen();
        mStorageListener.startListen();
    }

    public synchronized void putMsg(int eventId, String message) {
        int type = typeOf(eventId);
        List<String> tables = mDao.getTables(type);
        // The last table is the newest because getTables sorts numeric names by value. An empty
        // directory gets the current millisecond time followed by .txt.
        String name = tables.isEmpty() ? System.currentTimeMillis() + ".txt" : tables.get(tables.size() - 1);
        File file = FileUtil.createIfNotExist(mDao.getPath(type) + name);
        try (FileWriter writer = new FileWriter(file, true)) {
            // The writer opens in append mode and writes the message as given, with no separator
            // added; an IOException is only logged.
            writer.write(message);
        } catch (IOException e) {
            FedLog.e(TAG, e);
        }
    }

    public static int typeOf(int eventId) {
        // Only 1000 and 3000 keep their own level; every other id, for example 100006, maps to the
        // user level 2000.
        return eventId == Constants.ERROR_TYPE || eventId == Constants.SYSTEM_TYPE ? eventId : Constants.USER_TYPE;
    }
}
