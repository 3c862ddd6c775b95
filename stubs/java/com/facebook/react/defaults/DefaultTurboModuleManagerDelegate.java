package com.facebook.react.defaults;

import com.facebook.jni.HybridData;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactPackageTurboModuleManagerDelegate;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

/**
 * Stand-in for React Native's default TurboModule delegate, whose C++ half (the app's C++ module
 * packages) can't load on a JVM host: it finds the modules in the app's packages, as the Java half does.
 */
public final class DefaultTurboModuleManagerDelegate extends ReactPackageTurboModuleManagerDelegate {

    private DefaultTurboModuleManagerDelegate(ReactApplicationContext context, List<ReactPackage> packages) {
        super(context, packages);
    }

    @Override
    protected HybridData initHybrid() {
        return new HybridData();
    }

    public static final class Builder extends ReactPackageTurboModuleManagerDelegate.Builder {
        @Override
        protected DefaultTurboModuleManagerDelegate build(ReactApplicationContext context, List<ReactPackage> packages) {
            return new DefaultTurboModuleManagerDelegate(context, packages);
        }
    }
}
