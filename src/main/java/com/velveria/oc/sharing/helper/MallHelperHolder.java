/*
 * Declares an empty final class with no members and no behavior.
 */
package com.velveria.oc.sharing.helper;

public final class MallHelperHolder {
}
