/*
 * Static Java entry point to the native node library; loading the class loads "nativelib". init
 * starts the native node on a thread named "Li-Mesh", and only its first successful call does so
 * because hasInit is never reset here. The private wrappers pass relay-stream events to the
 * delegate taken from the options given to init, and they also cache the connected flag. destroy
 * stops the native node and waits for that thread, so init must have run first, because mThread is
 * only set there.
 */
package com.prilania.limesh.nativelib.node;

import java.util.concurrent.atomic.AtomicBoolean;

import annotations.LogTrace;

public class Node {
    private static Thread mThread;

    private static RelayStreamDelegate mRelayStreamDelegate;
    /**
     * volatile so a value written by a callback on one thread is seen by relayStreamConnected() on
     * another.
     */
    private static volatile boolean mRelayStreamConnected = false;

    private static AtomicBoolean hasInit = new AtomicBoolean(false);

    static {
        System.loadLibrary("nativelib");
    }

    private static native void nativeDestroy();

    private static native void nativeDisconnect();

    private static native void nativeInit(
            @LogTrace NodeOptions nodeOptions,
            @LogTrace String ip,
            int port
    ) throws IllegalArgumentException;

    private static native void nativeReconnect(
            @LogTrace String ip,
            int port
    ) throws IllegalStateException;

    private static native void nativeSetDebug(
            @LogTrace String key,
            @LogTrace String value
    );

    private static native void nativeSetDebugSink(
            @LogTrace DebugSink debugSink
    );

    public static void destroy() throws InterruptedException {
        nativeDestroy();
        // Blocks until nativeInit returns on the Li-Mesh thread.
        mThread.join();
    }

    public static void disconnect() {
        nativeDisconnect();
    }

    public static boolean init(
            @LogTrace NodeOptions nodeOptions,
            @LogTrace String ip,
            int port
    ) throws RuntimeException {
        // compareAndSet lets exactly one caller win even under concurrent calls; every later call
        // returns false without replacing the stored delegate or thread.
        if (hasInit.compareAndSet(false, true)) {
            // Stored before the thread starts so the wrappers can reach the delegate as soon as
            // native code calls back.
            mRelayStreamDelegate = nodeOptions.relayStreamDelegate;

            mThread = new Thread(() -> nativeInit(nodeOptions, ip, port), "Li-Mesh");
            mThread.start();

            return true;
        }

        return false;
    }

    /**
     * Updates the flag before notifying the delegate, so relayStreamConnected() already reports
     * the new state while the delegate runs.
     */
    private static void onRelayStreamConnectedWrapper(boolean connected) {
        mRelayStreamConnected = connected;
        mRelayStreamDelegate.onRelayStreamConnected(connected);
    }

    private static void onRelayStreamDisconnectedWrapper() {
        mRelayStreamConnected = false;
        mRelayStreamDelegate.onRelayStreamDisconnected();
    }

    /**
     * Hands back whatever options the delegate returns, unchanged.
     */
    private static RelayStreamOptions onRelayStreamStartConnectionWrapper() {
        return mRelayStreamDelegate.onRelayStreamStartConnection();
    }

    public static void reconnect(
            @LogTrace String ip,
            int port
    ) throws IllegalStateException {
        nativeReconnect(ip, port);
    }

    public static boolean relayStreamConnected() {
        return mRelayStreamConnected;
    }

    public static void setDebug(
            @LogTrace String key,
            @LogTrace String value
    ) {
        nativeSetDebug(key, value);
    }

    public static void setDebugSink(@LogTrace DebugSink debugSink) {
        nativeSetDebugSink(debugSink);
    }
}
