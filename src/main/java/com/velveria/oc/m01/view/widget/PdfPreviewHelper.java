package com.velveria.oc.m01.view.widget;

import android.app.Activity;
import android.net.Uri;

/**
 * Previews a PDF: the H5 PDF viewer page (WebUrlHelper.pdfUrl, as WebPdfActivity opens it) with the
 * file's url, in a bottom dialog over the given activity.
 */
public class PdfPreviewHelper {
    private final Activity activity;
    private final String url;

    public PdfPreviewHelper(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public void show() {
        if (activity == null || activity.isFinishing() || url == null) {
            return;
        }
        new ContractDialog(activity, WebUrlHelper.pdfUrl + Uri.encode(url)).show();
    }
}
