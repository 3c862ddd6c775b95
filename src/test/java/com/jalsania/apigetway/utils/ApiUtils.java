/*
 * Run-time stand-in for com.jalsania.apigetway.utils.ApiUtils (its native library liblxnetwork can't load on a JVM:
 * the static System.loadLibrary throws UnsatisfiedLinkError, so no member could be used). Test scope, so the tests
 * and StartApp load it in place of the compiled class: the same members without the library load;
 * packageSentStringToSign, the native routine, stays unlinked.
 */
package com.jalsania.apigetway.utils;

import android.content.Context;

import com.jalsania.apigetway.entity.responsebody.v2.KeySuiteRes;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.security.inner.apk0000.x_2;

import java.util.UUID;

/**
 * The native library loads in the static initializer, so packageSentStringToSign works only once
 * this class is initialized.
 */
public class ApiUtils {
    private static MmkvCredentialStore instance;
    private static final String TAG = "ApiUtils";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static native String packageSentStringToSign(String part1, String part2, String part3, String part4, String part5, String part6, String part7, String part8, String part9, String part10, String part11);

    /**
     * Caches its own instance, separate from the one MmkvCredentialStore.getInstance() caches, so
     * the two can be different objects.
     */
    public static MmkvCredentialStore getInstance(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5021049, new Class[]{Context.class}, MmkvCredentialStore.class);
        if (patchProxyResult.isSupported) {
            return (MmkvCredentialStore) patchProxyResult.result;
        }
        if (instance == null) {
            instance = new MmkvCredentialStore(context);
        }
        return instance;
    }

    public static String randomUuid() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5021051, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return UUID.randomUUID().toString();
    }

    public static boolean onKeySuiteData(Context context, KeySuiteRes keySuiteRes) {
        return x_2.z(33554445, context, keySuiteRes);
    }
}
