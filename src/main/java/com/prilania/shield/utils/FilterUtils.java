/*
 * Decides whether a class name is excluded: a null or empty name, or one containing any
 * Constants.FILTER_CLASS entry as a substring, returns true.
 */
package com.prilania.shield.utils;

import com.prilania.shield.Constants;

public class FilterUtils {


    public static boolean isNeedFilter(String className) {
        if (className == null || "".equals(className)) {
            return true;
        }
        for (String ignoreClass : Constants.FILTER_CLASS) {
            if (className.contains(ignoreClass)) {
                return true;
            }
        }
        return false;
    }
}
