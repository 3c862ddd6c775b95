/*
 * Loads a patch jar into a DexClassLoader and creates the descriptor class
 * com.prilania.shield.patch.PatchesInfoImpl from it. For each target/patch class pair the
 * descriptor lists, it stores a new patch instance in the target class's static
 * ChangeQuickRedirect field. Results are int codes from ResponseUtils. apply validates its inputs
 * before applyPatch touches disk or loads classes. Every target class that gets a redirect goes
 * into one shared static list: getPatchClassList reports it by name, and resetPatched nulls those
 * fields and empties it.
 */
package com.prilania.shield.flow.component;

import android.content.Context;
import android.text.TextUtils;

import com.prilania.lidownloadprovider.bean.Patch;
import com.prilania.lidownloadprovider.common.utils.FileUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchedClassInfo;
import com.prilania.shield.base.PatchesInfo;
import com.prilania.shield.base.TargetPatch;
import com.prilania.shield.utils.ResponseUtils;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

//dex 类加载
public class PatchApply {

    private static final String TAG = "PatchApply";

    /**
     * CopyOnWriteArrayList lets readers iterate a snapshot while another thread adds to it. It
     * does not dedupe, so applying the same class twice records it twice.
     */
    private static final List<Class<?>> patchedClassList = new CopyOnWriteArrayList<>();

    /**
     * Builds a fresh list of names in the order the classes were patched, so callers cannot change
     * the shared list.
     */
    public static ArrayList<String> getPatchClassList() {
        ArrayList<String> patchClassList = new ArrayList<>();
        for (Class<?> cls : patchedClassList) {
            patchClassList.add(cls.getName());
        }
        return patchClassList;
    }

    /**
     * Checks run in a fixed order. A null patch or context gives the 8192 code. A missing dest
     * path, Patch or local path gives 256. An empty hash gives 1024. Only input that passes every
     * check reaches applyPatch.
     */
    public static int apply(Context context, TargetPatch applyPatch) {
        if (applyPatch == null) {
            return ResponseUtils.jar(8192);
        }
        if (context == null) {
            return ResponseUtils.jar(8192);
        }
        if (TextUtils.isEmpty(applyPatch.getPatchDestPath())) {
            return ResponseUtils.jar(256);
        }
        Patch patch = applyPatch.getPatch();
        if (patch == null) {
            return ResponseUtils.jar(256);
        }
        if (TextUtils.isEmpty(patch.getLocalPath())) {
            return ResponseUtils.jar(256);
        }
        if (TextUtils.isEmpty(patch.getHashCode())) {
            return ResponseUtils.jar(1024);
        }

        int responseState = applyPatch(context, applyPatch);
        return responseState;
    }


    /**
     * Prefix for the optimized-dex directory. For example, hash "ab12" gives patch_cache_ab12
     * beside the jar, so each distinct hash gets its own directory.
     */
    private static final String PATCH_CACHE_DIR = "patch_cache_";

    private static int applyPatch(Context context, TargetPatch applyPatch) {
        DexClassLoader patchClassLoader;
        try {
            File file = new File(applyPatch.getPatchDestPath());
            if (!file.exists()) {
                return ResponseUtils.jar(256);
            }

            File parentFile = file.getParentFile();
            if (parentFile == null || !parentFile.exists()) {
                return ResponseUtils.jar(256);
            }

            File patchCacheDirPath = getPatchCacheDirPath(parentFile.getPath(), applyPatch.getPatch().getHashCode());

            try {
                // Android 14 and later refuse to load dex files that are writable through dynamic
                // loading. A failure here is only logged, and loading still proceeds.
                file.setReadOnly();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            // The parent is this class's loader, so target classes the app already loaded resolve
            // to the same Class objects through parent delegation.
            patchClassLoader = new DexClassLoader(applyPatch.getPatchDestPath(), patchCacheDirPath.getAbsolutePath(), null, PatchApply.class.getClassLoader());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            patchClassLoader = null;
        }
        if (patchClassLoader == null) {
            return ResponseUtils.jar(8192);
        }

        PatchesInfo finalPatchesInfo = null;
        try {
            // The descriptor must have exactly this name and a public no-arg constructor. A
            // missing class, a failed cast or a constructor error is swallowed and becomes the
            // 8192 code below.
            finalPatchesInfo = (PatchesInfo) patchClassLoader.loadClass("com.prilania.shield.patch.PatchesInfoImpl").newInstance();
        } catch (Throwable e) {
        }

        if (finalPatchesInfo == null) {
            return ResponseUtils.jar(8192);
        }

        List<PatchedClassInfo> patchedClasses = finalPatchesInfo.getPatchedClassesInfo();
        boolean applyError = false;
        // A null or empty descriptor list returns success without patching anything.
        if (patchedClasses != null && !patchedClasses.isEmpty()) {
            for (PatchedClassInfo patchedClassInfo : patchedClasses) {
                String patchedClassName = patchedClassInfo.patchedClassName;
                String patchClassName = patchedClassInfo.patchClassName;
                // Entries with a blank name are skipped without setting applyError.
                if (TextUtils.isEmpty(patchedClassName) || TextUtils.isEmpty(patchClassName)) {
                    continue;
                }

                //1.加载补丁类
                Class<?> sourceClass;
                try {
                    // Only the target name is trimmed; the patch class name is loaded as given.
                    sourceClass = patchClassLoader.loadClass(patchedClassName.trim());
                } catch (Throwable throwable) {
                    applyError = true;
                    continue;
                }
                Field changeQuickRedirectField;
                try {

                    // getDeclaredFields sees only this class's own fields. Type names are compared
                    // as strings, and the first matching field wins.
                    Field[] declaredFields = sourceClass.getDeclaredFields();

                    Field findChangeQuickRedirectField = null;
                    for (Field field : declaredFields) {
                        if (TextUtils.equals(field.getType().getCanonicalName(), ChangeQuickRedirect.class.getCanonicalName()) &&
                                TextUtils.equals(field.getDeclaringClass().getCanonicalName(), sourceClass.getCanonicalName())) {
                            findChangeQuickRedirectField = field;
                            break;
                        }
                    }

                    changeQuickRedirectField = findChangeQuickRedirectField;

                    // A class without a matching field is neither an error nor recorded in the
                    // list.
                    if (changeQuickRedirectField != null) {
                        Class<?> patchClassImpl = patchClassLoader.loadClass(patchClassName);
                        Object patchInstance = patchClassImpl.newInstance();
                        changeQuickRedirectField.setAccessible(true);
                        // The null receiver only works for a static field. A non-static field
                        // throws, which counts as an error.
                        changeQuickRedirectField.set(null, patchInstance);
                        patchedClassList.add(sourceClass);
                    }

                } catch (Throwable throwable) {
                    applyError = true;
                }
            }
            // The loop continues past failures, so classes that did succeed stay patched even when
            // the overall code is 8192.
            if (applyError) {
                return ResponseUtils.jar(8192);
            }
            return ResponseUtils.jarSuccess();
        }
        return ResponseUtils.jarSuccess();
    }

    /**
     * mkdir creates only the last directory level, whose parent was checked earlier; its result is
     * ignored.
     */
    private static File getPatchCacheDirPath(String patchDirPath, String version) {
        String patchSubDir = PATCH_CACHE_DIR + version;
        File file = new File(patchDirPath, patchSubDir + File.separator);
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    /**
     * Deletes the directory PatchJarFlow writes to. Redirects already applied are left alone;
     * resetPatched clears those.
     */
    public static void resetJar(Context context) {
        String dirFile = context.getFilesDir() + "/hotfix/jar/";
        FileUtils.deleteFile(new File(dirFile), false);
    }

    public static void resetPatched(Context context) {
        if (patchedClassList.isEmpty()) {
            return;
        }
        for (Class<?> cls : patchedClassList) {
            Field[] declaredFields = cls.getDeclaredFields();

            Field findChangeQuickRedirectField = null;
            for (Field field : declaredFields) {
                if (TextUtils.equals(field.getType().getCanonicalName(), ChangeQuickRedirect.class.getCanonicalName()) &&
                        TextUtils.equals(field.getDeclaringClass().getCanonicalName(), cls.getCanonicalName())) {
                    findChangeQuickRedirectField = field;
                    break;
                }
            }

            if (findChangeQuickRedirectField != null) {
                try {
                    findChangeQuickRedirectField.setAccessible(true);
                    // For a static field the object argument is ignored, so this nulls the
                    // redirect.
                    findChangeQuickRedirectField.set(cls, null);

                } catch (Throwable throwable) {

                }
            }
        }
        // The list is cleared even when a field could not be reset, so that class is not visited
        // again.
        patchedClassList.clear();
    }


}
