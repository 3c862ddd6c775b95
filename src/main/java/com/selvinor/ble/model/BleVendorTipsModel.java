/*
 * Holds nine display strings, all set at once by the single constructor and then read or replaced
 * through getters and setters. By prefix they fall into two groups: title, contentM, contentX,
 * positive and negative, then tipsTitle, tipsContentM, tipsContentX and tipsBtn. The class does no
 * formatting or checking of its own.
 */
package com.selvinor.ble.model;

public class BleVendorTipsModel {

    private String title;
    private String contentM;
    private String contentX;
    private String positive;
    private String negative;
    private String tipsTitle;
    private String tipsContentM;
    private String tipsContentX;
    private String tipsBtn;

    /**
     * All nine parameters are String, so passing them in the wrong order still compiles. Keep the
     * order title, contentM, contentX, positive, negative, tipsTitle, tipsContentM, tipsContentX,
     * tipsBtn. There is no no-arg constructor, so every instance comes through this one, though
     * any argument may be null.
     */
    public BleVendorTipsModel(
            String title,
            String contentM,
            String contentX,
            String positive,
            String negative,
            String tipsTitle,
            String tipsContentM,
            String tipsContentX,
            String tipsBtn
    ) {
        this.title = title;
        this.contentM = contentM;
        this.contentX = contentX;
        this.positive = positive;
        this.negative = negative;
        this.tipsTitle = tipsTitle;
        this.tipsContentM = tipsContentM;
        this.tipsContentX = tipsContentX;
        this.tipsBtn = tipsBtn;
    }


    public String getContentM() {
        return contentM;
    }

    public String getContentX() {
        return contentX;
    }

    public String getNegative() {
        return negative;
    }

    public String getPositive() {
        return positive;
    }

    public String getTipsBtn() {
        return tipsBtn;
    }

    public String getTipsContentM() {
        return tipsContentM;
    }

    public String getTipsContentX() {
        return tipsContentX;
    }

    public String getTipsTitle() {
        return tipsTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setContentM(String contentM) {
        this.contentM = contentM;
    }

    public void setContentX(String contentX) {
        this.contentX = contentX;
    }

    public void setNegative(String negative) {
        this.negative = negative;
    }

    public void setPositive(String positive) {
        this.positive = positive;
    }

    public void setTipsBtn(String tipsBtn) {
        this.tipsBtn = tipsBtn;
    }

    public void setTipsContentM(String tipsContentM) {
        this.tipsContentM = tipsContentM;
    }

    public void setTipsContentX(String tipsContentX) {
        this.tipsContentX = tipsContentX;
    }

    public void setTipsTitle(String tipsTitle) {
        this.tipsTitle = tipsTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Quotes every field, so a null prints as 'null' and an empty string as ''. Only that text
     * tells the two apart in the output.
     */
    @Override
    public String toString() {
        return "BleVendorTipsModel{" +
               "title='" + title + '\'' +
               ", contentM='" + contentM + '\'' +
               ", contentX='" + contentX + '\'' +
               ", positive='" + positive + '\'' +
               ", negative='" + negative + '\'' +
               ", tipsTitle='" + tipsTitle + '\'' +
               ", tipsContentM='" + tipsContentM + '\'' +
               ", tipsContentX='" + tipsContentX + '\'' +
               ", tipsBtn='" + tipsBtn + '\'' +
               '}';
    }
}
