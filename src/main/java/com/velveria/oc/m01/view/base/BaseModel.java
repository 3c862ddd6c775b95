/*
 * Marker interface with no methods that bounds the model type M used by BasePresenter.
 */
package com.velveria.oc.m01.view.base;

public interface BaseModel {
}
