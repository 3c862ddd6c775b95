package com.velveria.oc.m01.lib.customerservice;

/**
 * Result of a customer-service sign-in: onComplete on success, onProgress with the service's
 * code when it fails (702 and 703 mean the IM session is no longer valid).
 */
public interface ProgressCallback {
    void onComplete();

    void onProgress(int progress);
}
