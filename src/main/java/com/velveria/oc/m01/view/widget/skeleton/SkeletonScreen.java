package com.velveria.oc.m01.view.widget.skeleton;

/**
 * A placeholder ("skeleton") shown over content that is still loading.
 */
public interface SkeletonScreen {
    void show();

    void hide();
}
