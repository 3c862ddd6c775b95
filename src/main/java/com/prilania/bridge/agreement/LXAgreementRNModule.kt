/*
 * Records the user's answer to the agreement prompt for React Native, saves the parsed agreement
 * version and starts app initialization once consent is given. The upgrade path parses the version
 * before changing any state. The first-time path runs onAgreementFinished first and parses only
 * when the user agreed. Every successful path resolves the promise with true. initAppKeysuite
 * reports the asynchronous keysuite result through its promise.
 */
package com.prilania.bridge.agreement

import rj.ActivationHelper
import agreement.AgreementStatusStore
import com.facebook.fbreact.specs.NativeLXAgreementRNModuleSpec
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule
import com.prilania.app.AppInitializer
import com.prilania.app.AppKeysuiteManager
import com.prilania.app.ShellApplication
import com.velveria.oc.m01.model.UserManager
import logging.Logger
import startup.AppRestartHelper
import startup.ComponentInitializer
import version.VersionParser

@ReactModule(name = "LXAgreementRNModule")
class LXAgreementRNModule(reactContext: ReactApplicationContext) :
  NativeLXAgreementRNModuleSpec(reactContext) {

  companion object {
    /**
     * Error code used to reject the promise when keysuite initialization reports failure.
     */
    private const val ACTIVATION_SECURITY_FAILED = "ACTIVATION_SECURITY_FAILED"
  }

  private val TAG = "LXAgreementRNModule"

  override fun completeAgreementUpgradeResult(
    isAgreement: Boolean,
    version: String?,
    isTourist: Boolean,
    promise: Promise?
  ) {
    Logger.info(TAG, "completeAgreementUpgradeResult agree=$isAgreement version=$version isTourist=$isTourist")
    // Parsing comes first, so an unparsable version rejects the promise and leaves the agreed flag
    // and stored version unchanged; a valid version is saved even when isAgreement is false.
    val normalized = parseAgreementVersion(version, promise) ?: return
    AgreementStatusStore.setAgreed(isAgreement)
    UserManager.getInstance().getAppPreferences().setAgreementVersion(normalized)
    Logger.info(TAG, "completeAgreementUpgradeResult saved version=$normalized")
    if (isAgreement) {
      AppInitializer.initOnAgreed()
      ComponentInitializer.initialize()
    }
    promise?.resolve(true)
  }

  override fun completeUserAgreement(
    isAgreement: Boolean,
    version: String?,
    promise: Promise?,
  ) {
    Logger.info(TAG, "completeUserAgreement isAgreement=$isAgreement version=$version")
    // This runs before parsing, so the agreed flag and startup steps take effect even when the
    // version later fails to parse and the promise is rejected.
    onAgreementFinished(isAgreement)
    // A refusal skips parsing, so any version string, including null, resolves true.
    if (isAgreement) {
      val normalized = parseAgreementVersion(version, promise) ?: return
      UserManager.getInstance().getAppPreferences().setAgreementVersion(normalized)
      Logger.info(TAG, "completeUserAgreement saved version=$normalized")
    }
    promise?.resolve(true)
  }

  override fun getLocalAgreementVersion(promise: Promise?) {
    val version = UserManager.getInstance().getAppPreferences().getAgreementVersion()
    Logger.info(TAG, "getLocalAgreementVersion version=$version")
    promise?.resolve(version)
  }

  override fun initAppKeysuite(promise: Promise?) {
    // The promise settles only inside the callback; on failure the exception's message and cause
    // are passed into the rejection.
    AppKeysuiteManager.initKeysuite { ok, e ->
      if (ok) {
        ActivationHelper.onActivationSuccess()
        promise?.resolve(true)
      } else {
        promise?.reject(ACTIVATION_SECURITY_FAILED, e?.message, e)
      }
    }
  }

  private fun onAgreementFinished(agreed: Boolean) {
    AgreementStatusStore.setAgreed(agreed)
    if (agreed) AppInitializer.initOnAgreed()
    // ComponentInitializer runs for both answers; only the agreed path goes on to tracker and
    // restart-helper setup.
    ComponentInitializer.initialize()
    if (!agreed) return
    // With no ShellApplication instance, the tracker and restart setup below is skipped without an
    // error.
    val app: ShellApplication = ShellApplication.getInstance() ?: return
    app.initTrackerDelegate()
    AppRestartHelper.init(app)
    AppRestartHelper.start(app)
  }

  // Rejects the promise and returns null when the version cannot be parsed.
  private fun parseAgreementVersion(version: String?, promise: Promise?): Int? {
    val normalized = VersionParser.parse(version)
    if (normalized == null) {
      Logger.warn(TAG, "parseAgreementVersion invalid raw=$version")
      promise?.reject("INVALID_AGREEMENT_VERSION", "Invalid agreement version: $version")
      return null
    }
    return normalized
  }
}
