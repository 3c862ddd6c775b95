/*
 * An empty final class that declares no fields, methods or constructors.
 */
package com.velveria.oc.m01.view.gui.home.video.helper;

public final class VideoHelperConstants {
}
