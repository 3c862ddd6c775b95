/*
 * Dims or restores image and text views with matching opacity: 155 of 255 for images is about
 * 0.608, the alpha used for text, so both look equally faded. Passing false restores full opacity
 * (255 or 1.0). Each method does nothing if the PatchProxy hook claims the call.
 */
package com.business.usercomponent.util;

import android.widget.ImageView;
import android.widget.TextView;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class ViewAlphaUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void setImageDimmed(ImageView view, boolean b) {
        if (!PatchProxy.proxy(new Object[]{view, new Byte(b ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5015496, new Class[]{ImageView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            if (b) {
                view.setImageAlpha(155);
            } else {
                view.setImageAlpha(255);
            }

        }
    }

    public static void setTextDimmed(TextView textView, boolean b) {
        if (!PatchProxy.proxy(new Object[]{textView, new Byte(b ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5015497, new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            if (b) {
                textView.setAlpha(0.608f);
            } else {
                textView.setAlpha(1.0f);
            }
        }
    }
}
