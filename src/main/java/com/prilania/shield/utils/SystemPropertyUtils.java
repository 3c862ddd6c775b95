/*
 * Reads and writes Android system properties by calling the hidden android.os.SystemProperties
 * class through reflection, and checks one boot property.
 */
package com.prilania.shield.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 系统属性读写工具类
 */
public class SystemPropertyUtils {

    private static final String TAG = "SystemPropertyUtils";

    /**
     * 设置系统属性
     *
     * @param prop     属性名
     * @param defValue 属性值
     */
    public static void set(String prop, String defValue) {
        Class cls = null;
        try {
            // Every exception from the lookup or the call is caught and only printed, so a failed
            // set gives no sign to the caller.
            cls = Class.forName("android.os.SystemProperties");
            // 通过反射调用set方法
            cls.getMethod("set", new Class[]{String.class, String.class}).invoke(cls, new Object[]{prop, defValue});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 读取系统属性
     *
     * @param prop 属性名
     * @return 系统设置的属性信息，读取失败时为空字符串
     */
    public static String get(String prop) {
        String result = "";
        Class cls = null;
        try {
            cls = Class.forName("android.os.SystemProperties");
            Method getInt = cls.getMethod("get", new Class[]{String.class});
            // The class object is passed as the receiver; for a static method, invoke ignores it.
            result = (String) getInt.invoke(cls, new Object[]{prop});
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException
                | ClassNotFoundException e) {
            // Only these four reflection exceptions are caught and mapped to an empty string; any
            // other exception reaches the caller.
            result = "";
        }
        return result;
    }

    /**
     * 属性 ro.boot.position.type 是否为 R
     */
    public static boolean isRearSystem() {
        // The match is exact and case-sensitive, so a failed read also gives false.
        return "R".equals(SystemPropertyUtils.get("ro.boot.position.type"));
    }

}
