/*
 * Receives the whole batch of counts each time a counter flushes.
 */
package app.metrics;

import java.util.Map;

public interface CounterSink {
    void flush(Map counts);
}
