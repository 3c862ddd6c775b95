/*
 * Integer codes the checkers report. The blocking checker's code goes into BleProblem, and a
 * passing checker hands its own code to onCheckPassed.
 */
package com.velveria.oc.m01.ble.lib.tools.check.checkers;

/**
 * ble 问题代码定义
 */
public class BleProblemCode {

    /**
     * 使最后一个检测项目通过的代码，意味着所有项目别检测完毕，一次也没触发阻塞性问题
     */
    public final static int NON_PROBLEM = 0;

    /**
     * GPS 未开启
     */
    public final static int GPS_CLOSED = 1;

    /**
     * 权限缺失
     */
    public final static int PERMISSION_MISTAKE = 2;

    /**
     * 蓝牙未开启
     */
    public final static int BLUETOOTH_UNABLE = 3;


    /**
     * 扫描不到设备
     */
    public final static int SCAN_DEFEAT = 4;

    /**
     * 连接错误
     */
    public final static int CONNECT_ERROR = 5;

    /**
     * 认证错误
     */
    public final static int VERIFY_ERROR = 6;


    /**
     * Private so the class only serves as a holder of constants.
     */
    private BleProblemCode() {

    }
}
