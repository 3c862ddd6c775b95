/*
 * Plain mutable holder of a productId, a playUrl and an int videoPosition; its string getters
 * never return null.
 */
package com.jalsania.data.bean;

public class EventVideoDownloadBean {
    private String productId;
    private String playUrl;
    private int videoPosition;

    public String getPlayUrl() {
        // Both string getters map null to an empty string, so an unset playUrl or productId reads
        // back as "" rather than null.
        if (playUrl == null) {
            return "";
        }
        return playUrl;
    }

    public String getProductId() {
        if (productId == null) {
            return "";
        }
        return productId;
    }

    public int getVideoPosition() {
        return videoPosition;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setVideoPosition(int videoPosition) {
        this.videoPosition = videoPosition;
    }
}
