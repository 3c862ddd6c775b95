/*
 * Serializable request body for an identity card: face and back values, idCard and num, holder
 * name split into name and lastName, birthday, sex, expiry and an integer card type. Every text
 * field is a plain string with no parsing, so dates and sex values arrive exactly as the caller
 * set them.
 */
package com.jalsania.user.entity.requestbody;

import java.io.Serializable;

public class UploadIdCardReq implements Serializable {

    private String back;
    private String birthday;
    private String expireTime;
    private String face;
    /**
     * idCard and num are independent fields; the class never checks that they agree or that either
     * is set.
     */
    private String idCard;
    /**
     * Reads 0 when never set, so an unset type cannot be told from an explicit 0.
     */
    private int idCardType;
    private String name;
    private String lastName;
    private String num;
    private String sex;

    public String getBack() {
        return back;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getFace() {
        return face;
    }

    public String getIdCard() {
        return idCard;
    }

    public int getIdCardType() {
        return idCardType;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNum() {
        return num;
    }

    public String getSex() {
        return sex;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardType(int idCardType) {
        this.idCardType = idCardType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
