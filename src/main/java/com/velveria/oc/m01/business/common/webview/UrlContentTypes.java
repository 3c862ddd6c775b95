/*
 * Classifies a URL into one of the ContentType codes by taking its file extension, getting the
 * platform MIME type for that extension and matching on the MIME prefix; anything unresolved is
 * TYPE_UNKNOWN.
 */
package com.velveria.oc.m01.business.common.webview;

import android.webkit.MimeTypeMap;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UrlContentTypes {

    /**
     * Source-only retention leaves nothing at runtime; the constants 0 to 5 are the codes
     * classifyUrl returns.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContentType {
        int TYPE_UNKNOWN = 0;
        int TYPE_TEXT = 1;
        int TYPE_IMAGE = 2;
        int TYPE_AUDIO = 3;
        int TYPE_VIDEO = 4;
        int TYPE_PDF = 5;
    }

    /**
     * Equals the number of ContentType codes.
     */
    public static final int TYPE_COUNT = 6;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int classifyUrl(String url) {
        // When the patch hook reports isSupported, its result replaces the body.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 5003567, new Class[]{String.class}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (int) patchProxyResult.result;
        }
        String ext = MimeTypeMap.getFileExtensionFromUrl(url);
        if (ext != null) {
            final String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            if (mime != null) {
                // For example, "a.png" gives extension "png" and MIME "image/png", so TYPE_IMAGE.
                // Only the exact "application/pdf" maps to TYPE_PDF.
                if (mime.startsWith("text")) {
                    return ContentType.TYPE_TEXT;
                } else if (mime.startsWith("image")) {
                    return ContentType.TYPE_IMAGE;
                } else if (mime.startsWith("audio")) {
                    return ContentType.TYPE_AUDIO;
                } else if (mime.startsWith("video")) {
                    return ContentType.TYPE_VIDEO;
                } else if (mime.equals("application/pdf")) {
                    return ContentType.TYPE_PDF;
                }
            }
        }
        return ContentType.TYPE_UNKNOWN;
    }
}
