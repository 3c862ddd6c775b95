// Stand-in for the Oppo carlink SDK's service binder (shortened name b_2): binding needs the Oppo
// carlink service, which only an Oppo phone has; elsewhere the listener hears an error.
package com.oplus.ocs.carlink;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    public static void f(Context context, int feature, f_2 listener, boolean retry) {
        if (c_2.c()) {
            listener.r();
        } else {
            listener.onError(-1, "carlink service not available");
        }
    }

    public static void e(Context context, int feature, f_2 listener) {
        f(context, feature, listener, true);
    }
}
