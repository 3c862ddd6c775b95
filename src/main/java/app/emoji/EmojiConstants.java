/*
 * Constants shared by the emoji text code: a zero sentinel, the newline that
 * TextViewUtils.getLineStart scans back to, the zero-width space as entity, string and code, ARGB
 * colors, a tag, a text size and two mutable counters.
 */
package app.emoji;

import android.graphics.Color;

public class EmojiConstants {
    public static final int NONE = 0;

    public static final char NEWLINE_CHAR = '\n';
    public static final int LETTER_C = 67;

    public static final String ZERO_WIDTH_SPACE_ENTITY = "&#8203;";
    public static final String ZERO_WIDTH_SPACE = "\u200B";
    /**
     * 8203 is 0x200B, the code point of ZERO_WIDTH_SPACE.
     */
    public static final int ZERO_WIDTH_SPACE_CODE = 8203;

    // colors
    public static final int PRIMARY_COLOR = Color.parseColor("#5A7CAB");

    public static final int HIGHLIGHT_COLOR = 0XFFFF4081;
    public static final int ERROR_COLOR = 0XFFFFCC80; // orange

    // text/drawable
    public static int firstCounter = 0;
    public static int secondCounter = 0;
    public static final String EMOJI_TAG = "emoji";
    public static final float TEXT_SIZE = 15.00F;
}
