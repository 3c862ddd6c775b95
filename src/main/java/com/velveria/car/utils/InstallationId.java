/*
 * Gives the app a per-installation identifier: a random UUID written once to a file named
 * INSTALLATION in the app's files directory and read back on later calls. The value is cached in a
 * static field, so after a successful read the file is not read again in that process.
 * loadOrCreateId is synchronized, so concurrent first calls check for and create the file one at a
 * time.
 */
package com.velveria.car.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class InstallationId {
    private static String installationId;
    private static final String FILE_NAME = "INSTALLATION";

    public static String getId(Context context) {
        if (TextUtils.isEmpty(installationId)) {
            loadOrCreateId(context);
        }
        return installationId;
    }

    public synchronized static String loadOrCreateId(Context context) {
        if (installationId == null) {
            File installation = new File(context.getFilesDir(), FILE_NAME);
            try {
                if (!installation.exists()) {
                    writeRandomUuid(installation);
                }
                installationId = readFile(installation);
            } catch (Exception e) {
                // Any I/O failure is rethrown unchecked, so callers of getId get a
                // RuntimeException rather than a null id.
                throw new RuntimeException(e);
            }
        }
        return installationId;
    }

    /**
     * Reads the whole file and decodes it with the platform default charset; the UUID text written
     * by writeRandomUuid is 36 ASCII characters.
     */
    private static String readFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    private static void writeRandomUuid(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        try {
            String id = UUID.randomUUID().toString();
            out.write(id.getBytes());
        } finally {
            out.close();
        }
    }

}
