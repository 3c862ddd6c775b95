// Stand-in for the Qiyu customer-service SDK (Unicorn API, com.qiyukf.unicorn.api): not served; the Qiyu service cloud cannot be had.
package com.qiyukf.unicorn.api;

public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
