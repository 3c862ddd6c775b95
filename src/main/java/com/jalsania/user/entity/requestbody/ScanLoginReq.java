package com.jalsania.user.entity.requestbody;

import java.io.Serializable;

/**
 * <p>
 * 扫码登录 请求类
 * </p>
 */
public class ScanLoginReq implements Serializable {

    /**业务ID**/
    public String operationId;

    /***设备ID***/
    public String deviceId;

    /**
     * A String here, while CheckPcReq declares businessId as an int.
     */
    public String businessId;

    /***小程序获得的二维码内容***/
    public String barcode;


}
