/*
 * Exposes download diagnosis to the RN module by returning the event list from
 * NetworkDetectionHelper.diagnoseDownload directly.
 */
package com.velveria.oc.m01.rn.module

import com.velveria.oc.m01.common.api.bean.DiagnosisReqV2
import com.velveria.oc.m01.rn.helper.NetworkDetectionHelper

/**
 * 获取服务 API 域名诊断结果
 * @return 域名诊断结果
 */
suspend fun LXNativeRNModule.fetchServiceApiDiagnosis(): List<DiagnosisReqV2.Event> {
    return NetworkDetectionHelper.diagnoseDownload()
}
