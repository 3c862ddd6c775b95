/*
 * Host callback taking only a Context; JumpOrderAction calls it with its activity when clicked.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface ShowOrderEvent {

    void onEvent(Context context);
}
