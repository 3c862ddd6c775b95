/*
 * Static helpers for files and images on device storage: copying a file, writing a byte array,
 * deleting a file or a directory tree, checking existence, decoding a bitmap and saving a base64
 * image as a PNG. The delete methods form one recursion. deletePath picks deleteSingleFile or
 * deleteDirectory, and deleteDirectory calls both on its children, stopping at the first failure.
 * Every delete failure shows a short toast through the application context. I/O errors are printed
 * or logged rather than thrown, so callers learn of failure only through a false or null return,
 * or not at all.
 */
package com.velveria.oc.video.businessutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.utils.FileUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import logging3.AppLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "FileUtils";

    /**
     * Streams sourceFile into destFile in 1 KB chunks, replacing any earlier content of destFile.
     * A failure mid-copy leaves destFile partly written and is only printed.
     */
    public static void copyFile(File sourceFile, File destFile) {
        if (PatchProxy.proxy(new Object[]{sourceFile, destFile}, null, changeQuickRedirect, true, 5004063, new Class[]{File.class, File.class}, Void.TYPE).isSupported) {
            return;
        }
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(sourceFile);
            fileOutputStream = new FileOutputStream(destFile);
            byte[] buffer = new byte[1024];
            int length;
            // read returns −1 at the end of the stream, which ends the loop.
            while ((length = fileInputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not copying succeeded. A stream is null here only if its constructor
            // was never reached or threw.
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes bytes to filename, replacing existing content, but only when external storage reports
     * the "mounted" state. The check does not look at where filename points.
     */
    public static void saveBytes(String filename, byte[] bytes) {
        if (PatchProxy.proxy(new Object[]{filename, bytes}, null, changeQuickRedirect, true, 5004060, new Class[]{String.class, byte[].class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (Environment.getExternalStorageState().equals("mounted")) {
                FileOutputStream fileOutputStream = new FileOutputStream(filename);
                try {
                    fileOutputStream.write(bytes);
                    AppLogger.debug(TAG, "copy: success，" + filename);
                } finally {
                    // Closes the stream even if write throws. That IOException then reaches the
                    // catch below and is printed.
                    fileOutputStream.close();
                }
            } else {
                AppLogger.debug(TAG, "copy:fail, " + filename);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the path's kind. A missing path toasts and returns false without touching
     * anything.
     */
    public static boolean deletePath(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 5004066, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        File file = new File(path);
        if (!file.exists()) {
            Toast.makeText(M01Application.getAppContext(), "删除文件失败:" + path + "不存在！", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Anything that exists but is not a regular file is handed to deleteDirectory.
        return file.isFile() ? deleteSingleFile(path) : deleteDirectory(path);
    }

    public static boolean deleteDirectory(String filePath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 5004068, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Appending the separator only changes the path text; java.io.File normalizes both forms
        // to the same directory.
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File file = new File(filePath);
        if (file.exists() && file.isDirectory()) {
            // Children are removed before the directory itself, since File.delete fails on a
            // non-empty directory. An empty directory skips the loop and is deleted directly.
            File[] listFiles = file.listFiles();
            boolean success = true;
            for (File child : listFiles) {
                if (child.isFile()) {
                    success = deleteSingleFile(child.getAbsolutePath());
                    if (!success) {
                        break;
                    }
                } else if (child.isDirectory()) {
                    success = deleteDirectory(child.getAbsolutePath());
                    if (!success) {
                        break;
                    }
                }
            }
            // A failure deep in the tree toasts at its own level and again at every ancestor, and
            // whatever was deleted before it stays deleted. For example, a failed a/b/c.txt gives
            // three toasts: one from deleteSingleFile, one from b and one from a.
            if (!success) {
                Toast.makeText(M01Application.getAppContext(), "删除目录失败！", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (file.delete()) {
                return true;
            }
            Toast.makeText(M01Application.getAppContext(), "删除目录：" + filePath + "失败！", Toast.LENGTH_SHORT).show();
            return false;
        }
        Toast.makeText(M01Application.getAppContext(), "删除目录失败：" + filePath + "不存在！", Toast.LENGTH_SHORT).show();
        return false;
    }

    public static boolean deleteSingleFile(String filePath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 5004067, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        File file = new File(filePath);
        // A path that exists but is a directory also falls to the not-found branch and its
        // message.
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                return true;
            }
            Toast.makeText(M01Application.getAppContext(), "删除单个文件" + filePath + "失败！", Toast.LENGTH_SHORT).show();
            return false;
        }
        Toast.makeText(M01Application.getAppContext(), "删除单个文件失败：" + filePath + "不存在！", Toast.LENGTH_SHORT).show();
        return false;
    }

    public static boolean fileExists(String path) {
        boolean exists;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 5004064, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // new File(null) throws NullPointerException, which is caught here, so a null path yields
        // false.
        try {
            exists = new File(path).exists();
        } catch (Exception e) {
            return false;
        }
        if (exists) {
            return true;
        }
        return false;
    }

    /**
     * Returns null for an empty or missing path, and BitmapFactory's null when the file cannot be
     * decoded.
     */
    public static Bitmap loadBitmap(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 5004061, new Class[]{String.class}, Bitmap.class);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (new File(path).exists()) {
            Bitmap bitmap = null;
            try {
                FileInputStream fileInputStream = new FileInputStream(path);
                bitmap = BitmapFactory.decodeStream(fileInputStream);
                // If close throws, the bitmap already decoded is still returned. If opening
                // throws, bitmap is still null.
                fileInputStream.close();
                return bitmap;
            } catch (IOException e) {
                e.printStackTrace();
                return bitmap;
            }
        }
        return null;
    }

    public static void saveBitmap(Context context, Bitmap bitmap, String name, String dir, boolean isOverWrite) {
        // The boolean reaches the hook boxed as a Byte of 1 or 0, while the declared parameter
        // type stays Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{context, bitmap, name, dir, new Byte(isOverWrite ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004062, new Class[]{Context.class, Bitmap.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FileUtils.saveBitmap(context, bitmap, name, dir, isOverWrite);
    }

    /** Decodes a base64 image, stores it as a timestamped PNG and shows the saved path. */
    public static void saveImage(String baseImage) {
        // A null or empty string returns before any decoding.
        if (PatchProxy.proxy(new Object[]{baseImage}, null, changeQuickRedirect, true, 5004065, new Class[]{String.class}, Void.TYPE).isSupported || TextUtils.isEmpty(baseImage)) {
            return;
        }
        Bitmap base64ToBitmap = BitmapUtils.base64ToBitmap(baseImage);
        // Data that does not decode into a bitmap ends the call silently, with no file and no
        // toast.
        if (base64ToBitmap == null) {
            return;
        }
        // The name is whole epoch seconds, for example 12345678 ms gives "12345.png". Two saves
        // within one second share a name, and with overwrite on, the later one replaces the
        // earlier.
        String fileName = (System.currentTimeMillis() / 1000) + ".png";
        String dir = FileUtils.getMediaPath(M01Application.getAppContext());
        saveBitmap(M01Application.getAppContext(), base64ToBitmap, fileName, dir, true);
        // The toast shows the save_success text followed by dir + "/" + fileName.
        ToastUtils.showShort(M01Application.getAppContext().getString(R.string.save_success) + (dir + "/" + fileName));
    }
}
