/*
 * Checks whether the set of fingerprints enrolled on the device still matches a snapshot saved
 * earlier. saveEnrolledFingerprints reads the enrolled list from FingerprintManager by reflection,
 * turns each entry's getFingerId result into a string and hands the list to a FingerprintStore.
 * verifyFingerprint reads the list the same way and compares it with the stored snapshot through
 * matchesFingerprints, reporting the outcome through FingerprintCallback. The store is created
 * lazily by either of those two methods and is kept on the single shared instance, so
 * clearStoredFingerprints does nothing until one of them has run.
 */
package com.velveria.car.utils;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import androidx.annotation.RequiresApi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 指纹验证工具类
 */
public class FingerprintHelper {
    /**
     * Created once under the class lock in getInstance; every caller reaches the same store field
     * through it.
     */
    private static FingerprintHelper instance = null;
    private FingerprintStore store;
    public static FingerprintHelper getInstance() {
        if (instance == null) {
            synchronized (FingerprintHelper.class) {
                if (instance == null) {
                    instance = new FingerprintHelper();
                }

            }
        }
        return instance;
    }
    private FingerprintHelper() {}
    public interface FingerprintCallback {
        void onResult(boolean pass);
    }

    /**
     * Returns true only when both lists hold the same elements with the same counts, order
     * ignored. Both lists are sorted in place, so callers see their own lists reordered. Example:
     * enrolled ["7","2"] and verify ["2","7"] both sort to ["2","7"] and match; ["2","2"] against
     * ["2","7"] fails at index 1; lists of different sizes fail without being sorted.
     */
    public <T extends Comparable<T>> boolean matchesFingerprints(List<T> enrolledFingerprints, List<T> verifyFingerprints) {
        boolean matchFind = true;
        if (enrolledFingerprints.size() != verifyFingerprints.size()) {
            matchFind = false;
        } else {
            Collections.sort(enrolledFingerprints);
            Collections.sort(verifyFingerprints);
            for (int i = 0; i < enrolledFingerprints.size(); i++) {
                if (!enrolledFingerprints.get(i).equals(verifyFingerprints.get(i))) {
                    matchFind = false;
                    break;
                }
            }
        }
        return matchFind;
    }

    /**
     * 清除指纹
     */
    public void clearStoredFingerprints(){
        // Saving an empty list makes the store drop its old entries and record a size of zero, so
        // a later verifyFingerprint finds no snapshot and passes.
        List<String> fingers = new ArrayList<>();
        if (store != null){
            store.saveFingerprints(fingers);
        }
    }
    /**
     * Builds one string from the enrolled entries by serializing the reflected list with Gson and
     * reading it back as AccountFingerprint objects. Each id is put in front of the ones before
     * it, so ids "a" then "b" give "ba", and an empty list gives an empty string. Returns null
     * when the reflected call returns null or any exception is thrown.
     */
    public String getBiometricIds(Context context){
        Method method;
        try {
            FingerprintManager fingerprintManager  = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            method = FingerprintManager.class.getDeclaredMethod("getEnrolledFingerprints");
            Object fp = method.invoke(fingerprintManager);
            if (fp != null) {
                Gson gson = new Gson();
                String json = gson.toJson(fp);
                List<AccountFingerprint> accountFingerprintList = gson.fromJson(json, new TypeToken<List<AccountFingerprint>>() {
                }.getType());
                String ids = "";
                for (int i = 0; i < accountFingerprintList.size(); i++) {
                    ids = accountFingerprintList.get(i).getBiometricId() + ids;
                }
                return ids;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void verifyFingerprint(Context context,boolean fingerVerify, FingerprintCallback callback){
        // When verification is switched off, the caller is told the check passed without the
        // fingerprint service being touched.
        if(!fingerVerify){
            callback.onResult(true);
            return;
        }
        try {
            if (store == null){
                store = new FingerprintStore(context);
            }
            FingerprintManager fingerprintManager  = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            Method method = FingerprintManager.class.getDeclaredMethod("getEnrolledFingerprints");
            Object fp = method.invoke(fingerprintManager);
            if (fp != null) {
                Class<?> clazz = Class.forName("android.hardware.fingerprint.Fingerprint");
                Method fGetFingerprintId = clazz.getDeclaredMethod("getFingerId");
                List<String> verifyFingerprints = new ArrayList<>();
                // Ids are kept as text so they can be compared with the strings held by the store.
                for (int i=0;i<((List) fp).size();i++){
                    verifyFingerprints.add(""+fGetFingerprintId.invoke(((List) fp).get(i)));
                }
                List<String> enrolledFingerprints =  store.getFingerprints();
                // With no stored snapshot there is nothing to compare against, so the check
                // passes.
                if (enrolledFingerprints == null || enrolledFingerprints.isEmpty()){
                    callback.onResult(true);
                    return;
                }
                // A stored snapshot combined with no fingerprints now enrolled counts as a
                // mismatch.
                if (!verifyFingerprints.isEmpty())     {
                    if (matchesFingerprints(enrolledFingerprints, verifyFingerprints)){
                        if(callback != null){
                            callback.onResult(true);
                        }
                    }else{
                        if(callback != null){
                            callback.onResult(false);
                        }
                    }
                } else if (callback != null) {
                    callback.onResult(false);
                }
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassNotFoundException e) {
            e.printStackTrace();
            if(callback != null){
                callback.onResult(false);
            }
        }
    }
    /**
     * Records the currently enrolled ids as the reference snapshot for verifyFingerprint. An empty
     * enrolled list or a null result leaves the previous snapshot untouched, and reflection
     * failures are only logged.
     */
    public void saveEnrolledFingerprints(Context context) {
        try {
            if (store == null){
                store = new FingerprintStore(context);
            }
            FingerprintManager fingerprintManager  = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            Method method = FingerprintManager.class.getDeclaredMethod("getEnrolledFingerprints");
            Object fp = method.invoke(fingerprintManager);
            if (fp != null) {
                Class<?> clazz = Class.forName("android.hardware.fingerprint.Fingerprint");
                Method fGetFingerprintId = clazz.getDeclaredMethod("getFingerId");
                List<String> enrolledFingerprints = new ArrayList<>();
                for (int i=0;i<((List) fp).size();i++){
                    enrolledFingerprints.add(""+fGetFingerprintId.invoke(((List) fp).get(i)));
                }
                if (!enrolledFingerprints.isEmpty()) {

                    if (store != null){
                        store.saveFingerprints(enrolledFingerprints);
                    }
                }
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
