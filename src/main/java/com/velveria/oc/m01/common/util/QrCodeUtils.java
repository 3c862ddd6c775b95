/*
 * Converts between bitmaps and barcodes with the ZXing library. decodeQrCode copies a bitmap's
 * pixels into a luminance source, binarizes it and decodes it with the hints from
 * getQrDecodeHints, returning the text or null. createQrBitmap encodes a string as a QR matrix and
 * paints it black on white into a new ARGB_8888 bitmap. createQrCode draws an optional logo over
 * the centre of that bitmap. Except for createQrCode, each method first offers its call to
 * PatchProxy.proxy and returns the proxied result when it reports isSupported.
 */
package com.velveria.oc.m01.common.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class QrCodeUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private QrCodeUtils() {
    }

    public static String decodeQrCode(Bitmap bar_code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bar_code}, null, changeQuickRedirect, true, 5018588,
                new Class[]{Bitmap.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            int width = bar_code.getWidth();
            int height = bar_code.getHeight();
            // One int per pixel in row-major order, e.g. a 300 by 300 bitmap needs 90,000 entries;
            // the stride equals the width, so rows are packed with no gaps.
            int[] pixels = new int[width * height];
            bar_code.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            // The binarizer turns the luminance values into the black and white bits the reader
            // scans.
            BinaryBitmap binaryBitmap = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source));
            MultiFormatReader reader = new MultiFormatReader();
            return reader.decode(binaryBitmap, getQrDecodeHints()).getText();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static Bitmap createQrBitmap(String url, int width, int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, width, height}, null, changeQuickRedirect, true,
                5018589, new Class[]{String.class, int.class, int.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        BitMatrix matrix = null;
        try {
            // Null hints use the writer's defaults; empty contents or invalid sizes raise
            // IllegalArgumentException and end in a null return.
            matrix = new MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE, width, height, null);
        } catch (IllegalArgumentException | WriterException e) {
            return null;
        }

        // The bitmap takes the matrix's size rather than the requested one, because the writer may
        // return a matrix of a different size.
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();

        // 二维矩阵转为一维像素数组，也就是一直横着排了
        int[] pixels = new int[matrixWidth * matrixHeight];
        int rowOffset=0;
        for (int y = 0; y < matrixHeight; y++) {
            rowOffset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                // The index is y times the row width plus x, e.g. in a 200-wide matrix the module
                // at x 5, y 2 lands at 405; set modules become black and the rest white.
                pixels[rowOffset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // ARGB_8888 matches the packed ARGB ints built above, so setPixels copies them without
        // loss.
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);

        return bitmap;
    }

    /**
     * A QR code of the given size with the logo drawn over its centre; without a logo, the plain code.
     */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap logo) {
        Bitmap qr = createQrBitmap(content, width, height);
        // A failed encode gives null and a missing logo gives the plain code; both are returned
        // unchanged.
        if (qr == null || logo == null) {
            return qr;
        }
        // The copy is a separate mutable bitmap for the Canvas to draw into, so qr itself is left
        // as it was.
        Bitmap out = qr.copy(Bitmap.Config.ARGB_8888, true);
        // The offsets centre the logo, e.g. a 400-pixel code with an 80-pixel logo draws it at
        // 160,160; a logo larger than the code gets negative offsets and is clipped at the edges.
        new android.graphics.Canvas(out).drawBitmap(logo, (out.getWidth() - logo.getWidth()) / 2f, (out.getHeight() - logo.getHeight()) / 2f, null);
        return out;
    }

    private static Map<DecodeHintType, ?> getQrDecodeHints() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5018587,
                new Class[0], Map.class);
        if (result.isSupported) {
            return (Map<DecodeHintType, ?>) result.result;
        }
        // An EnumMap keyed by DecodeHintType, the key type MultiFormatReader.decode takes for its
        // hints.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats = new ArrayList<>();

        // Seventeen formats are allowed, so the reader is not limited to QR codes and returns text
        // from any of them.
        formats.add(BarcodeFormat.AZTEC);
        formats.add(BarcodeFormat.CODABAR);
        formats.add(BarcodeFormat.CODE_39);
        formats.add(BarcodeFormat.CODE_93);
        formats.add(BarcodeFormat.CODE_128);
        formats.add(BarcodeFormat.DATA_MATRIX);
        formats.add(BarcodeFormat.EAN_8);
        formats.add(BarcodeFormat.EAN_13);
        formats.add(BarcodeFormat.ITF);
        formats.add(BarcodeFormat.MAXICODE);
        formats.add(BarcodeFormat.PDF_417);
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.RSS_14);
        formats.add(BarcodeFormat.RSS_EXPANDED);
        formats.add(BarcodeFormat.UPC_A);
        formats.add(BarcodeFormat.UPC_E);
        formats.add(BarcodeFormat.UPC_EAN_EXTENSION);

        // The reader checks TRY_HARDER by its presence and spends more effort looking for a code;
        // POSSIBLE_FORMATS limits which decoders run, and CHARACTER_SET tells it how to read
        // byte-mode content.
        hints.put(DecodeHintType.TRY_HARDER, BarcodeFormat.QR_CODE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        return hints;
    }
}
