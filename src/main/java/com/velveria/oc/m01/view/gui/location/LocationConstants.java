/*
 * Empty final class with no members, so it holds no constants.
 */
package com.velveria.oc.m01.view.gui.location;

public final class LocationConstants {
}
