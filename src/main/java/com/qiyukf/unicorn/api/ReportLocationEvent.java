/*
 * Host callback with no return value that receives a Context and the numeric session id.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface ReportLocationEvent {

    /**
     * 上报位置信息
     *
     * @param sessionId 当前会话ID
     */
    void reportCoordinates(Context context, long sessionId);
}
