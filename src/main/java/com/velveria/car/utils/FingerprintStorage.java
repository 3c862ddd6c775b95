/*
 * Contract for saving and reading a list of fingerprint id strings.
 */
package com.velveria.car.utils;

import java.util.List;

/**
 * 指纹相关数据存储类，定义了保存和获取
 */
public interface FingerprintStorage {
    List<String> getFingerprints();

    void saveFingerprints(List<String> fingerprint);

}
