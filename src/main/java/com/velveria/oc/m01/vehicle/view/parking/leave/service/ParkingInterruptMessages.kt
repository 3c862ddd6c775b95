/*
 * Picks a title and message pair for leave-parking interruption and unavailability prompts from
 * string resources. Each private builder composes a resource name from a reason code and returns
 * null when no such resource exists; otherwise it pairs the message with a title that is either
 * the failure text or the unable text. The public entry points chain these builders with elvis
 * operators in a fixed priority order and fall back to a fixed pair when none matches.
 */
package com.velveria.oc.m01.vehicle.view.parking.leave.service

import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.vehicle.R
import com.prilania.android.util.android.ResourceUtils

/**
 * 泊车功能中断的文案
 */
class ParkingInterruptMessages {

    companion object{

        /**
         * 遥控泊车失败原因对应的文案
         */
        private fun buildRemoteParkFailPair(remoteParkFailReasonValue: Int): Pair<String, String>? {
            // A code with no matching resource returns null, so the caller tries the next source;
            // the title here is always the failure text.
            val message = getStringByName("leave_parking_interrupt_msg_remote_park_fail_reason_$remoteParkFailReasonValue") ?: return null
            val title = BaseApplication.getInstance().getString(R.string.leave_parking_interrupt_failure)
            return Pair(title, message)
        }

        /**
         * APAO失败原因对应的文案
         */
        private fun buildApaoFailurePair(apaoFailureReasonValue: Int): Pair<String, String>? {
            val message = getStringByName("leave_parking_interrupt_msg_apao_failure_reason_$apaoFailureReasonValue") ?: return null
            // No unable list is passed, so this title is always the failure text.
            val title = this.getUnableReasonText(apaoFailureReasonValue)
            return Pair(title, message)
        }

        /**
         * APAO中断原因对应的文案
         */

        private fun buildApaoTerminatePair(apaoTerminateReasonValue: Int): Pair<String, String>? {
            val message = getStringByName("leave_parking_interrupt_msg_apao_terminate_reason_$apaoTerminateReasonValue") ?: return null
            // Code 55 uses the in-background title; other codes in the listed set get the unable
            // title, and the rest get the failure title.
            val title = if (apaoTerminateReasonValue == 55) {
                BaseApplication.getInstance().getString(R.string.leave_parking_interrupt_msg_in_background_title)
            }
            else {
                this.getUnableReasonText(apaoTerminateReasonValue, listOf(2,3,8,11,19,21,22,23,24,25,29,30,31,32,33,34,35,46,47,49))
            }

            return Pair(title,message)
        }

        /**
         * rpaInfo6对应的文案，资源名使用十六进制的值
         */
        private fun buildRpaInfo6Pair(rpaInfo6Value: Int): Pair<String, String>? {
            // The resource suffix is lower-case hexadecimal, so 26 looks up
            // leave_parking_interrupt_msg_rpa_info6_1a, while the unable check below still
            // compares the decimal value.
            val suffix = rpaInfo6Value.toString(16)
            val message = getStringByName("leave_parking_interrupt_msg_rpa_info6_$suffix") ?: return null
            val title = getUnableReasonText(rpaInfo6Value,listOf(2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 15, 16, 25))
            return Pair(title, message)
        }

        private fun getStringByName(name: String): String? {
            val id = ResourceUtils.getStringResId(name)
            // An id of 0 is treated as a missing resource and mapped to null, which lets callers
            // fall through to the next builder.
            return if (id == 0) null else BaseApplication.getInstance().getString(id)
        }

        private fun getUnableReasonText(value: Int, unableList: List<Int> = emptyList()): String {
            // With the empty default list, the failure text is always chosen.
            return if(unableList.contains(value)){
                BaseApplication.getInstance().getString(R.string.leave_parking_interrupt_unable)
            }else{
                BaseApplication.getInstance().getString(R.string.leave_parking_interrupt_failure)
            }
        }
        fun getInterruptPair(
            remoteParkFailReasonValue: Int,
            apaoFailureReasonValue: Int,
            apaoTerminateReasonValue: Int,
            rpaInfo6Value: Int
        ): Pair<String, String> {
            // Priority order is remote park failure, then APAO failure, then APAO terminate, then
            // rpaInfo6. The first code with a resource wins; if none has one, the failure title
            // with terminate reason 1 is used.
            return this.buildRemoteParkFailPair(remoteParkFailReasonValue)?:this.buildApaoFailurePair(
                apaoFailureReasonValue)?:this.buildApaoTerminatePair(apaoTerminateReasonValue)?:this.buildRpaInfo6Pair(rpaInfo6Value)?:Pair(
                BaseApplication.getInstance().getString(R.string.leave_parking_interrupt_failure),
                BaseApplication.getInstance()
                    .getString(R.string.leave_parking_interrupt_msg_apao_terminate_reason_1)
            )
        }

        fun getUnablePair(
            remoteParkFailReasonValue: Int,
            apaoFailureReasonValue: Int,
            apaoTerminateReasonValue: Int,
            rpaInfo6Value: Int
        ): Pair<String, String> {
            // Same chain as getInterruptPair; only the fallback differs, using the unable title
            // with APAO failure reason 9.
            return this.buildRemoteParkFailPair(remoteParkFailReasonValue)?:this.buildApaoFailurePair(apaoFailureReasonValue)?:this.buildApaoTerminatePair(apaoTerminateReasonValue)?:this.buildRpaInfo6Pair(rpaInfo6Value)?:Pair(
                BaseApplication.getInstance().getString(R.string.leave_parking_interrupt_unable),
                BaseApplication.getInstance()
                    .getString(R.string.leave_parking_interrupt_msg_apao_failure_reason_9)
            )
        }

        /**
         * 落锁拔车锁中断提示
         */
        fun getLockInterruptPair(apaInfo18: Int, apaoTerminateReasonValue: Int): Pair<String, String> {
            // The lock-specific apaInfo18 message takes priority over the APAO terminate message,
            // with the same fallback as getInterruptPair.
            return buildApaInfo18Pair(apaInfo18) ?: buildApaoTerminatePair(apaoTerminateReasonValue) ?: Pair(
                BaseApplication.getInstance().getString(R.string.leave_parking_interrupt_failure),
                BaseApplication.getInstance().getString(R.string.leave_parking_interrupt_msg_apao_terminate_reason_1)
            )
        }

        private fun buildApaInfo18Pair(apaInfo18: Int): Pair<String, String>? {
            // The title is always the failure text; a missing resource returns null so the
            // terminate chain is tried next.
            val message = getStringByName("leave_parking_lock_interrupt_msg_apao_info_18_$apaInfo18") ?: return null
            val title = BaseApplication.getInstance().getString(R.string.leave_parking_interrupt_failure)
            return Pair(title, message)
        }
    }

}
