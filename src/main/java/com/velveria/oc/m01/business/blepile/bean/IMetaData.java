/*
 * Contract for filling an object's fields from a received byte array.
 */
package com.velveria.oc.m01.business.blepile.bean;

// 解析返回的数据，字节数据转为实体bean
public interface IMetaData {

    void parseData(byte[] bytes);
}
