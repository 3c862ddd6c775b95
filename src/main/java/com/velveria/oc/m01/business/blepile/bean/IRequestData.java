package com.velveria.oc.m01.business.blepile.bean;

// 请求的指令，将数据转为字节数组
public interface IRequestData {
    /**
     * bean数据转换为字节数据
     *
     * @return byte[]
     */
    public abstract byte[] toRequestData();
}
