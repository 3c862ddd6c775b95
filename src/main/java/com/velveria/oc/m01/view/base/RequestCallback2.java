/*
 * Defines an outcome callback that receives either an error message or a success object.
 */
package com.velveria.oc.m01.view.base;

public interface RequestCallback2 {
    void onError(String msg);

    void onSuccess(Object obj);
}
