/*
 * Action whose click hands the current activity to the ShowGoodsEvent in the global options, and
 * does nothing when none is set. The three constructors pass the icon, given as a URL or resource
 * id, and the text, given as a string or resource id, straight to BaseAction.
 */
package com.qiyukf.unicorn.api.customization.action;

import com.qiyukf.unicorn.UnicornConfig;
import com.qiyukf.unicorn.api.ShowGoodsEvent;

/**
 * 点击后，执行{@link ShowGoodsEvent}
 */
public class JumpGoodsAction extends com.qiyukf.unicorn.api.customization.action.BaseAction {

    public JumpGoodsAction(String iconUrl, String text) {
        super(iconUrl, text);
    }

    public JumpGoodsAction(int iconResId, String text) {
        super(iconResId, text);
    }

    public JumpGoodsAction(int iconResId, int textResId) {
        super(iconResId, textResId);
    }

    @Override
    public void onClick() {
        // Looked up at click time, so a callback registered after this action was built is still
        // used.
        ShowGoodsEvent showGoodsEvent = UnicornConfig.getOptions().showGoodsEvent;
        if (showGoodsEvent == null) {
            return;
        }
        showGoodsEvent.onEvent(getActivity());
    }
}
