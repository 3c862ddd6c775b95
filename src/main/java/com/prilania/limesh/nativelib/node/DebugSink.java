/*
 * Callback taking a tag, a numeric severity and message text.
 */
package com.prilania.limesh.nativelib.node;

import annotations.LogTrace;

@FunctionalInterface
public interface DebugSink {
    void sink(
            @LogTrace String tag,
            int severity,
            @LogTrace String content
    );
}
