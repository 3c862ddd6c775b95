// Stand-in for the Qiyu customer-service SDK (Unicorn API, com.qiyukf.unicorn.api): not served; the Qiyu service cloud cannot be had.
package com.qiyukf.unicorn.api.event;

import android.content.Context;

public interface UnicornEventBase<T> {
    void onEvent(T t, Context context, EventCallback<T> callback);
}
