/*
 * Pairs a captcha identifier with a base64 string; the class only stores them and does no
 * encoding, decoding or check that the two belong together.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class ImgCodRes implements Serializable {
    private String captchaId;
    private String base64;

    public String getBase64() {
        return base64;
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }
}
