/*
 * Request body carrying a card number in plain and cipher form, an integer card type, an integer
 * business type and st.
 */
package com.jalsania.user.entity.requestbody;

public class VerifyIdCardReq {

    private String st;
    private int businessIdType;
    private String cardNum;
    private String cardNumCipher;
    private int cardType;

    public int getBusinessIdType() {
        return businessIdType;
    }

    public String getCardNum() {
        return cardNum;
    }

    /**
     * Turns null into an empty string so callers can use string methods without a null check;
     * getCardNum has no such default and can return null.
     */
    public String getCardNumCipher() {
        return cardNumCipher == null ? "" : cardNumCipher;
    }

    public String getSt() {
        return st;
    }

    public int getCardType() {
        return cardType;
    }

    public void setBusinessIdType(int businessIdType) {
        this.businessIdType = businessIdType;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCardNumCipher(String cardNumCipher) {
        this.cardNumCipher = cardNumCipher;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }
}
