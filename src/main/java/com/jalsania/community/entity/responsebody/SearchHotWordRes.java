/*
 * Holds one hot search word entry as four String fields, createdAt, id, stid and word, each with a
 * getter and setter and no conversion. createdAt therefore stays whatever text was supplied, and
 * any field never set reads as null.
 */
package com.jalsania.community.entity.responsebody;

public class SearchHotWordRes {

    private String createdAt;
    private String id;
    private String stid;
    private String word;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public String getStid() {
        return stid;
    }

    public String getWord() {
        return word;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStid(String stid) {
        this.stid = stid;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
