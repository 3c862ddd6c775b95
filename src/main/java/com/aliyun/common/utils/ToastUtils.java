/*
 * Overloads supply a short duration where none is given and turn resource ids into text. All of
 * them end in the six-argument form, which shows a Toast built from the context, text and
 * duration.
 */
package com.aliyun.common.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, int resId) {
        showToast(context, resId, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId, int gravity, int duration) {
        // Resolves the resource id through the context and passes zero x and y offsets.
        showToast(context, context.getString(resId), gravity, 0, 0, duration);
    }

    public static void showToast(Context context, String info) {
        showToast(context, info, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String info, int gravity, int duration) {
        showToast(context, info, gravity, 0, 0, duration);
    }

    public static void showToast(Context context, String info, int gravity, int xOffset, int yOffset, int duration) {
        Toast.makeText(context, info, duration).show();
    }

}
