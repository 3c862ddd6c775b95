/*
 * Manages on-device log files under a "log/" root, using external app files storage when mounted
 * and internal files otherwise. Paths come from appending a subdirectory name to that root.
 * getLogFile always creates a fresh, time-named file, while getCurrentLogFile reuses the newest
 * millisecond-named file if it is under a day old and otherwise rotates. The remaining public
 * methods delete files or trees, each with its own depth and return rules. Every method first
 * calls PatchProxy.proxy with its arguments and a numeric id; when the result reports isSupported,
 * the body is skipped and that result, if any, is returned.
 */
package app.diagnostics;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class LogFileManager {

    /**
     * Passed to PatchProxy.proxy by every method below; this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String EMPTY_PREFIX = "";

    /**
     * Pattern for timestampFileName: year, month, day, underscore, hours, minutes, seconds,
     * underscore, milliseconds.
     */
    private static final String FILE_NAME_FORMAT = "yyyyMMdd_HHmmss_SSS";
    private static final String LOG_SUFFIX = ".log";
    /**
     * Subdirectory of the log root that getLogFile writes into.
     */
    private static final String LOGGER_DIR = "logger";

    private static final String CRASH_DIR = "crash";
    /**
     * Multiplier in trimFiles; at 1 it leaves the tenth-of-maxSize target unchanged.
     */
    private static final long LOG_UNIT = 1;
    /**
     * 86,400,000 ms; pickLogFile reuses its newest file only while that file's name-timestamp is
     * newer than now minus this.
     */
    private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * Once the directory holds this many entries, pickLogFile deletes the oldest before creating
     * another.
     */
    private static final int MAX_LOG_FILES = 3;
    /**
     * 10,485,760 bytes. This field is public and mutable; trimToSize compares against it and
     * passes it to trimFiles.
     */
    public static int maxDirSize = 10 * 1024 * 1024;

    /**
     * Deletes a file, or a directory after all of its children depth-first. A path that is
     * neither, such as a missing one, is left alone, and delete results are ignored.
     */
    public static void deleteRecursively(File file) {
        if (PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 5025599, new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // A null listing from an I/O error still leads to a delete attempt, which succeeds
            // only if the directory is actually empty.
            if (listFiles == null || listFiles.length == 0) {
                file.delete();
                return;
            }
            for (File child : listFiles) {
                deleteRecursively(child);
            }
            // Runs after the children are gone, so the directory can be removed as empty.
            file.delete();
        }
    }


    /**
     * Deletes only direct children, so a non-empty subdirectory stays. The listing is iterated
     * without a null check, so file must be an existing, readable directory.
     */
    private static void deleteChildren(File file) {
        if (PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 5025593, new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        for (File child : file.listFiles()) {
            child.delete();
        }
    }

    /**
     * Sums only the sizes of direct children; subdirectory contents are not counted. At or above
     * maxDirSize it hands off to trimFiles.
     */
    private static void trimToSize(File file) {
        if (!PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 5025594, new Class[]{File.class}, Void.TYPE).isSupported) {
            if (file == null)
                return;
            long totalSize = 0;

            if (file.exists()) {
                for (File child : file.listFiles()) {
                    totalSize += child.length();
                }
            }
            // With the default 10,485,760, children summing to exactly that many bytes already
            // trigger trimming.
            if (totalSize >= maxDirSize) {
                trimFiles(file, maxDirSize);
            }
        }
    }

    /**
     * Creates directory dirPath if needed, then a fresh empty file named fileName in it. clearDir clears the
     * directory first.
     */
    private static File prepareFile(String dirPath, String fileName, boolean clearDir) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dirPath, fileName, new Byte(clearDir ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5025591, new Class[]{String.class, String.class, Boolean.TYPE}, File.class);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        // The mkdirs result is ignored. If creation fails, createNewLogFile still builds the path
        // and only prints its createNewFile error.
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return createNewLogFile(fileName, file, clearDir);
    }

    /**
     * Returns the File for dirPath, creating missing parents too. The File is returned even when
     * mkdirs fails, and an existing path may be a plain file.
     */
    public static File ensureDir(String dirPath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dirPath}, null, changeQuickRedirect, true, 5025600, new Class[]{String.class}, File.class);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        File file = new File(dirPath);
        if (file.exists()) {
            return file;
        }
        file.mkdirs();
        return file;
    }

    /**
     * Creates an empty file named from the current local time plus .log in the logger
     * subdirectory. With clearDir set, that directory's direct children are deleted first.
     */
    public static File getLogFile(Context context, boolean clearDir) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Byte(clearDir ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5025587, new Class[]{Context.class, Boolean.TYPE}, File.class);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        // Two calls within the same millisecond produce the same name, and createNewLogFile then
        // deletes and recreates that file.
        String fileName = timestampFileName(LOG_SUFFIX);
        return prepareFile(getLoggerPath(context, LOGGER_DIR), fileName, clearDir);
    }

    /**
     * Returns the file to use in the named subdirectory, following pickLogFile's reuse-or-rotate
     * rule.
     */
    public static File getCurrentLogFile(Context context, String dirName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, dirName}, null, changeQuickRedirect, true, 5025588, new Class[]{Context.class, String.class}, File.class);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        // dirName is appended directly after a root that ends in "/", so pass a bare directory name.
        return pickLogFile(getLoggerPath(context, dirName));
    }

    /**
     * Chooses a file by reading millisecond timestamps from entry names, which are expected to be
     * digits followed by a four-character suffix.
     */
    private static File pickLogFile(String dirPath) {
        long timestamp;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dirPath}, null, changeQuickRedirect, true, 5025589, new Class[]{String.class}, File.class);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        File[] listFiles = file.listFiles();
        // An empty or unlistable directory gets a new file named after the current time in ms.
        if (listFiles == null || listFiles.length <= 0) {
            long currentTimeMillis = System.currentTimeMillis();
            return prepareFile(file.getAbsolutePath(), currentTimeMillis + LOG_SUFFIX, false);
        }
        int length = listFiles.length;
        long oldestTimestamp = Long.MAX_VALUE;
        long newestTimestamp = 0;
        for (File logFile : listFiles) {
            String name = logFile.getName();
            // Any name that is not digits followed by four characters counts as timestamp 0, so it
            // can become oldestTimestamp.
            if (TextUtils.isEmpty(name) || name.length() <= 4 || !TextUtils.isDigitsOnly(name.substring(0, name.length() - 4))) {
                timestamp = 0;
            } else {
                timestamp = Long.parseLong(name.substring(0, name.length() - 4));
            }
            // newestTimestamp ends as the newest timestamp and oldestTimestamp as the oldest.
            newestTimestamp = timestamp > newestTimestamp ? timestamp : newestTimestamp;
            if (timestamp < oldestTimestamp) {
                oldestTimestamp = timestamp;
            }
        }
        long now = System.currentTimeMillis();
        // For example, with now = 200,000,000 and newest = 150,000,000: 200,000,000 − 86,400,000 =
        // 113,600,000 < 150,000,000, so 150000000.log is returned. The returned file is not
        // created here.
        if (now - ONE_DAY_MILLIS < newestTimestamp) {
            return new File(dirPath + "/" + newestTimestamp + LOG_SUFFIX);
        }
        // The count includes every entry, even subdirectories and non-matching names. The oldest
        // file is removed by rebuilding its name with .log, and the new file then replaces it, so
        // the count does not drop.
        if (length >= MAX_LOG_FILES) {
            new File(dirPath + "/" + oldestTimestamp + LOG_SUFFIX).delete();
        }
        return prepareFile(file.getAbsolutePath(), now + LOG_SUFFIX, false);
    }

    /**
     * Directories go to deleteDirectory and everything else to deleteFileIfExists. So a missing
     * path returns true and null returns false.
     */
    public static boolean deletePath(File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 5025601, new Class[]{File.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (file == null) {
            return false;
        }
        return file.isDirectory() ? deleteDirectory(file) : deleteFileIfExists(file);
    }

    /**
     * Builds a File from the string path and forwards all arguments to cleanLogDir.
     */
    public static void cleanDir(String dirPath, ArrayList<String> arrayList, boolean cleanSubdirs) {
        if (PatchProxy.proxy(new Object[]{dirPath, arrayList, new Byte(cleanSubdirs ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5025596, new Class[]{String.class, ArrayList.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        cleanLogDir(new File(dirPath), arrayList, cleanSubdirs);
    }

    /**
     * Deletes a tree depth-first and returns false at the first child that fails to delete,
     * leaving the remaining entries in place. A path that does not exist counts as success.
     */
    private static boolean deleteDirectory(File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 5025603, new Class[]{File.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return true;
        }
        if (!file.isDirectory()) {
            return false;
        }
        File[] listFiles = file.listFiles();
        // A null listing is treated like an empty directory, so only the final delete decides the
        // result.
        if (!(listFiles == null || listFiles.length <= 0)) {

            for (File child : listFiles) {
                if (child.isFile()) {
                    if (!child.delete())
                        return false;
                } else if (child.isDirectory() && !deleteDirectory(child))
                    return false;
            }
        }
        return file.delete();
    }

    /**
     * Deletes top-level files. A subdirectory is emptied only when cleanSubdirs is set, or when this
     * directory is named "log" and arrayList contains the subdirectory's name.
     */
    public static void cleanLogDir(File file, ArrayList<String> arrayList, boolean cleanSubdirs) {

        // Null, missing and non-directory inputs do nothing.
        if (PatchProxy.proxy(new Object[]{file, arrayList, new Byte(cleanSubdirs ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5025598, new Class[]{File.class, ArrayList.class, Boolean.TYPE}, Void.TYPE).isSupported || file == null || !file.exists() || !file.isDirectory()) {
            return;
        }
        File[] listFiles = file.listFiles();
        for (File child : listFiles) {
            if (child.isFile()) {
                child.delete();
            } else if (child.isDirectory() && (cleanSubdirs || (file.getName().equals("log") && arrayList != null && arrayList.contains(child.getName())))) {
                deleteDirContents(child, false);
            }
        }
        // Subdirectories, emptied or not, keep their directory trees. So this delete succeeds only
        // when no subdirectory was present.
        file.delete();
    }

    /**
     * Deletes files at every depth. With removeDirs false, the directory tree stays in place with no files;
     * with removeDirs true, directories are also removed bottom-up.
     */
    public static void deleteDirContents(File file, boolean removeDirs) {
        if (!PatchProxy.proxy(new Object[]{file, new Byte(removeDirs ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5025597, new Class[]{File.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            if (file == null || !file.exists() || !file.isDirectory()) {
            } else {
                File[] listFiles = file.listFiles();
                // The listing is used without a null check, so the directory must be readable.
                int length = listFiles.length;
                int i = 0;
                while (i < length) {
                    File child = listFiles[i];
                    if (child.isFile()) {
                        child.delete();
                        StringBuilder sb = new StringBuilder();
                        sb.append("deleteDirWithFile:");
                        sb.append(child);
                    } else if (child.isDirectory()) {
                        deleteDirContents(child, removeDirs);
                    }
                    i++;
                }
                // Runs after the recursion, so descendants are handled first; a failed delete is
                // ignored.
                if (removeDirs) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Returns true when nothing exists at the path or a regular file was deleted. An existing
     * directory yields false.
     */
    private static boolean deleteFileIfExists(File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 5025602, new Class[]{File.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (file == null) {
            return false;
        }
        return !file.exists() || (file.isFile() && file.delete());
    }

    /**
     * Returns a path ending in "/car/": under external app files storage when mounted and
     * available, otherwise under the cache directory plus Android/data/<package>/car/. The
     * directory is not created.
     */
    public static String getCarDirPath(Context context, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 5025586, new Class[]{Context.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(externalFilesDir.getAbsolutePath());
                sb.append("/car/");
                return sb.toString();
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(context.getCacheDir().getAbsolutePath());
        sb.append("/Android/data/");
        sb.append(context.getPackageName());
        sb.append("/car/");
        return sb.toString();
    }

    /**
     * Builds a new SimpleDateFormat on each call, using the default locale and time zone.
     */
    private static String timestampFileName(String suffix) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{suffix}, null, changeQuickRedirect, true, 5025583, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(new SimpleDateFormat(FILE_NAME_FORMAT, Locale.getDefault()).format(new Date(System.currentTimeMillis())));
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Wraps the log root path in a File without creating the directory.
     */
    public static File getLogDirFile(Application application) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 5025582, new Class[]{Application.class}, File.class);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        return new File(getLogRootPath(application));
    }

    /**
     * Appends dirName unchanged to a root ending in "/log/". For example, "logger" gives
     * ".../log/logger" with no trailing slash.
     */
    public static String getLoggerPath(Context context, String dirName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, dirName}, null, changeQuickRedirect, true, 5025585, new Class[]{Context.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getLogRootPath(context));
        sb.append(dirName);
        return sb.toString();
    }

    /**
     * External storage is used only when its state is "mounted" and getExternalFilesDir returns
     * non-null. Both branches end with "/log/".
     */
    public static String getLogRootPath(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5025584, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if ("mounted".equals(Environment.getExternalStorageState())) {
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(externalFilesDir.getAbsolutePath());
                sb.append("/log/");
                return sb.toString();
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(context.getFilesDir().getAbsolutePath());
        sb.append("/log/");
        return sb.toString();
    }

    /**
     * Builds the same current-milliseconds-plus-.log name that pickLogFile assembles inline.
     */
    private static String newLogFileName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5025590, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(System.currentTimeMillis());
        sb.append(LOG_SUFFIX);
        return sb.toString();
    }

    /**
     * Returns the File object even if createNewFile failed, since that error is only printed.
     */
    private static File createNewLogFile(String fileName, File file, boolean clearDir) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fileName, file, new Byte(clearDir ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5025592, new Class[]{String.class, File.class, Boolean.TYPE}, File.class);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        if (clearDir) {
            // Clears direct children only, through deleteChildren.
            deleteChildren(file);
        }
        File logFile = new File(file, fileName);
        if (logFile.exists()) {
            // Removing an existing file first makes createNewFile produce a new empty file instead
            // of returning false.
            logFile.delete();
        }
        try {
            logFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return logFile;
    }

    /**
     * Deletes direct children in listing order and stops once the running total reaches the
     * target. Each child's length is read after its delete call.
     */
    private static void trimFiles(File file, long maxSize) {
        if (!PatchProxy.proxy(new Object[]{file, new Long(maxSize)}, null, changeQuickRedirect, true, 5025595, new Class[]{File.class, Long.TYPE}, Void.TYPE).isSupported) {
            // The target is a tenth of maxSize: 10,485,760 / 10 = 1,048,576 bytes. Files go in listFiles
            // order, which is unspecified.
            long targetSize = (maxSize / 10) * LOG_UNIT;
            long deletedSize = 0;
            if (file.exists()) {
                for (File child : file.listFiles()) {
                    child.delete();
                    long newDeletedSize = deletedSize + child.length();
                    if (newDeletedSize >= targetSize) {
                        return;
                    }
                    deletedSize = newDeletedSize;
                }
            }
        }
    }
}
