package com.prilania.fed.sdk.track.data.save.upload.config;

/**
 * 上传服务配置的标记接口：upload.Constants 实现它，持有日志库、项目与桶的名字。
 */
public interface ServiceConfig {
}
