/*
 * Two static helpers that pass their arguments to x_2.l with a fixed integer selector and cast the
 * returned object to String, doing no other work of their own.
 */
package com.jalsania.apigetway.aesctr;

import com.prilania.shield.ChangeQuickRedirect;
import com.security.inner.apk0000.x_2;

/**
 * API设置数据签名
 */
public class DataSigner {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String appendDKApiResponseData(String cipherInfo, KeySutieRO.KeySuite keySuite, String requestId, String timeStamp) {
        return (String) x_2.l(33554432 ,cipherInfo,keySuite,requestId,timeStamp);
    }

    /**
     * API数据签名
     * @param chunks    请求数据
     * @return String   签名结果
     */
    public static String dataToSign(String ... chunks) {
        return (String) x_2.l(33554433 ,(Object)chunks);
    }
}
