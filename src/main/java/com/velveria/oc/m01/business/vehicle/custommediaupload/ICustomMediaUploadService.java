package com.velveria.oc.m01.business.vehicle.custommediaupload;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 自定义媒体上传服务
 */
public interface ICustomMediaUploadService extends IProvider {
    //上传媒体资源
    void uploadMedia(String filePath);
}
