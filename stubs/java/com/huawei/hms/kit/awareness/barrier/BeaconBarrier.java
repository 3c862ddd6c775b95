/* Stand-in for the HMS Awareness kit: a barrier met when one of the beacons is found. */
package com.huawei.hms.kit.awareness.barrier;

import com.huawei.hms.kit.awareness.status.BeaconStatus;

import java.util.Arrays;
import java.util.List;

public class BeaconBarrier extends AwarenessBarrier {
    private final List<BeaconStatus.Filter> filters;

    private BeaconBarrier(BeaconStatus.Filter... filters) {
        this.filters = Arrays.asList(filters);
    }

    public static BeaconBarrier discover(BeaconStatus.Filter... filters) {
        return new BeaconBarrier(filters);
    }

    public List<BeaconStatus.Filter> getFilters() {
        return filters;
    }
}
