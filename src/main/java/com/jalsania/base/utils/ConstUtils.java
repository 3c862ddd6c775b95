package com.jalsania.base.utils;

/**
 * Length of a text as input limits count it: a Chinese character (CJK ideograph or full-width
 * form) counts 2, any other character 1.
 */
public final class ConstUtils {

    private ConstUtils() {
    }

    public static int getLength(String text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            length += (c >= '\u4e00' && c <= '\u9fff') || (c >= '\uff00' && c <= '\uffef') ? 2 : 1;
        }
        return length;
    }
}
