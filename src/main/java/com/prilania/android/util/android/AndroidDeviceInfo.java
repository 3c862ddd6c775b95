package com.prilania.android.util.android;

import android.content.pm.PackageManager;

/**
 * What the device's GPU offers, from the system features the platform declares.
 */
public final class AndroidDeviceInfo {
    /** Vulkan 1.1 (VK_MAKE_VERSION(1, 1, 0)), the level from which Vulkan is the better renderer. */
    private static final int VULKAN_1_1 = 0x401000;

    private AndroidDeviceInfo() {
    }

    /** The device has a Vulkan driver. */
    public static boolean hasVulkanSupport() {
        return packageManager().hasSystemFeature(PackageManager.FEATURE_VULKAN_HARDWARE_LEVEL, 0);
    }

    /** The device's Vulkan driver is version 1.1 or newer. */
    public static boolean isVulkanPreferred() {
        return packageManager().hasSystemFeature(PackageManager.FEATURE_VULKAN_HARDWARE_VERSION, VULKAN_1_1);
    }

    private static PackageManager packageManager() {
        return AppContextHolder.getContext().getPackageManager();
    }
}
