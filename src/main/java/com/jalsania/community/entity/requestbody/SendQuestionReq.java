/*
 * Question data held in public fields with no accessors: text content, a name, a list of image
 * URLs and one optional video.
 */
package com.jalsania.community.entity.requestbody;

import java.util.List;

public class SendQuestionReq {

    public String content;
    public List<Image> images;
    public String name;
    public Video video;

    /**
     * Each image holds only a url.
     */
    public static class Image {
        public String url;
    }
    public static class Video {
        public String cover;
        public String duration;
        public String videoId;
        public String videoRes;
        public String videoUrlSource;
    }
}
