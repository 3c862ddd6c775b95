package com.jalsania.user.entity.requestbody;

import java.io.Serializable;

/**
 * <p>
 * 扫码登录 请求类
 * </p>
 */
public class CheckPcReq implements Serializable {


    /***设备ID***/
    public String deviceId;

    /**
     * An int here, while ScanLoginReq declares businessId as a String.
     */
    public int businessId;

    /***小程序获得的二维码内容***/
    public String barcode;


}
