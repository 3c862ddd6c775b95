/*
 * Chooses a playable video URL from response beans by taking the first non-blank candidate in
 * quality order and falling back to an empty string, so callers never get null back. Each method
 * checks PatchProxy.proxy first and returns its result when isSupported is true.
 */
package com.velveria.oc.video.businessutils;

import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.GraphicDetails;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class VideoUrlUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getVideoUrl(GraphicDetails graphicDetails) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{graphicDetails}, null, changeQuickRedirect, true, 5004151, new Class[]{GraphicDetails.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Order is high, standard, then getUrl(); when all are blank the result is "". A null
        // graphicDetails throws NullPointerException.
        return !StringUtils2.isBlank(graphicDetails.getVideoUrlHigh()) ? graphicDetails.getVideoUrlHigh() : !StringUtils2.isBlank(graphicDetails.getVideoUrlStandard()) ? graphicDetails.getVideoUrlStandard() : !StringUtils2.isBlank(graphicDetails.getUrl()) ? graphicDetails.getUrl() : "";
    }

    public static String getVideoUrlFromVideo(ProductDetailRes.Video video) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{video}, null, changeQuickRedirect, true, 5004150, new Class[]{ProductDetailRes.Video.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A Video has only two candidates, high then standard. For example, a blank high URL and a
        // blank standard URL return "".
        return !StringUtils2.isBlank(video.getVideoUrlHigh()) ? video.getVideoUrlHigh() : !StringUtils2.isBlank(video.getVideoUrlStandard()) ? video.getVideoUrlStandard() : "";
    }

    public static String getProductVideoUrl(ProductDetailRes productDetailRes) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{productDetailRes}, null, changeQuickRedirect, true, 5004149, new Class[]{ProductDetailRes.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The third fallback is getVideoUrlSource(). For example, with high and standard blank and
        // source "v.mp4", the result is "v.mp4".
        return !StringUtils2.isBlank(productDetailRes.getVideoUrlHigh()) ? productDetailRes.getVideoUrlHigh() : !StringUtils2.isBlank(productDetailRes.getVideoUrlStandard()) ? productDetailRes.getVideoUrlStandard() : !StringUtils2.isBlank(productDetailRes.getVideoUrlSource()) ? productDetailRes.getVideoUrlSource() : "";
    }
}
