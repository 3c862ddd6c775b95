package com.velveria.car.entity.requestbody;

/**
 * Body of listing new production times. No caller builds one yet, so no field is mapped.
 */
public class ProductTimeReqV2 {
}
