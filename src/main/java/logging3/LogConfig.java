/*
 * Shared logging constants: numeric levels with matching one-letter tags, plus file size limits,
 * path fragments and log type names.
 */
package logging3;

public class LogConfig {

    /**
     * Levels rise from VERBOSE 0 to FATAL 5, so a higher number means a more severe level.
     */
    public static class LogLevels {
        public static final int LEVEL_VERBOSE = 0;
        public static final int LEVEL_DEBUG = 1;
        public static final int LEVEL_INFO = 2;
        public static final int LEVEL_WARN = 3;
        public static final int LEVEL_ERROR = 4;
        public static final int LEVEL_FATAL = 5;
        /**
         * Integer.MAX_VALUE sits above every other level.
         */
        public static final int LEVEL_OFF = Integer.MAX_VALUE;

        // 对应 LEVEL_VERBOSE
        public static final String TAG_VERBOSE = "V";
        // 对应 LEVEL_DEBUG
        public static final String TAG_DEBUG = "D";
        // 对应 LEVEL_INFO
        public static final String TAG_INFO = "I";
        // 对应 LEVEL_WARN
        public static final String TAG_WARN = "W";
        // 对应 LEVEL_ERROR
        public static final String TAG_ERROR = "E";
        // 对应 LEVEL_FATAL
        public static final String TAG_FATAL = "F";
        // 对应 LEVEL_OFF (静默模式)
        public static final String TAG_SILENT = "S";
    }

    /**
     * ONE_MB is 1024 * 1024 = 1048576 bytes, and TEN_MB is 10485760 bytes.
     */
    public static class LogFiles {
        /** 一兆 */
        public static final int ONE_MB = 1024 * 1024;
        /** 十兆 */
        public static final int TEN_MB = 10 * ONE_MB;
        public static final String APP_LOG_PREFIX = "sample_app_log";
        /**
         * Path fragments carry slashes at both ends so they can be joined directly.
         */
        public static final String ANDROID_DATA_PATH = "/Android/data/";
        public static final String LOG_PATH = "/log/";
        public static final String CAR_PATH = "/car/";
        /**
         * The TYPE_ constants are plain lowercase names that tell log categories apart.
         */
        public static final String TYPE_CRASH = "crash";
        /** ble log */
        public static final String TYPE_BLE = "ble";
        public static final String TYPE_ALL = "all";
        /** logger log */
        public static final String TYPE_LOGGER = "logger";
        public static final String TYPE_BEACON_RECEIVER = "beacon_receiver";
        public static final String TYPE_ERROR_LOGGER = "error_logger";
        public static final String TYPE_MINIDUMP = "minidump";
        public static final String TYPE_LOGCAT = "logcat";
        public static final String TYPE_HEART = "heart";
    }
}
