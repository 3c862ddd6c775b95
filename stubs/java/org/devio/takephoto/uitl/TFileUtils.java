/* Stand-in for TakePhoto's file helper (org.devio.takephoto; not served). */
package org.devio.takephoto.uitl;

import android.text.TextUtils;

import java.io.File;

public class TFileUtils {
    /** Deletes the file at path; a blank path deletes nothing. */
    public static boolean delete(String path) {
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }
}
