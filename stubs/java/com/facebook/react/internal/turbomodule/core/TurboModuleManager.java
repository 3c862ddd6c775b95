/*
 * The constructor drops the runtime executor and both call-invoker holders, so no module is bound
 * into a JS runtime and modules live only in the Java map. React Native's constructor hands these
 * to C++ to install the JSI bindings.
 */
package com.facebook.react.internal.turbomodule.core;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.RuntimeExecutor;
import com.facebook.react.internal.turbomodule.core.interfaces.TurboModuleRegistry;
import com.facebook.react.turbomodule.core.interfaces.CallInvokerHolder;
import com.facebook.react.turbomodule.core.interfaces.NativeMethodCallInvokerHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for React Native's TurboModuleManager, whose JSI bindings are C++: on a JVM host it keeps
 * the Java side, creating each module once from the delegate (the app's packages) when first asked
 * for, initializing it, and invalidating them all when the instance goes.
 */
public class TurboModuleManager implements TurboModuleRegistry {
    private final TurboModuleManagerDelegate mDelegate;
    private final List<String> mEagerInitModuleNames;
    private final Map<String, NativeModule> mModules = new LinkedHashMap<>();
    private boolean mInvalidated;

    public TurboModuleManager(RuntimeExecutor runtimeExecutor, TurboModuleManagerDelegate delegate,
                              CallInvokerHolder jsCallInvokerHolder, NativeMethodCallInvokerHolder nativeMethodCallInvokerHolder) {
        mDelegate = delegate;
        mEagerInitModuleNames = delegate == null ? new ArrayList<>() : delegate.getEagerInitModuleNames();
    }

    private boolean isTurboModule(String name) {
        return mDelegate != null && mDelegate.unstable_isModuleRegistered(name);
    }

    private boolean isLegacyModule(String name) {
        return mDelegate != null && mDelegate.unstable_shouldEnableLegacyModuleInterop()
                && mDelegate.unstable_isLegacyModuleRegistered(name);
    }

    @Override
    public List<String> getEagerInitModuleNames() {
        return mEagerInitModuleNames;
    }

    @Override
    public synchronized NativeModule getModule(String name) {
        if (mInvalidated) {
            return null;
        }
        NativeModule module = mModules.get(name);
        if (module == null) {
            if (isTurboModule(name)) {
                module = (NativeModule) mDelegate.getModule(name);
            } else if (isLegacyModule(name)) {
                module = mDelegate.getLegacyModule(name);
            }
            if (module != null) {
                module.initialize();
                mModules.put(name, module);
            }
        }
        return module;
    }

    @Override
    public synchronized Collection<NativeModule> getModules() {
        return new ArrayList<>(mModules.values());
    }

    @Override
    public boolean hasModule(String name) {
        return isTurboModule(name) || isLegacyModule(name);
    }

    @Override
    public synchronized void invalidate() {
        mInvalidated = true;
        for (NativeModule module : mModules.values()) {
            module.invalidate();
        }
        mModules.clear();
    }
}
