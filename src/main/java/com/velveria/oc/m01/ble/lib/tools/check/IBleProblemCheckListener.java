package com.velveria.oc.m01.ble.lib.tools.check;

import com.velveria.oc.m01.ble.lib.tools.bean.BleProblem;

/**
 * ble 问题检测监听接口定义
 */
public interface IBleProblemCheckListener {

    /**
     * 未发现阻塞问题，ble 正常工作
     *
     * @param code 检测通过的最后一个项目的编码
     */
    void onCheckPassed(int code);

    /**
     * 发现阻塞性问题，ble 无法正常工作了
     *
     * @param ble_problem 包含问题的详细信息
     */
    void onCheckBlocked(BleProblem ble_problem);
}
