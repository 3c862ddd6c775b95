/*
 * Holds a certificate number, its Base64 cipher form, a numeric card type and a name for a form
 * request, with plain accessors. cardType reads 0 when never set.
 */
package com.jalsania.user.entity.requestbody;

public class CertificateInfoFormReq {

    private String cardNum; //certificate号码
    private String cardNumBase64Cipher; //Base64加密的certificate号码
    private int cardType; //certificate 类型
    private String name;


    public String getCardNum() {
        return cardNum;
    }

    public String getCardNumBase64Cipher() {
        // Null becomes an empty string, so this getter never returns null, while the other String
        // getters may.
        return null == cardNumBase64Cipher ? "" : cardNumBase64Cipher;
    }

    public int getCardType() {
        return cardType;
    }

    public String getName() {
        return name;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCardNumBase64Cipher(String cardNumBase64Cipher) {
        this.cardNumBase64Cipher = cardNumBase64Cipher;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
