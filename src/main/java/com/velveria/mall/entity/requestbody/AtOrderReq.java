/*
 * Request body exposing one public service order number field with no accessors.
 */
package com.velveria.mall.entity.requestbody;

public class AtOrderReq {
    public String serviceOrderNumber;
}
