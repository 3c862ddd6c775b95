/*
 * Groups keys, service codes and settings as fields of nested interfaces, which makes each field
 * public, static and final.
 */
package config;

/**
 * Mcs constants.
 */
public class McsConfig {

    public interface ClientKeys {
        String IS_MCS = "isMcs";

        String SORT_ARRAY = "SORT_ARRAY";

        String CLIENT_STATISTIC_DATA = "clientStatisticData";

        int SCHEMA_VERSION = 3;
    }

    /** Service codes. */
    public interface ServiceCodes {

        int CODE_20 = 20;

        int CODE_30 = 30;

        int CODE_23 = 23;

        int CODE_24 = 24;

        int CODE_26 = 26;
    }

    /** Mcs settings. */
    public interface McsSettings {

        String MCS_PREFIX = "mcs.";

        /**
         * Built from MCS_PREFIX, so its value is "mcs.enable.".
         */
        String MCS_ENABLE_PREFIX = MCS_PREFIX + "enable.";

        int BUFFER_SIZE = 4096;
    }
}
