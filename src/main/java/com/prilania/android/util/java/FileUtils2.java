/*
 * File and directory helpers over java.io.File. getFileByPath turns a null or empty path into
 * null, and every method treats a null File as nothing to do or as a failure. Deletion is
 * recursive: delete calls deleteDir, which empties the directory through clearDir, which calls
 * delete on each child, so a tree is removed depth first. Copying and size counting descend into
 * directories in the same way. Many methods are aliases that forward to another.
 */
package com.prilania.android.util.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 文件与目录操作：存在判断、创建、删除、清空、复制、列举与大小。
 */
public final class FileUtils2 {

    private FileUtils2() {
    }

    public static File getFileByPath(String path) {
        return path == null || path.isEmpty() ? null : new File(path);
    }

    public static boolean exists(String path) {
        return isFileExists(getFileByPath(path));
    }

    public static boolean isFileExists(String path) {
        return isFileExists(getFileByPath(path));
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /** 目录已存在或创建成功时为 true。 */
    public static boolean createOrExistsDir(File dir) {
        // A regular file already at that path gives false, because it can't serve as a directory.
        // mkdirs also creates any missing parents.
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    public static boolean createDir(File dir) {
        return createOrExistsDir(dir);
    }

    public static boolean createDirs(File dir) {
        return createOrExistsDir(dir);
    }

    /** 删除文件或整个目录。 */
    public static boolean delete(File file) {
        // Having nothing to delete counts as success, so a null or missing file returns true.
        if (file == null || !file.exists()) return true;
        if (file.isDirectory()) return deleteDir(file);
        return file.delete();
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    public static boolean deleteFile(String path) {
        return delete(getFileByPath(path));
    }

    public static boolean deleteDir(File dir) {
        // The directory itself is removed only when clearDir reports that every child was deleted.
        // A null or missing directory is true, as in clearDir.
        return clearDir(dir) && (dir == null || !dir.exists() || dir.delete());
    }

    /** 删除目录下的全部内容，目录本身保留。 */
    public static boolean clearDir(File dir) {
        if (dir == null || !dir.exists()) return true;
        // listFiles returns null for a non-directory or an unreadable one. In that case nothing is
        // deleted and the result stays true.
        File[] children = dir.listFiles();
        boolean ok = true;
        if (children != null) {
            // &= keeps going after a failure, so as many children as possible are removed while
            // the result still records the failure.
            for (File child : children) ok &= delete(child);
        }
        return ok;
    }

    /** 清空并重建目录。 */
    public static boolean recreateDir(File dir) {
        // The whole existing tree is deleted and the empty directory is then made again. A failed
        // delete skips the create.
        return delete(dir) && createOrExistsDir(dir);
    }

    public static boolean copyFile(File src, File dest) {
        // Only regular files are copied, and the destination's parent folders are created first.
        if (src == null || !src.isFile() || dest == null) return false;
        if (dest.getParentFile() != null) createOrExistsDir(dest.getParentFile());
        // FileOutputStream truncates an existing destination. Both streams are closed by
        // try-with-resources.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** 把文件（目录则连同内容）复制到 destDir 下。 */
    public static boolean copyFilesTo(Collection<File> files, File destDir) {
        if (files == null || !createOrExistsDir(destDir)) return false;
        boolean ok = true;
        for (File f : files) {
            // Each item keeps its own name under destDir. For example, copying /x/a.txt and the
            // folder /x/d to /out gives /out/a.txt and /out/d, and d's contents are copied into
            // /out/d.
            File target = new File(destDir, f.getName());
            if (f.isDirectory()) {
                File[] children = f.listFiles();
                // A folder that can't be listed counts as success. Otherwise its children recurse
                // with target as the new destDir, which creates target, even for an empty folder.
                ok &= children == null || copyFilesTo(java.util.Arrays.asList(children), target);
            } else {
                ok &= copyFile(f, target);
            }
        }
        return ok;
    }

    public static boolean copyFiles(Collection<File> files, File destDir) {
        return copyFilesTo(files, destDir);
    }

    public static List<File> listFiles(String dirPath) {
        return listFilesInDir(getFileByPath(dirPath), false);
    }

    public static List<File> listFilesInDir(File dir, boolean recursive) {
        List<File> list = new ArrayList<>();
        File[] children = dir == null ? null : dir.listFiles();
        // A null directory, a non-directory and an unreadable directory all give an empty list.
        if (children == null) return list;
        for (File child : children) {
            list.add(child);
            // Each entry is added before its own contents, so a parent always comes before its
            // children.
            if (recursive && child.isDirectory()) list.addAll(listFilesInDir(child, true));
        }
        return list;
    }

    public static long getFileSize(String path) {
        File file = getFileByPath(path);
        // -1 marks a null path, a missing file or a directory, so 0 means a real empty file.
        return file != null && file.isFile() ? file.length() : -1;
    }

    public static long getDirLength(File dir) {
        if (dir == null || !dir.exists()) return 0;
        // Only regular file lengths are added up across the tree. A missing directory counts as 0.
        if (dir.isFile()) return dir.length();
        long len = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) len += getDirLength(child);
        }
        return len;
    }

    public static long getFolderSize(File dir) {
        return getDirLength(dir);
    }
}
