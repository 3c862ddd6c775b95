/*
 * Static helpers for files in app storage and the shared gallery: they create, test and delete
 * paths, split names into base and extension, resolve MIME types, and copy bitmaps and videos into
 * the device gallery. Every method first passes its arguments and their types to PatchProxy.proxy.
 * When the returned result reports isSupported, the method returns that result instead of running
 * its own body. Bitmap saves run saveBitmapToFile on an RxJava io thread and deliver a SaveResult
 * to a callback on the Android main thread. Gallery saves branch on API 29 (Q): older releases
 * copy into a public folder and ask MediaScannerConnection to index it, while newer ones insert a
 * MediaStore row, stream the bytes into it and then clear is_pending.
 */
package com.velveria.oc.m01.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;

import telephony.SaveResult;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.StringUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.zhihu.matisse.internal.utils.PathUtils;

import logging3.AppLogger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.DirectoryNotEmptyException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * All members are static. Apart from changeQuickRedirect, which every method hands to
 * PatchProxy.proxy, the class keeps no state between calls.
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * Return codes of createFile. EXISTS is checked before the shape of the path, so an existing
     * directory also yields EXISTS.
     */
    public static final int CREATED = 0x01;     // 成功
    public static final int EXISTS = 0x02;      // 已存在
    /**
     * Passed as the redirect argument to every PatchProxy.proxy call in this class; nothing in the
     * class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int FAILED = 0x03;      // 创建失败


    /**
     * 文件大小的单位
     */
    public enum SizeUnit {
        Byte,
        KB,
        MB,
        GB,
        TB,
        Auto;

        /**
         * A separate field from the outer class's changeQuickRedirect; the enum holds no other
         * state.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 创建文件，返回 CREATED、EXISTS 或 FAILED
     */
    public static int createFile(String filePath) {
        // When the proxy result is supported, its value is returned as the Integer code and none
        // of the checks below run. Every method in the class follows this pattern.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 5014877, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        File file = new File(filePath);
        // An existing file or directory short-circuits to EXISTS without being touched.
        if (file.exists()) {
            return EXISTS;
        }
        // A trailing separator names a directory, which this method does not create as a file. For
        // example, a missing "/a/b/" returns FAILED.
        if (filePath.endsWith(File.separator)) {
            return FAILED;
        }
        // Missing parents are created first, because createNewFile throws when the parent is
        // absent. A bare relative name has a null parent and skips this step.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            if (!file.getParentFile().mkdirs()) {
                return FAILED;
            }
        }
        try {
            // createNewFile returns false if something appeared at the path after the exists
            // check, and that case is reported as FAILED rather than EXISTS.
            if (file.createNewFile()) {
                return CREATED;
            } else {
                return FAILED;
            }
        } catch (IOException e) {
            // The exception is printed and falls through to FAILED.
            e.printStackTrace();
        }
        return FAILED;
    }

    /**
     * 创建文件夹
     */
    public static File getOrCreateDir(String dirPath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dirPath}, null, changeQuickRedirect, true, 5014878, new Class[]{String.class}, File.class);
        if (result.isSupported) {
            return (File) result.result;
        }
        // The File is returned whether or not mkdirs succeeds, and an existing plain file at the
        // path is returned as is. Callers that need a real directory must check isDirectory
        // themselves.
        File dir = new File(dirPath);
        if (dir.exists()) {
            return dir;
        }
        if (dirPath.endsWith(File.separator)) {
        }
        dir.mkdirs();
        return dir;
    }

    /**
     * 删除目录下的文件和文件夹
     *
     * @param path 路径
     */
    public static void deleteFile(final String path, boolean isDelDir) {
        if (PatchProxy.proxy(new Object[]{path, new Byte(isDelDir ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5014901, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Delegates to deleteDirContents. A path that is not an existing directory is ignored, and
        // the log line below is written either way.
        File dir = new File(path);
        deleteDirContents(dir, isDelDir);
        AppLogger.debugForClass(FileUtils.class, "=====  文件删除成功 =====");
    }

    /**
     * Works depth-first: files in dir are deleted, subdirectories recurse with the same flag, and
     * dir itself is removed only when isDelDir is true. With isDelDir false, every subdirectory is
     * emptied but kept, so a tree of empty folders remains.
     */
    public static void deleteDirContents(File dir, boolean isDelDir) {
        if (PatchProxy.proxy(new Object[]{dir, new Byte(isDelDir ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5014902, new Class[]{File.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Null, missing or non-directory inputs return without deleting anything, so a plain file
        // passed here is not removed.
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return;
        }
        File[] listFiles = dir.listFiles();
        for (File file : listFiles) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                deleteDirContents(file, isDelDir);
            }
        }
        // dir is deleted only after its children, because File.delete fails on a non-empty
        // directory.
        if (isDelDir) {
            dir.delete();
        }
    }

    public static boolean isFileExists(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 5014903, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Any exception from building or probing the path, such as the NullPointerException from a
        // null path, is reported as false.
        try {
            File f = new File(path);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    // 以时间戳命名的 png 文件，位于 Media 目录
    public static File createTempImageFile(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5014892, new Class[]{Context.class}, File.class);
        if (result.isSupported) {
            return (File) result.result;
        }
        // The name uses whole seconds, so 1700000000123 ms becomes "1700000000.png" and two calls
        // within one second return the same path. The file itself is not created here.
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String imageName = timeStamp + ".png";

        // getMediaPath also creates the Media directory when it is missing, so the parent exists
        // before anyone writes to this File.
        String filePath = FileUtils.getMediaPath(context) + "/" + imageName;

        return new File(filePath);
    }

    // 获取App目录（context.getExternalFilesDir），这里是包名的文件夹
    public static String getAppDirectory(String folder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{folder}, null, changeQuickRedirect, true, 5014885, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Resolves folder under the external files directory of the application singleton, not of
        // a passed Context, and creates it when missing.
        File mediaFolderDir = new File(BaseApplication.getInstance().getExternalFilesDir(null), folder);
        // Returns null only when the directory is absent and mkdirs fails; an existing directory
        // is used as is.
        if (!mediaFolderDir.exists() && !mediaFolderDir.mkdirs()) {
            return null;
        }
        try {
            // getCanonicalPath resolves ".." segments and symbolic links, and its IOException also
            // yields null.
            return mediaFolderDir.getCanonicalPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getMediaDirectory(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5014887, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // getExternalFilesDir("") gives the app's own external files root. The returned path
        // always ends with the separator, as in root + "/Media/".
        String rootPath = String.valueOf(context.getExternalFilesDir(""));
        String mediaPath = rootPath + File.separator + "Media" + File.separator; // 获取的是包名文件夹
        File dir = new File(mediaPath);
        // Creates the directory on first use, so later writes into the returned path find their
        // parent.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return mediaPath;
    }

    // Media目录的全路径，包含末尾的分隔符
    public static String getMediaPath(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5014886, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A plain alias of getMediaDirectory, so it also creates the Media folder and returns a
        // path ending in the separator.
        return getMediaDirectory(context);
    }

    // 获得后缀（不带点）
    public static String getFileExtension(String fileName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fileName}, null, changeQuickRedirect, true, 5014880, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Splits at the last dot. "a.tar.gz" gives "gz" and ".bashrc" gives "bashrc". No dot, a
        // trailing dot as in "name.", null or empty input all give "".
        String suffix = "";
        if (fileName != null && fileName.length() > 0) {
            int idx = fileName.lastIndexOf('.');
            if (idx > -1 && idx < fileName.length() - 1) {
                suffix = fileName.substring(idx + 1);
            }
        }
        return suffix;
    }

    // 获得文件名，包含文件后缀 比如 image.png
    public static String getFileName(String filePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 5014881, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only '/' counts as a separator, so "/a/b/image.png" gives "image.png". A path with no
        // slash or one ending in a slash, such as "/a/b/", is returned unchanged, and null is
        // returned as null.
        if (filePath != null && filePath.length() > 0) {
            int pos = filePath.lastIndexOf('/');
            if (pos > -1 && pos < filePath.length() - 1) {
                filePath = filePath.substring(pos + 1);
            }
        }
        return filePath;
    }

    // 去掉文件后缀
    public static String removeFileExtension(String fileName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fileName}, null, changeQuickRedirect, true, 5014882, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Cuts at the last dot. "a.tar.gz" gives "a.tar", "name." gives "name" and ".bashrc" gives
        // "". Names without a dot, and null, pass through unchanged.
        if (fileName != null && fileName.length() > 0) {
            int idx = fileName.lastIndexOf('.');
            if (idx > -1 && idx < fileName.length()) {
                fileName = fileName.substring(0, idx);
            }
        }
        return fileName;
    }

    // 判断是否存在文件后缀
    public static boolean hasFileExtension(String fileName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fileName}, null, changeQuickRedirect, true, 5014879, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Uses the same dot rule as getFileExtension: true exactly when that method would return a
        // non-empty string. Unlike getFileExtension, fileName must not be null here.
        int idx = fileName.lastIndexOf('.');
        return idx > -1 && idx < fileName.length() - 1;
    }

    public static String getMimeType(String filePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 5014883, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Null or empty input returns "", while a non-empty path whose extension is unknown and
        // not covered by the fallback below returns null.
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        // Lower-casing first lets MimeTypeMap match upper-case extensions such as "PHOTO.JPG".
        String fileExtension = getFileExtension(filePath.toLowerCase());
        String mimeType = null;
        if (!TextUtils.isEmpty(fileExtension)) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        }
        // Fallback for paths ending in "aac" when MimeTypeMap has no entry. The suffix test uses
        // the original path, not the lower-cased one.
        if (StringUtils2.isBlank(mimeType)) {
            if (filePath.endsWith("aac")) {
                mimeType = "audio/aac";
            }
        }
        return mimeType;
    }

    public static File getCacheDirectory(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5014904, new Class[]{Context.class}, File.class);
        if (result.isSupported) {
            return (File) result.result;
        }
        // Prefers the external cache and falls back to the internal cache when getExternalCacheDir
        // returns null, which it does while shared storage is unavailable.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }

    public static void updateProgress(ProgressBar progressBar, long currentChunkNum, long uploadFileChunks) {
        if (PatchProxy.proxy(new Object[]{progressBar, new Long(currentChunkNum), new Long(uploadFileChunks)}, null, changeQuickRedirect, true, 5014905, new Class[]{ProgressBar.class, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Scales chunk progress to the bar's max with float math, and the int cast truncates. For
        // example, 3 of 12 chunks on a max of 100 gives 25, and 1 of 3 gives 33. This touches a
        // View, so it must run on the UI thread.
        progressBar.setProgress((int) ((((float) currentChunkNum) / ((float) uploadFileChunks)) * progressBar.getMax()));
    }

    public static void notifyMediaScanner(Context context, File mFile) {
        if (PatchProxy.proxy(new Object[]{context, mFile}, null, changeQuickRedirect, true, 5014889, new Class[]{Context.class, File.class}, Void.TYPE).isSupported) {
            return;
        }
        // On API 29 and higher, the file is copied into MediaStore Pictures through
        // insertImageToMediaStore and the returned path is discarded. Below that, the file is only
        // scanned in place with a MIME type guessed from its extension.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            insertImageToMediaStore(context, mFile);
        } else {
            String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(mFile.getAbsolutePath());
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
            MediaScannerConnection.scanFile(context, new String[]{mFile.getAbsolutePath()}, new String[]{mime}, null);
        }
    }

    /**
     * Unlike deleteDirContents, this accepts either a file or a directory and always tries to
     * delete the argument itself after its children.
     */
    public static void deleteFileRecursive(File dirOrFile) {
        if (PatchProxy.proxy(new Object[]{dirOrFile}, null, changeQuickRedirect, true, 5014884, new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        if (dirOrFile.isFile()) {
            dirOrFile.delete();
            return;
        }
        // Something that is neither a file nor a directory does not exist, so there is nothing to
        // delete.
        if (!dirOrFile.isDirectory()) {
            return;
        }
        File[] files = dirOrFile.listFiles();
        // listFiles returns null on an I/O error or a denied read. The directory delete is still
        // attempted, and File.delete just returns false if anything remains.
        if (files == null || files.length == 0) {
            dirOrFile.delete();
            return;
        }
        for (File file : files) {
            deleteFileRecursive(file);
        }
        dirOrFile.delete();
    }

    public static void copyStream(FileInputStream is, OutputStream os) {
        if (PatchProxy.proxy(new Object[]{is, os}, null, changeQuickRedirect, true, 5014900, new Class[]{FileInputStream.class, OutputStream.class}, Void.TYPE).isSupported) {
            return;
        }
        // Copies in 1 KB blocks until read returns -1 or 0, then closes both streams in finally,
        // so the caller must not reuse either one. Errors are printed and the method returns
        // normally, giving the caller no signal of a partial copy.
        try {
            int len;
            byte[] bytes = new byte[1024];
            while ((len = is.read(bytes)) > 0) {
                os.write(bytes, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static ContentValues buildVideoContentValues(Context context, File videoFile, long timestamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, videoFile, new Long(timestamp)}, null, changeQuickRedirect, true, 5014898, new Class[]{Context.class, File.class, Long.TYPE}, ContentValues.class);
        if (result.isSupported) {
            return (ContentValues) result.result;
        }
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // relative_path exists only from API 29. It places the video under DCIM/<package
            // name>, the same folder that copyVideoToDcim uses on older releases.
            values.put("relative_path", Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        }
        values.put("title", videoFile.getName());
        values.put("_display_name", videoFile.getName());
        values.put("mime_type", "video/mp4");
        // datetaken is stored in milliseconds; date_modified and date_added are stored in seconds.
        values.put("datetaken", Long.valueOf(timestamp));
        // Both second fields come from the same millisecond timestamp: 1700000000123 gives
        // 1700000000 for each.
        values.put("date_modified", Long.valueOf(timestamp / 1000));
        values.put("date_added", Long.valueOf(timestamp / 1000));
        // _size is read from the source file here, before any copy takes place.
        values.put("_size", Long.valueOf(videoFile.length()));
        return values;
    }

    private static void copyVideoFile(Context context, ContentResolver resolver, File source, Uri target, boolean deleteSourceFile) throws NoSuchFileException, DirectoryNotEmptyException, IOException {
        // Besides the proxy check, this returns without copying on devices below API 29 or when
        // the app targets an API level below 29.
        if (PatchProxy.proxy(new Object[]{context, resolver, source, target, new Byte(deleteSourceFile ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5014897, new Class[]{Context.class, ContentResolver.class, File.class, Uri.class, Boolean.TYPE}, Void.TYPE).isSupported || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.Q) {
            return;
        }
        // try-with-resources closes the MediaStore stream even when Files.copy throws, and the
        // exception then propagates to saveVideoToMediaStore, which deletes the row.
        try (OutputStream outputStream = resolver.openOutputStream(target)) {
            Files.copy(source.toPath(), outputStream);
        }
        // The source is deleted only after the copy returns. An IOException from Files.delete
        // reaches the same caller handler that removes the target row.
        if (deleteSourceFile) {
            Files.delete(source.toPath());
        }
    }

    public static boolean saveVideoToAlbum2(Context context, String fileName, boolean deleteSourceFile) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, fileName, new Byte(deleteSourceFile ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5014906, new Class[]{Context.class, String.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Picks the storage path by API level. Below 29, the file is copied into public DCIM and
        // deleteSourceFile plays no part; otherwise a MediaStore row is inserted.
        AppLogger.infoFormat(TAG, "saveVideoToAlbum() videoFile = [" + fileName + "]");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return copyVideoToDcim(context, fileName);
        }
        return saveVideoToMediaStore(context, fileName, deleteSourceFile);
    }

    private static boolean copyVideoToDcim(Context context, String videoPath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, videoPath}, null, changeQuickRedirect, true, 5014907, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The destination is DCIM/<package name>/<source name>. mkdir creates only that last
        // level, and FileOutputStream overwrites an existing file of the same name.
        File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File videoTmpFile = new File(videoPath);
        File videoDestDir = new File(dcimDir, context.getPackageName());
        if (!videoDestDir.exists()) {
            videoDestDir.mkdir();
        }
        File videoDest = new File(dcimDir, context.getPackageName() + File.separator + videoTmpFile.getName());
        FileInputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(videoTmpFile);
            outputStream = new BufferedOutputStream(new FileOutputStream(videoDest));
            byte[] bytes = new byte[1024];
            while (true) {
                int len = inputStream.read(bytes);
                // read returns -1 at end of file; a zero-length read is also treated as the end.
                if (len <= 0) {
                    break;
                }
                outputStream.write(bytes, 0, len);
            }
            // Flushing before the scan request lets the scanner see the whole file. The scan runs
            // asynchronously, and true is returned without waiting for it.
            outputStream.flush();
            MediaScannerConnection.scanFile(context, new String[]{videoDest.getAbsolutePath()}, new String[]{"video/*"}, (path, uri) -> logVideoSaved(path, uri));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Both streams are closed in finally whether or not the copy succeeded, and the source
            // file is left in place.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Completion listener of the scan started in copyVideoToDcim; the platform passes a null uri
     * when the scan fails.
     */
    private static void logVideoSaved(String path, Uri uri) {
        if (PatchProxy.proxy(new Object[]{path, uri}, null, changeQuickRedirect, true, 5014908, new Class[]{String.class, Uri.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat(TAG, "saveVideoToAlbum: " + path + " " + uri);
    }

    /**
     * Below API 29, the source survives because copyVideoToDcim has no delete step.
     */
    public static boolean saveVideoAndDelete(Context context, String videoFile) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, videoFile}, null, changeQuickRedirect, true, 5014895, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Deletes the source after the copy on API 29 and higher.
        return saveVideoToAlbum2(context, videoFile, true);
    }

    public static boolean saveVideoToMediaStore(Context context, String videoFile, boolean deleteSourceFile) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, videoFile, new Byte(deleteSourceFile ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5014896, new Class[]{Context.class, String.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            ContentResolver resolver = context.getContentResolver();
            File videoTmpFile = new File(videoFile);
            ContentValues values = buildVideoContentValues(context, videoTmpFile, System.currentTimeMillis());
            // insert returns the content Uri of the new row, which exists before any bytes are
            // written to it.
            Uri target = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            // On a copy failure, the new row is deleted before the exception is rethrown to the
            // outer catch, which turns it into false.
            try {
                copyVideoFile(context, resolver, videoTmpFile, target, deleteSourceFile);
            } catch (IOException e) {
                resolver.delete(target, null, null);
                throw e;
            }
            // Reusing values after clear sends only is_pending=0, so every other column keeps the
            // value it was given at insert.
            values.clear();
            values.put("is_pending", (Integer) 0);
            context.getContentResolver().update(target, values, null, null);
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", target));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void saveBitmapWithCallback(Context context, Bitmap bitmap, String fileName, String directoryPath,
                                              boolean overwrite, boolean hasImageAlbum,
                                              final SaveResultCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, bitmap, fileName, directoryPath, new Byte(overwrite ? (byte) 1 : (byte) 0), new Byte(hasImageAlbum ? (byte) 1 : (byte) 0), callback}, null, changeQuickRedirect, true, 5014894, new Class[]{Context.class, Bitmap.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, SaveResultCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null bitmap returns at once, and the callback is never invoked.
        if (bitmap == null) {
            return;
        }
        // The write runs on Schedulers.io() and deliverSaveResult runs on the main thread, so
        // callback code may touch views.
        Observable.<SaveResult>create(subscriber -> emitSaveResult(context, bitmap, fileName, directoryPath, overwrite, hasImageAlbum, subscriber)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(saveResult -> deliverSaveResult(callback, saveResult));
    }

    private static void deliverSaveResult(SaveResultCallback callback, SaveResult saveResult) {
        if (PatchProxy.proxy(new Object[]{callback, saveResult}, null, changeQuickRedirect, true, 5014909, new Class[]{SaveResultCallback.class, SaveResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // callback may be null, in which case the result is dropped.
        if (callback != null) {
            callback.onResult(saveResult);
        }
    }

    private static void emitSaveResult(Context context, Bitmap bitmap, String fileName, String directoryPath, boolean overwrite, boolean hasImageAlbum, Subscriber subscriber) {
        if (PatchProxy.proxy(new Object[]{context, bitmap, fileName, directoryPath, new Byte(overwrite ? (byte) 1 : (byte) 0), new Byte(hasImageAlbum ? (byte) 1 : (byte) 0), subscriber}, null, changeQuickRedirect, true, 5014910, new Class[]{Context.class, Bitmap.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, Subscriber.class}, Void.TYPE).isSupported) {
            return;
        }
        // Emits exactly one SaveResult, then completes. Failures that saveBitmapToFile catches
        // arrive as SaveResult(false, null), not as errors.
        subscriber.onNext(saveBitmapToFile(context, bitmap, fileName, directoryPath, overwrite, hasImageAlbum));
        subscriber.onCompleted();
    }

    private static SaveResult saveBitmapToFile(Context context, Bitmap bitmap, String fileName, String directoryPath,
                                               boolean overwrite, boolean hasImageAlbum) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, bitmap, fileName, directoryPath, new Byte(overwrite ? (byte) 1 : (byte) 0), new Byte(hasImageAlbum ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5014888, new Class[]{Context.class, Bitmap.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE}, SaveResult.class);
        if (result.isSupported) {
            return (SaveResult) result.result;
        }
        // Writes only when the external storage state is "mounted", the value of
        // Environment.MEDIA_MOUNTED; any other state returns SaveResult(false, null).
        if (Environment.getExternalStorageState().equals("mounted")) {
            try {
                File file = new File(directoryPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // With overwrite false, an existing file is left alone and reported as a failure.
                // With overwrite true, FileOutputStream truncates it.
                File newFile = new File(directoryPath + "/" + fileName);
                if (!overwrite) {
                    if (newFile.exists()) {
                        AppLogger.debug(TAG, "该图片已存在");
                        return new SaveResult(false, null);
                    }
                }
                FileOutputStream fileOutputStream = new FileOutputStream(newFile);
                try {
                    // Encodes as JPEG at quality 100 regardless of the extension in fileName.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                } finally {
                    // flush and close sit in finally so the descriptor is released even if
                    // compress throws.
                    try {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // With hasImageAlbum on API 29 and higher, the file is copied into MediaStore
                // Pictures and the path of that row is returned. Below 29, only a scan is
                // requested and the second SaveResult value is null.
                if (hasImageAlbum) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        String imageUri = insertImageToMediaStore(context, newFile);
                        MediaScannerConnection.scanFile(context, new String[]{newFile.getAbsolutePath()}, (String[]) null, (MediaScannerConnection.OnScanCompletedListener) null);
                        return new SaveResult(true, imageUri);
                    }
                    String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(newFile.getAbsolutePath());
                    String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
                    MediaScannerConnection.scanFile(context, new String[]{newFile.getAbsolutePath()}, new String[]{mime}, null);
                }
                return new SaveResult(true, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return new SaveResult(false, null);
    }

    public static String saveBitmapAndGetPath(Context context, Bitmap bitmap) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, bitmap}, null, changeQuickRedirect, true, 5014891, new Class[]{Context.class, Bitmap.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Both the returned path and the name passed to saveBitmap come from the same seconds
        // timestamp. The path is returned while the write is still running on the io thread, so
        // the file may not exist yet when the caller reads it.
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String imageName = timeStamp + ".png";
        String mediaPath = FileUtils.getMediaPath(context);
        String filePath = mediaPath + "/" + imageName;
        File file = new File(filePath);
        saveBitmap(context, bitmap, imageName, mediaPath, true);
        return file.getAbsolutePath();
    }

    public static void saveBitmap(Context context, Bitmap bitmap, String fileName, String directoryPath, boolean overwrite) {
        if (PatchProxy.proxy(new Object[]{context, bitmap, fileName, directoryPath, new Byte(overwrite ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5014890, new Class[]{Context.class, Bitmap.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Always adds the image to the album and passes a null callback, so the outcome is not
        // reported to anyone.
        saveBitmapWithStatus(context, bitmap, fileName, directoryPath, overwrite, true, null);
    }

    /**
     * Receives only the success flag of a save, for callers that do not need the image path.
     */
    public interface SaveStatusCallback {
        void onStatus(boolean success);
    }

    public static void saveBitmapWithStatus(Context context, Bitmap bitmap, String fileName, String directoryPath,
                                            boolean overwrite, boolean hasImageAlbum,
                                            final SaveStatusCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, bitmap, fileName, directoryPath, new Byte(overwrite ? (byte) 1 : (byte) 0), new Byte(hasImageAlbum ? (byte) 1 : (byte) 0), callback}, null, changeQuickRedirect, true, 5014893, new Class[]{Context.class, Bitmap.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, SaveStatusCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bitmap == null) {
            return;
        }
        // Uses the same pipeline as saveBitmapWithCallback; only the delivery differs, reporting
        // saveResult.isSuccess() through deliverSaveStatus.
        Observable.<SaveResult>create(subscriber -> emitSaveStatus(context, bitmap, fileName, directoryPath, overwrite, hasImageAlbum, subscriber)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(saveResult -> deliverSaveStatus(callback, saveResult));
    }

    private static void deliverSaveStatus(SaveStatusCallback callback, SaveResult saveResult) {
        if (PatchProxy.proxy(new Object[]{callback, saveResult}, null, changeQuickRedirect, true, 5014911, new Class[]{SaveStatusCallback.class, SaveResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // saveBitmap passes a null callback, so this check is what lets its save finish on the
        // main thread without calling anything.
        if (callback != null) {
            callback.onStatus(saveResult.isSuccess());
        }
    }

    private static void emitSaveStatus(Context context, Bitmap bitmap, String fileName, String directoryPath, boolean overwrite, boolean hasImageAlbum, Subscriber subscriber) {
        if (PatchProxy.proxy(new Object[]{context, bitmap, fileName, directoryPath, new Byte(overwrite ? (byte) 1 : (byte) 0), new Byte(hasImageAlbum ? (byte) 1 : (byte) 0), subscriber}, null, changeQuickRedirect, true, 5014912, new Class[]{Context.class, Bitmap.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, Subscriber.class}, Void.TYPE).isSupported) {
            return;
        }
        // Emits exactly as emitSaveResult does: one result, then completion.
        subscriber.onNext(saveBitmapToFile(context, bitmap, fileName, directoryPath, overwrite, hasImageAlbum));
        subscriber.onCompleted();
    }

    public static String insertImageToMediaStore(Context context, File newFile) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, newFile}, null, changeQuickRedirect, true, 5014899, new Class[]{Context.class, File.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Used on API 29 and higher by notifyMediaScanner and saveBitmapToFile. It inserts a
        // pending Pictures row, copies the file bytes into it, then publishes the row.
        Long currentTime = Long.valueOf(System.currentTimeMillis());
        ContentValues values = new ContentValues();
        values.put("relative_path", Environment.DIRECTORY_PICTURES);
        values.put("_display_name", newFile.getName());
        values.put("mime_type", "image/*");
        values.put("date_added", Long.valueOf(currentTime.longValue() / 1000));
        values.put("date_modified", Long.valueOf(currentTime.longValue() / 1000));
        // The expiry is one day ahead: 1700000000000 ms plus 86400000 gives 1700086400 s. A row
        // left pending by an interrupted save can then be cleaned up by MediaStore, and the expiry
        // is cleared once the copy succeeds.
        values.put("date_expires", Long.valueOf((currentTime.longValue() + 86400000) / 1000));
        // is_pending 1 keeps the row hidden from other apps until the update below sets it to 0.
        values.put("is_pending", (Integer) 1);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            // Both streams are closed after the copy. Copy errors reach the catch below, and the
            // row it deletes is still pending then.
            try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                Files.copy(newFile.toPath(), outputStream);
            }
            values.clear();
            values.put("is_pending", (Integer) 0);
            values.putNull("date_expires");
            resolver.update(uri, values, null, null);
            // Returns whatever PathUtils.getPath resolves for the new content Uri, rather than the
            // Uri string itself.
            return PathUtils.getPath(context, uri);
        } catch (IOException e) {
            // A failed copy deletes the pending row and yields null, which saveBitmapToFile still
            // wraps in a SaveResult with a true first value.
            resolver.delete(uri, null, null);
            return null;
        }
    }

    /**
     * Receives the whole SaveResult, including the image path that album saves fill in on API 29
     * and higher.
     */
    public interface SaveResultCallback {
        void onResult(SaveResult saveResult);
    }
}
