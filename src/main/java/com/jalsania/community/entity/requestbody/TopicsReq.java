/*
 * Wraps a list of TopicRes objects as a request body; the list is stored and returned by
 * reference.
 */
package com.jalsania.community.entity.requestbody;

import com.jalsania.community.entity.responsebody.TopicRes;

import java.util.List;

public class TopicsReq {

    List<TopicRes> topics;

    public List<TopicRes> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicRes> topics) {
        this.topics = topics;
    }
}
