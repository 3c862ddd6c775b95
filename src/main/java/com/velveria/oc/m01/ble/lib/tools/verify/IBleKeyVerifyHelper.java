package com.velveria.oc.m01.ble.lib.tools.verify;

import android.content.Context;

/**
 * Outgoing bytes and parsed results come back through the IVerifyCallBack given to
 * setSendDataCallBack. These methods do not return them.
 */
public interface IBleKeyVerifyHelper {


    /**
     * Description: 设置数据回调时用的相关环境
     *
     * @param context
     */
    void setContext(Context context);


    /**
     * Description: 设置处理之后的数据发送回调
     *
     * @param sendDataCallBack
     */
    void setSendDataCallBack(IVerifyCallBack sendDataCallBack);


    /**
     * Description: 信息控制
     *
     * @param control
     */
    void sendControl(int control);


    /**
     * Description: 发起验证
     */
    void sendRequestVerify(String tag);


    /**
     * Description: 重置心跳计时器
     */
    void resetHeartbeatTimer(boolean status);


    /**
     * Description: 处理接收到的数据
     *
     * @param resultData
     */
    void analysisNotifyData(byte[] resultData);

    /**
     * Description: 清理
     */
    void clear();
}
