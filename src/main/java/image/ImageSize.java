/*
 * Holds an originalWidth and width pair, and optionally two heights, all fixed after construction
 * because there are no setters. scale and divide build new instances from the two width values
 * only, so their results have both heights at 0.
 */
package image;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ImageSize {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int  width;
    private int height;
    private int originalHeight;
    private int originalWidth;

    /**
     * Leaves both heights at 0.
     */
    public ImageSize( int originalWidth , int width) {
        this.originalWidth = originalWidth;
        this.width = width;
    }


    public int getWidth() {
        return  width;
    }

    public int getHeight() {
        return  height;
    }

    public int getOriginalWidth() {
        return  originalWidth;
    }

    public int getOriginalHeight() {
        return  originalHeight;
    }

    /**
     * Multiplies both widths and truncates toward zero with the int cast: 1081 and 540 at 0.5 give
     * 540 and 270.
     */
    public ImageSize scale(float scale) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(scale)}, this, changeQuickRedirect, false, 5019182, new Class[]{Float.TYPE}, ImageSize.class);if (proxyResult.isSupported) {return (ImageSize) proxyResult.result;}
        return new ImageSize((int)(originalWidth * scale), (int)(width * scale));
    }

    /**
     * Uses integer division on both widths, so 1081 / 2 gives 540; an argument of 0 throws
     * ArithmeticException.
     */
    public ImageSize divide(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 5019181, new Class[]{int.class}, ImageSize.class);if (proxyResult.isSupported) {return (ImageSize) proxyResult.result;}
        return new ImageSize(originalWidth / i, width / i);
    }

    /**
     * Prints originalWidth, an x, then width, for example 1080x540; INITIAL_CAPACITY only sizes
     * the builder, which grows for longer output.
     */
    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5019183, new Class[]{}, String.class);if (proxyResult.isSupported) {return (String) proxyResult.result;}
        return new StringBuilder(INITIAL_CAPACITY).append(this.originalWidth).append(SEPARATOR)
                .append(this.width).toString();
    }


    private static final String SEPARATOR = "x";

    private static final int INITIAL_CAPACITY = 9;

    public static final int HALF_TURN = 180;

    /**
     * Any multiple of HALF_TURN (0, 180, -180) keeps the two values as given. Other orientations
     * such as 90, 270 or -90 swap them, because their remainder is not 0. Heights stay 0.
     */
    public ImageSize(int originalWidth, int width, int orientation) {
        if (orientation % HALF_TURN == 0) {
            this.originalWidth = originalWidth;
            this.width = width;
        } else {
            this.originalWidth = width;
            this.width = originalWidth;
        }
    }
    public ImageSize(int originalWidth, int width, int originalHeight, int height) {
        this.originalWidth = originalWidth;
        this.width = width;
        this.originalHeight = originalHeight;
        this.height = height;
    }
}
