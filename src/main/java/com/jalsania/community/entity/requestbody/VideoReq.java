/*
 * Describes a video post: coordinates and place data, descriptive text, several ids, and media
 * details. Almost all fields are public and are read and written directly.
 */
package com.jalsania.community.entity.requestbody;

public class VideoReq {
    public String address;
    public String content;
    public String groupId;
    public boolean isEdit;
    public double latitude;
    public String location;
    public double longitude;
    public long mQuestionHappenTime;
    public String name;
    public NoaLogInfoBean noaLogInfoBean;
    public String pixel;
    public String playTime;
    public String poiId;
    public String productId;
    public String questionProductId;
    public String surfacePlot;
    /**
     * The only private field, so it alone goes through a getter and setter; it holds 0 until set.
     */
    private int uploadType;
    public String videoId;
    public String videoUrlSource;

    public int getUploadType() {
        return this.uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }
}
