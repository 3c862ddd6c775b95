/*
 * Holds one product detail element, which may carry text content, an image, a video and their
 * pixel strings, together with an int type. The type is 0 unless it is given to the constructor or
 * to setType.
 */
package app.model2;

import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.prilania.shield.ChangeQuickRedirect;

public class ProductItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String content;
    private ProductDetailRes.Img img;
    private String pixel;
    private int type = 0;
    private ProductDetailRes.Video video;
    private String videoPixel;

    public ProductItem() {
        this.type = 0;
    }

    public String getContent() {
        return this.content;
    }

    public ProductDetailRes.Img getImg() {
        return this.img;
    }

    public String getPixel() {
        return this.pixel;
    }

    public int getType() {
        return this.type;
    }

    public ProductDetailRes.Video getVideo() {
        return this.video;
    }

    /**
     * Unlike the other getters, this never returns null; an unset value reads as an empty string.
     */
    public String getVideoPixel() {
        String str = this.videoPixel;
        return str == null ? "" : str;
    }

    public void setContent(String str) {
        this.content = str;
    }

    public void setImg(ProductDetailRes.Img img) {
        this.img = img;
    }

    public void setPixel(String str) {
        this.pixel = str;
    }

    public void setType(int i) {
        this.type = i;
    }

    public void setVideo(ProductDetailRes.Video video) {
        this.video = video;
    }

    public void setVideoPixel(String str) {
        this.videoPixel = str;
    }

    public ProductItem(int i) {
        this.type = i;
    }
}
