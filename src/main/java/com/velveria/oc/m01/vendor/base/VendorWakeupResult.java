/*
 * Enumerates the possible outcomes of a wakeup, from success to a general failure.
 */
package com.velveria.oc.m01.vendor.base;

import com.prilania.shield.ChangeQuickRedirect;

/**
 * @Description 唤醒结果
 */
public enum VendorWakeupResult {
    SUCCESS,
    UNSUPPORTED,
    NOT_AUTHORIZED,
    NOT_READY,
    FAILED;
    public static ChangeQuickRedirect changeQuickRedirect;
}
