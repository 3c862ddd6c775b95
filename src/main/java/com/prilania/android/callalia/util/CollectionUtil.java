/*
 * Null-tolerant emptiness checks for lists and sets: null and size zero both count as empty.
 */
package com.prilania.android.callalia.util;

import java.util.List;
import java.util.Set;

public class CollectionUtil {

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.size() <= 0;
    }

    public static boolean isSetEmpty(Set<String> set) {
        return set == null || set.size() <= 0;
    }
}
