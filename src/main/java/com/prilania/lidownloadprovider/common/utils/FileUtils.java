/*
 * Static file helpers for the download flow: recursive chmod and delete, byte copy, whole-file
 * UTF-8 read, zip creation, and two ways to extract an archive. Each stream is closed through
 * safetyClose, which takes null and ignores close errors, so a stream may be closed both in the
 * loop and again in finally. Both extractors check every entry with isInsideDir before writing and
 * return false on the first entry that resolves outside the target.
 */
package com.prilania.lidownloadprovider.common.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/** 文件操作帮助类 */
public class FileUtils {

    private static final String TAG = FileUtils.class.getName();
    /**
     * 1 MiB; used as the unZipApk read buffer and as the zip buffer when bufSize is not positive.
     */
    private static final int DEFAULT_ZIP_BUFFER_SIZE = 1024 * 1024;

    /**
     * 递归修改目录及其下文件的权限为755
     * @param path path
     */
    public static void chmodFiles(String path) {
        try {
            // Passed as an array so a path with spaces stays one argument; exec returns once the
            // process starts, and its exit status is not read.
            String[] cmd = {"chmod", "-R", "755", path};
            Runtime.getRuntime().exec(cmd);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * copy文件
     * @param inF 源文件
     * @param outF 目标文件
     */
    public static void copyFile(File inF, File outF) {
        FileInputStream in = null;
        OutputStream out = null;
        // Any failure, including a missing source, is caught below, so the caller gets no signal
        // and outF may be partly written.
        try {
            in = new FileInputStream(inF);
            out = new FileOutputStream(outF);
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }

        } catch (Throwable e) {
            // 复制失败时忽略
        } finally {
            safetyClose(in);
            safetyClose(out);
        }
    }

    /**
     * 删除文件夹
     * @param file file
     * @param deleteSelf 是否删除本身
     */
    public static boolean deleteFile(File file, boolean deleteSelf) {
        // Returns true only for a directory that had entries. A null or missing file, an empty
        // directory, or a plain file (whose listFiles is null) returns false, though the plain
        // file or empty directory is still deleted when deleteSelf is set.
        if (file != null && file.exists()) {
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                if (deleteSelf) {
                    file.delete();
                }
                return false;
            }
            for (File f : files) {
                if (f.isDirectory()) {
                    // Subdirectories are always removed entirely, whatever deleteSelf says for the
                    // top level.
                    FileUtils.deleteFile(f, true);
                } else {
                    f.delete();
                }
            }
            if (deleteSelf) {
                file.delete();
            }
            return true;
        }
        return false;
    }

    /**
     * 如果文件为null或者不存在
     * @param path path
     * @return boolean
     */
    public static boolean isEmpty(String path) {
        // A null path is not accepted here, since the File(String) constructor throws
        // NullPointerException.
        return isEmpty(new File(path));
    }

    /**
     * 如果文件为null或者不存在
     * @param file file
     * @return boolean
     */
    public static boolean isEmpty(File file) {
        return Objects.isNull(file) || (!file.exists() && file.length() <= 0);
    }


    /** 读取文件转换成字符串 UTF-8 */
    public static String readStr(File file) {
        if (!file.exists()) {
            return "";
        }

        String result = "";
        BufferedReader reader = null;
        InputStreamReader isr = null;
        try {
            isr = new InputStreamReader(new FileInputStream(file), "UTF-8");
            reader = new BufferedReader(isr);
            String str = "";
            // readLine drops line terminators, so lines are joined with nothing between them:
            // "a\nb" becomes "ab". A missing file or a read error gives "".
            while ((str = reader.readLine()) != null) {
                result += str;
            }
        } catch (Exception e) {
            return "";
        } finally {
            safetyClose(reader);
            safetyClose(isr);
        }
        return result;
    }

    /**
     * 安全关闭，忽略关闭时的异常
     * @param closeable closeable
     */
    public static void safetyClose(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            // 忽略关闭异常
        }
    }

    /**
     * 解压缩一个文件
     * @param zipFile 压缩文件
     * @param folder 解压缩的目标目录
     */
    public static boolean unZip(File zipFile, File folder) {
        FileInputStream fileInputStream = null;
        ZipInputStream inZip = null;
        OutputStream out = null;
        BufferedOutputStream bufferOut = null;
        try {
            fileInputStream = new FileInputStream(zipFile);
            inZip = new ZipInputStream(new BufferedInputStream(fileInputStream));
            ZipEntry zipEntry;
            String szName;
            while ((zipEntry = inZip.getNextEntry()) != null) {
                final byte[] data = new byte[4096];
                szName = zipEntry.getName();
                // Entry names come from the archive, so a name such as "../x" could resolve
                // outside folder; isInsideDir catches this, but entries written before that point
                // stay on disk.
                File fileOut = new File(folder, szName);
                // 防止路径穿越
                if (!isInsideDir(folder, fileOut)) {
                    return false;
                }
                if (zipEntry.isDirectory()) {
                    fileOut.mkdirs();
                    continue;
                }
                if (!fileOut.getParentFile().exists()) {
                    fileOut.getParentFile().mkdirs();
                }
                // Each entry gets its own streams, which are closed at the end of the iteration;
                // the finally block closes them again harmlessly.
                out = new FileOutputStream(fileOut);
                bufferOut = new BufferedOutputStream(out, data.length);
                int count;
                // Reads stop at -1, the end of the current entry; the next getNextEntry call moves
                // on.
                while ((count = inZip.read(data, 0, data.length)) != -1) {
                    bufferOut.write(data, 0, count);
                }
                bufferOut.flush();
                safetyClose(bufferOut);
                safetyClose(out);
            }
            inZip.close();
            return true;
        } catch (Exception ex) {
            return false;
        } finally {
            safetyClose(bufferOut);
            safetyClose(out);
            safetyClose(inZip);
            safetyClose(fileInputStream);
        }
    }


    /**
     * 解压Apk
     * @param file file
     * @param targetDir targetDir
     */
    public static boolean unZipApk(File file, String targetDir) throws RuntimeException {
        // A missing archive returns false before any I/O; other failures are caught below and also
        // return false.
        if (!file.exists()) {
            return false;
        }

        ZipFile zipFile = null;
        FileOutputStream inputStream = null;
        InputStream outputStream = null;
        String szName = "";
        try {
            zipFile = new ZipFile(file);
            Enumeration<?> enumeration = zipFile.entries();

            while (enumeration.hasMoreElements()) {
                ZipEntry zipEntry = (ZipEntry) enumeration.nextElement();
                // 防止路径穿越
                if (!isInsideDir(new File(targetDir), new File(targetDir + "/" + zipEntry.getName()))) {
                    return false;
                }

                if (zipEntry.isDirectory()) {
                    szName = zipEntry.getName();
                    String outFilePath = targetDir + "/" + szName;
                    File tempFile = new File(outFilePath);
                    tempFile.mkdirs();
                } else {
                    File outFileName = new File(targetDir + "/" + zipEntry.getName());
                    if (!Objects.isNull(outFileName.getParentFile())) {
                        if (!outFileName.getParentFile().exists()) {
                            outFileName.getParentFile().mkdirs();
                        }
                    }

                    // The FileOutputStream opened next truncates any existing file, so entries
                    // overwrite earlier output.
                    outFileName.createNewFile();
                    outputStream = zipFile.getInputStream(zipEntry);
                    inputStream = new FileOutputStream(outFileName);
                    final byte[] buffer = new byte[DEFAULT_ZIP_BUFFER_SIZE];

                    while (true) {
                        int count = outputStream.read(buffer);
                        if (count == -1) {
                            break;
                        }

                        inputStream.write(buffer, 0, count);
                    }
                    safetyClose(outputStream);
                    safetyClose(inputStream);
                }
            }

            return true;
        } catch (Exception e) {
            return false;
        } finally {
            safetyClose(outputStream);
            safetyClose(inputStream);
            safetyClose(zipFile);
        }
    }


    /**
     * 压缩文件
     * @param files files
     * @param zipFileName zipFileName
     * @param useFullPath useFullPath
     * @param bufSize bufSize
     * @return int
     * @throws IOException IOException
     */
    public static int zip(List<String> files, String zipFileName, Boolean useFullPath, int bufSize) throws IOException {
        int zipCount = 0;
        int size;
        // A non-positive bufSize falls back to the 1 MiB default.
        byte[] buf = new byte[bufSize <= 0 ? DEFAULT_ZIP_BUFFER_SIZE : bufSize];
        File zipFile = new File(zipFileName);
        if (!zipFile.exists()) {
            zipFile.createNewFile();
        }
        ZipOutputStream out = null;
        try {
            out = new ZipOutputStream(new BufferedOutputStream(
                    new FileOutputStream(zipFile)));
            for (int i = 0; i < files.size(); i++) {
                String fileName = files.get(i);
                // Null, empty and missing paths are skipped without error, and zipCount counts
                // only written entries: ["a.txt", "", "gone"] with only a.txt present gives 1.
                if (!Objects.isNull(fileName) && !"".equals(fileName)) {
                    File file = new File(fileName);
                    if (file.exists()) {
                        FileInputStream in = new FileInputStream(file);
                        try {
                            if (useFullPath != null && useFullPath) {
                                // Without useFullPath, two files with the same name in different
                                // folders produce duplicate entry names, and ZipOutputStream
                                // throws ZipException, which is rethrown below.
                                out.putNextEntry(new ZipEntry(fileName));
                            } else {
                                out.putNextEntry(new ZipEntry(file.getName()));
                            }
                            while ((size = in.read(buf)) > 0) {
                                out.write(buf, 0, size);
                            }
                            out.closeEntry();
                        } finally {
                            safetyClose(in);
                        }
                        zipCount++;
                    }
                }
            }
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Printed and then rethrown, so callers still see the IOException.
            throw e;
        } finally {
            safetyClose(out);
        }
        return zipCount;
    }

    /**
     * 压缩文件
     * @param files files
     * @param zipFileName zipFileName
     * @param useFullPath useFullPath
     * @return int
     * @throws IOException IOException
     */
    public static int zip(List<String> files, String zipFileName, Boolean useFullPath) throws IOException {
        return zip(files, zipFileName, useFullPath, DEFAULT_ZIP_BUFFER_SIZE);
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. The separator added to the
     * prefix keeps a sibling such as /data/bc from passing as inside /data/b; the dir itself
     * counts as inside.
     */
    private static boolean isInsideDir(File dir, File target) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return targetPath.equals(dirPath) || targetPath.startsWith(prefix);
    }

}
