/*
 * Declares a final class with no members of its own.
 */
package com.velveria.oc.m01.view.widget.imageloading;

public final class ImageLoadingUtils {
}
