package com.velveria.mall.entity.responsebody;

/**
 * The service centre answer of the order confirmation: the same fields as ServiceCenterRes.
 */
public class ServiceCentersRes extends ServiceCenterRes {
}
