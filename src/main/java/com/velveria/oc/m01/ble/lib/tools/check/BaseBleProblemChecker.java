/*
 * Runs a chain of BLE checks in which each checker first runs the checker it depends on. It runs
 * its own test only after that dependency passes. A blocked result anywhere in the chain is handed
 * straight to the caller's listener. The chain is built once, in the constructor, by asking each
 * subclass for a new dependency.
 */
package com.velveria.oc.m01.ble.lib.tools.check;

import android.content.Context;

import com.velveria.oc.m01.ble.lib.tools.bean.BleProblem;

/**
 * Ble 检测器基类，包含了自己与依赖检测器信息
 */
public abstract class BaseBleProblemChecker implements IBleProblemChecker {

    /**
     * 依赖检测器
     */
    private final BaseBleProblemChecker dependencyChecker;

    /**
     * getDependencyChecker() runs here, before subclass field initializers, so overrides must
     * build their result without using instance fields. Each dependency builds its own dependency
     * in turn, so one construction creates the whole chain.
     */
    protected BaseBleProblemChecker() {
        dependencyChecker = getDependencyChecker();
    }

    @Override
    public void check(final Context context, final IBleProblemCheckListener listener) {
        if (dependencyChecker != null) {
            dependencyChecker.check(context, new IBleProblemCheckListener() {
                @Override
                public void onCheckPassed(int code) {
                    // 依赖项检测通过后再检测自身问题
                    ownCheck(context, listener);
                }

                @Override
                public void onCheckBlocked(BleProblem problem) {
                    // 依赖项检测阻塞，则自身一定阻塞
                    listener.onCheckBlocked(problem);
                }
            });
        } else {
            // 该检测器没有依赖检测器，直接检测自身问题
            ownCheck(context, listener);
        }
    }

    /**
     * 检测自身是否存在问题
     */
    public abstract void ownCheck(Context context, IBleProblemCheckListener listener);

    /**
     *  获取该检测器对应问题编码
     */
    public abstract int getCode();

    /**
     * 获取该检测器对应提示语
     */
    public abstract String getMsg(Context context);

    /**
     * 获取内部包含的依赖检测器
     */
    public abstract BaseBleProblemChecker getDependencyChecker();

    @Override
    public BleProblem getBleProblem(Context context) {
        return new BleProblem(getCode(),getMsg(context),this.getClass().getSimpleName());
    }
}
