/*
 * Declares a final class with no fields, methods or constructors.
 */
package com.velveria.oc.m01.view.widget.avatar;

public final class AvatarHelper {
}
