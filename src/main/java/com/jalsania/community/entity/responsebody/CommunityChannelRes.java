/*
 * Pairs channel data with a version string in a Serializable holder. Both fields are stored and
 * returned unchanged and are null until set.
 */
package com.jalsania.community.entity.responsebody;

import java.io.Serializable;

public class CommunityChannelRes implements Serializable {

    private ApiChannelData channel;
    private String version;

    public ApiChannelData getChannel() {
        return channel;
    }

    public String getVersion() {
        return version;
    }

    public void setChannel(ApiChannelData channel) {
        this.channel = channel;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
