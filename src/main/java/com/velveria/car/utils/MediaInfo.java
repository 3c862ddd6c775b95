package com.velveria.car.utils;

/**
 * Whether the user's role on a car may open its vehicle pages: owners (1, 11) and drivers (15).
 */
public class MediaInfo {

    private MediaInfo() {
    }

    public static boolean isModelRoleSupported(String modelId, int roleId) {
        return CardPermissionUtil.Companion.isRoleSupportedForModel(modelId, roleId);
    }
}
