/*
 * Returns the diagnosis events from NetworkDetectionHelper.diagnoseShortLink directly, as a
 * suspending extension on LXNativeRNModule.
 */
package com.velveria.oc.m01.rn.module

import com.velveria.oc.m01.common.api.bean.DiagnosisReqV2
import com.velveria.oc.m01.rn.helper.NetworkDetectionHelper

/**
 * 获取短链域名诊断结果
 * @return 域名诊断结果
 */
suspend fun LXNativeRNModule.fetchShortLinkDiagnosis(): List<DiagnosisReqV2.Event> {
    return NetworkDetectionHelper.diagnoseShortLink()
}
