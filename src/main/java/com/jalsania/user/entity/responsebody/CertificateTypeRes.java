/*
 * Holds one certificate type entry: the int cardType, its typeMeaning text, regex strings for the
 * card name and number, and the int values isShow and sort. Each accessor stores or returns its
 * field unchanged.
 */
package com.jalsania.user.entity.responsebody;

public class CertificateTypeRes {
    /**
     * Both regex fields are plain strings. Nothing here compiles or checks them, so a malformed
     * pattern fails only where a caller passes it to Pattern.compile or String.matches.
     */
    private String cardNameRegEx;
    private String cardNumberRegEx;
    private int cardType;
    /**
     * isShow and sort are primitive ints, so each reads as 0 when never set.
     */
    private int isShow;
    private int sort;
    private String typeMeaning;

    public String getCardNameRegEx() {
        return this.cardNameRegEx;
    }

    public String getCardNumberRegEx() {
        return this.cardNumberRegEx;
    }

    public int getCardType() {
        return this.cardType;
    }

    public int getIsShow() {
        return this.isShow;
    }

    public int getSort() {
        return this.sort;
    }

    public String getTypeMeaning() {
        return this.typeMeaning;
    }

    public void setCardNameRegEx(String cardNameRegEx) {
        this.cardNameRegEx = cardNameRegEx;
    }

    public void setCardNumberRegEx(String cardNumberRegEx) {
        this.cardNumberRegEx = cardNumberRegEx;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTypeMeaning(String typeMeaning) {
        this.typeMeaning = typeMeaning;
    }
}
