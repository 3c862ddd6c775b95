/*
 * Insurance query request with public enterCode and vin fields and no accessors.
 */
package com.velveria.mall.entity.requestbody;

/**
 * 描述: 保险请求实体
 */
public class QueryInsuranceEnterReq {
    public String enterCode;
    public String vin;
}
