/*
 * Serializable media item record: image URL, content text, and video and GIF flags.
 */
package com.velveria.oc.m01.bean;

import java.io.Serializable;

public class ImgVideoBean implements Serializable {

    public boolean video;
    public String imgUrl;
    public String content;
    public boolean isGif;
}
