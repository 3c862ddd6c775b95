/* Stand-in for TakePhoto's rotation fix (org.devio.takephoto; not served): turns a photo upright by its EXIF orientation. */
package org.devio.takephoto.uitl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageRotateUtil {
    public static ImageRotateUtil of() {
        return new ImageRotateUtil();
    }

    public void correctImage(Context context, Uri uri) {
        String path = TUriParse.parseOwnUri(context, uri);
        if (path == null) {
            return;
        }
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int degree = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            if (degree == 0) {
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                return;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            try (FileOutputStream fos = new FileOutputStream(path)) {
                rotated.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
        } catch (IOException ignored) {
            // an unreadable photo stays as it was taken
        }
    }
}
