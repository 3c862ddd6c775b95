/*
 * Post content with location; unset coordinates read as 0.0, not absent.
 */
package com.jalsania.community.entity.requestbody;

public class PicReq {
    public String content;
    public String images;
    public String questionProductId;//提问需要传
    public String location;
    public String address;
    public double longitude;
    public double latitude;
}
