/*
 * Computes a decode sample size for Fresco's image pipeline. Fresco's DownsampleUtil gives a base
 * size from the requested resize, then DownsampleUtilHookHelper may supply the final answer;
 * otherwise a loop grows the size until the image's largest side fits a bitmap limit. It is
 * stateless apart from the patch redirect field.
 */
package com.prilania.android.fresco;

import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.transcoder.DownsampleUtil;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import nullness.MaybeNull;

public class DownsampleUtilHook {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * MAX_BITMAP_SIZE is the limit only when resizeOptions is null; otherwise
     * resizeOptions.maxBitmapSize is used.
     */
    public static int determineSampleSize(RotationOptions rotationOptions, @MaybeNull ResizeOptions resizeOptions, EncodedImage encodedImage, int MAX_BITMAP_SIZE) {
        Object[] args = {rotationOptions, resizeOptions, encodedImage, new Integer(MAX_BITMAP_SIZE)};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        Class[] argTypes = new Class[4];
        argTypes[0] = RotationOptions.class;
        argTypes[1] = ResizeOptions.class;
        argTypes[2] = EncodedImage.class;
        argTypes[3] = Integer.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(args, null, patchRedirect, true, 5019598, argTypes, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Without width and height metadata, the image is decoded at full size.
        if (!EncodedImage.isMetaDataAvailable(encodedImage)) {
            return 1;
        }
        float ratio = DownsampleUtil.determineDownsampleRatio(rotationOptions, resizeOptions, encodedImage);
        // JPEG and other formats use different ratio-to-size conversions, matching the loop below
        // that doubles for JPEG and adds one otherwise.
        int sampleSize = encodedImage.getImageFormat() == DefaultImageFormats.JPEG ? DownsampleUtil.ratioToSampleSizeJPEG(ratio) : DownsampleUtil.ratioToSampleSize(ratio);
        int maxDimension = Math.max(encodedImage.getHeight(), encodedImage.getWidth());
        float maxSize = resizeOptions != null ? resizeOptions.maxBitmapSize : MAX_BITMAP_SIZE;
        int width = encodedImage.getWidth();
        int height = encodedImage.getHeight();
        // Any result of 0 or more is returned as is; only a negative result lets the loop below
        // run.
        int helperSampleSize = DownsampleUtilHookHelper.determineSampleSize(width, height, sampleSize, maxSize, encodedImage.getImageFormat());
        if (helperSampleSize > -1) {
            return helperSampleSize;
        }
        // Grow the sample size until the largest side fits the bitmap limit
        while (maxDimension / sampleSize > maxSize) {
            if (encodedImage.getImageFormat() == DefaultImageFormats.JPEG) {
                sampleSize *= 2;
            } else {
                sampleSize++;
            }
        }
        return sampleSize;
    }
}
