/*
 * Holds the data for one share action: text, image, page, video and mini-program links, a
 * mini-program flag, channel, resource and author ids, a numeric source type and an open map of
 * extras. Callers fill it through setters, and the flag has two setters that write the same field.
 * toString first gives the patch proxy a chance to supply the text and otherwise lists eleven of
 * the twelve fields, leaving out extra.
 */
package com.velveria.oc.m01.rn.bean;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.Map;

public class RnShareBean {

    /**
     * Passed to PatchProxy.proxy in toString; when the proxy reports the call supported, its
     * result replaces this class's own text.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String shareTitle;
    private String shareDes;
    private String shareImgUrl;
    private String shareUrl;
    private String videoUrl;
    private String shareMinProUrl;
    private boolean isMiniProgram;
    private String channel;
    private String resourceId;
    private String authorId;
    /**
     * Defaults to 0 until set, as isMiniProgram defaults to false.
     */
    private int sourceType;
    /**
     * setExtra keeps the caller's map and getExtra hands back that same map, so changes made
     * through either side are seen by both.
     */
    private Map<String,Object> extra;

    /**
     * Fields keep Java defaults after construction: null references, false and 0.
     */
    public RnShareBean() {
        super();
    }


    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDes() {
        return shareDes;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getShareMinProUrl() {
        return shareMinProUrl;
    }

    public void setShareMinProUrl(String shareMinProUrl) {
        this.shareMinProUrl = shareMinProUrl;
    }

    public boolean isMiniProgram() {
        return isMiniProgram;
    }

    public void setMiniProgram(boolean miniProgram) {
        isMiniProgram = miniProgram;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }


    /**
     * Writes the same field as setMiniProgram, so whichever setter ran last wins.
     */
    public void setIsMiniProgram(boolean isMiniProgram) {
        this.isMiniProgram = isMiniProgram;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, Object> extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006533, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Null fields print as the word null inside the quotes, e.g. an unset channel gives
        // channel='null'; sourceType and isMiniProgram print unquoted.
        return "RnShareBean{" +
                "channel='" + channel + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareDes='" + shareDes + '\'' +
                ", shareImgUrl='" + shareImgUrl + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", shareMinProUrl='" + shareMinProUrl + '\'' +
                ", isMiniProgram=" + isMiniProgram +
                ", resourceId='" + resourceId + '\'' +
                ", authorId='" + authorId + '\'' +
                ", sourceType=" + sourceType +
                '}';
    }

}
