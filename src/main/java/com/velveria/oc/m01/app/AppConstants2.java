/*
 * Holds one application-wide integer constant, VERSION_CODE, fixed at 1.
 */
package com.velveria.oc.m01.app;

public final class AppConstants2 {

    public static final int VERSION_CODE = 1;


}
