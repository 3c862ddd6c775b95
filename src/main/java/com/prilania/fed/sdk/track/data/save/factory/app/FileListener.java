/*
 * Watches the current log file of three kinds: error (1000), user (2000) and system (3000). It
 * rolls system and user logs into a fresh file once they grow past MAX_SIZE. The constructor
 * chooses each kind's file through getFileName, creating one through newLogFlie when the Dao lists
 * none, and wraps that file in a FileObserver. On a MODIFY event the system and user observers
 * call cutFile, which creates the next file and posts its name to the handler, and the handler
 * then swaps in an observer on that file. The error observer instead forwards every event to the
 * registered IFileEventCallback list. No events arrive until starListen starts the observers.
 */
package com.prilania.fed.sdk.track.data.save.factory.app;

import android.os.Bundle;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Message;

import com.prilania.fed.sdk.track.data.save.dao.Dao;
import com.prilania.fed.sdk.track.data.save.interfaces.IFileEventCallback;
import com.prilania.fed.sdk.track.data.save.tactics.BaseLogStorage;
import com.prilania.fed.sdk.track.util.FedLog;
import com.prilania.fed.sdk.track.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileListener extends BaseLogStorage {
    private static final String TAG = "App-StorageListener";
    /**
     * Threshold that cutFile compares against FileUtil.getFileSize: 1024 * 10 = 10240.
     */
    private static final int MAX_SIZE = 1024 * 10;
    private SystemFileListener mSystemFileListen;
    private UserFileListener mUserFileListener;
    private ErrorFileListener mErrorFileListener;
    /**
     * Receives, in registration order, every event seen by ErrorFileListener; the system and user
     * observers never notify it.
     */
    private List<IFileEventCallback> mFileEventCallback = new ArrayList<>();

    /**
     * msg.what carries the type code and the bundle carries the new file's bare name. Each case
     * stops the old observer before building and starting one on the kind's directory path plus
     * that name, so each kind has one active observer at a time.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String fileName = msg.getData().getString("fileName");
            FedLog.d(TAG, "Watch file ->" + fileName);
            switch (msg.what) {
                case 1000:
                    mErrorFileListener.stopWatching();
                    mErrorFileListener = new ErrorFileListener(mLogStorage.getErrorPath() + fileName);
                    mErrorFileListener.startWatching();
                    break;
                case 2000:
                    mUserFileListener.stopWatching();
                    mUserFileListener = new UserFileListener(mLogStorage.getUserPath() + fileName);
                    mUserFileListener.startWatching();
                    break;
                case 3000:
                    mSystemFileListen.stopWatching();
                    mSystemFileListen = new SystemFileListener(mLogStorage.getSystemPath() + fileName);
                    mSystemFileListen.startWatching();
                    break;
                default:
                    break;
            }
        }
    };

    public FileListener(Dao dao) {
        super(dao);

        // Each kind's file is resolved, and created if needed, before its observer is built; none
        // of the observers watch anything until starListen runs.
        String mSystemFilePath = getFileName(3000);
        mSystemFileListen = new SystemFileListener(mLogStorage.getSystemPath() + mSystemFilePath);

        String mUserFilePath = getFileName(2000);
        mUserFileListener = new UserFileListener(mLogStorage.getUserPath() + mUserFilePath);

        String mErrorFilePath = getFileName(1000);
        mErrorFileListener = new ErrorFileListener(mLogStorage.getErrorPath() + mErrorFilePath);
    }

    /**
     * get current newest file, if not return new file name
     */
    private String getFileName(int type) {
        String fileName;
        List<String> files = mDao.getTables(type);
        // An empty list or a null first entry counts as having no usable file, so a new file is
        // created and its name returned.
        if (files.size() < 1 || files.get(0) == null) {
            File file = newLogFlie(type);
            fileName = file.getName();
        } else {
            // Otherwise the last name in the Dao's list is reused as the file to watch.
            fileName = files.get(files.size() - 1);
        }
        return fileName;
    }

    /**
     * create new file
     */
    private File newLogFlie(int type) {
        // The new file is named by the current time in milliseconds plus ".txt", placed in the
        // directory that matches the type code.
        long ntime = System.currentTimeMillis();
        if (type == 3000) {
            return FileUtil.createIfNotExist(mLogStorage.getSystemPath() + ntime + ".txt");
        } else if (type == 2000) {
            return FileUtil.createIfNotExist(mLogStorage.getUserPath() + ntime + ".txt");
        } else if (type == 1000) {
            return FileUtil.createIfNotExist(mLogStorage.getErrorPath() + ntime + ".txt");
        }
        // Any type code other than 3000, 2000 or 1000 reaches this line.
        return null;
    }

    public void addFileEventCallback(IFileEventCallback callback) {
        mFileEventCallback.add(callback);
    }

    public void clearFileEventCallback() {
        mFileEventCallback.clear();
    }

    public void removeFileEventCallback(IFileEventCallback callback) {
        mFileEventCallback.remove(callback);
    }

    /**
     * All three observers start together and watch the files chosen in the constructor, or the
     * replacements the handler has swapped in since.
     */
    public void starListen() {
        mSystemFileListen.startWatching();
        mUserFileListener.startWatching();
        mErrorFileListener.startWatching();
    }

    public void stopListen() {
        mSystemFileListen.stopWatching();
        mUserFileListener.stopWatching();
        mErrorFileListener.stopWatching();
    }


    /**
     * A reported size of 10241 exceeds 10240 and triggers a roll, while exactly 10240 does not.
     * The new file is created on the observer's event thread, but the observer swap is left to
     * handleMessage.
     */
    private void cutFile(int type, String path) {
        int size = FileUtil.getFileSize(new File(path));
        FedLog.d(TAG, "file size=" + size);
        if (size > MAX_SIZE) {
            File newFile = newLogFlie(type);
            Bundle bundle = new Bundle();
            bundle.putString("fileName", newFile.getName());
            Message message = new Message();
            message.setData(bundle);
            message.what = type;
            handler.sendMessage(message);
        }
    }

    public class SystemFileListener extends FileObserver {
        private static final String TAG = "App-SystemFileListener";
        private String mListenPath;
        private int mEventType;

        public SystemFileListener(String path) {
            super(path);
            FedLog.d(TAG, "SystemFileListener path" + path);
            this.mEventType = 3000;
            this.mListenPath = path;
        }

        @Override
        public void onEvent(int event, String path) {
            FedLog.d(TAG, "events" + event + ",path" + path);
            // Only MODIFY triggers the size check. mListenPath is the full file path given at
            // construction, not the relative path argument of the event.
            if (event == FileObserver.MODIFY) {
                cutFile(mEventType, mListenPath);
            }
        }
    }

    public class UserFileListener extends FileObserver {
        private static final String TAG = "App-UserFileListener";
        private String mListenPath;
        private int mEventType;

        public UserFileListener(String path) {
            super(path);
            FedLog.d(TAG, "UserFileListener path" + path);
            this.mEventType = 2000;
            this.mListenPath = path;
        }

        @Override
        public void onEvent(int event, String path) {
            FedLog.d(TAG, "events" + event + ",path" + path);
            if (event == FileObserver.MODIFY) {
                cutFile(mEventType, mListenPath);
            }
        }
    }

    public class ErrorFileListener extends FileObserver {
        private static final String TAG = "App-ErrorFileListener";
        private String mListenPath;
        private int mEventType;

        public ErrorFileListener(String path) {
            super(path);
            FedLog.d(TAG, "ErrorFileListener path" + path);
            this.mEventType = 1000;
            this.mListenPath = path;
        }

        @Override
        public void onEvent(int event, String path) {
            FedLog.d(TAG, "events" + event + ",path" + path);
            // The callback count is read once before the loop. Each callback receives type 1000,
            // the raw event mask and the watched file's full path.
            int size = mFileEventCallback.size();
            for (int i = 0; i < size; i++) {
                mFileEventCallback.get(i).onEvent(mEventType, event, mListenPath);
            }

        }
    }
}
