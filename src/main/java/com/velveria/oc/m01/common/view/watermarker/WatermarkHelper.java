/*
 * Declares an empty final class with no fields or methods.
 */
package com.velveria.oc.m01.common.view.watermarker;

public final class WatermarkHelper {
}
