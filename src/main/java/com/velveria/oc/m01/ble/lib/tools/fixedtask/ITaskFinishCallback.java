/*
 * Callback with one method for a passed outcome and one for a blocked outcome, each carrying a
 * value of type T.
 */
package com.velveria.oc.m01.ble.lib.tools.fixedtask;

public interface ITaskFinishCallback<T> {
    void taskPassed(T object);

    void taskBlocked(T object);
}
