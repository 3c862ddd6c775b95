/* Stand-in for TakePhoto's image file helpers (org.devio.takephoto; not served). */
package org.devio.takephoto.uitl;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.FileOutputStream;
import java.io.IOException;

public class TImageFiles {
    /** The readable file path of a Uri (a content Uri is copied into the cache); null when it can't be read. */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try {
            return context instanceof android.app.Activity
                    ? TUriParse.getFilePathWithUri(uri, (android.app.Activity) context) : uri.getPath();
        } catch (org.devio.takephoto.model.TException e) {
            return null;
        }
    }

    /** Writes the bitmap as JPEG to the file behind a file Uri. */
    public static void writeToFile(Bitmap bitmap, Uri imageUri) {
        if (bitmap == null || imageUri == null) {
            return;
        }
        try (FileOutputStream fos = new FileOutputStream(imageUri.getPath())) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException ignored) {
            // the crop's bitmap is lost; the caller reports the crop cancelled
        }
    }
}
