/*
 * Holds two public strings for a feedback request, both starting empty.
 */
package com.jalsania.community.entity.requestbody;

public class AddFeedBackReq {
    public String requestParams = "";
    public String productId = "";
}
