/*
 * Bridges React Native calls into the native mall screens, mostly by posting results on the
 * default EventBus under fixed tags that the native side subscribes to. Rights choices go out as
 * "select_rights", refresh content as "LXRNDeviceEvent", and address picks as
 * "select_shipping_address". City selection works the other way: it opens a native dialog and
 * returns the chosen address to JavaScript through the callback. The module keeps no state between
 * calls, so the methods can be called in any order.
 */
package com.velveria.oc.m01.rn.module

import androidx.fragment.app.FragmentActivity
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.utils.StringUtils2
import com.jalsania.base.utils.ThreadLifecycleUtil
import com.velveria.mall.entity.responsebody.AffirmBuyRes
import com.velveria.mall.entity.responsebody.ShippingAddressRNRes
import com.velveria.mall.entity.responsebody.ShippingAddressRes
import com.velveria.oc.m01.view.gui.mall.order.address.widget.SelectShippingCityDialog
import com.facebook.fbreact.specs.NativeLXMallRNModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.prilania.android.log.logcat.ErrorLogWriter
import com.prilania.android.reactnative.bean.EventData
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.android.util.java.JsonUtils2
import logging3.AppLogger
import org.simple.eventbus.EventBus
import java.util.concurrent.atomic.AtomicReference

@ReactModule(name = "LXMallRNModule")
class LXMallRNModule(reactContext: ReactApplicationContext?) :
    NativeLXMallRNModuleSpec(reactContext) {


    /**
     * Reads name, orderId and rightsId from the nested "selected" map. If that map is missing, a
     * bean with all three fields null is still posted.
     */
    override fun conformRights(params: ReadableMap) {
        AppLogger.info(TAG, "conformRights=>${params}")
        val selected = params.getMap("selected")
        val name = selected?.getString("name")
        val orderId = selected?.getString("orderId")
        val rightsId = selected?.getString("rightsId")
        val bean = AffirmBuyRes.Rights.RightsItemBean()
        bean.name = name
        bean.orderId = orderId
        bean.rightsId = rightsId
        EventBus.getDefault().post(
            bean, "select_rights"
        )

    }

    override fun notifyRnRefresh(content: String?) {
        AppLogger.info(TAG, "notifyRnRefresh=>${content}")
        // Blank content is dropped, so no refresh event reaches subscribers.
        if(StringUtils2.isBlank(content)){
            return
        }
        // The raw string is wrapped under the "data" key. The event name matches the EventBus tag
        // it is posted with.
        val map = Arguments.createMap().apply { putString("data",content) }
        val data = EventData("LXRNDeviceEvent",map)
        EventBus.getDefault().post(
            data, "LXRNDeviceEvent"
        )
    }

    override fun selectedDeliveryAddress(params: String) {
        AppLogger.debug(TAG, "selectedDeliveryAddress=>${params}")
        // The JSON carries the address under "data" plus a separate orderId.
        val shippingAddressRes = JsonUtils2.fromJsonString<ShippingAddressRNRes>(params, ShippingAddressRNRes::class.java)
        // When parsing yields null, an empty address that carries only the tag is still posted, so
        // listeners always get a reply.
        if(shippingAddressRes==null){
            val resData = ShippingAddressRes()
            // Every address posted by this module carries this tag, which lets subscribers tell
            // which screen the result belongs to.
            resData.tag = "AffirmBuyInventedActivity"
            EventBus.getDefault().post(
                resData, "select_shipping_address"
            )
            return
        }
        val resData = shippingAddressRes.data
        resData.tag = "AffirmBuyInventedActivity"
        // Copies the order id onto the address itself, so one event carries both.
        resData.addressOrderId = shippingAddressRes.orderId
        EventBus.getDefault().post(
            resData, "select_shipping_address"
        )
    }

    /**
     * Posts an address that holds only an id and a type. Every other field keeps the default of a
     * new ShippingAddressRes.
     */
    override fun setSelectedSurveyAddress(params: ReadableMap) {
        AppLogger.info(TAG, "setSelectedSurveyAddress=>${params}")
        val addressId = params.getString("addressId")
        val addressType = params.getString("addressType")
        val resData = ShippingAddressRes()
        resData.addressId = addressId
        resData.addressType = addressType
        resData.tag = "AffirmBuyInventedActivity"
        EventBus.getDefault().post(
            resData, "select_shipping_address"
        )
    }

    /**
     * Only logs the message. No loading UI is shown here.
     */
    override fun showLoading(message: String?) {
        AppLogger.error(TAG, "showLoading=>${message}")
    }

    override fun hideLoading() {
        AppLogger.error(TAG, "hideLoading")
    }

    override fun editInvoiceInfo(invoice: String?) {
        AppLogger.error(TAG, "editInvoiceInfo=>$invoice")
    }

    override fun selectCityDialog(tag: String?, callback: Callback?) {
        val topActivity = LXActivityStackManage.getInstance().topActivity
        // The dialog needs a BaseSupportActivity on top of the stack. Otherwise the call logs and
        // returns without invoking the callback.
        if(topActivity==null || topActivity !is BaseSupportActivity){
            AppLogger.errorConfigured(TAG,"topActivity is null or not Activity", ErrorLogWriter.getInstance())
            return
        }
        // Dialog work is posted to the UI thread, tied to the lifecycle of the top activity.
        ThreadLifecycleUtil.postOnUiTask(topActivity, Runnable {
            var resData = AtomicReference<ShippingAddressRes>()
            val tempDialog = if (resData.get() == null) {
                SelectShippingCityDialog.newInstance(null)
            } else {
                SelectShippingCityDialog.newInstance(resData.get())
            }
            // Shown through the activity's support fragment manager with an empty fragment tag.
            tempDialog.show((topActivity as FragmentActivity).supportFragmentManager, "")
            // Each selection from the dialog is serialized to JSON and passed to the callback.
            tempDialog.setListener {  shippingAddressRes->
                AppLogger.debugFormat("shippingAddressRes "+ JsonUtils2.toJsonString(shippingAddressRes))
                callback?.invoke(JsonUtils2.toJsonString(shippingAddressRes))

            }
        })

    }

    override fun afterSaleOpenSelectDate_Update(afterSaleDate: String?) {
        AppLogger.error(TAG, "afterSaleOpenSelectDate_Update=>$afterSaleDate")
    }

    override fun afterSaleOpenSelectDate(afterSaleDate: String?) {
        AppLogger.error(TAG, "afterSaleOpenSelectDate=>$afterSaleDate")
    }

    override fun removeOwner() {
        AppLogger.error(TAG, "removeOwner")
    }

    /**
     * Log tag used by every method in this module.
     */
    private val TAG: String = "LXMallRNModule"
}
