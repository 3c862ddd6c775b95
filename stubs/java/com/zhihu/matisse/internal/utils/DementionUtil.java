/* Stand-in for Matisse (com.zhihu:matisse, the app's build): dp to pixels for thumbnail sizes. */
package com.zhihu.matisse.internal.utils;

import android.content.Context;

public final class DementionUtil {
    private DementionUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
