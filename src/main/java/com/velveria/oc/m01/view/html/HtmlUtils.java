/*
 * A final class with no fields or methods, adding no behavior.
 */
package com.velveria.oc.m01.view.html;

public final class HtmlUtils {
}
