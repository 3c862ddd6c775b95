/* Stand-in for the HMS Awareness kit: barriers to add (label, barrier, intent) and labels to delete. */
package com.huawei.hms.kit.awareness.barrier;

import android.app.PendingIntent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BarrierUpdateRequest {
    private final Map<String, AwarenessBarrier> added;
    private final List<String> deleted;

    private BarrierUpdateRequest(Builder builder) {
        added = new LinkedHashMap<>(builder.added);
        deleted = new ArrayList<>(builder.deleted);
    }

    public Map<String, AwarenessBarrier> getAddedBarriers() {
        return added;
    }

    public List<String> getDeletedLabels() {
        return deleted;
    }

    public static class Builder {
        private final Map<String, AwarenessBarrier> added = new LinkedHashMap<>();
        private final List<String> deleted = new ArrayList<>();

        /**
         * The PendingIntent is dropped in this stub, while the Awareness kit keeps it and sends it
         * when the barrier's status changes.
         */
        public Builder addBarrier(String label, AwarenessBarrier barrier, PendingIntent intent) {
            added.put(label, barrier);
            return this;
        }

        public Builder deleteBarrier(String... labels) {
            for (String label : labels) {
                deleted.add(label);
            }
            return this;
        }

        public BarrierUpdateRequest build() {
            return new BarrierUpdateRequest(this);
        }
    }
}
