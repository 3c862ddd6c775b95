/*
 * Serializable video record holding a video URL, an image URL and an init flag.
 */
package com.velveria.oc.m01.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {

    public boolean isInitVideo;
    public String videoUrl;
    public String imgUrl;
}
