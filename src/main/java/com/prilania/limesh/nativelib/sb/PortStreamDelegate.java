/*
 * Port-stream callbacks; only willCreatePortStream must be implemented, the other three default to
 * doing nothing and may receive a null map.
 */
package com.prilania.limesh.nativelib.sb;

import java.util.Map;

import nullness.MaybeNull;

public interface PortStreamDelegate {
    default void onPortStreamConnected(@MaybeNull Map<String, Object> options) {}
    default void onPortStreamDisconnected(@MaybeNull Map<String, Object> options) {}
    default void onSynced(@MaybeNull Map<String, Object> options) {}
    PortStreamOptions willCreatePortStream();
}
