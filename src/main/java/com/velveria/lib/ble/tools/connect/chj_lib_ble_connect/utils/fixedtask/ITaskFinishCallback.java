/*
 * Receives a finished task's result, either as passed or as blocked.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.utils.fixedtask;

public interface ITaskFinishCallback<T> {
    void taskPassed(T t);

    void taskBlocked(T t);
}
