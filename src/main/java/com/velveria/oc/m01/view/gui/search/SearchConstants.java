/*
 * Holds string constants for search action names, content types and click target types, plus two
 * page codes. SearchHelper.trackClick maps PAGE_QUESTION to the question content type and
 * PAGE_CONTENT to the content content type.
 */
package com.velveria.oc.m01.view.gui.search;

public class SearchConstants {

    public static final String appKey = "YOUR_APP_KEY";

    public static class SearchActions {
        public static final String SEARCH = "SEARCH";
        public static final String HISTORY = "HISTORY";
        public static final String HOT = "HOT";
        public static final String SUGGEST = "SUGGEST";
        public static final String REFRESH = "REFRESH";
    }

    public static class ContentTypes {
        public static final String CONTENT = "content";
        public static final String TOPIC = "topic";
        public static final String QUESTION = "question";
        public static final String USER = "user";
    }

    public static class TargetTypes {
        public static final String USER = "user";
        public static final String COMMENT = "comment";
        public static final String LIKE = "like";
        public static final String ARTICLE = "article";
        public static final String TOPIC = "topic";
        public static final String URL = "url";
        public static final String QUESTION = "question";
        public static final String QUESTION_MORE = "question-more";
        public static final String USER_FOLLOW = "user-follow";
    }

    /**
     * These are the only page values that trackClick reports. It ignores any other value.
     */
    public final static int PAGE_CONTENT = 101;
    public final static int PAGE_QUESTION = 102;

}
