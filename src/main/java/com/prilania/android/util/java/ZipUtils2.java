/*
 * Extracts a zip file into a directory one entry at a time, creating folders as needed. One buffer
 * is shared by the copy of every entry. Any IOException stops the extraction and reaches the
 * caller, and entries already written stay in place.
 */
package com.prilania.android.util.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks zip archives.
 */
public class ZipUtils2 {

    /**
     * Writes every entry of the archive under outDir, keeping the entries' paths; throws when the
     * archive can't be read or a file can't be written.
     */
    public static void unzip(String zipPath, String outDir) throws IOException {
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                File target = new File(outDir, entry.getName());
                // Canonical paths resolve ".." and symbolic links, so the check below compares
                // where each file would really land.
                String dir = new File(outDir).getCanonicalPath();
                String path = target.getCanonicalPath();
                // An entry such as "../x" resolves outside the output directory and stops the
                // whole unzip. The separator suffix keeps a sibling such as "out2" from passing as
                // inside "out".
                if (!path.equals(dir) && !path.startsWith(dir + File.separator)) {
                    throw new IOException("Entry is outside the output directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Entries can come without their own directory entries, so the parent folders are
                // made here.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    // copy reads the ZipInputStream only to the end of the current entry, and the
                    // stream stays open for the next getNextEntry.
                    copy(zip, out, buffer);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        // read returns -1 at the end of the current entry, which ends the loop.
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
    }
}
