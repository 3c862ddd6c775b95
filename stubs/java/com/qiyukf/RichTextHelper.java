package com.qiyukf;

/**
 * Stand-in for the Qiyu customer-service SDK (not served). Plain text of the customer service's rich (HTML) text, for digests and copies: tags are dropped, line and
 * paragraph breaks become new lines, and the common entities are decoded.
 */
public final class RichTextHelper {

    private RichTextHelper() {
    }

    public static String stripTags(String html) {
        if (html == null) {
            return "";
        }
        String text = html.replaceAll("(?i)<br\\s*/?>|</p>", "\n").replaceAll("<[^>]*>", "");
        return text.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&").trim();
    }
}
