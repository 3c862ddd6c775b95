/*
 * Builds static map image URLs for two map services from a coordinate pair. One builder uses
 * OkHttp's HttpUrl, which encodes each query parameter. The other concatenates a raw query string
 * with a fixed zoom.
 */
package com.velveria.oc.m01.chat.map;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import okhttp3.HttpUrl;

public class StaticMapUrls {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String BAIDU_STATIC_MAP_URL = "http://api.map.baidu.com/staticimage?";
    private static final String AMAP_STATIC_MAP_URL = "https://restapi.amap.com/v3/staticmap";
    private static final String AMAP_KEY = "YOUR_AMAP_KEY";


    public static String buildAmapStaticMapUrl(double latitude, double longitude, int zoom) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{new Double(latitude), new Double(longitude), new Integer(zoom)}, null, changeQuickRedirect, true, 5014602, new Class[]{Double.TYPE, Double.TYPE, Integer.TYPE}, String.class);
        if (obj.isSupported) {
            return (String) obj.result;
        }
        HttpUrl.Builder urlBuilder = HttpUrl.get(AMAP_STATIC_MAP_URL).newBuilder();
        // Longitude comes first even though the method takes latitude first: latitude 31.23 and
        // longitude 121.47 give location "121.47,31.23". Coordinates print through
        // Double.toString, so very small values can appear in E notation.
        urlBuilder.addQueryParameter("location", longitude + "" + "," + latitude + "");
        urlBuilder.addQueryParameter("zoom", String.valueOf(zoom));
        urlBuilder.addQueryParameter("key", AMAP_KEY);
        return urlBuilder.build().url().toString();
    }

    public static String buildBaiduStaticMapUrl(int width, int height, double longitude, double latitude) {
        PatchProxyResult obj = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height), new Double(longitude), new Double(latitude)}, null, changeQuickRedirect, true, 5014601, new Class[]{Integer.TYPE, Integer.TYPE, Double.TYPE, Double.TYPE}, String.class);
        if (obj.isSupported) {
            return (String) obj.result;
        }
        // Values are appended without encoding and zoom is always 11. For 400, 300, 121.47 and
        // 31.23, the base address is followed by
        // "width=400&height=300&center=121.47,31.23&zoom=11".
        StringBuilder sb = new StringBuilder();

        sb.append(BAIDU_STATIC_MAP_URL);
        sb.append("width=" + width);
        sb.append("&height=" + height);
        sb.append("&center=" + longitude + "," + latitude);
        sb.append("&zoom=11");
        return sb.toString();
    }
}
