/*
 * Holds one public string constant used as a log tag.
 */
package com.aliyun.common.logger;

public class SdkConstants {

    public static final String TAG = "AliyunVideoSDK";

}
