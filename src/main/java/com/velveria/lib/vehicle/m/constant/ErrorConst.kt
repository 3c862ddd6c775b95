/*
 * Keeps error and status codes for vehicle operations and binds some of them to a message as a
 * Pair. Each private pair is built once when the companion object is initialised, and the public
 * getters return that same stored Pair on every read.
 */
package com.velveria.lib.vehicle.m.constant

class ErrorConst {
    companion object {

        /**
         * Int.MIN_VALUE is the lowest possible Int, used here as the marker for an endurance with
         * no valid value.
         */
        const val INVALID_BATTERY_ENDURANCE = Int.MIN_VALUE
        const val CODE_NOT_HAVE_CONTROL_PERMISSION = 15859713 // 车辆控制权限判断
        const val CODE_REQUIRE_MFA_CHECK = 15859714 //mfa二次验证码错误


        private val NOT_HAVE_CONTROL_PERMISSION_PAIR = CODE_NOT_HAVE_CONTROL_PERMISSION to StringResource.nonPermission()
        private val REQUIRE_MFA_CHECK_PAIR = CODE_REQUIRE_MFA_CHECK to StringResource.requireMFA()

        val NOT_HAVE_CONTROL_PERMISSION get() = NOT_HAVE_CONTROL_PERMISSION_PAIR
        val REQUIRE_MFA_CHECK get() = REQUIRE_MFA_CHECK_PAIR


        const val CODE_CREATE_CODE = 129888
        const val CODE_CREATE_SUCCESS_CODE = 129200
        private val CODE_CREATE_PAIR = CODE_CREATE_CODE to ""
        private val CODE_CREATE_ING_PAIR = CODE_CREATE_SUCCESS_CODE to ""
        val CODE_CREATE get() = CODE_CREATE_PAIR
        val CODE_CREATE_ING get() = CODE_CREATE_ING_PAIR

    }
}
