/*
 * Wraps the registry's Java modules by name, and callNativeModule dispatches to them by method
 * name. Calls into JS are stored, not sent. destroy queues teardown on the native-modules thread,
 * which then queues the queue configuration's destroy on the UI thread.
 */
package com.facebook.react.bridge;

import android.content.res.AssetManager;

import com.facebook.jni.HybridData;

import com.facebook.react.bridge.queue.MessageQueueThread;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.bridge.queue.ReactQueueConfigurationImpl;
import com.facebook.react.bridge.queue.ReactQueueConfigurationSpec;
import com.facebook.react.internal.turbomodule.core.interfaces.TurboModuleRegistry;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.turbomodule.core.interfaces.CallInvokerHolder;
import com.facebook.react.turbomodule.core.interfaces.NativeMethodCallInvokerHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for React Native's bridge (CatalystInstanceImpl over JNI and the JS engine): no JS runtime
 * runs on a JVM host. The Java side stays as in React Native (queue threads, the native-module registry
 * the packages fill, the JS-module proxies); the JS side's part is taken here: loading a bundle records
 * its URL, calls into JS (callFunction, invokeCallback, setGlobalVariable) are kept in the order made,
 * and callNativeModule calls a module's method through its JavaModuleWrapper as the JS side does.
 */
public class CatalystInstanceImpl implements CatalystInstance {

    /** One call the native side made into JS. */
    public static final class JSCall {
        public final String module;
        public final String method;
        public final List<Object> args;

        /**
         * Arguments that are not a ReadableNativeArray, null included, are kept as an empty list
         * rather than converted.
         */
        JSCall(String module, String method, NativeArrayInterface args) {
            this.module = module;
            this.method = method;
            this.args = args instanceof ReadableNativeArray ? ((ReadableNativeArray) args).toArrayList() : new ArrayList<>();
        }
    }

    private final ReactQueueConfigurationImpl mReactQueueConfiguration;
    private final MessageQueueThread mNativeModulesQueueThread;
    private final NativeModuleRegistry mNativeModuleRegistry;
    private final JavaScriptModuleRegistry mJSModuleRegistry = new JavaScriptModuleRegistry();
    private final JSBundleLoader mJSBundleLoader;
    private final JSExceptionHandler mJSExceptionHandler;
    private final CopyOnWriteArrayList<NotThreadSafeBridgeIdleDebugListener> mBridgeIdleListeners = new CopyOnWriteArrayList<>();
    private final Map<String, JavaModuleWrapper> mJavaModules = new ConcurrentHashMap<>();
    private final List<JSCall> mJSCalls = new CopyOnWriteArrayList<>();
    private final Map<Integer, List<Object>> mCallbackArgs = new ConcurrentHashMap<>();
    private final Map<String, String> mGlobals = new ConcurrentHashMap<>();
    private final JavaScriptContextHolder mJavaScriptContextHolder = new JavaScriptContextHolder(0);
    private final RuntimeExecutor mRuntimeExecutor = new RuntimeExecutor(new HybridData());
    private final RuntimeScheduler mRuntimeScheduler = new RuntimeScheduler(new HybridData());
    private volatile boolean mDestroyed;
    private boolean mInitialized;
    private boolean mJSBundleHasLoaded;
    private String mSourceURL;
    private TurboModuleRegistry mTurboModuleRegistry;
    private UIManager mFabricUIManager;

    private CatalystInstanceImpl(ReactQueueConfigurationSpec spec, NativeModuleRegistry registry,
                                 JSBundleLoader loader, JSExceptionHandler exceptionHandler) {
        mReactQueueConfiguration = ReactQueueConfigurationImpl.create(spec, this::onNativeException);
        mNativeModulesQueueThread = mReactQueueConfiguration.getNativeModulesQueueThread();
        mNativeModuleRegistry = registry;
        mJSBundleLoader = loader;
        mJSExceptionHandler = exceptionHandler;
        addJavaModules(registry);
    }

    private void addJavaModules(NativeModuleRegistry registry) {
        for (JavaModuleWrapper wrapper : registry.getJavaModules(this)) {
            mJavaModules.put(wrapper.getName(), wrapper);
        }
    }

    private void onNativeException(Exception e) {
        mJSExceptionHandler.handleException(e);
    }

    // ---- the JS side's part ----

    /**
     * Calls the method of a native module as JS does: by the module's and the method's names, with the
     * JS arguments (a callback as its id, a promise as two ids: resolve, reject).
     */
    public void callNativeModule(String moduleName, String methodName, ReadableNativeArray args) {
        JavaModuleWrapper wrapper = mJavaModules.get(moduleName);
        if (wrapper == null && mTurboModuleRegistry != null && mTurboModuleRegistry.hasModule(moduleName)) {
            // a TurboModule is reached through its spec's @ReactMethods, as the interop layer does
            wrapper = new JavaModuleWrapper(this, new ModuleHolder(mTurboModuleRegistry.getModule(moduleName)));
            mJavaModules.put(moduleName, wrapper);
        }
        if (wrapper == null) {
            throw new IllegalArgumentException("No native module " + moduleName);
        }
        List<JavaModuleWrapper.MethodDescriptor> methods = wrapper.getMethodDescriptors();
        // The position of the first method with a matching name is the id that invoke takes, so a
        // later method with the same name is never reached.
        for (int id = 0; id < methods.size(); id++) {
            if (methods.get(id).name.equals(methodName)) {
                wrapper.invoke(id, args);
                return;
            }
        }
        throw new IllegalArgumentException("No method " + moduleName + "." + methodName);
    }

    /** The arguments native code passed to the JS callback with this id, or null if it wasn't called. */
    public List<Object> getCallbackArgs(int callbackId) {
        return mCallbackArgs.get(callbackId);
    }

    /** The calls native code made into JS modules, in order. */
    public List<JSCall> getJSCalls() {
        return mJSCalls;
    }

    public String getGlobalVariable(String name) {
        return mGlobals.get(name);
    }

    // ---- CatalystInstance ----

    @Override
    public void invokeCallback(int callbackID, NativeArrayInterface arguments) {
        // The arguments are recorded instead of being sent to JS, unlike React Native; a second
        // call with the same id replaces the first call's arguments.
        mCallbackArgs.put(callbackID, arguments instanceof ReadableNativeArray
                ? ((ReadableNativeArray) arguments).toArrayList() : new ArrayList<>());
    }

    @Override
    public void callFunction(String module, String method, NativeArray arguments) {
        // After destroy the call is dropped; otherwise it is recorded instead of being queued to a
        // JS runtime.
        if (!mDestroyed) {
            mJSCalls.add(new JSCall(module, method, arguments));
        }
    }

    @Override
    public void runJSBundle() {
        // A second call loads again with no check, unlike React Native, which asserts that no
        // bundle has loaded yet.
        mJSBundleLoader.loadScript(this);
        mJSBundleHasLoaded = true;
    }

    @Override public boolean hasRunJSBundle() { return mJSBundleHasLoaded; }
    @Override public String getSourceURL() { return mSourceURL; }
    /**
     * Only the device URL is kept, while React Native also hands the remote URL to the native
     * side.
     */
    @Override public void setSourceURLs(String deviceURL, String remoteURL) { mSourceURL = deviceURL; }
    @Override public void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously) { mSourceURL = assetURL; }
    @Override public void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously) { mSourceURL = sourceURL; }
    /**
     * Both bodies are empty here, while React Native hands the split bundle and the segment to the
     * JS runtime.
     */
    @Override public void loadSplitBundleFromFile(String fileName, String sourceURL) { }
    @Override public void registerSegment(int segmentId, String path) { }
    @Override public void setGlobalVariable(String propName, String jsonValue) { mGlobals.put(propName, jsonValue); }

    @Override
    public void initialize() {
        mInitialized = true;
        mNativeModulesQueueThread.runOnQueue(mNativeModuleRegistry::notifyJSInstanceInitialized);
    }

    @Override
    public void destroy() {
        if (mDestroyed) {
            return;
        }
        mDestroyed = true;
        mNativeModulesQueueThread.runOnQueue(() -> {
            mNativeModuleRegistry.notifyJSInstanceDestroy();
            if (mTurboModuleRegistry != null) {
                mTurboModuleRegistry.invalidate();
            }
            mReactQueueConfiguration.getUIQueueThread().runOnQueue(mReactQueueConfiguration::destroy);
        });
    }

    @Override public boolean isDestroyed() { return mDestroyed; }
    @Override public ReactQueueConfiguration getReactQueueConfiguration() { return mReactQueueConfiguration; }

    @Override
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        return mJSModuleRegistry.getJavaScriptModule(this, jsInterface);
    }

    @Override
    public <T extends NativeModule> boolean hasNativeModule(Class<T> nativeModuleInterface) {
        ReactModule annotation = nativeModuleInterface.getAnnotation(ReactModule.class);
        if (annotation != null && mTurboModuleRegistry != null && mTurboModuleRegistry.hasModule(annotation.name())) {
            return true;
        }
        return mNativeModuleRegistry.hasModule(nativeModuleInterface);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        ReactModule annotation = nativeModuleInterface.getAnnotation(ReactModule.class);
        if (annotation != null && mTurboModuleRegistry != null && mTurboModuleRegistry.hasModule(annotation.name())) {
            return (T) mTurboModuleRegistry.getModule(annotation.name());
        }
        return mNativeModuleRegistry.getModule(nativeModuleInterface);
    }

    @Override
    public NativeModule getNativeModule(String moduleName) {
        if (mTurboModuleRegistry != null && mTurboModuleRegistry.hasModule(moduleName)) {
            return mTurboModuleRegistry.getModule(moduleName);
        }
        return mNativeModuleRegistry.hasModule(moduleName) ? mNativeModuleRegistry.getModule(moduleName) : null;
    }

    @Override
    public Collection<NativeModule> getNativeModules() {
        List<NativeModule> modules = new ArrayList<>(mNativeModuleRegistry.getAllModules());
        if (mTurboModuleRegistry != null) {
            modules.addAll(mTurboModuleRegistry.getModules());
        }
        return modules;
    }

    @Override
    public void extendNativeModules(NativeModuleRegistry modules) {
        mNativeModuleRegistry.registerModules(modules);
        addJavaModules(modules);
    }

    @Override public void handleMemoryPressure(int level) { }
    @Override public void addBridgeIdleDebugListener(NotThreadSafeBridgeIdleDebugListener listener) { mBridgeIdleListeners.add(listener); }
    @Override public void removeBridgeIdleDebugListener(NotThreadSafeBridgeIdleDebugListener listener) { mBridgeIdleListeners.remove(listener); }
    @Override public JavaScriptContextHolder getJavaScriptContextHolder() { return mJavaScriptContextHolder; }
    @Override public RuntimeExecutor getRuntimeExecutor() { return mRuntimeExecutor; }
    @Override public RuntimeScheduler getRuntimeScheduler() { return mRuntimeScheduler; }
    /**
     * These return null here, whereas React Native returns holders for its native call invokers.
     */
    @Override public CallInvokerHolder getJSCallInvokerHolder() { return null; }
    @Override public NativeMethodCallInvokerHolder getNativeMethodCallInvokerHolder() { return null; }
    @Override public void setTurboModuleRegistry(TurboModuleRegistry registry) { mTurboModuleRegistry = registry; }
    @Override public void setFabricUIManager(UIManager fabricUIManager) { mFabricUIManager = fabricUIManager; }
    @Override public UIManager getFabricUIManager() { return mFabricUIManager; }

    public static class Builder {
        private ReactQueueConfigurationSpec mReactQueueConfigurationSpec;
        private JSBundleLoader mJSBundleLoader;
        private NativeModuleRegistry mRegistry;
        private JSExceptionHandler mJSExceptionHandler;

        public Builder setReactQueueConfigurationSpec(ReactQueueConfigurationSpec spec) { mReactQueueConfigurationSpec = spec; return this; }
        public Builder setRegistry(NativeModuleRegistry registry) { mRegistry = registry; return this; }
        public Builder setJSBundleLoader(JSBundleLoader loader) { mJSBundleLoader = loader; return this; }
        public Builder setJSExecutor(JavaScriptExecutor executor) { return this; }
        public Builder setJSExceptionHandler(JSExceptionHandler handler) { mJSExceptionHandler = handler; return this; }
        public Builder setInspectorTarget(ReactInstanceManagerInspectorTarget target) { return this; }

        public CatalystInstanceImpl build() {
            return new CatalystInstanceImpl(mReactQueueConfigurationSpec, mRegistry, mJSBundleLoader, mJSExceptionHandler);
        }
    }
}
