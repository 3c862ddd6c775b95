package com.qiyukf;

// Stand-in for the Qiyu customer-service SDK (not served).

/** Starts the texts the customer-service messages build. */
public final class TextBuilder {

    private TextBuilder() {
    }

    public static StringBuilder start(String text) {
        return new StringBuilder(text == null ? "" : text);
    }
}
