package com.velveria.oc.m01.business.blepile.bean;

//请求回调
public interface PileCallback<T> {

    /**
     * 执行成功。发送返回的数据
     *
     * @param responseBean
     */
    void success(PileResponseBean<T> responseBean);

    /**
     * 执行失败
     *
     * @param responseBean
     */
    void failed(PileResponseBean responseBean);
}
