/*
 * Host callback taking only a Context; JumpGoodsAction calls it with its activity when clicked.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface ShowGoodsEvent {

    void onEvent(Context context);
}
