/*
 * Final class with no members, so it holds no constants or behaviour.
 */
package com.velveria.oc.m01.rn.view;

public final class ViewConstants {

}
