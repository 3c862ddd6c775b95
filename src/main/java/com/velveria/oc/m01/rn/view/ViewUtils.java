/*
 * Final class with no members; it offers no helper methods at all.
 */
package com.velveria.oc.m01.rn.view;

public final class ViewUtils {

}
