package com.velveria.oc.emoji;

/**
 * Takes the phone keyboard's own emoji (pictographs, dingbats, their variation selectors and joiners) out of
 * text before it is shown or sent; the app's own emoticons are text tags and stay.
 */
public final class EmojiFilter {

    private EmojiFilter() {
    }

    public static String filter(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        StringBuilder out = new StringBuilder(text.length());
        text.codePoints().filter(cp -> !isEmoji(cp)).forEach(out::appendCodePoint);
        return out.toString();
    }

    private static boolean isEmoji(int cp) {
        return cp >= 0x1F000 && cp <= 0x1FAFF      // pictographs, emoticons, transport, flags, supplemental symbols
                || cp >= 0x2600 && cp <= 0x27BF    // miscellaneous symbols and dingbats
                || cp >= 0xFE00 && cp <= 0xFE0F    // variation selectors
                || cp == 0x200D || cp == 0x20E3    // zero-width joiner, keycap
                || cp >= 0xE0020 && cp <= 0xE007F; // tag characters of subdivision flags
    }
}
