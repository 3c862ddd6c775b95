package com.velveria.oc.m01.common.util;

import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** QR codes (my QR code, scanning a picture): a picture without one, or empty text, gives null. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeUtilsTest {

    @Test
    public void aBlankPictureOrEmptyTextGivesNull() {
        Bitmap blank = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);

        assertNull(QrCodeUtils.decodeQrCode(blank));
        assertNull(QrCodeUtils.createQrBitmap("", 300, 300));
    }
}
