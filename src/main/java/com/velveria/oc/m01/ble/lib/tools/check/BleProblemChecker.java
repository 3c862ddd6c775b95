/*
 * Entry point that starts a check from authentication down through its dependencies.
 */
package com.velveria.oc.m01.ble.lib.tools.check;

import android.content.Context;

import com.velveria.oc.m01.ble.lib.tools.check.checkers.BleVerifyChecker;

/**
 * ble 问题检测器
 */
public class BleProblemChecker {

    /**
     * 上下文
     */
    private final Context mContext;

    /**
     * 自定义构造函数
     */
    public BleProblemChecker(Context context) {
        mContext = context;
    }

    /**
     * 遍历所有Ble检测器，直到所有检测结束或发现阻塞项
     */
    public void check(IBleProblemCheckListener listener) {
        // A new checker chain is built for each call, so per-instance state such as the connect
        // retry flag starts fresh.
        new BleVerifyChecker().check(mContext, listener);
    }
}
