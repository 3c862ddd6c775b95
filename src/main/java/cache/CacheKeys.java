package cache;

/**
 * Key names and key suffixes under which VehicleCache stores vehicle data in MMKV. A suffix is
 * appended to a VIN or another key part; the dynamic-info names are one suffix under three names.
 */
public final class CacheKeys {
    public static final String VEHICLE_LIST = "vehicle_list";
    public static final String FLAG = "vehicle_cache_flag";
    public static final String BOOLEAN_SUFFIX = "_cached_boolean";
    public static final String CACHED_INT_SUFFIX = "_cached_int";
    public static final String INT_SETTING_SUFFIX = "_int_setting";
    public static final String CACHED_STRING_SUFFIX = "_cached_string";
    public static final String SECONDARY_STRING_SUFFIX = "_secondary_string";
    public static final String TERTIARY_STRING_SUFFIX = "_tertiary_string";
    public static final String LOCATION_SUFFIX = "_vehicle_location";
    public static final String PERMISSIONS_SUFFIX = "_vehicle_permissions";
    public static final String DYNAMIC_INFO_SUFFIX = "_dynamic_info";
    public static final String DYNAMIC_INFO_KEY_SUFFIX = DYNAMIC_INFO_SUFFIX;
    public static final String DYNAMIC_INFO = DYNAMIC_INFO_SUFFIX;

    private CacheKeys() {
    }
}
