/*
 * Data holder for a routing request built around a text query: an int type, the query string, and
 * a ParmaBean with a content id, a content type and a TrackBean holding an event code. Unlike
 * ViewRouterBean, the content id here is a String.
 */
package com.velveria.oc.m01.model.bean;

import com.prilania.shield.ChangeQuickRedirect;

public class ViewRouterQuestionBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ParmaBean parma;
    private String query;
    private int type;

    public ParmaBean getParma() {
        return parma;
    }

    public String getQuery() {
        // A null query is returned as an empty string, so callers can call string methods on the
        // result directly.
        return query == null ? "" : query;
    }

    public int getType() {
        return type;
    }

    public void setParma(ParmaBean parma) {
        this.parma = parma;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class ParmaBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String contentId;
        private int contentType;
        /**
         * Null until setTrack is called; getTrack does not substitute a default.
         */
        private TrackBean track;

        public String getContentId() {
            return contentId;
        }

        public int getContentType() {
            return contentType;
        }

        public TrackBean getTrack() {
            return track;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public void setTrack(TrackBean track) {
            this.track = track;
        }

        public static class TrackBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * Unlike getQuery, getEventCode returns null when the code is unset.
             */
            private String eventCode;

            public String getEventCode() {
                return eventCode;
            }

            public void setEventCode(String eventCode) {
                this.eventCode = eventCode;
            }

        }
    }
}
