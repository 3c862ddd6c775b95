/*
 * Formats float values as decimal strings for display. formatScore hands off to formatOneDecimal,
 * which rounds half-up to one decimal place, and formatMileage rounds half-up to a whole number.
 * Each method first offers its call to PatchProxy and returns the proxy's result when that result
 * reports isSupported.
 */
package com.velveria.oc.m01.view.gui.home.fragment.praise;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.math.BigDecimal;

/**
 * Formatter utilities for praise data display
 */
public class PraiseFormatter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String formatScore(float score) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(score)}, null, changeQuickRedirect, true, 5008816, new Class[]{Float.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return formatOneDecimal(score);
    }

    public static String formatOneDecimal(float value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(value)}, null, changeQuickRedirect, true, 5008815, new Class[]{Float.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The BigDecimal is built from the float's string form, so rounding works on the digits
        // Float.toString prints, e.g. "2.35" gives "2.4"; NaN or an infinite value yields text
        // BigDecimal cannot parse, and the constructor throws NumberFormatException.
        BigDecimal bd = new BigDecimal("" + value);
        bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
        // toPlainString keeps the result free of exponent notation even when Float.toString used
        // it for large values.
        return bd.toPlainString();
    }

    /**
     * 获取里程数，不要小数
     */
    public static String formatMileage(float mileage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(mileage)}, null, changeQuickRedirect, true, 5008817, new Class[]{Float.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        BigDecimal bd = new BigDecimal("" + mileage);
        // Scale 0 with HALF_UP drops the fraction, e.g. 12.5 gives "13" and 12.4 gives "12".
        bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
        return bd.toPlainString();
    }
}
