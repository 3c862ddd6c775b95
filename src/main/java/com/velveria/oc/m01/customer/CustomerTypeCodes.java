/*
 * Maps named customer consultation types to string codes that are not in numeric order. TYPE_7 and
 * TYPE_11 share the value "12", so a received "12" cannot be told apart between them.
 */
package com.velveria.oc.m01.customer;

public class CustomerTypeCodes {
    /** 车机相关咨询 **/
    public static final String TYPE_1 = "5";
    /**车辆故障问题**/
    public static final String TYPE_2 = "10";
    /**空调及制冷**/
    public static final String TYPE_3 = "32";
    /**娱乐多媒体相关**/
    public static final String TYPE_4 = "24";
    /**智能配置美化项**/
    public static final String TYPE_5 = "9";
    /**黑匣子数据咨询**/
    public static final String TYPE_6 = "3";
    /**车机故障问题**/
    public static final String TYPE_7 = "12";
    /**远程控制相关咨询**/
    public static final String TYPE_8 = "18";
    /**车机咨询**/
    public static final String TYPE_9 = "13";
    /**本地及环境开启**/
    public static final String TYPE_10 = "23";
    /**车机故障问题**/
    public static final String TYPE_11 = "12";
    /**远程控车失败咨询**/
    public static final String TYPE_12 = "96";

    /**
     * The private constructor throws, so the class cannot be instantiated, even through
     * reflection.
     */
    private CustomerTypeCodes() {
        throw new IllegalStateException("Utility class");
    }
}
