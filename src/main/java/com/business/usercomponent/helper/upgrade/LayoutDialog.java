/*
 * Dialog whose theme and layout resource are set at construction, and which is not cancelled by
 * touches outside it.
 */
package com.business.usercomponent.helper.upgrade;

import android.app.Dialog;
import android.content.Context;

public class LayoutDialog extends Dialog {
    private int layoutRes;

    public LayoutDialog(Context context, int themeResId, int layoutRes) {
        super(context, themeResId);
        setContentView(layoutRes);
        this.layoutRes = layoutRes;
        setCanceledOnTouchOutside(false);
    }

}
