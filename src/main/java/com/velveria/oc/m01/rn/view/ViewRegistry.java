/*
 * Final class with no members; nothing is registered or looked up here.
 */
package com.velveria.oc.m01.rn.view;

public final class ViewRegistry {

}
