/*
 * Appends tab-separated, timestamped log lines to a file that LogFileManager chooses, with
 * subclasses naming the file through getFileName. initFile must run first and opens an appending
 * FileWriter once. write then goes through the synchronized writeToDisk, which reopens the file if
 * it has been deleted and formats the line. The actual write and flush are handed to a fixed
 * thread pool sized by getPoolSize.
 */
package com.prilania.android.log.logcat;

import android.content.Context;
import android.text.TextUtils;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.diagnostics.LogFileManager;
import logging3.AppLogger;

public abstract class DiskLogWriter implements LogWriter{
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "b";

    public abstract String getFileName();
    private File mFile;
    private FileWriter mFileWriter;

    private synchronized String composeSize(String tag, String message) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{tag, message}, this, changeQuickRedirect, false, 5025551, new Class[]{String.class, String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        StringBuilder builder = new StringBuilder();
        // Produces \t<MM-dd HH:mm:ss:SSS>\t<tag>\t<message>\r\n, so every record starts with a tab
        // and ends with CRLF regardless of platform.
        builder.append(CHAR_TABLE).append(getDate()).append(CHAR_TABLE).append(tag).append(CHAR_TABLE).append(message);
        builder.append(CHAR_LINE);
        return builder.toString();
    }

    private static final String CHAR_TABLE = "\t";
    private static final String CHAR_LINE = "\r\n";

    private String getDate() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025552, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        Date d = new Date(System.currentTimeMillis());
        // A new formatter is made per call, so no formatter instance is shared between threads.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss:SSS");
        String f = format.format(d);
        return f;
   }

    private ExecutorService mFixedThreadPool;
    /**
     * Initialized before the constructor body runs, so the pool size comes from getPoolSize. A
     * subclass override of getPoolSize executes before that subclass's own fields are set.
     */
    private final int POOL_SIZE = getPoolSize();
    private Context mContext;

    public int getPoolSize() {
        return 2;
    }

    public DiskLogWriter() {
        mFixedThreadPool = Executors.newFixedThreadPool(POOL_SIZE);
    }



    @Override
    public void initFile(Context context)
    {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5025548, new Class[]{Context.class}, void.class);
        if (patchProxyResult.isSupported) {
            return;
        }
        mContext = context;
        // Later calls only refresh mContext and return, so the file opened first stays in use
        // until writeToDisk finds it missing.
        if (mFileWriter != null) {
            return;
        }
        if (mContext != null) {
            mFile = LogFileManager.getCurrentLogFile(mContext,getFileName());

            try {
                mFileWriter = new FileWriter(mFile, true);
                // Writes the free space of the partition holding the file as the first record,
                // through the normal write path.
                writeToDisk(TAG, "initFile() freeSpace = " + mFile.getFreeSpace());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void write(String tag, String msg) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{tag, msg}, this, changeQuickRedirect, false, 5025549, new Class[]{String.class, String.class}, void.class);
        if (patchProxyResult.isSupported) {
            return;
        }
        writeToDisk(tag, msg);
    }

    private synchronized void writeToDisk(final String tag, final String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, this, changeQuickRedirect, false, 5025550, new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Writes made before a successful initFile are dropped with a warning.
        if (mFile == null || mFileWriter == null) {
            AppLogger.warnFormat("LoggerDiskHelper class's mFile field or mFw field doesn't init");
            return;
        }

        // If the file was removed, the old writer is closed and a new appending writer is opened
        // on the file that LogFileManager now returns.
        if (!mFile.exists()) {
            try {
                mFileWriter.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            mFile = LogFileManager.getCurrentLogFile(mContext, getFileName());            //文件不存在时重新创建并打开
            try {
                mFileWriter = new FileWriter(mFile, true);
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }

        final String logLines = composeSize(tag, msg);

        if (TextUtils.isEmpty(logLines)) {
            return;
        }
        // The writer is captured now, so a task queued before a later reopen still writes to the
        // writer that was current at queue time.
        final FileWriter writer = mFileWriter;
        // The pool thread performs the write and flush; an IOException there is reported as a
        // warning and never reaches the caller.
        mFixedThreadPool.execute(() ->
        {
            if (PatchProxy.proxy(new Object[]{logLines}, this, changeQuickRedirect, false, 5025553, new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            try {

                String str = new String(logLines.getBytes(), StandardCharsets.UTF_8);

                writer.write(str);
                writer.flush();

            }
            catch (IOException e) {
                String failedMsg = "this.getClass().getSimpleName() ===> logcat fatal error happened" + e.getCause() + "===" + e.getMessage();
                AppLogger.warnFormat(failedMsg);
                e.printStackTrace();
            }
        });
    }
}
