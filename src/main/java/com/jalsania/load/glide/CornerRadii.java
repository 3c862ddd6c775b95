/*
 * Holds four independent float corner radii with plain getters and setters, and nothing here
 * checks or converts them. Units and ranges are whatever the caller stores. GlideImageLoader in
 * the image package fills all four from one options value when the options carry no instance of
 * their own.
 */
package com.jalsania.load.glide;

import com.prilania.shield.ChangeQuickRedirect;

public class CornerRadii {

    public static ChangeQuickRedirect changeQuickRedirect;

    private float topRight;

    private float bottomRight;

    private float bottomLeft;

    private float topLeft;

    public float getBottomRight() {
        return bottomRight;
    }

    public float getBottomLeft() {
        return bottomLeft;
    }

    public float getTopLeft() {
        return topLeft;
    }

    public float getTopRight() {
        return topRight;
    }

    public void setBottomRight(float bottomRight) {
        this.bottomRight = bottomRight;
    }

    public void setBottomLeft(float bottomLeft) {
        this.bottomLeft = bottomLeft;
    }

    public void setTopLeft(float topLeft) {
        this.topLeft = topLeft;
    }

    public void setTopRight(float topRight) {
        this.topRight = topRight;
    }
}
