// Stand-in for the Qiyu customer-service SDK (com.qiyukf): not served; its chat-text formatter, written from the callers.
package com.qiyukf.uikit.session.emoji;

import android.content.Context;

/** Chat text as shown: HTML anchor tags (<a href=…>label</a>) give way to their label text. */
public final class MoonUtil {

    private MoonUtil() {
    }

    public static CharSequence replaceATags(Context context, String text, String sessionId) {
        return text == null ? "" : text.replaceAll("(?is)<a\\b[^>]*>(.*?)</a>", "$1");
    }
}
