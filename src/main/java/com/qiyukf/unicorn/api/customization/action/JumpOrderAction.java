/*
 * Action whose click hands the current activity to the ShowOrderEvent in the global options, and
 * does nothing when none is set. The three constructors pass the icon, given as a URL or resource
 * id, and the text, given as a string or resource id, straight to BaseAction.
 */
package com.qiyukf.unicorn.api.customization.action;

import com.qiyukf.unicorn.UnicornConfig;
import com.qiyukf.unicorn.api.ShowOrderEvent;

/**
 * 点击后，执行{@link ShowOrderEvent}
 */
public class JumpOrderAction extends com.qiyukf.unicorn.api.customization.action.BaseAction {

    public JumpOrderAction(String iconUrl, String text) {
        super(iconUrl, text);
    }

    public JumpOrderAction(int iconResId, String text) {
        super(iconResId, text);
    }

    public JumpOrderAction(int iconResId, int textResId) {
        super(iconResId, textResId);
    }

    @Override
    public void onClick() {
        // Looked up at click time, so a callback registered after this action was built is still
        // used.
        ShowOrderEvent showOrderEvent = UnicornConfig.getOptions().showOrderEvent;
        if (showOrderEvent == null) {
            return;
        }
        showOrderEvent.onEvent(getActivity());
    }
}
