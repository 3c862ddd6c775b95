/*
 * Wraps a topic search result. hits lists TopicRes entries and is returned as stored, possibly
 * null. exactMatch reads false until set.
 */
package com.jalsania.community.entity.responsebody;

import java.util.List;

public class SearchTopicRes {

    private boolean exactMatch;
    private List<TopicRes> hits;

    public List<TopicRes> getHits() {
        return hits;
    }

    public boolean isExactMatch() {
        return exactMatch;
    }

    public void setExactMatch(boolean exactMatch) {
        this.exactMatch = exactMatch;
    }

    public void setHits(List<TopicRes> hits) {
        this.hits = hits;
    }

}
