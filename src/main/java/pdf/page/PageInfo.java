package pdf.page;

import android.graphics.RectF;

/**
 * Holds a page's original and scaled size, its bounds and a link object. Fields are set only in
 * the constructor; bounds is kept as the same RectF passed in, not a copy.
 */
public class PageInfo {

    private float originalWidth, originalHeight, scaledWidth, scaledHeight; //SIZES
    private RectF bounds;
    private com.shockwave.pdfium.b_2.b_3 link;


    /**
     @param ow : Original width
     @param oh : Original Height
     @param w : Scaled width
     @param h : Scaled Height
     @param bounds : Bounds of the page
     @param link : Link of the page
     */
    public PageInfo(float ow, float oh, float w, float h, RectF bounds, com.shockwave.pdfium.b_2.b_3 link){

        this.originalWidth = ow;
        this.originalHeight = oh;
        this.scaledWidth = w;
        this.scaledHeight = h;
        this.bounds = bounds;
        this.link = link;



    }



    public float getScaledWidth(){
        return scaledWidth;
    }

    public float getScaledHeight(){
        return scaledHeight;
    }

    public com.shockwave.pdfium.b_2.b_3 getLink(){ return link; }

    public RectF getBounds() { return bounds; }

    public float getOriginalWidth() {
        return originalWidth;
    }
    public float getOriginalHeight() { return originalHeight; }
}
