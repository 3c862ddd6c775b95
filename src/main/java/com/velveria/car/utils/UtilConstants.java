/*
 * Declares an empty final class with no members.
 */
package com.velveria.car.utils;

public final class UtilConstants {
}
