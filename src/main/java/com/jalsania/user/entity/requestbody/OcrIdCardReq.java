/*
 * Holds back and face strings and an int id card type for a request, with plain accessors.
 * idCardType defaults to 0 and both strings to null until set.
 */
package com.jalsania.user.entity.requestbody;

import java.io.Serializable;

public class OcrIdCardReq  implements Serializable {

    private String back;

    private String face;

    private int idCardType;

    public String getBack() {
        return back;
    }

    public String getFace() {
        return face;
    }

    public int getIdCardType() {
        return idCardType;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setIdCardType(int idCardType) {
        this.idCardType = idCardType;
    }
}
