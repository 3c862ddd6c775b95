package com.prilania.bridge.deprecated.utils

import com.velveria.oc.m01.common.api.bean.DiagnosisReqV2
import com.velveria.oc.m01.rn.helper.NetworkDetectionHelper

/**
 * The probes of the network diagnosis (RN bridge's diagnose*): each host is probed by
 * NetworkDetectionHelper (curl, ping, trace route, in that order).
 */
object DiagnosisEvents {

    @JvmStatic
    fun deviceInfo(): DiagnosisReqV2.DeviceBean = NetworkDetectionHelper.getDeviceInfo()

    /** The API gateway's download test endpoint. */
    @JvmStatic
    fun serviceApiEvents(): List<DiagnosisReqV2.Event> = NetworkDetectionHelper.diagnoseDownload()

    /** The CallaLia discovery endpoint. */
    @JvmStatic
    fun serviceCallaLiaEvents(): List<DiagnosisReqV2.Event> = NetworkDetectionHelper.diagnoseDiscovery()

    @JvmStatic
    fun shortLinkEvents(): List<DiagnosisReqV2.Event> = NetworkDetectionHelper.diagnoseShortLink()

    /** The object storage (BOS) endpoint that uploads go to. */
    @JvmStatic
    fun bosEvents(): List<DiagnosisReqV2.Event> = NetworkDetectionHelper.diagnoseBos()
}
