/*
 * Computes this process's CPU usage as a percentage of the time between successive calls: process
 * CPU milliseconds over wall-clock milliseconds. A shared synchronized singleton keeps the
 * previous sample, so the first call measures from class load.
 */
package com.prilania.fed.sdk.track.detect;

import android.os.Process;
import android.os.SystemClock;

/**
 * 本进程 CPU 使用率：两次取样之间进程 CPU 时间占墙钟时间的百分比。
 */
public class PerformanceDataManager {
    private static final PerformanceDataManager INSTANCE = new PerformanceDataManager();
    private long mLastCpuTime = Process.getElapsedCpuTime();
    private long mLastWallTime = SystemClock.elapsedRealtime();

    public static PerformanceDataManager getInstance() {
        return INSTANCE;
    }

    public synchronized float getCpuData() {
        long cpu = Process.getElapsedCpuTime();
        long wall = SystemClock.elapsedRealtime();
        long dWall = wall - mLastWallTime;
        // The result is divided by the core count, so full use of every core reads 100. For
        // example, 500 ms CPU over 1000 ms wall on 4 cores gives 12.5. A zero wall gap gives 0.
        float rate = dWall <= 0 ? 0f : (cpu - mLastCpuTime) * 100f / dWall / Runtime.getRuntime().availableProcessors();
        mLastCpuTime = cpu;
        mLastWallTime = wall;
        return Math.max(0f, Math.min(100f, rate));
    }
}
