/*
 * Stand-in for the rich-text library (com.selvinor.richtext), which no registry serves: the tags
 * the platform's Html leaves out; a horizontal rule ends the line.
 */
package com.selvinor.richtext.render;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public class DefaultTagHandler implements Html.TagHandler {
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (opening && "hr".equalsIgnoreCase(tag) && output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }
}
