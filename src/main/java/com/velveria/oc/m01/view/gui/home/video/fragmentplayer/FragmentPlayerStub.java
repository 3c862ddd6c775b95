/*
 * Empty public class with no fields, constructors or methods.
 */
package com.velveria.oc.m01.view.gui.home.video.fragmentplayer;

public class FragmentPlayerStub {
}
