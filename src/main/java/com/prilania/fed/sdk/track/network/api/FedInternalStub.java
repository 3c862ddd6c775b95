/*
 * Bridges to a native crypto wrapper class that is looked up by name at runtime. Every public
 * method passes a fixed method name and its arguments to reflection, which finds a public method
 * whose parameter types match the arguments and invokes it on a new instance. Numeric arguments
 * are turned into strings first, so every lookup is for all-String parameters. Failures are not
 * thrown to the caller; they show up as an empty string, false or null, depending on the method.
 */
package com.prilania.fed.sdk.track.network.api;

import java.lang.reflect.Method;

public class FedInternalStub {
    private static final String clz = "com.velveria.foglutil.JNIWrapper";


    public static String encrypt(String str) {
        // If the native method returned some other non-null type, this String cast would throw
        // ClassCastException; any reflection failure gives an empty string.
        return (String) reflection("o148231fbb4464763098915002b0a623e", str);
    }

    public static String decrypt(String str) {
        return (String) reflection("o2bb7ff23fd9885ebf6cedfe9a10238fb", str);
    }

    public static String rsaEncrypt(String d, String k, int t) {
        return (String) reflection("ocdac4b8a6d6186312b623232e05c1d03", d, k, String.valueOf(t));
    }

    public static String rsaDecrypt(String d, String k) {
        return (String) reflection("o46ad9003a393fa336eb98c34f1d89b9b", d, k);
    }

    public static String rsaSign(String d, String k) {
        return (String) reflection("o9863c14dd3b5a77892abcb948ab83a92", d, k);
    }

    public static boolean rsaVerify(String d, String k, String sign, int t, int mode) {
        Object result = reflection("oe1e991556490cf04c0370f36a07ee3d1", d, k, sign, String.valueOf(t), String.valueOf(mode));
        // The failure value is an empty string, not a Boolean, so any failure reads as false here.
        return result instanceof Boolean && (Boolean) result;
    }

    public static String hmacSign(String d, String k) {
        return (String) reflection("ob1442c25d95552a50643bd0ecd85695b", d, k);
    }

    public static boolean hmacVerify(String d, String k, String sign) {
        Object result = reflection("obcfdd804a0ec938a1984bfd973089948", d, k, sign);
        return result instanceof Boolean && (Boolean) result;
    }

    public static String getPriId() {
        // With no arguments, args is an empty array rather than null, so the lookup is for a
        // zero-parameter method.
        return (String) reflection("od0891fc3d4990c1e61a7ccb0fa5dd4ce");
    }


    public static String aesCtrEncrypt(String iv, String data) {
        return (String) reflection("o03d09f586d4bc7760a6cd56da94ba228", iv, data);
    }

    public static String aesCtrDecrypt(String iv, String data) {
        return (String) reflection("o043d511c04b0137a41feefec7e87e894", iv, data);
    }

    public static String environment(int t) {
        return (String) reflection("of9bac8ee89a7db332db3f55dc801d073", String.valueOf(t));
    }

    public static String[] formatDK(String url, String did, String bundleId, String token) {
        Object result = reflection("obf59c6facd202b526ec3767b039023fe", url, did, bundleId, token);
        // Anything other than a String array, including the empty-string failure value, yields
        // null.
        return result instanceof String[] ? (String[]) result : null;
    }

    /**
     * 通过反射调用原生加密库中的方法，null参数按空字符串处理，失败时返回空字符串
     */
    private static Object reflection(String action, Object... args) {
        try {
            Class clz = Class.forName("com.velveria.foglutil.JNIWrapper");
            Class[] parameterTypes = null;
            // Null arguments are replaced with empty strings inside the varargs array before their
            // classes are taken, because a null has no class to match against.
            if (args != null) {
                parameterTypes = new Class[args.length];
                for (int i = 0; i < args.length; i++) {
                    if (args[i] == null) {
                        args[i] = "";
                    }
                    parameterTypes[i] = args[i].getClass();
                }
            }
            // getMethod only finds public methods whose declared parameter types exactly match
            // these runtime classes.
            Method method = clz.getMethod(action, parameterTypes);
            method.setAccessible(true);
            // A new instance is created on every call, so the wrapper needs an accessible no-arg
            // constructor. Any lookup, access or invocation exception ends in the empty-string
            // return below.
            Object object = method.invoke(clz.newInstance(), args);
            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
