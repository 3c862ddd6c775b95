package com.business.usercomponent.util;

import android.view.View;

/**
 * Enables or disables a button of the sign-in screens.
 */
public class ButtonUtils {

    public static void setDisabled(View button, boolean disabled) {
        button.setEnabled(!disabled);
    }
}
