package com.facebook.hermes.reactexecutor;

import com.facebook.jni.HybridData;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.soloader.SoLoader;

/**
 * Stand-in for the Hermes JS executor (react-android's hermes-android): the Hermes engine is native and
 * does not run on a JVM host; the executor keeps its name and configuration for the bridge stand-in
 * (CatalystInstanceImpl), which runs no JS.
 */
public class HermesExecutor extends JavaScriptExecutor {
    private static String mode_;
    final boolean enableDebugger;
    final String debuggerName;

    public static void loadLibrary() throws UnsatisfiedLinkError {
        if (mode_ == null) {
            SoLoader.loadLibrary("hermes");
            SoLoader.loadLibrary("hermes_executor");
            mode_ = "Release";
        }
    }

    HermesExecutor(RuntimeConfig config, boolean enableDebugger, String debuggerName) {
        super(new HybridData());
        loadLibrary();
        this.enableDebugger = enableDebugger;
        this.debuggerName = debuggerName;
    }

    @Override
    public String getName() {
        return "HermesExecutor" + mode_;
    }
}
