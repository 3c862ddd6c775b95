/*
 * Wraps common file operations: creating, recursively deleting and sizing files, reading or
 * writing them as bytes or strings, and formatting a byte count as KB, MB, GB or TB. Failures are
 * mostly swallowed and reported as a null, false or partial result rather than as exceptions, so
 * callers must check return values. The string read and write helpers are built on the byte
 * helpers, so they inherit that failure behaviour. Each method first lets PatchProxy supply a
 * replacement result.
 */
package com.jalsania.apigetway.utils;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigDecimal;

public class FileUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String createFileIfAbsent(String path) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 5021060, new Class[]{String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        File file = new File(path);
        if (!file.exists()) {
            try {
                // Errors from createNewFile, such as a missing parent directory, are ignored, and
                // the same path is returned whether or not the file now exists.
                file.createNewFile();
            } catch (Exception unused) {
            }
        }
        return path;
    }

    public static boolean deleteRecursively(String path, boolean deleteRoot) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{path, new Byte(deleteRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5021068, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        try {
            File file = new File(path);
            // Children are always deleted with deleteRoot true, so passing false clears a folder's
            // contents but keeps the folder itself.
            if (file.isDirectory()) {
                // listFiles can return null on an I/O error; the resulting NullPointerException is
                // caught and the method returns false.
                for (File child : file.listFiles()) {
                    deleteRecursively(child.getAbsolutePath(), true);
                }
            }
            if (deleteRoot) {
                // A directory is deleted only once it is empty, and the results of delete are
                // ignored, so true only means that no exception was thrown.
                if (!file.isDirectory()) {
                    file.delete();
                } else if (file.listFiles().length == 0) {
                    file.delete();
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static long getFolderSize(File file) throws Exception {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 5021066, new Class[]{File.class}, Long.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Long) patchProxyResult.result).longValue();
        }
        // Sums file lengths and recurses into subfolders; for a plain file or an unreadable folder
        // listFiles is null, so the catch returns the partial total, which is 0 here.
        long size = 0;
        try {
            for (File child : file.listFiles()) {
                size += child.isDirectory() ? getFolderSize(child) : child.length();
            }
            return size;
        } catch (Exception e) {
            e.printStackTrace();
            return size;
        }
    }

    public static String formatFileSize(double size) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Double(size)}, null, changeQuickRedirect, true, 5021067, new Class[]{Double.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Each step divides by 1024, and the first value below 1 picks the previous unit; 1536
        // bytes give kb 1.5 and "1.50KB", while anything under 1024 bytes returns "0KB".
        double kb = size / 1024.0d;
        if (kb < 1.0d) {
            return "0KB";
        }
        double mb = kb / 1024.0d;
        if (mb < 1.0d) {
            // Going through Double.toString gives the shortest decimal form of the double, which
            // is then rounded half up to two places.
            return new BigDecimal(Double.toString(kb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024.0d;
        if (gb < 1.0d) {
            return new BigDecimal(Double.toString(mb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double tb = gb / 1024.0d;
        if (tb < 1.0d) {
            return new BigDecimal(Double.toString(gb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // Values of 1024 GB or more end here; this branch builds the BigDecimal from the double
        // directly.
        return new BigDecimal(tb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    public static byte[] readFileBytes(String path) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 5021062, new Class[]{String.class}, byte[].class);
        if (patchProxyResult.isSupported) {
            return (byte[]) patchProxyResult.result;
        }
        try (FileInputStream fileInputStream = new FileInputStream(path)) {
            // The array is sized from available() and filled by a single read call; any failure,
            // including a missing file, returns null.
            byte[] bytes = new byte[fileInputStream.available()];
            fileInputStream.read(bytes);
            fileInputStream.close();
            return bytes;
        } catch (Exception unused) {
            return null;
        }
    }

    public static FileInputStream openFileInputStream(String path) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 5021063, new Class[]{String.class}, FileInputStream.class);
        if (patchProxyResult.isSupported) {
            return (FileInputStream) patchProxyResult.result;
        }
        try {
            // The caller owns the returned stream and must close it; a missing or unreadable file
            // yields null.
            return new FileInputStream(path);
        } catch (Exception unused) {
            return null;
        }
    }

    public static String readFileAsString(String path, String charsetName) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{path, charsetName}, null, changeQuickRedirect, true, 5021065, new Class[]{String.class, String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        byte[] readFileBytes = readFileBytes(path);
        try {
            // If readFileBytes returned null this line throws and the catch returns null; an
            // unknown charset name also gives null.
            return new String(readFileBytes, charsetName);
        } catch (Exception unused) {
            return null;
        }
    }

    public static boolean writeFileBytes(String path, byte[] bytes) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{path, bytes}, null, changeQuickRedirect, true, 5021061, new Class[]{String.class, byte[].class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // FileOutputStream creates or truncates the file, so the bytes replace any earlier
        // content; a null array or a failed open returns false.
        try (FileOutputStream fileOutputStream = new FileOutputStream(path)) {
            fileOutputStream.write(bytes);
            fileOutputStream.close();
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    public static void writeFileString(String path, String content, String charsetName) {
        if (PatchProxy.proxy(new Object[]{path, content, charsetName}, null, changeQuickRedirect, true, 5021064, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // An unsupported charset or null content is swallowed, and the boolean from
            // writeFileBytes is dropped, so callers cannot tell whether the write succeeded.
            writeFileBytes(path, content.getBytes(charsetName));
        } catch (Exception unused) {
        }
    }
}
