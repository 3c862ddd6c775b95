/*
 * Classifies a module code string against a fixed table of six-character codes held in the nested
 * BleModuleCode class. Each test calls equals on the constant, not the argument, so a null
 * argument never throws and simply matches nothing. The three tests are independent: one treats a
 * short exclusion list as meaning everything else, one checks a single code, and one checks
 * membership in a long list. Each method first lets PatchProxy intercept the call and, when it is
 * supported, returns the unboxed result it supplies.
 */
package com.velveria.oc.m01.ble.lib.java.utils;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class BleModuleCodeUtils {
    /**
     * Hook checked at the top of each static method; when PatchProxy reports a call as supported,
     * its result replaces the method's own logic.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only static members are used, so the private constructor prevents instances.
     */
    private BleModuleCodeUtils() {
    }

    /**
     * Defined by exclusion: it returns true for every input except the three listed codes, so
     * unknown strings, empty strings and null all return true.
     */
    public static boolean isX01PlatformVehicle(String bleModuleCode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bleModuleCode}, null, changeQuickRedirect, true, 5016543, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The ternary inverts the OR chain. "MTA0B0" matches M01ATI and yields false, while
        // "XTA0B0" matches none of the three and yields true. A new code added to BleModuleCode
        // counts as true here unless it is also added to this chain.
        return BleModuleCode.M01ATI.equals(bleModuleCode) ||
                BleModuleCode.M01BTI.equals(bleModuleCode) ||
                BleModuleCode.MNA1B1.equals(bleModuleCode) ? false : true;
    }

    /**
     * Exact match against one constant: only "MNA1B1" returns true, and null or any other string
     * returns false.
     */
    public static boolean isM01BNXPPlatformVehicle(String bleModuleCode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bleModuleCode}, null, changeQuickRedirect, true, 5016544, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return BleModuleCode.MNA1B1.equals(bleModuleCode);
    }

    /**
     * Opt-in list: a code returns true only if it appears in the chain below, so a new constant in
     * BleModuleCode stays false here until it is also added to the chain. The comparison is exact
     * and case-sensitive, so "xta0b0" returns false.
     */
    public static boolean isSupportCustomConfig(String bleModuleCode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bleModuleCode}, null, changeQuickRedirect, true, 5016545, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The chain stops at the first match. The three codes excluded by isX01PlatformVehicle all
        // appear here, so for those codes that method returns false while this one returns true.
        return BleModuleCode.M01ATI.equals(bleModuleCode) ||
                BleModuleCode.M01BTI.equals(bleModuleCode) ||
                BleModuleCode.MNA1B1.equals(bleModuleCode) ||
                BleModuleCode.XNA0B0.equals(bleModuleCode) ||
                BleModuleCode.XTA0B0.equals(bleModuleCode) ||
                BleModuleCode.XNA1B1.equals(bleModuleCode) ||
                BleModuleCode.XTA1B1.equals(bleModuleCode) ||
                BleModuleCode.XTA2B0.equals(bleModuleCode) ||
                BleModuleCode.XTA2B1.equals(bleModuleCode) ||
                BleModuleCode.XTB2B0.equals(bleModuleCode) ||
                BleModuleCode.XTB2B1.equals(bleModuleCode) ||
                BleModuleCode.WTA0B0.equals(bleModuleCode) ||
                BleModuleCode.WTB0B0.equals(bleModuleCode) ||
                BleModuleCode.WTA0B1.equals(bleModuleCode) ||
                BleModuleCode.WTA0B2.equals(bleModuleCode) ||
                BleModuleCode.WTA0B3.equals(bleModuleCode) ||
                BleModuleCode.WTA1B0.equals(bleModuleCode) ||
                BleModuleCode.WTA1B1.equals(bleModuleCode) ||
                BleModuleCode.WTB1B0.equals(bleModuleCode) ||
                BleModuleCode.WTB1B1.equals(bleModuleCode) ||
                BleModuleCode.WTA2B0.equals(bleModuleCode) ||
                BleModuleCode.WTA2B1.equals(bleModuleCode) ||
                BleModuleCode.WTB2B0.equals(bleModuleCode) ||
                BleModuleCode.WTB2B1.equals(bleModuleCode) ||
                BleModuleCode.WTA3B0.equals(bleModuleCode) ||
                BleModuleCode.WTA3B1.equals(bleModuleCode) ||
                BleModuleCode.WTB3B0.equals(bleModuleCode) ||
                BleModuleCode.WTB3B1.equals(bleModuleCode) ||
                BleModuleCode.WTA4B0.equals(bleModuleCode) ||
                BleModuleCode.WTA4B1.equals(bleModuleCode) ||
                BleModuleCode.WTB4B0.equals(bleModuleCode) ||
                BleModuleCode.WTB4B1.equals(bleModuleCode) ||
                BleModuleCode.XTA1B2.equals(bleModuleCode) ||
                BleModuleCode.XTA1B3.equals(bleModuleCode) ||
                BleModuleCode.XTA2B2.equals(bleModuleCode) ||
                BleModuleCode.XTA2B3.equals(bleModuleCode) ||
                BleModuleCode.XTA3B2.equals(bleModuleCode) ||
                BleModuleCode.XTA3B3.equals(bleModuleCode) ||
                BleModuleCode.WTA1B2.equals(bleModuleCode) ||
                BleModuleCode.WTB1B2.equals(bleModuleCode) ||
                BleModuleCode.WTA2B2.equals(bleModuleCode) ||
                BleModuleCode.WTB2B2.equals(bleModuleCode) ||
                BleModuleCode.WTA3B2.equals(bleModuleCode) ||
                BleModuleCode.WTB3B2.equals(bleModuleCode) ||
                BleModuleCode.WTA4B2.equals(bleModuleCode) ||
                BleModuleCode.WTB4B2.equals(bleModuleCode) ||
                BleModuleCode.XTA1B4.equals(bleModuleCode) ||
                BleModuleCode.XTA2B4.equals(bleModuleCode) ||
                BleModuleCode.XTA2B6.equals(bleModuleCode) ||
                BleModuleCode.XTB2B6.equals(bleModuleCode) ||
                BleModuleCode.XTA3B4.equals(bleModuleCode);
    }

    /**
     * Table of module code constants; each value is a six-character upper-case string that the
     * methods above compare against.
     */
    public static class BleModuleCode {
        /**
         * The field names M01ATI and M01BTI differ from their values, and comparisons use the
         * values, so the string "M01ATI" matches none of these constants.
         */
        public static final String M01ATI = "MTA0B0";
        public static final String M01BTI = "MTA1B1";
        public static final String MNA1B1 = "MNA1B1";
        public static final String XNA0B0 = "XNA0B0";
        public static final String XTA0B0 = "XTA0B0";
        public static final String XNA1B1 = "XNA1B1";
        public static final String XTA1B1 = "XTA1B1";
        public static final String XTA2B0 = "XTA2B0";
        public static final String XTA2B1 = "XTA2B1";
        public static final String XTB2B0 = "XTB2B0";
        public static final String XTB2B1 = "XTB2B1";
        public static final String WTA0B0 = "WTA0B0";
        public static final String WTB0B0 = "WTB0B0";
        public static final String WTA0B1 = "WTA0B1";
        public static final String WTA0B2 = "WTA0B2";
        public static final String WTA0B3 = "WTA0B3";
        public static final String WTA1B0 = "WTA1B0";
        public static final String WTA1B1 = "WTA1B1";
        public static final String WTB1B0 = "WTB1B0";
        public static final String WTB1B1 = "WTB1B1";
        public static final String WTA2B0 = "WTA2B0";
        public static final String WTA2B1 = "WTA2B1";
        public static final String WTB2B0 = "WTB2B0";
        public static final String WTB2B1 = "WTB2B1";
        public static final String WTA3B0 = "WTA3B0";
        public static final String WTA3B1 = "WTA3B1";
        public static final String WTB3B0 = "WTB3B0";
        public static final String WTB3B1 = "WTB3B1";
        public static final String WTA4B0 = "WTA4B0";
        public static final String WTA4B1 = "WTA4B1";
        public static final String WTB4B0 = "WTB4B0";
        public static final String WTB4B1 = "WTB4B1";
        public static final String XTA1B2 = "XTA1B2";
        public static final String XTA1B3 = "XTA1B3";
        public static final String XTA2B2 = "XTA2B2";
        public static final String XTA2B3 = "XTA2B3";
        public static final String XTA3B2 = "XTA3B2";
        public static final String XTA3B3 = "XTA3B3";
        public static final String WTA1B2 = "WTA1B2";
        public static final String WTB1B2 = "WTB1B2";
        public static final String WTA2B2 = "WTA2B2";
        public static final String WTB2B2 = "WTB2B2";
        public static final String WTA3B2 = "WTA3B2";
        public static final String WTB3B2 = "WTB3B2";
        public static final String WTA4B2 = "WTA4B2";
        public static final String WTB4B2 = "WTB4B2";
        public static final String XTA1B4 = "XTA1B4";
        public static final String XTA2B4 = "XTA2B4";
        public static final String XTA2B6 = "XTA2B6";
        public static final String XTB2B6 = "XTB2B6";
        public static final String XTA3B4 = "XTA3B4";

        /**
         * The private constructor stops this constant holder from being instantiated.
         */
        private BleModuleCode() {

        }
    }
}
