/*
 * Wraps a native object referenced by nativePtr, whose value subclasses obtain and pass in. port
 * links a from/to pair and records the returned id, so asking for the same pair again returns that
 * id instead of creating another; unport drops the record and releases the port natively. The
 * protected wrappers update per-port connection state and forward stream and sync events to the
 * delegate when one is set. destroy and finalize release the native object at most once each by
 * zeroing nativePtr afterwards.
 */
package com.prilania.limesh.nativelib.sb;

import com.prilania.limesh.nativelib.utils.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import annotations.LogTrace;

public class Scuttlebutt {
    static {
        System.loadLibrary("nativelib");
    }

    private long nativePtr;
    protected PortStreamDelegate mDelegate;

    /**
     * Port id to the (from, to) pair it was created for; used for lookup in port() and by finalize
     * to unport ports still open.
     */
    private final Map<String, Pair<String, String>>  mPortMap = new HashMap<>();
    /**
     * Keys are String.valueOf the "portId" value received in callbacks.
     */
    private final HashMap<String, Boolean> mPortStreamStates = new HashMap<>();

    protected Scuttlebutt(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    public void destroy() {
        // A zero pointer skips the native call, so repeated destroy calls, or destroy after
        // finalize, release nothing twice.
        if (this.nativePtr != 0L) {
            nativeDestroy();
        }

        this.nativePtr = 0L;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        // unport() removes from mPortMap, so iterate over a copy of the keys
        for (String key : new ArrayList<>(mPortMap.keySet())) {
            this.unport(key);
        }

        if (this.nativePtr != 0L) {
            nativeDestroy();
        }

        this.nativePtr = 0L;
    }

    private native void nativeDestroy();

    private native Map<String, Double> nativeGetSources();

    private native String nativeId();

    private native String nativePort(
            @LogTrace String from,
            @LogTrace String to,
            boolean enableMapping
    );

    private native boolean nativeUnport(
            @LogTrace String portId
    ) throws IllegalStateException;

    public Map<String, Double> getSources() {
        return nativeGetSources();
    }

    public String id() {
        return nativeId();
    }

    protected void onPortStreamConnectedWrapper(Map<String, Object> options) {
        // Without a "portId" entry the state map is left alone, but the delegate is still
        // notified.
        if (options.get("portId") != null) {
            mPortStreamStates.put(String.valueOf(options.get("portId")), true);
        }

        if (mDelegate == null) {
            return;
        }

        mDelegate.onPortStreamConnected(options);
    }

    protected void onPortStreamDisconnectedWrapper(Map<String, Object> options) {
        if (options.get("portId") != null) {
            mPortStreamStates.put(String.valueOf(options.get("portId")), false);
        }

        if (mDelegate == null) {
            return;
        }

        mDelegate.onPortStreamDisconnected(options);
    }

    protected void onSyncedWrapper(Map<String, Object> options) {
        if (mDelegate == null) {
            return;
        }

        mDelegate.onSynced(options);
    }

    public String port(@LogTrace String from, @LogTrace String to) {
        return this.port(from, to, new PortOptions());
    }

    public String port(@LogTrace String from, @LogTrace String to, @LogTrace PortOptions portOptions) {
        // Linear scan of existing ports; Objects.equals also lets a null from or to match a stored
        // null.
        for (Map.Entry<String, Pair<String, String>> entry : this.mPortMap.entrySet()) {
            if (Objects.equals(entry.getValue().getFirst(), from)
                    && Objects.equals(entry.getValue().getSecond(), to)
            ) {
                return entry.getKey();
            }
        }

        // portOptions must be non-null because its mapping flag is read here; the two-argument
        // overload supplies a default PortOptions.
        String portId = this.nativePort(from, to, portOptions.isEnableMapping());
        mPortMap.put(portId, new Pair<>(from, to));

        return portId;
    }

    public Boolean portStreamConnected(@LogTrace String portId) {
        // Looks the id up wrapped in double quotes, e.g. abc becomes "abc", and returns null when
        // no callback has recorded that key.
        return mPortStreamStates.get("\"" + portId + "\"");
    }

    public void setDelegate(@LogTrace PortStreamDelegate portStreamDelegate) {
        mDelegate = portStreamDelegate;
    }

    public boolean unport(@LogTrace String portId) throws IllegalStateException {
        // Removed before the native call, so the local record is gone even if nativeUnport throws
        // IllegalStateException.
        this.mPortMap.remove(portId);
        return nativeUnport(portId);
    }
}
