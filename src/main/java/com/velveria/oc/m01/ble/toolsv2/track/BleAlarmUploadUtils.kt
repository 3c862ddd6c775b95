/*
 * Reports a Bluetooth LE fault code to the backend, along with the key data cached for the
 * vehicle. The vehicle identifier comes from the key controller's last value, or from the
 * preference cache if that is empty, and it keys every cached lookup. The request runs on the IO
 * scheduler, and FaultUploadCallback handles its result on the main thread; on success it stores
 * the code as the vehicle's last defeat code. Each method first asks PatchProxy and returns at
 * once when PatchProxy reports the call as supported.
 */
package com.velveria.oc.m01.ble.toolsv2.track

import android.text.TextUtils
import com.jalsania.base.net.HttpResponseSubscriber as ResponseCallback
import com.jalsania.apigetway.InternalStub
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.ble.entrance.BleKeyControl
import com.velveria.oc.m01.ble.lib.constant.DigitalCacheKey
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.common.manager.ServiceManager
import com.selvinor.ble.model.BleFaultsReq
import com.prilania.android.log.logcat.ErrorLogWriter
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class BleAlarmUploadUtils {
	companion object {
		const val TAG = "BleAlarmUploadUtils"
		
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
		
		/**
		 * Builds and sends one fault report, then returns at once because the upload is
		 * asynchronous. An exception while building or subscribing is logged to the configured
		 * error writer and not rethrown; failures of the request itself go to the callback
		 * instead.
		 */
		fun uploadFaults(code: Int) {
			if (PatchProxy.proxy(arrayOf<Any?>(
					code), this, changeQuickRedirect, false, 5016111, arrayOf<Class<*>>(
					Int::class.java), Void.TYPE).isSupported) {
				
				
			 return
			}
			try {
				AppLogger.debug(TAG, "upFaults() code = $code")
				AppLogger.debugToFile(TAG, "upFaults() code = $code")
				//如果记录了车辆VIN，则使用之前记录的VIN
				//否则，使用缓存中的VIN
				var carVin = BleKeyControl.getSingleInstance(BaseApplication.getInstance()
				).lastVin
				val cache = BlePreferencesHelper.getInstance(BaseApplication.getInstance())
				val req = BleFaultsReq()
				// An empty or null last value falls back to the cached identifier.
				if (TextUtils.isEmpty(carVin)) {
					carVin = cache.getVin()
				}
				req.bleVersion = 2
				req.createdTimestamp = System.currentTimeMillis()
				req.errCode = code
				req.errMessage = cache.getDefeatReason()
				req.vin = carVin
				req.logText = ServiceManager.getInstance().getGatewayUtils().getDeviceId()
				val bleDebug = BleFaultsReq.BleInfoBean()
				bleDebug.vin = carVin
				bleDebug.appBleCipher = (InternalStub.invokeString(cache.getBtKey(carVin))
				)
				bleDebug.bleProtocolNum = "2"
				bleDebug.encryptedKeySign = InternalStub.invokeString(cache.getBtKeySign(carVin)
				)
				// The key end time is cached as a string; an empty or non-numeric value such as
				// "abc" becomes 0.
				bleDebug.expiresTimestamp = cache.getKeyEndTime(carVin).toLongOrNull() ?: 0L
				bleDebug.index = cache.getBtKeyIndex(carVin)
				bleDebug.phonePublicKey = InternalStub.invokeString(cache.getPhonePub(carVin)
				)
				bleDebug.publicKey = InternalStub.invokeString(cache.getPubKey(carVin)
				)
				bleDebug.signalData = cache.getString(DigitalCacheKey.KEY_SIGNAL_DATA(carVin))
				
				bleDebug.startsTimestamp = cache.getKeyStartTime(carVin)
				req.bleInfo = bleDebug
				ServiceManager.getInstance().getBleApi().reportBleFaults(req)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(FaultUploadCallback(carVin, code))
			} catch (e: Exception) {
				AppLogger.errorConfigured(TAG, "sendBleFaults() error, e = $e", ErrorLogWriter.getInstance())
			}
			
		}
		/**
		 * Holds the identifier and code of one upload so the success handler can record them.
		 */
		class FaultUploadCallback(vin: String, code: Int) : ResponseCallback<Any>() {
			companion object {
				@JvmField
				var changeQuickRedirect: ChangeQuickRedirect? = null
				
			}
			
			private val vin: String
			private val code: Int
			
			init {
				this.vin = vin
				this.code = code
			}
			
			override fun onAmFailed(response: BaseResponse<Any>?) {
				if (PatchProxy.proxy(arrayOf<Any?>(
						response), this, changeQuickRedirect, false, 5016110, arrayOf<Class<*>>(
						BaseResponse::class.java), Void.TYPE).isSupported) {
					
					
				 return
				}
				AppLogger.warn(TAG, "upFaults onAmFailed():${response?.msg}")
				
				AppLogger.debugToFile(TAG, "upFaults onAmFailed():${response?.msg}")
			}
			
			override fun onAmSucceed(response: BaseResponse<Any>?) {
				if (PatchProxy.proxy(arrayOf<Any?>(
						response), this, changeQuickRedirect, false, 5016109, arrayOf<Class<*>>(
						BaseResponse::class.java), Void.TYPE).isSupported) {
					
					
				 return
				}
				// Only a successful response records the code; a failure is only logged, so
				// nothing is stored for it.
				BlePreferencesHelper.getInstance(BaseApplication.getInstance()
				).setLastDefeatCode(vin, code)
				AppLogger.debug(TAG, "upFaults onAmSucceed():")
				AppLogger.debugToFile(TAG, "upFaults onAmSucceed():")
			}
		}
	}
}
