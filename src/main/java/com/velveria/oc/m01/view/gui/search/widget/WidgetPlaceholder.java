/*
 * Declares an empty final class with no members or behavior.
 */
package com.velveria.oc.m01.view.gui.search.widget;

public final class WidgetPlaceholder {}
