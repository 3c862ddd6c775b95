/*
 * Describes one block of rich-text content: an int type, text content, an image with its pixel
 * string, or a video with its video pixel string. type is 0 after the no-argument constructor, and
 * the int constructor sets it at creation. The class never checks that the filled fields match the
 * type.
 */
package com.velveria.oc.m01.model.bean;

import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.prilania.shield.ChangeQuickRedirect;

public class RichTextBean {

    public static  ChangeQuickRedirect changeQuickRedirect ;
    private ProductDetailRes.Img img;
    private String pixel;
    private String content;
    private int type = 0;
    private String videoPixel;
    private ProductDetailRes.Video video;

    public String getContent() {
        return content;
    }

    public ProductDetailRes.Img getImg() {
        return img;
    }

    public String getPixel() {
        return pixel;
    }

    public int getType() {
        return type;
    }

    public ProductDetailRes.Video getVideo() {
        return video;
    }

    /**
     * Only videoPixel is null-safe. getPixel and getContent may still return null.
     */
    public String getVideoPixel() {
        return videoPixel==null?"":videoPixel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(ProductDetailRes.Img img) {
        this.img = img;
    }

    public void setPixel(String pixel) {
        this.pixel = pixel;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideo(ProductDetailRes.Video video) {
        this.video = video;
    }

    public void setVideoPixel(String videoPixel) {
        this.videoPixel = videoPixel;
    }

    public RichTextBean (){}

    public RichTextBean (int type){
        this.type = type;
    }
}
