package com.velveria.oc.m01.component;

/**
 * 红点标识
 */
public class RedPointFlags {
    /**
     * 全局显示红点
     */
    public static boolean forceShow = false;
    /**
     * 全局显示/隐藏红点
     */
    public static boolean enabled = true;
    /**
     * 是否隐藏好友/订单状态事件
     */
    public static boolean hidden = false;
    /**
     * 保险小红点
     */
    public static boolean showInsuranceRedPoint = false;
}
