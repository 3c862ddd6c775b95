package com.prilania.android.util.android;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The app's distribution channel (the market it was downloaded from), as the build writes it into
 * the manifest's meta-data "CHANNEL". Read by the launch tracking and the upgrade check.
 */
public final class IMLoginService {

    private static final String META_CHANNEL = "CHANNEL";

    private IMLoginService() {
    }

    /**
     * @return the channel name, or "" when the manifest names none.
     */
    public static String getChannel() {
        try {
            ApplicationInfo info = AppContextHolder.getContext().getPackageManager()
                    .getApplicationInfo(AppContextHolder.getContext().getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object channel = meta == null ? null : meta.get(META_CHANNEL);
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getDownloadSource() {
        return getChannel();
    }
}
