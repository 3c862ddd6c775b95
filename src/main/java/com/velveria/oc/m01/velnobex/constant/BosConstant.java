/*
 * Holds one static string constant, kept through code shrinking by the Keep annotations.
 */
package com.velveria.oc.m01.velnobex.constant;

import androidx.annotation.Keep;

@Keep
public class BosConstant {
    @Keep
    public static String SECRET_KEY = "xpq[J'B/uv/0`/gqOq7e3v_2I8YOBtKV";

    private BosConstant() {
    }
}
