/*
 * Suspends while delegating to DiagnosisEvents.shortLinkEvents and returns its event list
 * unchanged.
 */
package com.prilania.bridge.impl.react

import com.velveria.oc.m01.common.api.bean.DiagnosisReqV2
import com.prilania.bridge.deprecated.utils.DiagnosisEvents

suspend fun diagnoseShortLink(): List<DiagnosisReqV2.Event> =
    DiagnosisEvents.shortLinkEvents()
