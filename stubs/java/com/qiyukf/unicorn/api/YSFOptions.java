// Stand-in for the Qiyu customer-service SDK (Unicorn API, com.qiyukf.unicorn.api): not served; the Qiyu service cloud cannot be had.
package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.api.privatization.UnicornAddress;

public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public UICustomization uiCustomization;
    public UnicornAddress unicornAddress;
    public boolean isPullMessageFromServer;
}
