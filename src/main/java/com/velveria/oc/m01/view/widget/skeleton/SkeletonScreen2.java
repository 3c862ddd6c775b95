package com.velveria.oc.m01.view.widget.skeleton;

/**
 * A skeleton screen that covers one view or list; shown while its data loads, hidden once it is bound.
 */
public interface SkeletonScreen2 extends SkeletonScreen {
}
