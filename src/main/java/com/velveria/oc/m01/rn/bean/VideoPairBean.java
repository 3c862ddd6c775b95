/*
 * Pairs a file name with a URL in two public, writable fields.
 */
package com.velveria.oc.m01.rn.bean;

public class VideoPairBean {

    public String filename;
    public String url;


}
