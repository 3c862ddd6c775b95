/*
 * Stand-in for the Hyphenate helpdesk EaseUI alert dialog (not served; the app calls it by its shortened name
 * `a`): a title, a message, OK and (when asked) Cancel; the user callback gets whether OK was pressed and the
 * bundle given.
 */
package com.hyphenate.helpdesk.easeui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialog extends android.app.AlertDialog {

    public interface AlertDialogUser {
        void onResult(boolean confirmed, Bundle bundle);
    }

    public AlertDialog(Context context, Integer titleResId, String title, String msg, Bundle bundle,
                       AlertDialogUser user, boolean showCancel) {
        super(context);
        setTitle(title != null ? title : titleResId != null ? context.getString(titleResId) : null);
        setMessage(msg);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, w) -> {
            if (user != null) {
                user.onResult(true, bundle);
            }
        });
        if (showCancel) {
            setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (d, w) -> {
                if (user != null) {
                    user.onResult(false, bundle);
                }
            });
        }
    }
}
