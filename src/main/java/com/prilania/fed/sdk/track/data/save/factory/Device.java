package com.prilania.fed.sdk.track.data.save.factory;

import android.content.Context;

import com.prilania.fed.sdk.track.data.save.Constants;
import com.prilania.fed.sdk.track.util.FedLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 日志存储设备：按级别把每条记录追加到日志目录下的 error / user / system 文件。
 */
public class Device {
    private static final String TAG = "FedDevice";
    private final File mDir;

    public Device(Context context) {
        mDir = new File(context.getFilesDir(), Constants.LOG_DIR);
    }

    /** 建好日志目录，此后记录可以落盘。 */
    public void starTactics() {
        if (!mDir.exists() && !mDir.mkdirs()) {
            FedLog.e(TAG, "cannot create " + mDir);
        }
    }

    public synchronized void putMsg(int eventId, String message) {
        starTactics();
        try (FileWriter writer = new FileWriter(new File(mDir, fileName(eventId)), true)) {
            writer.write(message);
        } catch (IOException e) {
            FedLog.e(TAG, e);
        }
    }

    public static String fileName(int eventId) {
        switch (eventId) {
            case Constants.ERROR_TYPE:
                return "error";
            case Constants.SYSTEM_TYPE:
                return "system";
            default:
                return "user";
        }
    }
}
