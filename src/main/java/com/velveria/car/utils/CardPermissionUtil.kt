/*
 * Decides whether the honor, oppo and vivo cards may be shown by combining a per-model feature
 * lookup in VehicleSupport with role checks from VehicleStatusUtil. Each check is a stateless
 * companion function, so callers may use them in any order.
 */
package com.velveria.car.utils

import app.vehicle.support.VehicleSupport

/**
 * 卡片功能权限判断
 **/
 
class CardPermissionUtil {

    companion object{
        /**
         * honor卡片是否可以显示
         */
        fun isHonorCardAllowed(modelId: String?, roleId: Int): Boolean {
            // Unlike the oppo and vivo checks, this skips the app-version check. It
            // rejects roleId 15 outright instead of accepting it.
            return VehicleSupport.isBusinessSupported("honorCard", modelId) && roleId != 15
        }

        /**
         * oppo卡片是否可以显示
         */
        fun isOppoCardAllowed(modelId: String?, roleId: Int): Boolean {
            // The version gate is checked first, so the role checks run only when it passes; the
            // result is true when the gate passes and either role check does.
            return VehicleSupport.isAppVersionAtLeast("oppoCardV2", modelId) && (VehicleStatusUtil.isCodeFifteen(roleId)
                    || VehicleStatusUtil.isCodeOneOrEleven(roleId))
        }

        /**
         * vivo卡片是否可以显示
         */
        fun isVivoCardAllowed(modelId: String?, roleId: Int): Boolean {
            // Same rule as the oppo check, with the vivo feature key.
            return VehicleSupport.isAppVersionAtLeast("vivoCardV2", modelId) && (VehicleStatusUtil.isCodeFifteen(roleId)
                    || VehicleStatusUtil.isCodeOneOrEleven(roleId))
        }

        /**
         * 角色是否支持，modelId 不参与判断
         */
        fun isRoleSupportedForModel(modelId: String?, roleId: Int): Boolean {
            // Always gives the same result as isRoleSupported for the same roleId.
            return VehicleStatusUtil.isCodeOneOrEleven(roleId) || VehicleStatusUtil.isCodeFifteen(roleId)
        }

        /**
         * 角色是否支持
         */
        fun isRoleSupported(roleId: Int): Boolean {
            return VehicleStatusUtil.isCodeOneOrEleven(roleId) || VehicleStatusUtil.isCodeFifteen(roleId)
        }

    }
}
