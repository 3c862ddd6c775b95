/*
 * Declares an empty, final class with no fields or methods.
 */
package com.velveria.oc.m01.view.widget;

public final class WidgetConstants {
}
