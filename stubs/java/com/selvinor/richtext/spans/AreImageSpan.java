/*
 * Stand-in for the rich-text library (com.selvinor.richtext), which no registry serves: an image
 * in the text, with the url it came from.
 */
package com.selvinor.richtext.spans;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class AreImageSpan extends ImageSpan {
    public AreImageSpan(Drawable drawable, String imageUrl) {
        super(drawable, imageUrl);
    }

    public String getImageUrl() {
        return getSource();
    }
}
