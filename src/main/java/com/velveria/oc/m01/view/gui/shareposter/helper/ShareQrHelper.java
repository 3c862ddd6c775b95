package com.velveria.oc.m01.view.gui.shareposter.helper;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.velveria.oc.m01.common.util.QrCodeUtils;

/** The QR code printed on a poster: it leads to the app's download page, tagged with the poster kind. */
public class ShareQrHelper {

    static final String DOWNLOAD_URL = "https://www.carmaker.example/download";
    static final int SIZE = 300;

    public static String qrContent(String posterTag) {
        return DOWNLOAD_URL + "?from=" + posterTag;
    }

    public static void loadQrCode(ImageView codeView, String posterTag) {
        Bitmap code = QrCodeUtils.createQrBitmap(qrContent(posterTag), SIZE, SIZE);
        if (code != null) {
            codeView.setImageBitmap(code);
        }
    }
}
