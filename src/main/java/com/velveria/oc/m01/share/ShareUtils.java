/*
 * Declares an empty final class in the share package with no members.
 */
package com.velveria.oc.m01.share;

public final class ShareUtils {
}
