/*
 * Formats logger output before handing it to a LogStrategy. log rebuilds the tag from the
 * configured tag, the incoming tag, optionally the thread name, and the caller's file and line. It
 * then cuts the message into chunks of at most 4000 bytes and sends each chunk to the printer line
 * by line. Instances come only from PrinterBuilder.build, which fills in a LogcatLogStrategy when
 * no printer was set. ConsolePrinter is an alternative strategy that writes to the standard
 * streams, and Preconditions2 supplies the null check used by log.
 */
package com.prilania.android.log.logcat;

import android.util.Log;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.orhanobut.logger.Logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** 一个日志格式化器，将日志按长度分块、按行交给日志输出机 */
public class ChunkedLogPrinter implements com.orhanobut.logger.FormatStrategy {

    public static ChangeQuickRedirect changeQuickRedirect;
    /** 最大长度，默认4K */
    private static final int MAX_CHUNK_LENGTH = 4000;
    /** 查找调用者的起始栈位置 */
    private static final int STACK_DEPTH = 5;
    /** 栈偏移量 */
    private final int stackOffset;
    /** Tag */
    private final String tag;

    private final boolean showThreadInfo;
    /** 日志打印机 */
    @Nullable private final com.orhanobut.logger.LogStrategy printer;

    /**
     * Skips the first STACK_DEPTH frames, then returns the index just before the first frame whose
     * class is neither LoggerPrinter nor Logger. Returns -1 if every remaining frame belongs to
     * those two classes.
     */
    private int findCallerIndex(@NonNull StackTraceElement[] trace) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{trace}, this, changeQuickRedirect, false, 5025560, new Class[]{StackTraceElement[].class}, int.class);
        if (patchProxyResult.isSupported) {
            return (int) patchProxyResult.result;
        }
        for(int i = STACK_DEPTH; i < trace.length; ++i) {
            String name = trace[i].getClassName();
            if (!name.equals("com.orhanobut.logger.LoggerPrinter") && !name.equals(Logger.class.getName())) {
                return i - 1;
            }
        }
        return -1;
    }

    /**
     * 构建本地的Tag
     * @param tag 来源的Tag，可以为null
     * @return 返回一个tag值
     */
    @Nullable
    private String buildTag(@Nullable String tag) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 5025559, new Class[]{String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // 获取栈信息
        final StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // stackOffset moves the chosen frame further along the trace; with the default 0, the
        // frame from findCallerIndex is used as is.
        final int index = findCallerIndex(trace) + stackOffset;
        // 构造tag的builder
        final StringBuilder builder = new StringBuilder();
        // 将本地保存的tag值加入到builder中
        if (this.tag != null) {
            builder.append(this.tag);
        }
        // 将传入的tag加入到builder中
        if (tag != null) {
            builder.append(tag);
        }
        if (showThreadInfo) {
            String threadName = Thread.currentThread().getName();
            builder.append("[").append(threadName).append("]");
        }

        builder.append(trace[index].getFileName())
                .append(":")
                .append(trace[index].getLineNumber());

        return builder.toString();
    }

    /**
     * 将消息按块输出
     *
     * @param priority 日志等级
     * @param tag 旧的Tag
     * @param message 日志消息
     */
    @Override
    public void log(int priority, @Nullable String tag, @NonNull String message) {
        if (PatchProxy.proxy(new Object[]{priority, tag, message}, this, changeQuickRedirect, false, 5025557, new Class[]{int.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // 断言，保证消息不是null
        Preconditions2.requireNonNull(message);
        // 得到新的Tag
        tag = buildTag(tag);
        // 按字节长度分块输出日志消息
        byte[] bytes = message.getBytes();
        // Chunks are cut by byte count, moved back so that no character is split. A 9000-byte
        // ASCII message gives chunks of 4000, 4000 and 1000 bytes. An empty message logs nothing at all.
        int length = bytes.length;

        int count;
        for (int i = 0; i < length; i += count) {
            count = Math.min(length - i, MAX_CHUNK_LENGTH);
            // Moves the cut back while the first byte of the next chunk is a UTF-8 continuation
            // byte (10xxxxxx), so a multi-byte character goes whole into the next chunk. For
            // example, a 3-byte character starting at byte 3999 makes this chunk 3999 bytes. count
            // > 1 keeps every chunk at least one byte long, so the loop always advances. The cut
            // is never moved at the end of the message.
            while (i + count < length && count > 1 && (bytes[i + count] & 0xC0) == 0x80) {
                count--;
            }
            logChunks(priority, tag, new String(bytes, i, count));
        }
    }

    /**
     * 将一块消息按行交给日志输出机
     *
     * @param priority 日志等级
     * @param tag 旧的Tag
     * @param chunk 日志消息块
     */
    private void logChunks(int priority, @Nullable String tag, @NonNull String chunk) {
        if (PatchProxy.proxy(new Object[]{priority, tag, chunk}, this, changeQuickRedirect, false, 5025558, new Class[]{int.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // The separator is used as a regular expression, and split drops trailing empty strings. A
        // chunk ending in newlines therefore yields no empty trailing lines, while blank lines in
        // the middle are still sent.
        final String[] lines = chunk.split(System.getProperty("line.separator"));
        for (String line : lines) {
            // printer is non-null here because the constructor is reached only through
            // PrinterBuilder.build, which supplies a default.
            printer.log(priority, tag, line);
        }
    }

    /**
     * 私有构造器
     */
    private ChunkedLogPrinter(PrinterBuilder builder) {
        tag = builder.tag;
        stackOffset = builder.methodOffset;
        // 不能为null
        printer = builder.printer;
        showThreadInfo = builder.showThreadInfo;
    }

    /**
     * A simple {@linkplain com.orhanobut.logger.LogStrategy} that prints the messages to the console
     * using {@link System#out} and {@link System#err}
     */
    public static class ConsolePrinter implements com.orhanobut.logger.LogStrategy {
        public static ChangeQuickRedirect changeQuickRedirect;
        static final String DEFAULT_TAG = "NO_TAG";

        @Override
        public void log(int priority, @Nullable String tag, @NonNull String msg) {
            if (PatchProxy.proxy(new Object[]{priority, tag, msg}, this, changeQuickRedirect, false, 5025555, new Class[]{int.class, String.class, String.class}, void.class).isSupported) {
                return;
            }
            // A null tag is printed as NO_TAG.
            if (tag == null) {
                tag = DEFAULT_TAG;
            }

            // Only ERROR priority goes to standard error; every other level goes to standard
            // output.
            if (priority == Log.ERROR) {
                System.err.println(tag + " " + msg);
            }
            else {
                System.out.println(tag + " " + msg);
            }
        }
    }

    /**
     * 快速构建类
     */
    public static class PrinterBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        /** 栈的偏移量 */
        int methodOffset = 0;
        /**
         * 是否显示线程信息，默认是显示的
         */
        boolean showThreadInfo = true;
        /** 标签 */
        String tag;
        /** 日志输出机，默认是Logcat输出 */
        @Nullable com.orhanobut.logger.LogStrategy printer;

        /**
         * Replaces a null printer with a LogcatLogStrategy before constructing, so calling
         * printer(null) restores the default.
         */
        @NonNull
        public ChunkedLogPrinter build() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025554, new Class[0], ChunkedLogPrinter.class);
            if (patchProxyResult.isSupported) {
                return (ChunkedLogPrinter) patchProxyResult.result;
            }
            if (printer == null) {
                printer = new com.orhanobut.logger.LogcatLogStrategy();
            }
            return new ChunkedLogPrinter(this);
        }

        @NonNull
        public PrinterBuilder printer(@Nullable com.orhanobut.logger.LogStrategy printer) {
            this.printer = printer;
            return this;
        }

        @NonNull
        public PrinterBuilder methodOffset(int offset) {
            this.methodOffset = offset;
            return this;
        }

        @NonNull
        public PrinterBuilder showThreadInfo(boolean isShow) {
            this.showThreadInfo = isShow;
            return this;
        }

        public PrinterBuilder tag(String tag) {
            this.tag = tag;
            return this;
        }
    }

    /**
     * A helper class for precondition checks.
     */
    public static class Preconditions2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        Preconditions2() {}

        @NonNull
        static <T> T requireNonNull(@Nullable T reference) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{reference}, null, changeQuickRedirect, true, 5025556, new Class[]{Object.class}, Object.class);
            if (patchProxyResult.isSupported) {
                return (T) patchProxyResult.result;
            }
            // Throws a NullPointerException with no message; otherwise returns the argument
            // unchanged, so the call can be used inline.
            if (reference == null) {
                throw new NullPointerException();
            }

            return reference;
        }
    }
}
