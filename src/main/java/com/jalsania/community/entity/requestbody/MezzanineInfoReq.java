/*
 * Serializable holder of two public strings, both null until assigned.
 */
package com.jalsania.community.entity.requestbody;

import java.io.Serializable;

public class MezzanineInfoReq implements Serializable {
    // identify;--1:回放,2:预览,  videoId;key
    public String identify,videoId;
}
