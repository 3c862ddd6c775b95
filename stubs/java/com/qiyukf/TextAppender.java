package com.qiyukf;

// Stand-in for the Qiyu customer-service SDK (not served).

/** Finishes the texts the customer-service messages build. */
public final class TextAppender {

    private TextAppender() {
    }

    /** The builder's text followed by the given parts (a null part adds "null", as StringBuilder does). */
    public static String concat(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
