package com.jalsania.community.entity.responsebody;

/**
 * Holds a search word with its stid and an int frequency. frequency reads 0 when never set, so 0
 * cannot be told apart from an absent value, while the two strings read null.
 */
public class SearchKeywordRes {

    private int frequency;
    private String stid;
    private String word;

    public int getFrequency() {
        return frequency;
    }

    public String getStid() {
        return stid;
    }

    public String getWord() {
        return word;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setStid(String stid) {
        this.stid = stid;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
