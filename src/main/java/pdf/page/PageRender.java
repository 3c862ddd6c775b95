/*
 * Value holder for one rendered page: bitmap, bounds, annotation flag and rotation, with only
 * rotation changeable after construction. Equality and hashing use the page index and the four
 * bound edges, so two renders of the same page area match whatever their bitmap, flag or rotation.
 */
package pdf.page;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * Holds a page's rendered bitmap, bounds, annotation flag and rotation.
 */
public class PageRender {

    private Bitmap bitmap;
    private RectF bounds;
    private boolean annotated;
    private int pageIndex;
    private int rotation;

    public PageRender(int page, Bitmap bit, RectF bounds, boolean annotated, int rotation){
        this.pageIndex = page;
        this.bitmap = bit;
        this.bounds = bounds;
        this.annotated = annotated;
        this.rotation = rotation;

    }

    public int getRotation() {
        return rotation;
    }

    public int getPageIndex(){
        return pageIndex;
    }

    public RectF getBounds() {
        return bounds;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isAnnotated() {
        return annotated;
    }

    @Override
    public boolean equals(Object obj) {


        // Float == on the edges treats 0.0 and -0.0 as equal and NaN as never equal; bitmap,
        // annotated and rotation are not compared.
        if(!(obj instanceof PageRender))
            return false;

        PageRender tmp = (PageRender) obj;



        return(
                tmp.getPageIndex() == pageIndex
                        &&
                        tmp.getBounds().left == bounds.left
                        &&
                        tmp.getBounds().right == bounds.right
                        &&
                        tmp.getBounds().top == bounds.top
                        &&
                        tmp.getBounds().bottom == bounds.bottom
        );
    }

    @Override
    public int hashCode() {
        // Adding 0.0f folds -0.0f into 0.0f so edges that compare equal hash equally.
        int result = pageIndex;
        result = 31 * result + Float.floatToIntBits(bounds.left + 0.0f);
        result = 31 * result + Float.floatToIntBits(bounds.right + 0.0f);
        result = 31 * result + Float.floatToIntBits(bounds.top + 0.0f);
        result = 31 * result + Float.floatToIntBits(bounds.bottom + 0.0f);
        return result;
    }

    /**
     * Rotation is outside equals and hashCode, so changing it leaves the object findable in a hash
     * set; changing the shared bounds RectF would not.
     */
    public void setRotation(int rotation) { this.rotation = rotation; }

}
