/*
 * Turns each logger call into one timestamped line and passes it to a LogStrategy. log builds a
 * tag from the incoming tag, the thread name and the caller's file and line. It then prefixes a
 * date and a level and appends the platform line separator. When newBuilder().build(context) gets
 * no printer, it starts a HandlerThread and writes through a HandlerLogWriter backed by a
 * FileLogHandler, so file output happens on that thread rather than the caller's.
 */
package com.prilania.android.log.logcat;

import android.content.Context;
import android.os.HandlerThread;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.orhanobut.logger.Logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.diagnostics.LogFileManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 一个CSV日志格式化处理
 */
public class CsvLogFormatter implements com.orhanobut.logger.FormatStrategy {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String SPACE = " ";
    /**
     * Number of leading stack frames that findCallerIndex skips before looking for the caller.
     */
    private static final int METHOD_OFFSET = 5;
    private static final String NEW_LINE = System.getProperty("line.separator");
    /**
     * Both this and date are created once per formatter and reused by every log call; the Date is
     * reset to the current time each time.
     */
    private final SimpleDateFormat dateFormat;
    private final Date date;
    private final int methodOffset;
    @Nullable private final com.orhanobut.logger.LogStrategy printer;

    private int findCallerIndex(@NonNull StackTraceElement[] trace) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{trace}, this, changeQuickRedirect, false, 5025571, new Class[]{StackTraceElement[].class}, int.class);
        if (patchProxyResult.isSupported) {
            return (int) patchProxyResult.result;
        }
        // Returns the index one before the first frame, from METHOD_OFFSET on, whose class is
        // neither LoggerPrinter nor Logger. Returns -1 when no frame qualifies.
        for(int i = METHOD_OFFSET; i < trace.length; ++i) {
            String name = trace[i].getClassName();
            if (!name.equals("com.orhanobut.logger.LoggerPrinter") && !name.equals(Logger.class.getName())) {
                return i - 1;
            }
        }
        return -1;
    }

    @Nullable
    private String buildTag(@Nullable String tag) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 5025570, new Class[]{String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }

        // 获取栈信息
        final StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        final int index = findCallerIndex(trace) + methodOffset;
        // 构造tag的builder
        final StringBuilder builder = new StringBuilder();
        // 将传入的tag加入到builder中
        if (tag != null) {
            builder.append(tag);
        }
        String threadName = Thread.currentThread().getName();
        builder.append("[").append(threadName).append("]");
        builder.append(trace[index].getFileName())
                .append(":")
                .append(trace[index].getLineNumber());

        return builder.toString();
    }

    /**
     * 构建Builder
     * @return 返回一个CSV日志格式化器
     */
    @NonNull
    public static CsvFormatterBuilder newBuilder() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5025568, new Class[0], CsvFormatterBuilder.class);
        if (patchProxyResult.isSupported) {
            return (CsvFormatterBuilder) patchProxyResult.result;
        }
        return new CsvFormatterBuilder();
    }

    /**
     * 每条日志复用同一个Date对象格式化时间
     */
    @Override
    public void log(int priority, @Nullable String tag, @NonNull String message) {
        if (PatchProxy.proxy(new Object[]{priority, tag, message}, this, changeQuickRedirect, false, 5025569, new Class[]{int.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // 断言，保证消息不是null
        ChunkedLogPrinter.Preconditions2.requireNonNull(message);
        // 得到新的Tag
        tag = buildTag(tag);
        date.setTime(System.currentTimeMillis());
        String dateStr = dateFormat.format(date);
        String level = LogcatUtils.levelShortName(priority);
        // 格式: 日期 时间 等级/tag: 消息 换行
        message = dateStr + SPACE + level + "/" + tag + ": " + message + NEW_LINE;
        // The printer receives the composed tag and the full formatted line; HandlerLogWriter
        // ignores the tag and keeps only the line.
        printer.log(priority, tag, message);
    }

    /**
     * 私有构造方法
     */
    private CsvLogFormatter(@NonNull CsvFormatterBuilder builder) {
        LogcatUtils.checkNotNull(builder);
        dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.US);
        date = new Date();
        methodOffset = builder.methodOffset;
        printer = builder.printer;
    }

    public static final class CsvFormatterBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        /** 默认 500 KB */
        private static final int MAX_FILE_SIZE = 500 * 1024;

        int methodOffset = 0;
        @Nullable com.orhanobut.logger.LogStrategy printer;

        @NonNull
        public CsvLogFormatter build(Context context) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5025567, new Class[]{Context.class}, CsvLogFormatter.class);
            if (patchProxyResult.isSupported) {
                return (CsvLogFormatter) patchProxyResult.result;
            }
            if (printer == null) {
                String docPath = LogFileManager.getLoggerPath(context,"logger");
                new StringBuilder().
                        append("MyCsvFormatStrategy log folder:").
                        append(docPath);
                String dataDirName = "AndroidFileLogger." + docPath;

                // The worker thread is named after the log folder path. It is started before its
                // Looper is requested, because getLooper returns null for a thread that has not
                // started.
                HandlerThread ht = new HandlerThread(dataDirName);
                ht.start();
                HandlerLogWriter.FileLogHandler fileLogHandler = new HandlerLogWriter.FileLogHandler(context,
                        ht.getLooper(), docPath,
                        CsvFormatterBuilder.MAX_FILE_SIZE);
                printer = new HandlerLogWriter(fileLogHandler);
            }
            return new CsvLogFormatter(this);
        }

        @NonNull
        public CsvFormatterBuilder printer(@Nullable com.orhanobut.logger.LogStrategy printer) {
            this.printer = printer;
            return this;
        }

        @NonNull
        public CsvFormatterBuilder methodOffset(int offset) {
            this.methodOffset = offset;
            return this;
        }
    }
}
