/*
 * Returns a File for a name inside a directory, creating an empty file when none exists there yet.
 */
package com.velveria.oc.m01.common.crash;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.File;
import java.io.IOException;

public class CrashFileUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static File getOrCreateFile(String path, String fileName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path, fileName}, null, changeQuickRedirect, true, 5018472, new Class[]{String.class, String.class}, File.class);
        if (result.isSupported) {
            return (File) result.result;
        }
        File file;
        // Returns null when ClickUtils.isDirectory rejects the path, so callers must check for
        // null.
        if (!ClickUtils.isDirectory(path)) {
            return null;
        }
        file = new File(path, fileName);
        if (!file.exists()) {
            try {
                // If creation throws, the stack trace is printed and the File is still returned,
                // even though it may not exist on disk.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
