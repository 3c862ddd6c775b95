/*
 * Holds one flag, false by default, telling whether the patch also applies to widgets.
 */
package com.prilania.shield.base;

/**
 * @description 补丁附加信息：该补丁是否应用于widget
 **/
public class PatchExtraBase {
    private boolean isApplyWidget = false;

    public boolean isApplyWidget() {
        return isApplyWidget;
    }

    public void setApplyWidget(boolean applyWidget) {
        isApplyWidget = applyWidget;
    }
}
