/*
 * Mixes absolute page addresses with relative paths that carry query strings, so callers must know
 * which form a field has before using it.
 */
package app.constants3;

public class WebLinks {
    public static final String faultRepairUrl = "https://www.carmaker.example/callphone/fault_repair.html";
    public static final String roadRescueUrl = "https://www.carmaker.example/callphone/road_rescue.html";
    public static final String suggestionUrl = "https://www.carmaker.example/user/suggestActivity.html";
    public static final String serviceUrl = "https://www.carmaker.example/app/service.html";
    /**
     * Same path as ProductPages.productOnePage with two query parameters appended.
     */
    public static final String productOneUrl = "product/one.html?type=2&transparent=2";
    public static final String tyreReleaseUrl = "https://www.carmaker.example/selfdriving/tyrelease.html";
    public static final String replacementUrl = "replacement.html?transparent=2";
    /**
     * A format string: String.format(insuranceUrl, "ABC") fills the single %s and gives
     * app/insurance.html?vin=ABC&transparent=5.
     */
    public static final String insuranceUrl = "app/insurance.html?vin=%s&transparent=5";
    public static final String maintenanceApplyUrl = "https://www.carmaker.example/car/apply_maintenance/-.html";
}
