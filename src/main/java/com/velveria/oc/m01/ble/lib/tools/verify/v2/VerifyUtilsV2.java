package com.velveria.oc.m01.ble.lib.tools.verify.v2;

import com.prilania.shield.ChangeQuickRedirect;
import com.security.inner.apk0000.x_2;

import java.util.Random;

// 各方法按编号交由 x_2 执行
public class VerifyUtilsV2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final Random random = new Random();

    private VerifyUtilsV2() {
    }

    /**
     * Each number selects an x_2 routine, so changing one calls a different routine.
     * Object results are cast to byte[], and any other type throws ClassCastException.
     */
    public static boolean checkHead(String header) {
        return x_2.z(83886080, header);
    }


    public static byte[] getHelpLocation() {
        return (byte[]) x_2.l(83886084);
    }

    public static byte[] getWashingCodeMode() {
        return (byte[]) x_2.l(83886085);
    }

    public static byte[] getGSensor() {
        return (byte[]) x_2.l(83886081);
    }

    public static byte[] getHeartBeatTime() {
        return (byte[]) x_2.l(83886083);
    }

    public static byte[] getHeartBeatCrc32(byte[] paramsData, String string) {
        return (byte[]) x_2.l(83886082, paramsData, string);
    }
}
