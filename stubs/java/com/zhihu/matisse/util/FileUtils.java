/* Stand-in for Matisse (com.zhihu:matisse, the app's build; not served): deletePicture removes a picture file and has the media store scan its path, so galleries drop it. */
package com.zhihu.matisse.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    public static boolean deletePicture(String path, Context context) {
        if (path == null) {
            return false;
        }
        boolean deleted = new File(path).delete();
        if (deleted) {
            MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
        }
        return deleted;
    }
}
