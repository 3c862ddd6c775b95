/*
 * File helpers for the tracking directories: they create folders and files, measure sizes
 * recursively, list regular files or zip archives one level deep, and delete directory contents
 * with a keep list. Failures are mostly silent, returning 0 or empty lists, or leaving files in
 * place.
 */
package com.prilania.fed.sdk.track.util;

import android.app.Application;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 埋点日志目录与文件操作。
 */
public class FileUtil {

    /** 应用私有目录下的埋点子目录（不存在则创建），以 "/" 结尾。 */
    public static String getTrackFilePath(Application context, String dir) {
        File file = new File(context.getFilesDir(), dir);
        // The result of mkdirs is not checked, so the path is returned even if the folder could
        // not be made.
        createIfNotExist(file);
        return file.getAbsolutePath() + File.separator;
    }

    public static void createIfNotExist(File dir) {
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }

    /** 建好（含上级目录）并返回该路径的文件。 */
    public static File createIfNotExist(String path) {
        File file = new File(path);
        createIfNotExist(file.getParentFile());
        try {
            file.createNewFile();
        } catch (java.io.IOException e) {
            // On an IOException the File is still returned, and it may not exist.
            FedLog.e("FileUtil", e);
        }
        return file;
    }

    /** 文件的字节数（不存在为 0）。 */
    public static int getFileSize(File file) {
        // Clamped to int, so a 3 GB folder reports 2147483647.
        return (int) Math.min(Integer.MAX_VALUE, getFolderSize(file));
    }

    /**
     * Sums regular file lengths under a directory recursively; a missing path or an unreadable
     * folder adds 0.
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += getFolderSize(child);
        }
        return size;
    }

    /** 目录下全部文件的路径。 */
    public static List<String> getFile(String path) {
        List<String> list = new ArrayList<>();
        File[] files = path == null ? null : new File(path).listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) list.add(f.getAbsolutePath());
            }
        }
        return list;
    }

    public static List<String> getZipFileList(String zipDir) {
        List<String> list = new ArrayList<>();
        for (String f : getFile(zipDir)) {
            // The suffix match is case-sensitive, so a .ZIP file is not listed.
            if (f.endsWith(".zip")) list.add(f);
        }
        return list;
    }

    /** 删除目录下的文件；keep 中的文件名保留，deleteSelf 为 true 时连目录一起删除。 */
    public static void deleteDir(String path, List<String> keep, boolean deleteSelf) {
        File dir = path == null ? null : new File(path);
        if (dir == null || !dir.exists()) return;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // keep matches bare names at the top level only; nested folders are always cleared
                // and removed.
                if (keep != null && keep.contains(f.getName())) continue;
                if (f.isDirectory()) deleteDir(f.getAbsolutePath(), null, true);
                else f.delete();
            }
        }
        // File.delete fails on a non-empty folder, so the directory remains if kept files are left
        // in it.
        if (deleteSelf) dir.delete();
    }

    /** 删除已上传的压缩包。 */
    public static void deleteZip(String zipDir, String srcFile) {
        // Deletes srcFile by its own path; a null path does nothing.
        if (srcFile != null) new File(srcFile).delete();
    }
}
