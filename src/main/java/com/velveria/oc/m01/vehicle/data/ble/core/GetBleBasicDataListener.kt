/*
 * Turns a support-check response into four flags for the caller: whether usable data arrived,
 * whether the key is supported, whether self configuration is allowed, and whether a self key
 * counts as present. On the way it caches the vehicle's basic key data for later reads.
 */
package com.velveria.oc.m01.vehicle.data.ble.core

import android.os.Build
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.ble.lib.model.BleBasicData
import com.velveria.oc.m01.ble.lib.tools.BleBasicDataCacheHelper
import com.selvinor.ble.model.CheckSupportRes
import com.prilania.android.log.logcat.LogcatHelper
import com.prilania.android.util.java.JsonUtils
import logging.Logger2
import com.jalsania.base.net.HttpResponseSubscriber as AmResponseListener

class GetBleBasicDataListener(private val isSupportICCE: Boolean, private val vin:String, private val callback: (Boolean, Boolean, Boolean, Boolean) -> Unit) : AmResponseListener<CheckSupportRes>() {

    override fun onAmFailed(response: BaseResponse<CheckSupportRes?>) {
        callback.invoke(false, false, false, false)
    }

    override fun onAmSucceed(response: BaseResponse<CheckSupportRes?>) {
        var hasData = false
        var isSupport = false
        var isSupportSelfConfig = false
        var isExistSelf = false
        // Any non-zero code or null data leaves hasData false, so the callback gets four falses,
        // the same as a transport failure.
        if (response.code == 0)  {
            response.data?.let { checkSupportRes ->
                val isExistSc = checkSupportRes.isExistOfficial || checkSupportRes.isExistSelf
                // neither an official nor a self key exists, support comes from ICCE only
                var mSystemSupport = false
                if (!isExistSc && isSupportICCE) {
                    mSystemSupport = true
                }
                // Support is also granted on any device running Android 8.1 or newer, whatever the
                // server reported.
                isSupport = mSystemSupport || isExistSc || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
                isSupportSelfConfig = checkSupportRes.isSupportSelfConfig && checkSupportRes.isExistOfficial
                // Example: no official key, no self key and isSupportICCE true gives isSupport
                // true, isSupportSelfConfig false and isExistSelf true.
                isExistSelf = checkSupportRes.isExistSelf || mSystemSupport
                var bleModuleCode = checkSupportRes.bleModuleCode
                // The cache keeps the server's raw isExistSelf, not the ICCE-adjusted value that
                // is passed to the callback.
                val bleBasicData = BleBasicData.obtain(vin, bleModuleCode, checkSupportRes.isExistOfficial, checkSupportRes.isExistSelf)
                BleBasicDataCacheHelper.putCache(BaseApplication.getInstance(), bleBasicData)
                hasData = true
            } ?: run {
                Logger2.error("AbsBleCoreApi", "isSupport onSucceed response:" + JsonUtils.toJson(response), LogcatHelper.getLogger())
            }
        }
        if (!hasData) {
            callback.invoke(false, false, false, false)
        } else {
            callback.invoke(true, isSupport, isSupportSelfConfig, isExistSelf)
        }
    }

}
