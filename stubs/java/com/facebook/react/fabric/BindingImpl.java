/*
 * Keeps the module name and the initial props that startSurface receives, by surface id, and
 * stopSurface drops both.
 */
package com.facebook.react.fabric;

import com.facebook.react.bridge.NativeMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.RuntimeExecutor;
import com.facebook.react.bridge.RuntimeScheduler;
import com.facebook.react.fabric.events.EventBeatManager;
import com.facebook.react.fabric.events.EventEmitterWrapper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Fabric's JNI binding to the C++ renderer (shadow trees, layout, JS surfaces), which a
 * JVM host lacks: with no JS runtime no shadow tree is ever committed, so nothing mounts; the binding
 * joins the FabricUIManager and keeps the surfaces the app starts (id, JS component, props).
 */
public final class BindingImpl implements Binding {
    private final Map<Integer, String> mSurfaces = new ConcurrentHashMap<>();
    private final Map<Integer, NativeMap> mSurfaceProps = new ConcurrentHashMap<>();
    private FabricUIManager mUIManager;
    private float mPixelDensity;

    @Override
    public void register(RuntimeExecutor runtimeExecutor, RuntimeScheduler runtimeScheduler, FabricUIManager fabricUIManager,
                         EventBeatManager eventBeatManager, ComponentFactory componentFactory, ReactNativeConfig reactNativeConfig) {
        // Only the UI manager is kept, while React Native also hands these arguments to the C++
        // side to install the renderer.
        mUIManager = fabricUIManager;
        fabricUIManager.setBinding(this);
    }

    @Override
    public void unregister() {
        mUIManager = null;
        mSurfaces.clear();
    }

    @Override
    public void startSurface(int surfaceId, String moduleName, NativeMap initialProps) {
        mSurfaces.put(surfaceId, moduleName);
        if (initialProps != null) {
            mSurfaceProps.put(surfaceId, initialProps);
        }
    }

    @Override
    public void startSurfaceWithConstraints(int surfaceId, String moduleName, NativeMap initialProps, float minWidth, float maxWidth,
                                            float minHeight, float maxHeight, float offsetX, float offsetY,
                                            boolean isRTL, boolean doLeftAndRightSwapInRTL) {
        startSurface(surfaceId, moduleName, initialProps);
    }

    @Override
    public void stopSurface(int surfaceId) {
        mSurfaces.remove(surfaceId);
        mSurfaceProps.remove(surfaceId);
    }

    /** The JS component each started surface runs, by surface id. */
    public Map<Integer, String> getStartedSurfaces() {
        return mSurfaces;
    }

    @Override public void setPixelDensity(float pointScaleFactor) { mPixelDensity = pointScaleFactor; }
    /**
     * These do nothing or return null here, where React Native forwards each one to the C++
     * renderer.
     */
    @Override public void setConstraints(int surfaceId, float minWidth, float maxWidth, float minHeight, float maxHeight,
                                         float offsetX, float offsetY, boolean isRTL, boolean doLeftAndRightSwapInRTL) { }
    @Override public void driveCxxAnimations() { }
    @Override public void drainPreallocateViewsQueue() { }
    @Override public void reportMount(int surfaceId) { }
    @Override public ReadableNativeMap getInspectorDataForInstance(EventEmitterWrapper eventEmitterWrapper) { return null; }
    @Override public void registerSurface(SurfaceHandlerBinding surfaceHandler) { }
    @Override public void unregisterSurface(SurfaceHandlerBinding surfaceHandler) { }
}
