/*
 * Holds string constants for vehicle model codes and the single-letter series prefixes those codes
 * begin with. The class offers only static fields and cannot be instantiated.
 */
package com.velveria.car.constant;

// 车型配置常量信息

public class VehicleModelCodeConst {
    /**
     * Private so that no instance can be created; callers read the constants statically.
     */
    private VehicleModelCodeConst() {

    }

    public static final String M01B_MODEL_CODE = "M01B";
    public static final String M01A_MODEL_CODE = "M01A";
    public static final String M01B_RING_FIVE_MODEL_CODE = "M01B_RING_FIVE";

    public static final String X01_MAX_MODEL_CODE = "X01_MAX";
    public static final String X01_PRO_MODEL_CODE = "X01_PRO";

    public static final String A00_MODEL_CODE = "A00";

    public static final String X02_PRO_MODEL_CODE = "X02_PRO";
    public static final String X02_MAX_MODEL_CODE = "X02_MAX";
    public static final String X02_22_MODEL_CODE = "X02_22";
    public static final String X02_AIR_MODEL_CODE = "X02_AIR";
    public static final String X03_MAX_MODEL_CODE = "X03_MAX";
    public static final String X03_PRO_MODEL_CODE = "X03_PRO";
    public static final String X04_PRO_MODEL_CODE = "X04_PRO";
    public static final String X03_AIR_MODEL_CODE = "X03_AIR";
    public static final String X03_22_MODEL_CODE = "X03_22";


    public static final String W01_MAX_MODEL_CODE = "W01_MAX";
    /**
     * W-series Pro and Air values are spelled in mixed case ("W01_Pro"), while the X series uses
     * upper case ("X01_PRO"). String equality is case-sensitive, so comparisons must use these
     * exact spellings.
     */
    public static final String W01_PRO_MODEL_CODE = "W01_Pro";
    public static final String W01_AIR_MODEL_CODE = "W01_Air";

    public static final String W01_MODEL_CODE = "W01";
    public static final String W02_MODEL_CODE = "W02";
    public static final String W02_MAX_MODEL_CODE = "W02_MAX";
    public static final String W02_PRO_MODEL_CODE = "W02_Pro";
    public static final String W02_AIR_MODEL_CODE = "W02_Air";

    /**
     * 车辆类型代码 开头
     */
    public static final String MODEL_SERIES_M = "M";
    /**
     * As prefix examples, "X02_PRO" starts with MODEL_SERIES_X and "W02_Air" starts with
     * MODEL_SERIES_W; "A00" starts with none of the three prefixes.
     */
    public static final String MODEL_SERIES_X = "X";
    public static final String MODEL_SERIES_W = "W";
}
