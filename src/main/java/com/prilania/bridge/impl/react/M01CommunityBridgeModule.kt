/*
 * Exposes community publishing actions to React Native under the name LXCommunityBridgeModule.
 * Each method logs its input, turns the ReadableMap into JSON with JsonConverter.toJson and hands
 * it to one LXCommunityServiceImpl. It answers JavaScript by invoking the callback with no
 * arguments. The methods that return String return "" at once and give the real outcome only
 * through the callback. Some callbacks fire only on success and others fire always. Every method
 * and service lambda is first offered to PatchProxy, which can supply the result instead.
 */
package com.prilania.bridge.impl.react

import com.facebook.fbreact.specs.NativeLXCommunityBridgeModuleSpec
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.prilania.service.community.LXCommunityServiceImpl
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import converter.JsonConverter
import logging.Logger

/**
 * The module name here is the key the JavaScript side uses to find this module, so changing it
 * breaks lookups from JS.
 */
@ReactModule(name = "LXCommunityBridgeModule")
class M01CommunityBridgeModule(reactContext: ReactApplicationContext) :
    NativeLXCommunityBridgeModuleSpec(reactContext) {

    /**
     * TAG prefixes every log line. changeQuickRedirect is shared by all PatchProxy calls here,
     * including those made inside the service lambdas, which pass null as the target.
     */
    companion object {
        private const val TAG = "M01CommunityBridgeModule"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * One service per module instance, built from the same React context and reused by every
     * bridge call.
     */
    private val service = LXCommunityServiceImpl(reactContext)


    override fun backToNative(
        params: ReadableMap,
        onComplete: Callback
    ) {

        // Asks the service whether an edited draft exists for the given params.
        if (!PatchProxy.proxy(
                arrayOf(
                    params, onComplete
                ),
                this,
                changeQuickRedirect,
                false,
                307021226,
                arrayOf(ReadableMap::class.java, Callback::class.java),
                Void.TYPE
            ).isSupported
        ) {


            Logger.info(TAG, "[RNBridage] backToNative params=$params")

            service.checkEditedDraft(
                JsonConverter.toJson(params)
            ) { hasDraft, error ->

                if (!PatchProxy.proxy(
                        arrayOf(
                            onComplete, (if (hasDraft) 1 else 0).toByte(), error
                        ), null, changeQuickRedirect, true, 307021232, arrayOf(
                            Callback::class.java,
                            Boolean::class.java,
                            Throwable::class.java
                        ), Unit::class.java
                    ).isSupported
                ) {

                    // The callback runs only when a draft exists. With no draft, or with an error,
                    // JavaScript gets no call at all.
                    if (hasDraft) {
                        onComplete.invoke()
                    }
                }

            }

        }
    }

    /**
     * Submits an article through submitTopics. The returned string is not the submit result.
     */
    override fun communityArticlePublish(
        params: ReadableMap,
        onComplete: Callback
    ): String {
        val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(
                    params,
                    onComplete
                ),
                this,
                changeQuickRedirect,
                false,
                307021223,
                arrayOf(
                    ReadableMap::class.java,
                    Callback::class.java
                ),
                String::class.java
            )
        if (result.isSupported) {
            // When the proxy handles the call, its result is taken to be a String; any other type
            // throws ClassCastException here.
            return result.result as String
        } else {


            Logger.info(TAG, "[RNBridage] communityArticlePublish params=$params")

            service.submitTopics(
                JsonConverter.toJson(params)
            ) { success, error ->

                if (!PatchProxy.proxy(
                        arrayOf(
                            onComplete, (if (success) 1 else 0).toByte(), error
                        ), null, changeQuickRedirect, true, 307021229, arrayOf(
                            Callback::class.java,
                            Boolean::class.java,
                            Throwable::class.java
                        ), Unit::class.java
                    ).isSupported
                ) {

                    if (success) {
                        onComplete.invoke()
                    }
                }

            }

            // Returned before submitTopics finishes; JavaScript learns of success only through
            // onComplete, which never fires on failure.
            return ""
        }
    }

    /**
     * Takes the same path as communityArticlePublish: submitTopics, the success-only callback and
     * an immediate "".
     */
    override fun doPost(info: ReadableMap, onComplete: Callback): String {
        val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(
                    info,
                    onComplete
                ),
                this,
                changeQuickRedirect,
                false,
                307021224,
                arrayOf(
                    ReadableMap::class.java,
                    Callback::class.java
                ),
                String::class.java
            )
        if (result.isSupported) {
            return result.result as String
        } else {


            Logger.info(TAG, "[RNBridage] doPost info=$info")

            service.submitTopics(
                JsonConverter.toJson(info)
            ) { success, error ->

                if (!PatchProxy.proxy(
                        arrayOf(
                            onComplete, (if (success) 1 else 0).toByte(), error
                        ), null, changeQuickRedirect, true, 307021230, arrayOf(
                            Callback::class.java,
                            Boolean::class.java,
                            Throwable::class.java
                        ), Unit::class.java
                    ).isSupported
                ) {

                    if (success) {
                        onComplete.invoke()
                    }
                }

            }

            return ""
        }
    }

    /**
     * Sends the form through submitPost rather than submitTopics.
     */
    override fun doPostKoubei(iwomForm: ReadableMap, cb: Callback) {
        if (PatchProxy.proxy(
                arrayOf(
                    iwomForm,
                    cb
                ), this, changeQuickRedirect, false, 307021222, arrayOf(
                    ReadableMap::class.java,
                    Callback::class.java
                ), Void.TYPE
            ).isSupported
        ) return


        Logger.info(TAG, "[RNBridage] doPostKoubei iwomForm=$iwomForm")

        service.submitPost(
            JsonConverter.toJson(iwomForm)
        ) { success, error ->

            if (!PatchProxy.proxy(
                    arrayOf(
                        cb, success, error
                    ), null, changeQuickRedirect, true, 307021228, arrayOf(
                        Callback::class.java,
                        String::class.java,
                        Throwable::class.java
                    ), Unit::class.java
                ).isSupported
            ) {

                // Invoked whatever submitPost reports, so JavaScript cannot tell success from
                // failure through this callback.
                cb.invoke()
            }

        }


    }

    /**
     * Returns service.getUserId() synchronously on the calling thread; nothing is fetched from any
     * location cache in this body.
     */
    override fun getCacheLocationInfo(): String {

        val result: PatchProxyResult = PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                307021221,
                emptyArray<Class<*>>(),
                java.lang.String::class.java
            )
        if (result.isSupported) {
            return result.result as String
        } else {


            Logger.info(TAG, "[RNBridage] getCacheLocationInfo")

            return service.getUserId()
        }
    }

    /**
     * Returns the service's upload task id synchronously.
     */
    override fun getUGCUploadTashData(): String {


        val result: PatchProxyResult = PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                307021220,
                emptyArray<Class<*>>(),
                java.lang.String::class.java
            )
        if (result.isSupported) {
            return result.result as String
        } else {


            Logger.info(TAG, "[RNBridage] getUGCUploadTashData")

            return service.getUploadTaskId()
        }

    }

    /**
     * Fire-and-forget: clears the service's upload tasks, with no callback or return value to
     * JavaScript.
     */
    override fun removeUploadTaskUnFile() {

        if (!PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                307021227,
                emptyArray<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {


            Logger.info(TAG, "[RNBridage] removeUploadTaskUnFile")

            service.clearUploadTasks()

        }
    }

    /**
     * Passes the info to service.checkProductId.
     */
    override fun saveLocal(
        info: ReadableMap,
        onComplete: Callback
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    info, onComplete
                ),
                this,
                changeQuickRedirect,
                false,
                307021225,
                arrayOf(ReadableMap::class.java, Callback::class.java),
                Void.TYPE
            ).isSupported
        ) return

        Logger.info(TAG, "[RNBridage] saveLocal info=$info")

        service.checkProductId(
            JsonConverter.toJson(info)
        ) { success, error ->

            if (!PatchProxy.proxy(
                    arrayOf(
                        onComplete, (if (success) 1 else 0).toByte(), error
                    ), null, changeQuickRedirect, true, 307021231, arrayOf(
                        Callback::class.java,
                        Boolean::class.java,
                        Throwable::class.java
                    ), Unit::class.java
                ).isSupported
            ) {

                // Runs on both success and error, so it only signals that the check finished.
                onComplete.invoke()
            }

        }

    }


}
