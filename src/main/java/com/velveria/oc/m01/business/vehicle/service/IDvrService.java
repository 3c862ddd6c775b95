/*
 * Declares an ARouter provider contract with one no-argument navigation method.
 */
package com.velveria.oc.m01.business.vehicle.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IDvrService extends IProvider {
    /**
     * 跳转到行车记录仪界面
     */
    void navigateToDvr();
}
