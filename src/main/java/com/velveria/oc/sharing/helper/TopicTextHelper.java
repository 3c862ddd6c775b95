package com.velveria.oc.sharing.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits typed text at its topic marks ('#', the full-width '＃' too): each run of text between
 * marks is one segment, the marks themselves belong to none.
 */
public class TopicTextHelper {

    private static final TopicTextHelper INSTANCE = new TopicTextHelper();

    public static class TopicSegment {
        public final String text;

        TopicSegment(String text) {
            this.text = text;
        }
    }

    public static TopicTextHelper getInstance() {
        return INSTANCE;
    }

    public List<TopicSegment> parseSegments(String text) {
        List<TopicSegment> segments = new ArrayList<>();
        if (text == null) {
            return segments;
        }
        int start = 0;
        for (int i = 0; i <= text.length(); i++) {
            if (i == text.length() || text.charAt(i) == '#' || text.charAt(i) == '＃') {
                if (i > start) {
                    segments.add(new TopicSegment(text.substring(start, i)));
                }
                start = i + 1;
            }
        }
        return segments;
    }
}
