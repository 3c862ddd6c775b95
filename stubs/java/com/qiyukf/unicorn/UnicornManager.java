// Stand-in for the Qiyu customer-service SDK (com.qiyukf): not served; the SDK's core as its attachments reach it.
package com.qiyukf.unicorn;

import android.content.Context;

import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;

/** The context and options the app gave Unicorn.init; null before that. */
public final class UnicornManager {
    private static final UnicornManager INSTANCE = new UnicornManager();

    public static UnicornManager getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return Unicorn.appContext();
    }

    public static YSFOptions getOptions() {
        return Unicorn.options();
    }

    private UnicornManager() {
    }
}
