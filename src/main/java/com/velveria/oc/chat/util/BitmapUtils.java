/*
 * Decodes, scales, rotates and crops bitmaps, and reads image metadata from file paths.
 * decodeSampledBitmap drives the main path. decodeBounds reads the dimensions,
 * calculateInSampleSize picks a subsample factor and the file is decoded. getExifRotation and
 * rotateBitmap then straighten camera photos, and cropBitmapToHeight or scaleBitmap bring the
 * result within maxWidth and maxHeight. scaleBitmap recycles the bitmap it is given, while
 * rotateBitmap and cropBitmapToHeight leave their source for the caller to recycle. Every method
 * first calls PatchProxy.proxy and returns that result instead of running its body when the result
 * reports isSupported.
 */
package com.velveria.oc.chat.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.File;
import java.io.IOException;

/**
 * <p>内容摘要：图片处理</p>
 */
public class BitmapUtils {
    /**
     * Passed to PatchProxy.proxy at the top of each method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "b";

    /**
     * 按目标宽高缩放图片，超过最大高度时从中间裁剪
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int desWidth, int desHeight, int maxHeight) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{bitmap, new Integer(desWidth), new Integer(desHeight), new Integer(maxHeight)}, null, changeQuickRedirect, true, 5014613, new Class[]{Bitmap.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (obj.isSupported) {
            return (Bitmap) obj.result;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The x and y factors are independent, so the aspect ratio changes unless
        // desWidth:desHeight matches width:height; 400x300 to 1080x810 scales both axes by 2.7.
        matrix.postScale(((float) desWidth) / width, ((float) desHeight) / height);
        Bitmap newBitmap  = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // The input is recycled here, so the caller's reference is unusable after this call
        // returns.
        bitmap.recycle();

        // Centre-crops only when the scaled height exceeds maxHeight; for example, 1080x3000 with
        // maxHeight 2000 keeps rows 500 to 2499.
        if (newBitmap.getHeight() > maxHeight) {
            Bitmap croppedBitmap = cropBitmapToHeight(newBitmap, maxHeight);
            // The crop is a new, smaller bitmap, so the scaled one is released only after the crop
            // exists.
            newBitmap.recycle();
            newBitmap = croppedBitmap;
        }
        return newBitmap;
    }

    /**
     * Returns width / maxWidth rounded to the nearest integer: 4000 wide with maxWidth 1000 gives
     * 4, and 1500/1000 gives 2. Anything under half of maxWidth, such as 400/1080, gives 0.
     * BitmapFactory decodes values below 1 at full size, and decodeSampledBitmap takes 0 as the
     * cue to upscale.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{options, new Integer(maxWidth), new Integer(maxHeight)}, null, changeQuickRedirect, true, 5014616, new Class[]{BitmapFactory.Options.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (obj.isSupported) {
            return ((Integer) obj.result).intValue();
        }

        int height = options.outHeight;
        int width = options.outWidth;
        int widthRatio = Math.round((float) width / maxWidth);
        int heightRatio = Math.round((float) maxHeight / height);
        return widthRatio;
    }

    /**
     * 从中间裁剪到指定高度
     */

    public static Bitmap cropBitmapToHeight(Bitmap originBitmap, int maxHeight) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{originBitmap, new Integer(maxHeight)}, null, changeQuickRedirect, true, 5014614, new Class[]{Bitmap.class, Integer.TYPE}, Bitmap.class);
        if (obj.isSupported) {
            return (Bitmap) obj.result;
        }
        int originHeight = originBitmap.getHeight();
        int originWidth = originBitmap.getWidth();
        // Starts at (originHeight - maxHeight) / 2 so the top and bottom lose equal rows, with the
        // odd row taken from the bottom. maxHeight must not exceed originHeight, or createBitmap
        // throws; callers here invoke it only when the height is larger. The source is not
        // recycled.
        return Bitmap.createBitmap(originBitmap, 0, (originHeight - maxHeight) / 2, originWidth, maxHeight);
    }

    /**
     * 压缩图片
     */
    public static Bitmap decodeSampledBitmap(String path, int maxWidth, int maxHeight) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{path, new Integer(maxWidth), new Integer(maxHeight)}, null, changeQuickRedirect, true, 5014611, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (obj.isSupported) {
            return (Bitmap) obj.result;
        }
        // A bounds-only decode runs first, so the sample size is known before any pixels are
        // allocated.
        BitmapFactory.Options options = decodeBounds(path);
        options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);
        // This must be reset, or decodeFile would again fill only the bounds and return null.
        options.inJustDecodeBounds = false;
        // Null when the file cannot be decoded; that case is handled after the rotation check
        // below.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        // 处理拍照时照片方面错误问题以及缩放
        int rotation = getExifRotation(path);
        // Rotated photos take their own branch. The decoded bitmap is rotated and recycled, then
        // cropped on the post-rotation height, since 90 or 270 swaps width and height. The branch
        // returns without the upscale step below.
        if (bitmap != null && rotation != 0) {
            Bitmap newBitmap = rotateBitmap(rotation, bitmap);
            bitmap.recycle();

            // 裁切
            if (newBitmap.getHeight() > maxHeight) {
                Bitmap croppedBitmap = cropBitmapToHeight(newBitmap, maxHeight);
                newBitmap.recycle();
                newBitmap = croppedBitmap;
            }
            return newBitmap;
        }

        // Reached for unrotated images and for failed decodes; a failed decode ends here with
        // null.
        if (bitmap == null) {
            return null;
        }
        //不是压缩则压缩
        if (options.inSampleSize == 0) {
            // Reached when the sample size rounded to 0, meaning the image is under half of
            // maxWidth. The new height keeps the aspect ratio at maxWidth: 400x300 with maxWidth
            // 1080 gives 300 * 1080 / 400 = 810.
            int newHeight = (int) (options.outHeight * maxWidth * 1.0f / options.outWidth);
            // scaleBitmap recycles bitmap itself and centre-crops to maxHeight when needed.
            Bitmap newBitmap = scaleBitmap(bitmap, maxWidth, newHeight, maxHeight);
            bitmap.recycle();
            return newBitmap;
        }
        // With a sample size of 1 or more, the decoded bitmap is returned as it is, with no check
        // against maxHeight.
        return bitmap;
    }

    /**
     * Fills outWidth, outHeight and outMimeType without allocating pixels. decodeFile returns null
     * in this mode, so only the options object carries the result.
     */
    public static BitmapFactory.Options decodeBounds(String path) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 5014617, new Class[]{String.class}, BitmapFactory.Options.class);
        if (obj.isSupported) {
            return (BitmapFactory.Options) obj.result;
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    /**
     *  获取图片格式（去掉 "image/" 前缀的 MIME 类型）
     */
    public static String getImageFormat(String path) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 5014620, new Class[]{String.class}, String.class);
        if (obj.isSupported) {
            return (String) obj.result;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // "image/png" yields "png". An unreadable file leaves outMimeType null, giving an empty
        // string, and a type without the "image/" prefix comes back unchanged.
        return !TextUtils.isEmpty(options.outMimeType) ? options.outMimeType.replace("image/", "") : "";
    }

    /**
     *  图片获取宽高
     */
    public static int[] getImageSize(String picPath) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{picPath}, null, changeQuickRedirect, true, 5014618, new Class[]{String.class}, int[].class);
        if (obj.isSupported) {
            return (int[]) obj.result;
        }
        int[] imgSize = new int[2];
        File file = new File(picPath);
        // A missing file yields {0, 0}. An existing file that is not a decodable image yields
        // whatever the bounds decode left instead.
        if (!file.exists()) {
            return imgSize;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(picPath, options);

        // These are the stored dimensions, with no EXIF rotation applied, so a photo tagged 90
        // degrees reports width and height unswapped.
        imgSize[0] = options.outWidth;
        imgSize[1] = options.outHeight;

        return imgSize;
    }

    /**
     *  判断是否是GIF图片
     */
    public static boolean isGifImage(String filePath) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 5014619, new Class[]{String.class}, Boolean.TYPE);
        if (obj.isSupported) {
            return ((Boolean) obj.result).booleanValue();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Decided from the decoder's MIME type, not the file extension; the constant-first equals
        // gives false when outMimeType is null.
        return "image/gif".equals(options.outMimeType);
    }
    /**
     * 读取照片EXIF方向，返回需要旋转的角度
     */
    public static int getExifRotation(String path) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 5014615, new Class[]{String.class}, Integer.TYPE);
        if (obj.isSupported) {
            return ((Integer) obj.result).intValue();
        }

        try {
            final ExifInterface exif = new ExifInterface(path);
            // A missing tag defaults to normal, which maps to 0.
            final int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the four plain rotations map to angles. Mirrored or transposed orientations
            // fall through to 0, as does an IOException while reading the file.
            switch (orientation) {

                case ExifInterface.ORIENTATION_NORMAL:
                    return 0;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 照片用户输出显示一致的效果
     */
    public static Bitmap rotateBitmap(int rotation, Bitmap originBitmap) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{new Integer(rotation), originBitmap}, null, changeQuickRedirect, true, 5014612, new Class[]{Integer.TYPE, Bitmap.class}, Bitmap.class);
        if (obj.isSupported) {
            return (Bitmap) obj.result;
        }
        final Matrix matrix = new Matrix();
        // Rotates about the origin. createBitmap with this matrix and filtering produces a bitmap
        // sized to the rotated bounds, so 90 and 270 swap width and height. The source is not
        // recycled here.
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.getWidth(), originBitmap
                .getHeight(), matrix, true);
    }



}
