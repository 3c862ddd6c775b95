/*
 * Stand-in for the rich-text library (com.selvinor.richtext), which no registry serves: a
 * mention of a user in the text.
 */
package com.selvinor.richtext.spans;

import android.text.style.URLSpan;

public class AtSpan extends URLSpan {
    public AtSpan(String userUrl) {
        super(userUrl);
    }
}
