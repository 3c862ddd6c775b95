/*
 * An ARouter provider contract with one action, openDvr, taking no arguments.
 */
package com.prilania.vehicle.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IDvrService extends IProvider {
    void openDvr();
}
