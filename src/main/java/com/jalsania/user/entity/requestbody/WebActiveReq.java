/*
 * Serializable request body holding step and st strings, both given to its only constructor and
 * replaceable through setters.
 */
package com.jalsania.user.entity.requestbody;

import java.io.Serializable;

public class WebActiveReq implements Serializable {
    private String step;
    private String st;

    public WebActiveReq(String step, String st) {
        this.step = step;
        this.st = st;
    }

    public String getSt() {
        return st;
    }

    /**
     * Returned as stored; nothing here parses step as a number.
     */
    public String getStep() {
        return step;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
