/*
 * Serializable holder for one preview item, passed to ImgFragment through the "img" argument. It
 * carries image and video addresses, text, like and comment counts, several flags and a string map
 * used for tracking. The fields are set and read through plain accessors, and getArticleId is the
 * only accessor that changes what it returns.
 */
package com.prilania.preview.img;

import java.io.Serializable;
import java.util.Map;

/**
 * Serialization writes every field, so every value stored here must be serializable for the Bundle
 * round trip to work.
 */
public class ImgVideoModel implements Serializable {
    private String title;
    private String imgUrl;
    private String content;

    private int type;

    /**
     * 是否展示文字
     */
    private boolean isShowContent;

    /**
     * 是否是视频
     */
    private boolean isVideo;

    private String videoId;
    private String mThumbnail;

    private String imageRes;

    private String articleId;

    /**
     * 点赞状态
     */
    private boolean isLike;

    /**
     * 是否头像
     */
    private boolean isAvate;

    private int commentNum;//评论数量
    private int likeNum;//点赞数量

    private String eventId;//事件ID

    /**
     * Each entry becomes one field of the slide tracking event in ImgFragment. The field is
     * declared as the Map interface, so the map placed here must be a serializable implementation
     * such as HashMap, or serializing the model throws NotSerializableException.
     */
    private Map<String, String> trackerModel;

    public Map<String, String> getTrackerModel() {
        return trackerModel;
    }

    public void setTrackerModel(Map<String, String> trackerModel) {
        this.trackerModel = trackerModel;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getImageRes() {
        return imageRes;
    }

    public void setImageRes(String imageRes) {
        this.imageRes = imageRes;
    }

    public void setTitle(String mTitle) {
        this.title = mTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setShowContent(boolean showContent) {
        isShowContent = showContent;
    }

    public boolean isShowContent() {
        return isShowContent;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setThumbnail(String thumbnail) {
        mThumbnail = thumbnail;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /**
     * Returns an empty string instead of null, so callers can use the id without a null check; an
     * unset id and an empty one look the same.
     */
    public String getArticleId() {
        if (articleId == null) {
            return "";
        }
        return articleId;
    }

    public void setAvate(boolean avate) {
        isAvate = avate;
    }

    public boolean isAvate() {
        return isAvate;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }
}
