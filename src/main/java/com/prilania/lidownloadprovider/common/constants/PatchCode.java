package com.prilania.lidownloadprovider.common.constants;

/**
 * 提供给业务使用的错误码
 */
public interface PatchCode {
    int DOWNLOAD_WAITING = 2;  // 等待态
    int DOWNLOAD_LOADING = 5;
    int DOWNLOAD_ERROR = 10; // 下载失败
    int DOWNLOAD_SUCCESS = 15; //下载成功

    int PRE_APPLY = 20; // 预加载
    int APPLY_ING = 30;  // 应用中

    int APPLY_ERROR = 40; // 应用失败
    int APPLY_SUCCESS = 50; // 应用成功


    int RESET_PATCH_ING = 100; // 还原补丁中
    int RESET_PATCH_ERROR = 110; //还原错误
    int RESET_PATCH_SUCCESS = 115;  // 还原成功
}
