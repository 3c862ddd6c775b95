/*
 * Collects a plain-text report of a video operation in one static buffer and writes it to external
 * storage. Callers run startLog, then appendVideoInfo and logStep, then flush. appendVideoInfo
 * must run before flush because it sets the file name prefix. All state is static and shared by
 * every caller.
 */
package com.aliyun.common.logger;

import android.os.Environment;

import com.aliyun.common.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class VideoLogWriter {
    private static final StringBuilder buffer = new StringBuilder();
    private static final String logDir = Environment.getExternalStorageDirectory() + File.separator;
    private static long startTime;
    private static long endTime;

    private static int fileIndex;
    private static String fileNamePrefix;

    public static void appendVideoInfo(String durationString, String fpsString, String gopString,
            String widthString, String heightString, String bitrateString) {
        buffer.append("视频分辨率:").append(widthString)
                .append("×").append(heightString).append("\n");
        buffer.append("帧率:").append(fpsString).append("\n");
        buffer.append("关键帧间隔:").append(gopString).append("\n");
        buffer.append("视频时长:").append(durationString).append("\n");
        buffer.append("码率(字节单位):").append(bitrateString).append("\n");

        // The prefix combines width, height and duration; flush then appends a running index and
        // .txt.
        fileNamePrefix = String.format(Locale.CHINA, "video_%s×%s_%s_", widthString, heightString, durationString);
    }

    public static void startLog(String title, String inputPath) {
        startTime = System.currentTimeMillis();
        buffer.append("版本: 3.3.4\n");
        buffer.append("输入文件地址：").append(inputPath).append("\n");
        buffer.append(title).append(formatTime(startTime)).append("\n");
    }

    public static void logStep(String step) {
        // Elapsed time runs from the last startLog, not from the previous step: with a start at
        // 1000 ms, steps at 1500 and 2300 report 500 and 1300.
        endTime = System.currentTimeMillis();
        buffer.append(step).append(":").append(formatTime(endTime)).append("\n");
        buffer.append("视频操作耗时(毫秒):").append(endTime - startTime).append("\n");
    }

    /**
     * Builds a local-time stamp with Chinese year, month, day, hour, minute and second markers and
     * no zero padding.
     */
    private static String formatTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int sec = calendar.get(Calendar.SECOND);

        return String.format(Locale.CHINA, "%d年%d月%d日%d时%d分%d秒",
                year, month, day, hour, min, sec);
    }

    public static void flush() {
        try {
            // The post-increment numbers files 0, 1, 2 and so on within one process run.
            FileUtils.writeStringToFile(new File(logDir, fileNamePrefix + fileIndex++ + ".txt"),
                    buffer.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The buffer is cleared even when the write failed, so the next report starts empty.
        buffer.delete(0, buffer.length());
    }
}
