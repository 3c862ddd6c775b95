/*
 * Stand-in for the rich-text library (com.selvinor.richtext), which no registry serves: a video
 * in the text, shown by its cover, with the video's url.
 */
package com.selvinor.richtext.spans;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class AreVideoSpan extends ImageSpan {
    public AreVideoSpan(Drawable cover, String videoUrl) {
        super(cover, videoUrl);
    }

    public String getVideoUrl() {
        return getSource();
    }
}
