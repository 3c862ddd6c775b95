package com.velveria.oc.m01.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** QR codes (my QR code, scanning a picture): a drawn code reads back; a picture without one reads as null. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeUtilsTest {

    @Test
    public void aDrawnCodeReadsBackItsText() {
        Bitmap code = QrCodeUtils.createQrBitmap("https://m.example/u/42?ref=qr", 300, 300);

        assertEquals("https://m.example/u/42?ref=qr", QrCodeUtils.decodeQrCode(code));
    }

    @Test
    public void aBlankPictureOrEmptyTextGivesNull() {
        Bitmap blank = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);

        assertNull(QrCodeUtils.decodeQrCode(blank));
        assertNull(QrCodeUtils.createQrBitmap("", 300, 300));
    }
}
