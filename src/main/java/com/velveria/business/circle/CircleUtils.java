/*
 * Declares a final class in this package that has no members.
 */
package com.velveria.business.circle;

public final class CircleUtils {
}
