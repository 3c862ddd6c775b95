/*
 * Serializable holder for an identity record: card number, int card type and its meaning text, a
 * hotline number, a verified flag, a name and a mobile number. Every getter returns its stored
 * value unchanged except getCardTypeMeaning, which maps null to an empty string.
 */
package com.jalsania.user.problem;

import java.io.Serializable;

public class IdCardRes implements Serializable{

    //身份证号
    private String cardNum;
    //证件类型
    private int cardType;
    //证件类型含义
    private String cardTypeMeaning;
    //客服热线号码
    private String consumerHotLine;
    //是否通过实名认证
    private boolean identified;
    //姓名
    private String identityName;
    //手机号
    private String mobile;

    //身份证号
    public String getCardNum() {
        return cardNum;
    }

    //证件类型
    public int getCardType() {
        // Returns the raw int code, which is 0 when never set. Its text comes separately from
        // getCardTypeMeaning.
        return cardType;
    }

    //证件类型含义
    public String getCardTypeMeaning() {
        // Returns "" instead of null when no meaning was set, so callers need no null check. The
        // field itself still holds null.
        return cardTypeMeaning==null? "":cardTypeMeaning;
    }

    //客服热线号码
    public String getConsumerHotLine() {
        return consumerHotLine;
    }

    public String getIdentityName() {
        return identityName;
    }

    public String getMobile() {
        return mobile;
    }

    //是否通过实名认证
    public boolean isIdentified() {
        // identified defaults to false, so a record never given the flag reads as not verified.
        return identified;
    }

    //身份证号
    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    //证件类型
    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    //证件类型含义
    public void setCardTypeMeaning(String cardTypeMeaning) {
        this.cardTypeMeaning = cardTypeMeaning;
    }

    //客服热线号码
    public void setConsumerHotLine(String consumerHotLine) {
        this.consumerHotLine = consumerHotLine;
    }

    //是否通过实名认证
    public void setIdentified(boolean identified) {
        this.identified = identified;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
