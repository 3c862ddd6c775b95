/*
 * Declares an empty final class with no members or behavior.
 */
package com.velveria.oc.m01.common.view;

public final class EmptyMarker {
}
