/*
 * Read-only holder of a share request. providers names the channels to offer, and contents nests
 * the link card (title, description, image, link) next to miniPath. There are no setters, so every
 * field is filled from outside, for example by a JSON parser.
 */
package com.velveria.oc.m01.model.bean;

import java.util.List;

/**
 * An H5 page's share request (universalShare): the channels to offer and the link to share.
 */
public class ShareInviteBean {
    private List<String> providers;
    private ContentsBean contents;

    public List<String> getProviders() {
        return providers;
    }

    public ContentsBean getContents() {
        return contents;
    }

    /**
     * Every getter returns null for a field that was never filled, so a caller walking from
     * contents to link has to check each level.
     */
    public static class ContentsBean {
        private LinkBean link;
        private String miniPath;

        public LinkBean getLink() {
            return link;
        }

        public String getMiniPath() {
            return miniPath;
        }

        public static class LinkBean {
            private String title;
            private String description;
            private String img;
            private String link;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getImg() {
                return img;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
