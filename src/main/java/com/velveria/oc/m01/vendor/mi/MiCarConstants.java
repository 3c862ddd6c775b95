/*
 * Declares an empty final class with no constants or other members.
 */
package com.velveria.oc.m01.vendor.mi;

public final class MiCarConstants {
}
