/*
 * Watches the system (3000) and user (2000) log directories and relays every event from either one
 * to the registered IFileEventCallback list. Each event is tagged with that directory's type code
 * and path. startListen and stopListen start and stop both observers together. checkStore
 * separately caps each kind at MAX_FILE_NUM files. When the count reaches the limit it deletes the
 * first name the Dao lists, then reloads its cached list.
 */
package com.prilania.fed.sdk.track.data.save.factory.app;

import android.os.FileObserver;

import com.prilania.fed.sdk.track.data.save.dao.Dao;
import com.prilania.fed.sdk.track.data.save.interfaces.IFileEventCallback;
import com.prilania.fed.sdk.track.data.save.tactics.BaseLogStorage;
import com.prilania.fed.sdk.track.util.FedLog;

import java.util.ArrayList;
import java.util.List;

public class StorageListener extends BaseLogStorage {

    private static final String TAG = "App-StorageControl";
    /**
     * At 10 listed files checkStore deletes one and leaves 9; a single call never deletes more
     * than one file, whatever the count.
     */
    private static final int MAX_FILE_NUM = 10;

    private SystemStorageListener mSystemStorageListener;
    private UserStorageListener mUserStorageListener;
    /**
     * Cached lists last loaded by checkStore; each stays null until checkStore has run for its
     * type.
     */
    private List<String> mSystemFiles;
    private List<String> mUserFiles;
    private List<IFileEventCallback> mFileEventCallback = new ArrayList<>();

    public StorageListener(Dao dao) {
        super(dao);
        mSystemStorageListener = new SystemStorageListener(mLogStorage.getSystemPath());
        mUserStorageListener = new UserStorageListener(mLogStorage.getUserPath());
    }


    /**
     * Type codes other than 3000 and 2000 do nothing. The Dao lists bare names, so the directory
     * path is prefixed before calling delTable.
     */
    private void checkStore(int type) {
        if (type == 3000) {
            mSystemFiles = mDao.getTables(type);
            if (mSystemFiles.size() >= MAX_FILE_NUM) {
                mDao.delTable(mLogStorage.getSystemPath() + mSystemFiles.get(0));
                mSystemFiles = mDao.getTables(type);
            }
        } else if (type == 2000) {
            mUserFiles = mDao.getTables(type);
            if (mUserFiles.size() >= MAX_FILE_NUM) {
                mDao.delTable(mLogStorage.getUserPath() + mUserFiles.get(0));
                mUserFiles = mDao.getTables(type);
            }
        }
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

    public void startListen() {
        mSystemStorageListener.startWatching();
        mUserStorageListener.startWatching();
    }

    public void stopListen() {
        mSystemStorageListener.stopWatching();
        mUserStorageListener.stopWatching();
    }

    public class UserStorageListener extends FileObserver {

        private String mListenPath;
        private int mEventType;

        public UserStorageListener(String path) {
            super(path);
            FedLog.d(TAG, "listen path" + path);
            this.mEventType = 2000;
            this.mListenPath = path;
        }

        @Override
        public void onEvent(int event, String path) {
            // Passes the directory path rather than the event's path argument, so callbacks learn
            // which directory changed but not which file. Every event is passed on with its raw
            // mask.
            FedLog.d(TAG, "events" + event + ",path" + path);
            int size = mFileEventCallback.size();
            for (int i = 0; i < size; i++) {
                mFileEventCallback.get(i).onEvent(mEventType, event, mListenPath);
            }

        }
    }

    public class SystemStorageListener extends FileObserver {

        private String mListenPath;
        private int mEventType;

        public SystemStorageListener(String path) {
            super(path);
            FedLog.d(TAG, "listen path" + path);
            this.mEventType = 3000;
            this.mListenPath = path;
        }

        @Override
        public void onEvent(int event, String path) {
            FedLog.d(TAG, "events" + event + ",path" + path);
            // Same relay as the user observer, tagged with type 3000 and the system directory
            // path.
            int size = mFileEventCallback.size();
            for (int i = 0; i < size; i++) {
                mFileEventCallback.get(i).onEvent(mEventType, event, mListenPath);
            }
        }
    }

}
