// Stand-in for the Qiyu customer-service SDK (NIM IM core, com.qiyukf.nimlib): not served; the IM cloud cannot be had.
package com.qiyukf.nimlib.sdk;

import com.qiyukf.nimlib.sdk.mixpush.MixPushConfig;

public class SDKOptions {
    public String appKey;
    public boolean checkManifestConfig;
    public boolean asyncInitSDK;
    public boolean reducedIM;
    public String sdkStorageRootPath;
    public boolean preloadAttach;
    public boolean sessionReadAck;
    public boolean animatedImageThumbnailEnabled;
    public boolean enableTeamMsgAck;
    public boolean notifyStickTopSession;
    public MixPushConfig mixPushConfig;
    public boolean shouldConsiderRevokedMessageUnreadCount;
    public LoginExtProvider loginExtProvider;
    public String env;
    public StatusBarNotificationConfig statusBarNotificationConfig;

    public interface LoginExtProvider {
        String getLoginExt(String loginExt);
    }
}
