/* Stand-in for the HMS Awareness kit: which beacons a beacon barrier looks for. */
package com.huawei.hms.kit.awareness.status;

public class BeaconStatus {
    public static class Filter {
        private final String beaconId;

        private Filter(String beaconId) {
            this.beaconId = beaconId;
        }

        public static Filter match(String beaconId) {
            return new Filter(beaconId);
        }

        public String getBeaconId() {
            return beaconId;
        }
    }
}
