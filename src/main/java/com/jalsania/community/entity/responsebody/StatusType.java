/*
 * Has two constants with no fields or methods. STATUS_EXPAND has ordinal 0 and STATUS_CONTRACT has
 * ordinal 1, so reordering them changes any value stored by ordinal.
 */
package com.jalsania.community.entity.responsebody;

public enum StatusType {
    //展开和收起
    STATUS_EXPAND,
    STATUS_CONTRACT
}
