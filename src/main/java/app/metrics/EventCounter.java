/*
 * Counts events by name and hands the counts to a sink in batches. recordEvent adds one to the
 * event's count, then flushes right away if ClickUtils.shouldFlush() returns true. The overridden
 * b() also flushes. Both public methods are synchronized, so the counts map changes under one
 * lock. getInstance lazily builds a shared instance with a LoadBridge sink and the configuration
 * from g_2.e().
 */
package app.metrics;

import android.text.TextUtils;

import com.unity3d.splash.services.ads.load.LoadBridge;
import com.unity3d.splash.services.core.configuration.d_2;
import com.unity3d.splash.services.core.configuration.e_2;
import com.unity3d.splash.services.core.configuration.g_2;

import java.util.LinkedHashMap;

import utils.ClickUtils;

public class EventCounter implements d_2 {
    private CounterSink sink;

    private e_2 configuration;

    /**
     * Maps each event name to an Integer count in first-seen order. After each flush it is
     * replaced by a new map, so the sink keeps the old map and this class never changes it again.
     */
    private LinkedHashMap counts;

    private static EventCounter instance;

    public EventCounter(CounterSink counterSink, e_2 eventCounterConfiguration) {
        this.counts = new LinkedHashMap();
        this.sink = counterSink;
        this.configuration = eventCounterConfiguration;
        // Registers this instance with the configuration as the last step, so every field is
        // already set if the configuration calls back.
        this.configuration.a(this);
    }

    private void increment(String eventName) {
        // TextUtils.isEmpty is true for both null and "", so such names are never counted.
        if (!TextUtils.isEmpty(eventName)) {
            if (this.counts.containsKey(eventName)) {
                Integer count = (Integer) this.counts.get(eventName);
                // A key can be mapped to null, and a null count restarts at one. Example: an
                // absent name becomes 1, and a later call turns 1 into 2.
                if (count != null) {
                    this.counts.put(eventName, count + 1);
                } else {
                    this.counts.put(eventName, new Integer(1));
                }
            } else {
                this.counts.put(eventName, new Integer(1));
            }
        }

    }

    /**
     * Synchronized on the class, so two concurrent first calls still create only one instance.
     */
    public static synchronized EventCounter getInstance() {
        if (instance == null) {
            instance = new EventCounter(new LoadBridge(), g_2.e());
        }

        return instance;
    }

    private void flushCounts() {
        // An empty batch is not sent to the sink, but the map is still replaced.
        if (this.counts.keySet().size() > 0) {
            this.sink.flush(this.counts);
        }

        this.counts = new LinkedHashMap();
    }

    @Override
    public synchronized void b() {
        this.flushCounts();
    }

    public synchronized void recordEvent(String eventName) {
        this.increment(eventName);
        // If shouldFlush returns false, counts build up until a later call returns true or b()
        // runs.
        if (ClickUtils.shouldFlush()) {
            this.flushCounts();
        }

    }

    @Override
    public void a(String s, int i) {
    }
}
