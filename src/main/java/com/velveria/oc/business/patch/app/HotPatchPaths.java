/*
 * Builds the on-disk locations for downloaded app patches, all beneath the app's internal files
 * directory. The root is <filesDir>/lx_app_hotpatch, and each build id and patch version get a
 * nested directory. The zip path and the package metadata JSON path are both formed inside that
 * directory by calling getPatchDirectory. The methods only compose strings and touch no files;
 * each first asks PatchProxy and returns its result when isSupported is set.
 */
package com.velveria.oc.business.patch.app;

import android.content.Context;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.File;

public class HotPatchPaths {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private so that the class is used only through its static helpers.
     */
    private HotPatchPaths() {
    }

    public static String getHotPatchRoot(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5020743, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return context.getFilesDir() + File.separator + "lx_app_hotpatch";
    }

    public static String getPatchDirectory(Context context, String buildId, String patchVersion) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, buildId, patchVersion}, null, changeQuickRedirect, true, 5020744, new Class[]{Context.class, String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String filesDir = String.valueOf(context.getFilesDir());
        String separator = File.separator;
        // For buildId b1 and version 3 this yields <filesDir>/lx_app_hotpatch/b1/3. The root
        // segment is written out here rather than taken from getHotPatchRoot, and a null argument
        // becomes the text null through concatenation.
        return filesDir + separator + "lx_app_hotpatch" + separator + buildId + separator + patchVersion;
    }

    public static String getPatchZipPath(Context context, String buildId, String patchVersion) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, buildId, patchVersion}, null, changeQuickRedirect, true, 5020745, new Class[]{Context.class, String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return getPatchDirectory(context, buildId, patchVersion) + File.separator + "patch.zip";
    }

    public static String getPackageMetaPath(Context context, String buildId, String patchVersion) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, buildId, patchVersion}, null, changeQuickRedirect, true, 5020746, new Class[]{Context.class, String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return getPatchDirectory(context, buildId, patchVersion) + File.separator + "app_hotpatch_package_meta.json";
    }
}
