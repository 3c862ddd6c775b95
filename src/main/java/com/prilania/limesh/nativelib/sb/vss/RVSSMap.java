package com.prilania.limesh.nativelib.sb.vss;

import com.prilania.limesh.nativelib.sb.Scuttlebutt;

import java.util.ArrayList;
import java.util.Map;

import nullness.MaybeNull;
import org.jetbrains.annotations.NotNull;

/** An instance of rvss-map backed by the native library. */
public class RVSSMap extends Scuttlebutt {
    static {
        // Runs once when the class is first used, so the native library is loaded before
        // nativeCreate or any other native method here is called.
        System.loadLibrary("nativelib");
    }
    /** Constructor of a map. */
    public RVSSMap(@NotNull RVSSMapOptions options) throws RuntimeException {
        // If nativeCreate throws, the exception leaves the constructor and no instance exists;
        // otherwise the returned long handle goes to Scuttlebutt.
        super(RVSSMap.nativeCreate(options));
    }
    
    private static native long nativeCreate(@NotNull RVSSMapOptions options) throws RuntimeException ;
    


    private native boolean nativeMigrateUpdateFromPureJavaDb(@NotNull String fileName);
    
    /** Migrate update events from the pure Java database file named `fileName`. */
    public boolean migrateUpdateFromPureJavaDb(@NotNull String fileName) {
        return nativeMigrateUpdateFromPureJavaDb(fileName);
    }

    public void setDelegate(@NotNull RVSSMapDelegate mDelegate) {
        // Replaces any delegate set earlier; only the last one is kept.
        this.mDelegate = mDelegate;
    }

    private native void nativeSetValueForPath(@NotNull RVSSMapValue value, @NotNull String path) throws RuntimeException;

    /**
     * Set a value for a certain path.
     */
    public void setValueForPath(@NotNull RVSSMapValue value, @NotNull String path) throws RuntimeException {
        nativeSetValueForPath(value, path);
    }

    /**
     * Set a value for a certain template path.
     */
    private native void nativeSetValueForTemplatePath(@NotNull RVSSMapValue value, @NotNull String path) throws RuntimeException;
    public void setValueForTemplatePath(@NotNull RVSSMapValue value, @NotNull String path) throws RuntimeException {
        nativeSetValueForTemplatePath(value, path);
    }

    /** Query values for a certain path. */
    private native Map<String, RVSSMapDataPoint> nativeValuesForPath(@NotNull String path) throws RuntimeException;
    /** Query values for a certain path. */
    public Map<String, RVSSMapDataPoint> valuesForPath(@NotNull String path) throws RuntimeException {
        return nativeValuesForPath(path);
    }

    /** Query values for multiple certain path. */
    private native Map<String, RVSSMapDataPoint> nativeValuesForPaths(@NotNull ArrayList<String> paths) throws RuntimeException;
    /**
     * All paths are queried in one native call, and the results come back in a single map keyed by
     * string.
     */
    public Map<String, RVSSMapDataPoint> valuesForPaths(@NotNull ArrayList<String> paths) throws RuntimeException {
        return nativeValuesForPaths(paths);
    }

    /**
     * Query values for a certain template path.
     */
    private native Map<String, RVSSMapDataPoint> nativeValuesForTemplatePath(@NotNull String templatePathSpecs, @NotNull RVSSMapKeyVarsType keyVarsType) throws RuntimeException;
    public Map<String, RVSSMapDataPoint> valuesForTemplatePath(@NotNull String templatePathSpecs, @NotNull RVSSMapKeyVarsType keyVarsType) throws RuntimeException {
        return nativeValuesForTemplatePath(templatePathSpecs, keyVarsType);
    }

    /**
     * Subscribe for changes of the given paths.
     */
    private native String nativeSubscribe(@NotNull ArrayList<String> paths, @MaybeNull RVSSMapKeyVarsType keyVarsType, @NotNull RVSSMapSubscriptionCallback callback, @MaybeNull RVSSMapSubscriptionOptions options);
    @NotNull
    public String subscribe(@NotNull ArrayList<String> paths, @MaybeNull RVSSMapKeyVarsType keyVarsType, @NotNull RVSSMapSubscriptionCallback callback, @MaybeNull RVSSMapSubscriptionOptions options) {
        // The returned string is the id that unsubscribe expects. keyVarsType and options may be
        // null, while paths and callback may not.
        return nativeSubscribe(paths, keyVarsType, callback, options);
    }

    /** A wrapper of callback for passing map into. */
    private void subscriptionCallbackWrapper(@NotNull RVSSMap map, @NotNull RVSSMapNotification notification, @NotNull RVSSMapSubscriptionCallback callback) {
        callback.call(map, notification);
    }

    private native boolean nativeUnsubscribe(@NotNull String uuid);
    public boolean unsubscribe(@NotNull String uuid) {
        // Pass the id that subscribe returned; the boolean comes straight from the native side.
        return nativeUnsubscribe(uuid);
    }
}
