/*
 * Holds the angle bounds that AutoRotateListener compares sensor readings against. Its setters
 * accept any value without checks.
 */
package app.orientation;

import com.prilania.shield.ChangeQuickRedirect;

public class OrientationAngleConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Landscape matches readings from 280 to 300 inclusive. A start above the end would match
     * nothing.
     */
    private int normalLandAngleStart = 280;
    private int normalLandAngleEnd = 300;
    /**
     * This is the upper bound of the low portrait band, so readings 0 through 30 count as
     * portrait.
     */
    private int normalPortraitAngleStart = 30;

    /**
     * 默认330～30度为正常角度
     */
    private int normalPortraitAngleEnd = 330;

    /**
     * Both reverse-landscape bounds are exclusive, so the defaults match only 81 through 89.
     */
    private int reverseLandAngleStart = 80;
    private int reverseLandAngleEnd = 90;

    public int getNormalLandAngleEnd() {
        return this.normalLandAngleEnd;
    }

    public int getNormalLandAngleStart() {
        return this.normalLandAngleStart;
    }

    public int getNormalPortraitAngleEnd() {
        return this.normalPortraitAngleEnd;
    }

    public int getNormalPortraitAngleStart() {
        return this.normalPortraitAngleStart;
    }

    public int getReverseLandAngleEnd() {
        return this.reverseLandAngleEnd;
    }

    public int getReverseLandAngleStart() {
        return this.reverseLandAngleStart;
    }

    public void setNormalLandAngleEnd(int normalLandAngleEnd) {
        this.normalLandAngleEnd = normalLandAngleEnd;
    }

    public void setNormalLandAngleStart(int normalLandAngleStart) {
        this.normalLandAngleStart = normalLandAngleStart;
    }

    /**
     * Readings at or above this end value count as portrait, whatever the start is.
     */
    public void setNormalPortraitAngleEnd(int normalPortraitAngleEnd) {
        this.normalPortraitAngleEnd = normalPortraitAngleEnd;
    }

    public void setNormalPortraitAngleStart(int normalPortraitAngleStart) {
        this.normalPortraitAngleStart = normalPortraitAngleStart;
    }

    public void setReverseLandAngleEnd(int reverseLandAngleEnd) {
        this.reverseLandAngleEnd = reverseLandAngleEnd;
    }

    public void setReverseLandAngleStart(int reverseLandAngleStart) {
        this.reverseLandAngleStart = reverseLandAngleStart;
    }
}
