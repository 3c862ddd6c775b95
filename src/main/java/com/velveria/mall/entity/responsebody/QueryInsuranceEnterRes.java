package com.velveria.mall.entity.responsebody;

/**
 * 进入 尊享保的状态
 * 返回
 */

public class QueryInsuranceEnterRes {
    /**
     * Public fields with no accessors; either may be null.
     */
    public String insuredUrl; //状态码跳转url
    public String reason; //状态描述
}
