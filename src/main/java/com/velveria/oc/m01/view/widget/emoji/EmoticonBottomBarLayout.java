/*
 * Declares the bottom-bar contract; the input manager shown calls setInputMode, setCategory and
 * release on it.
 */
package com.velveria.oc.m01.view.widget.emoji;

public interface EmoticonBottomBarLayout {

    void setInputMode(boolean input);

    void resetLayout();

    boolean isDetailShowing();

    void setCategory(String category);

    void release();
}
