package com.velveria.oc.m01.velnobex.uplode;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory of the upload pool: its threads are numbered in the order they start.
 */
public class AutoFocusHandler implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "BaiduUpload-" + count.incrementAndGet());
    }
}
