/*
 * Declares a final class with no fields, methods or constructors of its own.
 */
package com.velveria.oc.m01.share.entry.share;

public final class ShareEntryUtils {

}
