/*
 * Rotates an ImageView about its centre with a RotateAnimation that keeps its final angle, so a
 * later call can carry on from where the last one stopped. Each method offers its call to
 * PatchProxy first and skips the animation when isSupported is set.
 */
package com.prilania.android.util.android;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class ImageAnimUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageAnimUtils() {
    }

    /**
     * With isFullSpin the rotation runs from 180 to 360 degrees, otherwise from 0 to 180, so a
     * call without it followed by one with it turns the image a whole turn in two halves. The
     * pivot comes from the current size, so a view not yet laid out turns about its top-left
     * corner.
     */
    public static void spinImageForward(ImageView image, boolean isFullSpin, long millis) {
        if (!PatchProxy.proxy(new Object[]{image, new Byte(isFullSpin ? (byte)1 : 0), new Long(millis)}, (Object)null, changeQuickRedirect, true, 5025263, new Class[]{ImageView.class, Boolean.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            float pivotX = (float)image.getWidth() / 2.0F;
            float pivotY = (float)image.getHeight() / 2.0F;
            float fromDegrees = 180.0F;
            float toDegrees;
            if (isFullSpin) {
                toDegrees = 360.0F;
            } else {
                fromDegrees = 0.0F;
                toDegrees = 180.0F;
            }

            Animation animation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
            animation.setDuration(millis);
            animation.setFillAfter(true);
            image.startAnimation(animation);
        }
    }

    /**
     * Uses the opposite mapping from spinImageForward: isFullSpin gives 0 to 180 degrees and
     * otherwise 180 to 360, with the same pivot and fill-after rules.
     */
    public static void spinImageBackward(ImageView image, boolean isFullSpin, long millis) {
        if (!PatchProxy.proxy(new Object[]{image, new Byte(isFullSpin ? (byte)1 : 0), new Long(millis)}, (Object)null, changeQuickRedirect, true, 5025264, new Class[]{ImageView.class, Boolean.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            float pivotX = (float)image.getWidth() / 2.0F;
            float pivotY = (float)image.getHeight() / 2.0F;
            float fromDegrees = 180.0F;
            float toDegrees;
            if (isFullSpin) {
                fromDegrees = 0.0F;
                toDegrees = 180.0F;
            } else {
                toDegrees = 360.0F;
            }

            Animation animation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
            animation.setDuration(millis);
            animation.setFillAfter(true);
            image.startAnimation(animation);
        }
    }
}
