/*
 * Immutable float width and height with value equality, a WxH string such as 12.5x30.0, and
 * conversion to the library's integer Size.
 */
package pdf.size;

import com.shockwave.pdfium.util.Size;

/**
 * Width and height as floating point numbers.
 */
public class FloatSize {

    private final float width;
    private final float height;

    public FloatSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }

    public Size toSize() {
        // Casting truncates toward zero, so 12.9 x 7.5 becomes 12 x 7.
        return new Size((int) width, (int) height);
    }

    @Override
    public boolean equals(Object o) {
        if(o == null)
            return false;

        if (this == o) return true;

        if (o instanceof FloatSize) {
            FloatSize f = (FloatSize) o;
            // Compares with float ==, so 0.0 and -0.0 count as equal, and a NaN size equals only
            // itself through the identity check above.
            return this.width == f.width && this.height == f.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(width) ^ Float.floatToIntBits(height);
    }

    @Override
    public String toString() {

        return width+"x"+height;
    }
}
