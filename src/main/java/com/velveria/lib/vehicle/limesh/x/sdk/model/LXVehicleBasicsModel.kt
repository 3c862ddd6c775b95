/*
 * Holds the outcome of one vehicle-control command: job and command keys, an error string, raw
 * data, a source id and a nested ResponseData whose status is a ProgressData. Every overridden
 * method and custom setter in this file first calls PatchProxy.proxy, passing its arguments, this
 * object, its own class's changeQuickRedirect and a fixed numeric id. When the returned redirect
 * reports isSupported, its result is returned or the assignment is skipped, and only otherwise
 * does the written body run. Equality and hashing use the same four fields: jobId, error, cmdKey
 * and responseData.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.model

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class LXVehicleBasicsModel {
    /**
     * 车控指令错误
     */
    var error: String? = null
    var cmdKey: String? = null
    var responseData: ResponseData? = null
    /**
     * Appears only in toString, so two models that differ just in sourceId compare equal.
     */
    var sourceId: String? = null

    override fun equals(other: Any?): Boolean {
        val redirect = PatchProxy.proxy(
            arrayOf(
                other
            ) as Array<Any>, this, changeQuickRedirect, false, 5022626, arrayOf<Class<*>?>(
                Any::class.java
            ), Boolean::class.javaPrimitiveType
        )
        if (redirect.isSupported) { return redirect.result as Boolean }
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals this one, and a null other
        // returns false here.
        if (javaClass != other?.javaClass) return false
        other as LXVehicleBasicsModel
        if (jobId != other.jobId) return false
        if (error != other.error) return false
        if (cmdKey != other.cmdKey) return false
        // ResponseData does not override equals, so this check is by reference: two models holding
        // separately built but identical ResponseData objects are unequal.
        return if (responseData != other.responseData) { false } else true
    }


    override fun hashCode(): Int {
        val redirect = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            5022627,
            emptyArray<Class<*>>(),
            Int::class.javaPrimitiveType
        )
        if (redirect.isSupported) {
            return redirect.result as Int
        }

        // Folds the equality fields with multiplier 31, and a null adds 0; with error, cmdKey and
        // responseData null, the result is jobId's hash times 29791 (31 cubed).
        var result = jobId.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (cmdKey?.hashCode() ?: 0)
        result = 31 * result + (responseData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val redirect = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            5022628,
            emptyArray<Class<*>>(),
            String::class.java
        )
        if (redirect.isSupported) {
            return redirect.result as String
        }
        // Unlike equals, this also prints data and sourceId.
        return "LXVehicleBasicsModel(jobId='$jobId', error=$error, cmdKey=$cmdKey, data=$data, responseData=$responseData, sourceId=$sourceId)"
    }


    /**
     * 指令信息
     */
    class ResponseData {
        var code = -1
        /**
         * Names the Java getter isSuccess while the Kotlin property stays success.
         */
        @get:JvmName("isSuccess")
        var success = false
        var reportAgain = 0
        var failReason: String? = null
        /**
         * Readable anywhere, but assignable only inside ResponseData.
         */
        var status: ProgressData? = null
            private set


        override fun toString(): String {
            val redirect = PatchProxy.proxy(
                emptyArray(),
                this,
                changeQuickRedirect,
                false,
                5022623,
                emptyArray<Class<*>>(),
                String::class.java
            )
            if (redirect.isSupported) {
                return redirect.result as String
            }
            return "ResponseData(code=$code, msg='$msg', success=$success, failReason=$failReason, status=$status)"
        }


        /**
         * 指令执行进度
         */
        class ProgressData {
            var progress = 0 // 进度
                private set

            // 空调开关状态
            private val aCStatus = -1
            val defrostModeStatus: Int = -1
            /**
             * True only when aCStatus equals 1; the -1 default reads as false.
             */
            val isAcStatus: Boolean
                get() = aCStatus == 1
            var isDone = false
                private set
            override fun toString(): String {
                val redirect = PatchProxy.proxy(
                    emptyArray(),
                    this,
                    changeQuickRedirect,
                    false,
                    5022621,
                    emptyArray<Class<*>>(),
                    String::class.java
                )
                if (redirect.isSupported) {
                    return redirect.result as String
                }
                // Prints aCStatus under the label Vehicle_Cabin_AC_FOffStatus and leaves out
                // defrostModeStatus and isDone.
                return "ProgressData{" +
                        "progress=" + progress +
                        ", Vehicle_Cabin_AC_FOffStatus=" + aCStatus +
                        '}'
            }

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }


        var msg: String = ""
            set(value) {
                // A supported redirect skips the write, leaving msg unchanged.
                val redirect = PatchProxy.proxy(
                    arrayOf(value) as Array<Any>,
                    this,
                    changeQuickRedirect,
                    false,
                    5022622,
                    arrayOf<Class<*>?>(
                        String::class.java
                    ),
                    Void.TYPE
                )
                if (redirect.isSupported) {
                    return
                }
                field = value
            }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }


    /**
     * Update's only property, sourceId, can be assigned only inside Update.
     */
    class Update {
        var sourceId: String? = null
            private set

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Used by equals and hashCode; because the setter can be short-circuited, assigning here does
     * not guarantee the value is stored.
     */
    var jobId: String = ""
        set(value) {
            val redirect = PatchProxy.proxy(
                arrayOf(value) as Array<Any>,
                this,
                changeQuickRedirect,
                false,
                5022624,
                arrayOf<Class<*>?>(
                    String::class.java
                ),
                Void.TYPE
            )
            if (redirect.isSupported) {
                return
            }
            field = value
        }

    /**
     * Printed by toString but ignored by equals and hashCode.
     */
    var data: String = ""
        set(value) {
            val redirect = PatchProxy.proxy(
                arrayOf(value) as Array<Any>,
                this,
                changeQuickRedirect,
                false,
                5022625,
                arrayOf<Class<*>?>(
                    String::class.java
                ),
                Void.TYPE
            )
            if (redirect.isSupported) {
                return
            }
            field = value
        }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
