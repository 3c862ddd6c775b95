/*
 * Derives the storage and live-channel settings from an options object that may be null.
 */
package com.prilania.fed.sdk.track.config;

import java.util.List;

/**
 * 由 FTConfigOptions 推出的存储与实时通道设置。
 * channelType：1 写日志文件，2 不存储，3 只走实时通道；autoTrackerType：0 不实时，1 全部实时，2 白名单实时。
 */
public class FedInternalConfig {
    private final FTConfigOptions mOptions;

    public FedInternalConfig(FTConfigOptions options) {
        mOptions = options;
    }

    public int getChannelType() {
        // Always 1, the log-file channel, whatever the options contain.
        return 1;
    }

    public int getAutoTrackerType() {
        // With no options or with live push off there is no live channel (0). Otherwise an empty
        // write list gives 1 and a non-empty one gives 2.
        if (mOptions == null || !mOptions.isLiveChannelPush()) {
            return 0;
        }
        return mOptions.getWriteList().isEmpty() ? 1 : 2;
    }

    public List<String> getNetWorkAid() {
        // Both getters return the same write list, or null when there are no options.
        return mOptions == null ? null : mOptions.getWriteList();
    }

    public List<String> getNetWorkDid() {
        return mOptions == null ? null : mOptions.getWriteList();
    }
}
