/*
 * Holds the string fields of one tracking record as a Serializable bean. Values go in through the
 * public fields or the setters and come back out through the getters. No field is checked or
 * converted, so numeric-looking values such as play_percent or loadtime stay exactly as the string
 * that was stored. The getters for p1 through p5 turn a null field into an empty string, while the
 * other getters return the stored value, null included.
 */
package com.prilania.android.tracker.bean;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * Every field is a public String, so callers may assign fields directly; each setter does nothing
 * beyond that same assignment.
 */
public class TrackGioModel  implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;

    public String product_id;

    public String url;

    public String index;

    public String stid;

    public String location;

    public String topic;

    public String keyword;

    public String title;

    public String content_id;

    public String author_id;

    public String comment;

    public String question_id;

    public String question_title;

    public String question_url;

    public String question_author_id;

    public String content_type;

    public String p1;

    public String p2;

    public String p3;

    public String p4;

    public String p5;

    public String video_manager;

    public String play_url;

    /**
     * Kept as text; nothing here checks that it parses as a number or lies within a percentage
     * range.
     */
    public String play_percent;
    /**
     * 视频 加载时长
     */
    public String loadtime;

    /**
     * Unlike getP1 to getP5, this and the other plain getters return null when the field was never
     * set.
     */
    public String getAuthor_id() {
        return author_id;
    }

    public String getComment() {
        return comment;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getIndex() {
        return index;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLoadtime() {
        return loadtime;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Returns "" for a null p1, so callers can concatenate or compare the value without a null
     * check. An empty string that was set explicitly comes back unchanged, so a caller cannot tell
     * the two cases apart.
     */
    public String getP1() {
        if (p1 == null) {
            return "";
        } else {
            return p1;
        }
    }

    /**
     * Same null-to-empty rule as getP1.
     */
    public String getP2() {
        if (p2 == null) {
            return "";
        } else {
            return p2;
        }
    }

    /**
     * Same null-to-empty rule as getP1.
     */
    public String getP3() {
        if (p3 == null) {
            return "";
        } else {
            return p3;
        }
    }

    /**
     * Same null-to-empty rule as getP1.
     */
    public String getP4() {
        if (p4 == null) {
            return "";
        } else {
            return p4;
        }
    }

    /**
     * Same null-to-empty rule as getP1.
     */
    public String getP5() {
        if (p5 == null) {
            return "";
        } else {
            return p5;
        }
    }

    public String getPlay_percent() {
        return play_percent;
    }

    public String getPlay_url() {
        return play_url;
    }

    public String getQuestion_author_id() {
        return question_author_id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getQuestion_title() {
        return question_title;
    }

    public String getQuestion_url() {
        return question_url;
    }

    public String getStid() {
        return stid;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic() {
        return topic;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo_manager() {
        return video_manager;
    }

    /**
     * Setters store the argument as given, null included, and never read or change any other
     * field.
     */
    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLoadtime(String loadtime) {
        this.loadtime = loadtime;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * A null stored here later reads back as "" through getP1; the same holds for setP2 to setP5
     * and their getters.
     */
    public void setP1(String p1) {
        this.p1 = p1;
    }

    public void setP2(String p2) {
        this.p2 = p2;
    }

    public void setP3(String p3) {
        this.p3 = p3;
    }

    public void setP4(String p4) {
        this.p4 = p4;
    }

    public void setP5(String p5) {
        this.p5 = p5;
    }

    /**
     * No parsing happens here, so "50" and "0.5" are each kept exactly as passed.
     */
    public void setPlay_percent(String play_percent) {
        this.play_percent = play_percent;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public void setQuestion_author_id(String question_author_id) {
        this.question_author_id = question_author_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setQuestion_title(String question_title) {
        this.question_title = question_title;
    }

    public void setQuestion_url(String question_url) {
        this.question_url = question_url;
    }

    public void setStid(String stid) {
        this.stid = stid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo_manager(String video_manager) {
        this.video_manager = video_manager;
    }
}
