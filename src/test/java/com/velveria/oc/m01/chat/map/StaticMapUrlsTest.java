package com.velveria.oc.m01.chat.map;

import static org.junit.Assert.assertEquals;

import okhttp3.HttpUrl;

import org.junit.Test;

/** Sending a location in chat: the picked place's map image is a static-map URL, longitude first. */
public class StaticMapUrlsTest {

    @Test
    public void amapImageCentresOnTheLongitudeLatitudePair() {
        HttpUrl url = HttpUrl.get(StaticMapUrls.buildAmapStaticMapUrl(39.9, 116.4, 11));
        assertEquals("restapi.amap.com", url.host());
        assertEquals("116.4,39.9", url.queryParameter("location"));
        assertEquals("11", url.queryParameter("zoom"));
    }

    @Test
    public void baiduImageHasTheRequestedSize() {
        assertEquals("http://api.map.baidu.com/staticimage?width=400&height=200&center=116.4,39.9&zoom=11",
                StaticMapUrls.buildBaiduStaticMapUrl(400, 200, 116.4, 39.9));
    }
}
