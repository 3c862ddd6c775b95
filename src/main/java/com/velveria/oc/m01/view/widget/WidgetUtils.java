/*
 * A final class that declares no members and holds no behavior.
 */
package com.velveria.oc.m01.view.widget;

public final class WidgetUtils {
}
