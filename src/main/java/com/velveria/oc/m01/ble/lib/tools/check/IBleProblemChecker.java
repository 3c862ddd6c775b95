package com.velveria.oc.m01.ble.lib.tools.check;

import android.content.Context;

import com.velveria.oc.m01.ble.lib.tools.bean.BleProblem;

/**
 * ble 检测器接口定义
 */
public interface IBleProblemChecker {

    /**
     * 检测是否存在自身问题，或与依赖组件有无问题
     */
    void check(Context context,IBleProblemCheckListener listener);

    /**
     * 获得该检测器包含的问题信息，用于返回
     */
    BleProblem getBleProblem(Context context);
}
