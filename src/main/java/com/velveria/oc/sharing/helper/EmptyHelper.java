/*
 * Declares a final class with no fields or methods.
 */
package com.velveria.oc.sharing.helper;

public final class EmptyHelper {
}
