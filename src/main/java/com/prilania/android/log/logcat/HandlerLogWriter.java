/*
 * Moves file logging off the caller's thread: log posts each message to a Handler, with the level
 * as what and the text as obj. FileLogHandler runs on its Looper's thread and appends the text to
 * a log file. File names combine a process suffix with a date fixed at construction, and
 * getLogFile rolls over to the next numbered file once the current one reaches maxFileSize. Each
 * message opens, appends, flushes and closes the file, so no writer stays open between messages.
 */
package com.prilania.android.log.logcat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.diagnostics.ProcessNameUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Handler to execute log events on a worker thread
 */
public class HandlerLogWriter implements com.orhanobut.logger.LogStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull private final Handler handler;

    public HandlerLogWriter(@NonNull Handler handler) {
        this.handler = LogcatUtils.checkNotNull(handler);
    }

    @Override
    public void log(int level, @Nullable String tag, @NonNull String message) {
        if (PatchProxy.proxy(new Object[]{level, tag, message}, this, changeQuickRedirect, false, 5025566, new Class[]{int.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        LogcatUtils.checkNotNull(message);

        // 只把消息内容交给Handler，不使用tag
        handler.sendMessage(handler.obtainMessage(level, message));
    }

    public static class FileLogHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        @NonNull private final String folderName;
        private final int maxFileSize;
        private String logFileName;

        private final Context context;

        FileLogHandler(Context context, @NonNull Looper looper,
                       @NonNull String folderName, int maxFileSize) {
            super(LogcatUtils.checkNotNull(looper));
            this.context = context;

            this.folderName = LogcatUtils.checkNotNull(folderName);
            this.maxFileSize = maxFileSize;
            // Computed once, so the date in the name stays the construction date for as long as
            // this handler lives.
            this.logFileName = buildLogFileName();
        }

        private String getProcessSuffix() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025562, new Class[0], String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
            String processName = ProcessNameUtil.getProcessName(context);
            if (processName == null) {
                return "null";
            }
            // Uses the segment after the first colon: process com.x:remote gives remote_, a name
            // without a colon gives an empty suffix, and a null name gives null with no
            // underscore.
            String[] split = processName.split(":");
            if (split.length > 1) {
                return split[1] + "_";
            }
            return "";
        }

        private String buildLogFileName() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025561, new Class[0], String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
            DateFormat dataFormat = new SimpleDateFormat("yyyy_MM_dd");
            // Yields, for example, logs_remote_ followed by the yyyy_MM_dd date, or logs_ and the
            // date for a process name without a colon.
            return "logs_" + getProcessSuffix() + dataFormat.format(new Date());
        }

        private File getLogFile(@NonNull String folderName, @NonNull String fileName) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{folderName, fileName}, this, changeQuickRedirect, false, 5025565, new Class[]{String.class, String.class}, File.class);
            if (patchProxyResult.isSupported) {
                return (File) patchProxyResult.result;
            }
            LogcatUtils.checkNotNull(folderName);
            LogcatUtils.checkNotNull(fileName);

            File folder = new File(folderName);
            if (!folder.exists()) {
                // TODO: What if folder is not created, what happens then?
                folder.mkdirs();
            }

            int newFileCount = 0;
            File existingFile = null;
            // Probes name_0.log, name_1.log and so on until an index is free, remembering the last
            // existing file.
            File newFile = new File(folder, String.format("%s_%s.log", fileName, newFileCount));
            while (newFile.exists()) {
                existingFile = newFile;
                newFileCount++;
                newFile = new File(folder, String.format("%s_%s.log", fileName, newFileCount));
            }

            // The last existing file is reused while it is under maxFileSize; otherwise the first
            // free index is used. With name_0 and name_1 present and name_1 at 512000 bytes,
            // name_2.log is returned. When no file exists, name_0.log is returned.
            if (existingFile != null) {
                if (existingFile.length() >= maxFileSize) {
                    return newFile;
                }
                return existingFile;
            }

            return newFile;
        }

        private void writeLog(@NonNull FileWriter fileWriter, @NonNull String content)
                throws IOException {
            if (PatchProxy.proxy(new Object[]{fileWriter, content}, this, changeQuickRedirect, false, 5025564, new Class[]{FileWriter.class, String.class}, void.class).isSupported) {
                return;
            }
            LogcatUtils.checkNotNull(fileWriter);
            LogcatUtils.checkNotNull(content);

            fileWriter.append(content);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5025563, new Class[]{Message.class}, void.class).isSupported) {
                return;
            }
            // obj is the String posted by HandlerLogWriter.log; the level carried in what is not
            // used here.
            String content = (String) msg.obj;

            Writer fileWriter = null;
            // The target file is chosen anew for each message, so rollover happens between
            // messages and never inside one.
            File logFile = getLogFile(folderName, logFileName);

            try {
                FileWriter writer = new FileWriter(logFile, true);
                fileWriter = writer;

                writeLog(writer, content);

                writer.flush();
                writer.close();
            }
            catch (IOException e) {
                // On failure, the writer is flushed and closed if it was opened, and any second
                // IOException is ignored; the message is not retried.
                if (fileWriter != null) {
                    try {
                        fileWriter.flush();
                        fileWriter.close();
                    }
                    catch (IOException e1) { /* fail silently */ }
                }
            }
        }
    }
}
