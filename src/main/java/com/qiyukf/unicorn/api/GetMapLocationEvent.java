/*
 * Host callback given a Context and a request code, returning a boolean to its caller.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface GetMapLocationEvent {

    /**
     * @param requestCode 请求码
     */
    boolean onEvent(Context context, int requestCode);
}
