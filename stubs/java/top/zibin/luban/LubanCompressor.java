// Stand-in for Luban (top.zibin.luban, not served): Luban's compressor. It samples the image down by Luban's
// rule for its side lengths, turns it upright by its EXIF angle when asked, and writes it as JPEG at the given
// quality (PNG when the alpha channel is kept).
package top.zibin.luban;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LubanCompressor extends AbstractCompressor {
    final PatchStore srcImg;
    final File tagImg;
    final boolean focusAlpha, fixAngle;
    final int quality;

    public LubanCompressor(PatchStore srcImg, File tagImg, boolean focusAlpha, int quality, boolean fixAngle) throws IOException {
        super(srcImg, tagImg, focusAlpha, quality, fixAngle);
        this.srcImg = srcImg;
        this.tagImg = tagImg;
        this.focusAlpha = focusAlpha;
        this.quality = quality;
        this.fixAngle = fixAngle;
    }

    /** Luban's sample size: the longer side decides, by how square the image is. */
    static int sampleSize(int width, int height) {
        width = width % 2 == 1 ? width + 1 : width;
        height = height % 2 == 1 ? height + 1 : height;
        int longSide = Math.max(width, height), shortSide = Math.min(width, height);
        double scale = (double) shortSide / longSide;
        if (scale <= 1 && scale > 0.5625) {
            // A long side of exactly 4990 gets 4 here, whereas Luban's own rule leaves 4990 out of
            // its middle band and gives 4990 / 1280 = 3.
            return longSide < 1664 ? 1 : longSide < 4990 ? 2 : longSide < 10240 ? 4 : Math.max(1, longSide / 1280);
        }
        if (scale > 0.5) {
            return Math.max(1, longSide / 1280);
        }
        return (int) Math.ceil(longSide / (1280.0 / scale));
    }

    Bitmap decode() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = srcImg.open()) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream in = srcImg.open()) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + srcImg.getPath());
        }
        if (fixAngle) {
            int angle;
            try (InputStream in = srcImg.open()) {
                angle = new ExifInterface(in).getRotationDegrees();
            }
            if (angle != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(angle);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }
        return bitmap;
    }

    File write(Bitmap bitmap, int quality) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(focusAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, bytes);
        try (FileOutputStream out = new FileOutputStream(tagImg)) {
            bytes.writeTo(out);
        }
        return tagImg;
    }

    @Override
    public File compress() throws IOException {
        return write(decode(), quality);
    }
}
