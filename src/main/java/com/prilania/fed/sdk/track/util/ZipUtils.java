/*
 * Writes the regular files directly inside a folder into one flat zip, either all of them or only
 * those named in a list, copying each file in 8 KB chunks.
 */
package com.prilania.fed.sdk.track.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /** 把 srcDir 下的文件（isAll 为 false 时只取 names 中的）打成 zipPath。 */
    public static void zipFolder(String srcDir, String zipPath, List<String> names, boolean isAll) throws IOException {
        File[] files = new File(srcDir).listFiles();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            // The zip is opened first, so a missing source folder still leaves an empty archive at
            // zipPath.
            if (files == null) return;
            byte[] buf = new byte[8192];
            for (File f : files) {
                // Subfolders are skipped, and entries use bare file names.
                if (!f.isFile() || (!isAll && (names == null || !names.contains(f.getName())))) continue;
                out.putNextEntry(new ZipEntry(f.getName()));
                try (InputStream in = new FileInputStream(f)) {
                    int n;
                    while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                }
                out.closeEntry();
            }
        }
    }
}
