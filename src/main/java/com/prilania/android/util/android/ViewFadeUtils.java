/*
 * Dims images and text to matching partial opacity and plays a short slide-in animation on a view.
 * Each method first passes its arguments to PatchProxy.proxy, with booleans boxed as a Byte of 1
 * or 0, and returns early if the result is supported.
 */
package com.prilania.android.util.android;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class ViewFadeUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void setImageDimmed(ImageView imageView, boolean isDimmed) {
        if (PatchProxy.proxy(new Object[]{imageView, Byte.valueOf(isDimmed ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5025239, new Class[]{ImageView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isDimmed) {
            // setImageAlpha affects only the drawable, not the view's background. The value 155 of
            // 255 is about 0.608, the same level setTextDimmed uses, so dimmed images and text
            // look alike.
            imageView.setImageAlpha(155);
        } else {
            imageView.setImageAlpha(255);
        }
    }

    public static void setTextDimmed(TextView textView, boolean isDimmed) {
        if (PatchProxy.proxy(new Object[]{textView, Byte.valueOf(isDimmed ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5025240, new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isDimmed) {
            // View alpha applies to the whole TextView, including its background and compound
            // drawables.
            textView.setAlpha(0.608f);
        } else {
            textView.setAlpha(1.0f);
        }
    }

    public static void animateShowHide(View view, boolean show) {
        if (PatchProxy.proxy(new Object[]{view, Byte.valueOf(show ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5025241, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (show) {
            // Fade and slide start together. The slide from 200 px below ends after 300 ms while
            // the fade runs on to 500 ms, so the view settles in place before it is fully opaque.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
            alpha.setDuration(500L);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 200.0f, 0.0f);
            translationY.setDuration(300L);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(alpha, translationY);
            set.start();
            return;
        }
        // This branch changes neither alpha nor visibility; it drops the view from 400 px above
        // back to its resting position in 200 ms.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", -400.0f, 0.0f);
        translationY.setDuration(200L);
        translationY.start();
    }
}
