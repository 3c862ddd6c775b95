/*
 * Builds a single string from the ids of the enrolled fingerprints. It calls
 * FingerprintManager.getEnrolledFingerprints through reflection and serializes the returned object
 * to JSON with Gson. That JSON is then parsed back as a list of AccountFingerprint, which copies
 * the fields across by name. The id of each entry is joined into the result. Null is returned when
 * the call yields null or anything throws.
 */
package com.prilania.shell.react.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

import logging.Logger;

public class FingerprintUtils {
    private static final String fingerprintLogTag = "FingerprintUtils";
    public static ChangeQuickRedirect changeQuickRedirect;

    public String getEnrolledFingerprintIds(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 307009898, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            FingerprintManager fpManager = (FingerprintManager) context.getSystemService("fingerprint");
            // The method is looked up and invoked reflectively, so the result is handled only as
            // an Object.
            Method fpMethod = FingerprintManager.class.getDeclaredMethod("getEnrolledFingerprints", new Class[0]);
            Object obj = fpMethod.invoke(fpManager, new Object[0]);
            if (obj != null) {
                Gson gson = new Gson();
                // The JSON round trip maps the returned objects onto AccountFingerprint by field
                // name.
                String jsonStr = gson.toJson(obj);
                Type type = new TypeToken<List<AccountFingerprint>>() {
                }.getType();
                List<AccountFingerprint> finList = (List) gson.fromJson(jsonStr, type);
                String fingerscanIds = "";
                for (int i = 0; i < finList.size(); i++) {
                    // Each id is prepended with no separator. Ids 3 then 5 give "53", and an empty
                    // list gives "".
                    fingerscanIds = finList.get(i).getBiometricId() + fingerscanIds;
                }
                Logger.info(fingerprintLogTag, "onEnrolledFingerprints fingers:" + fingerscanIds);
                return fingerscanIds;
            }
        } catch (Exception e) {
            Logger.error(fingerprintLogTag, "onEnrolledFingerprints exception:" + e.getMessage());
            e.printStackTrace();
        }
        // This line is reached when the reflected call returned null or an exception was caught,
        // and null is returned in both cases.
        Logger.warn(fingerprintLogTag, "onEnrolledFingerprints SDK_INT < M" + Build.VERSION.SDK_INT);
        return null;
    }
}
