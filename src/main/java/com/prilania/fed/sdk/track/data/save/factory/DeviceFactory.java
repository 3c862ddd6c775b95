/*
 * Returns a new file-based Device for mode 1 and throws IllegalArgumentException for any other
 * mode.
 */
package com.prilania.fed.sdk.track.data.save.factory;

import android.content.Context;

/**
 * 按配置的设备模式创建存储设备；目前只有模式 1（应用私有目录下的文件）。
 */
public class DeviceFactory {

    public static Device getDevice(Context context, int mode) {
        if (mode != 1) {
            throw new IllegalArgumentException("unknown device mode " + mode);
        }
        return new Device(context);
    }
}
