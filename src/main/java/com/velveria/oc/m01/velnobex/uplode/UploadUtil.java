/*
 * Declares an empty final class with no members or behavior.
 */
package com.velveria.oc.m01.velnobex.uplode;

public final class UploadUtil {
}
