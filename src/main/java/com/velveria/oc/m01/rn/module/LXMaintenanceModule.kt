/*
 * React Native native module that serves the maintenance screens: it reverse-geocodes a coordinate
 * through the AMap search SDK, shows a time-picker dialog, broadcasts an order-success event and
 * hands product cards to the customer-service SDK. Results go back to JavaScript through the
 * passed Callback as a map whose main value sits under KEY_RESULT; the other methods return
 * nothing and only act natively. Geocoding answers later, from the SDK listener, and the picker
 * answers when the user confirms a time, after being shown on the UI thread. The two
 * getProductDetail overloads turn either JSON bean into the ProductDetail card that the portal and
 * message paths use.
 */
package com.velveria.oc.m01.rn.module

import android.text.TextUtils
import android.view.View
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.jalsania.base.utils.CollectionUtils
import com.jalsania.base.utils.StringUtils2
import com.jalsania.base.utils.ToastUtils
import com.jalsania.data.bean.LXLatLng
import com.jalsania.data.bean.LXPoiInfo
import com.jalsania.user.entity.requestbody.ServicePortalReq
import com.velveria.oc.m01.R
import com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper
import com.velveria.oc.m01.rn.bean.PickUpCarTimeBean
import com.velveria.oc.m01.rn.bean.ProductDetailBean
import com.velveria.oc.m01.rn.bean.RagDetailBean
import com.velveria.oc.m01.view.gui.car.maintenance.widget.time.PickerTimeUtils
import com.velveria.oc.m01.view.gui.car.maintenance.widget.time.TimePickerBuilder
import com.facebook.fbreact.specs.NativeLXMaintenanceModuleSpec
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.module.annotations.ReactModule
import com.prilania.android.config.FeatureToggle
import com.prilania.android.util.java.JsonUtils2
import com.qiyukf.unicorn.api.ProductDetail
import com.qiyukf.unicorn.api.msg.MessageService
import logging3.AppLogger
import app.booking.BookingUtils
import org.simple.eventbus.EventBus

/**
 * The name given here is the one the React Native bridge exposes this module under to JavaScript.
 */
@ReactModule(name = "LXMaintenanceModule")
class LXMaintenanceModule(reactContext: ReactApplicationContext?) :
    NativeLXMaintenanceModuleSpec(reactContext) {

    private val TAG = "LXMaintenanceModule"

    /**
     * Key for the main value of every callback map; the geocoding paths put an empty string under
     * it to signal that no address was found.
     */
    private val KEY_RESULT = "result"

    //获取当前经纬度地址对象
    override fun getLocationInfoByLatLng(latitude: String?, longitude: String?, callback: Callback?) {
        AppLogger.info(TAG, "getLocationInfoByLatLng=>$latitude, $longitude")
        // Only AMapException is caught here, covering failures while building or starting the
        // search; in that case JavaScript still gets a map with an empty result.
        try {
            //根据经纬度信息，获取响应地址
            val geocodeSearch = GeocodeSearch(currentActivity)
            geocodeSearch.setOnGeocodeSearchListener(object : OnGeocodeSearchListener {
                override fun onRegeocodeSearched(
                    regeocodeResult: RegeocodeResult?,
                    rCode: Int
                ) {
                    AppLogger.info(TAG, "onRegeocodeSearched=>$rCode")
                    // A result counts only when it is non-null and the SDK code equals the success
                    // code; any other code shows a toast and answers with an empty result.
                    if (regeocodeResult != null && rCode == AMapException.CODE_AMAP_SUCCESS) {
                        val result = regeocodeResult.regeocodeAddress
                        val query = regeocodeResult.regeocodeQuery
                        val poiInfo = LXPoiInfo()
                        poiInfo.name = result.building
                        poiInfo.address = result.formatAddress
                        poiInfo.city = result.city
                        if (!CollectionUtils.isListEmpty(result.pois)) {
                            poiInfo.uid = result.pois[0].poiId
                        }
                        val point = query.point
                        poiInfo.location = LXLatLng(point.latitude, point.longitude)

                        if (callback != null) {
                            val writeMap = Arguments.createMap()
                            // KEY_RESULT is first set to the formatted address and then
                            // overwritten by the first POI title when POIs exist, so with POIs the
                            // map holds result, poiId and address from the first POI, and without
                            // them only the formatted address and cityCode.
                            writeMap.putString(KEY_RESULT, result.formatAddress)
                            writeMap.putString("cityCode", result.adCode)
                            if (!CollectionUtils.isListEmpty(result.pois)) {
                                writeMap.putString(KEY_RESULT, result.pois[0].title)
                                writeMap.putString("poiId", result.pois[0].poiId)
                                writeMap.putString("address", result.pois[0].snippet)
                                // Both branches fill formatAddress the same way: the SDK's
                                // formatted address, or the localized vehicle_address_error text
                                // when that address is empty.
                                if (!TextUtils.isEmpty(regeocodeResult.regeocodeAddress.formatAddress)) {
                                    writeMap.putString(
                                        "formatAddress",
                                        regeocodeResult.regeocodeAddress.formatAddress
                                    )
                                } else {
                                    writeMap.putString("formatAddress", reactApplicationContext.getString(R.string.vehicle_address_error))
                                }
                            } else {
                                if (!TextUtils.isEmpty(regeocodeResult.regeocodeAddress.formatAddress)) {
                                    writeMap.putString(
                                        "formatAddress",
                                        regeocodeResult.regeocodeAddress.formatAddress
                                    )
                                } else {
                                    writeMap.putString("formatAddress", reactApplicationContext.getString(R.string.vehicle_address_error))
                                }
                            }
                            callback.invoke(writeMap)
                        }
                    } else {
                        ToastUtils.showShort(reactApplicationContext.getString(R.string.no_search_results_found))
                        if (callback != null) {
                            val writeMap = Arguments.createMap()
                            // The failure map carries only an empty result, with no cityCode or
                            // formatAddress keys.
                            writeMap.putString(KEY_RESULT, "")
                            callback.invoke(writeMap)
                        }
                    }
                }

                // Only reverse geocoding is started by this module, so this listener method just
                // logs the code.
                override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {
                    AppLogger.info(TAG, "onGeocodeSearched=>$rCode")
                }
            })

            // A null latitude or longitude becomes 0.0, and 500f is the search radius around the
            // point; GeocodeSearch.AMAP declares the coordinates to be in AMap's coordinate
            // system.
            val regeocodeQuery = RegeocodeQuery(
                LatLonPoint(
                    latitude?.toDouble() ?: 0.0,
                    longitude?.toDouble() ?: 0.0
                ), 500f,
                GeocodeSearch.AMAP
            )
            // The "all" extension asks for the extended result that includes POIs, which the POI
            // branch in the listener reads; the basic result leaves that list empty.
            regeocodeQuery.setExtensions("all")
            // The query runs asynchronously, and its outcome arrives in onRegeocodeSearched above
            // rather than as a return value.
            geocodeSearch.getFromLocationAsyn(regeocodeQuery)

        } catch (e: AMapException) {
            AppLogger.info(TAG, e.toString())
            if (callback != null) {
                val writeMap = Arguments.createMap()
                writeMap.putString(KEY_RESULT, "")
                callback.invoke(writeMap)
            }
        }
    }

    override fun showTimeView(map: ReadableMap?, callback: Callback?) {
        AppLogger.debug(TAG, "showTimeView=>$map")
        // With a null map the method returns without invoking the callback, so JavaScript never
        // gets an answer for this call.
        if (null == map) {
            return
        }
        // The date, start and end strings go unchanged to PickerTimeUtils, which builds the wheel
        // data the picker displays.
        val date = map.getString("date")
        val start = map.getString("start")
        val end = map.getString("end")

        val timeDataBean = PickerTimeUtils.buildPickerTimeBean(date, start, end).getmTimeDataBean()
        // The bridge method runs on the native modules thread; the picker dialog needs the UI thread.
        UiThreadUtil.runOnUiThread { showTimePicker(timeDataBean, callback) }
    }

    /**
     * Builds a dialog-style picker with three visible wheels over the prepared time data; when the
     * user confirms, only the time part of the chosen value goes back to JavaScript, with its hour
     * padded to two digits.
     */
    private fun showTimePicker(timeDataBean: List<PickUpCarTimeBean>?, callback: Callback?) {
        val pvTime = TimePickerBuilder(
            currentActivity,
            { date1: String, _: View? ->
                //时间选择后回调，只回传时分部分
                val time = date1.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // The chosen string is split on spaces and its second token is treated as the
                // time, for example "9:30".
                var date = time[1]
                if (!StringUtils2.isBlank(date)) {
                    val timeParts =
                        date.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val hour = timeParts[0]
                    val minute = timeParts[1]
                    AppLogger.debugFormat("first $hour")
                    val hourNum = hour.toInt()
                    // Hours below 10 get a leading zero, so "9:30" becomes "09:30", while "14:05"
                    // stays as it is.
                    if (hourNum < 10)  {
                         date = "0$hour:$minute"
                    }
                } else {
                    // A blank time part sends an empty result rather than a time.
                    date = ""
                }
                AppLogger.debugFormat("选择时间 date $date")
                val writeMap = Arguments.createMap()
                writeMap.putString(KEY_RESULT, date)
                callback?.invoke(writeMap)
            }
        )
            .setSubmitText("完成")
            .setTitleText("选择时间")
            .setTimeData(timeDataBean)
            .setXOffsets(50, 50, -50)
            .setVisibleWheels(booleanArrayOf(true, true, true))
            .setDialog(true)
            .build()
        // show() must happen on the UI thread, which showTimeView ensures by posting this method
        // there.
        pvTime.show()
    }

    /**
     * 保养预约下单成功后更新订单
     */
    override fun updateOrderSuccessWithOrderId(orderId: String?) {
        // orderId is only logged; the event posted next carries an empty payload, and only
        // subscribers registered for the "maintenance_order_success" tag receive it.
        AppLogger.debug(TAG, "updateOrderSuccessWithOrderId=>$orderId")
        //通知更新保养订单状态
        EventBus.getDefault().post("", "maintenance_order_success")
    }

    override fun goodsDetailNotifyCustomer(json: String?) {
        // The !! makes this throw if the JSON yields no bean, so neither the card nor the portal
        // step runs for such input.
        val bean = JsonUtils2.fromJsonString<ProductDetailBean>(json, ProductDetailBean::class.java)!!
        bean.jumpUrl
        val customerRag = FeatureToggle.isFeatureEnabled("customer_rag")
        AppLogger.infoFormat("productDetailBean customerRag $customerRag")
        // The card is stored on CustomerServiceHelper only while the "customer_rag" toggle is
        // enabled; the portal opens in either case.
        if (customerRag) {
            CustomerServiceHelper.productDetail = getProductDetail(bean)
        }
        // The portal request carries the bean's portalId and productId and an empty string as its
        // third value.
        BookingUtils.openServicePortalFrom(currentActivity, ServicePortalReq(ServicePortalReq.CrmServicePortalItem(
            bean.portalId, bean.productId, ""))
        )
    }

    /**
     * Maps a product bean onto a card with type 0, show style 1 and empty order fields; note the
     * cross-mapping jumpUrl to url, url to picture and salesPrice to original price.
     */
    private fun getProductDetail(productDetailBean: ProductDetailBean): ProductDetail {
        val productDetail =
            ProductDetail.Builder().setCardType(0).setCardShowStyle(1).setUrl(productDetailBean.jumpUrl).setTitle(
                productDetailBean.productName).setDesc(productDetailBean.productDesc).setPrice(productDetailBean.price).setPicture(
                productDetailBean.url).setGoodsId(productDetailBean.productId)
                .setOriginalPrice(productDetailBean.salesPrice).setProductCount(productDetailBean.productCount).setOrderId("")
                .setOrderStatus("").setOrderTime("").setShow(1).setPayMoney("")
                .setOrderCount("").build()
        return productDetail
    }

    override fun customerDialogSend(json: String?) {
        // As in goodsDetailNotifyCustomer, the !! throws when the JSON does not parse into a bean,
        // and nothing is sent.
        val ragDetailBean = JsonUtils2.fromJsonString<RagDetailBean>(json, RagDetailBean::class.java)!!
        val productDetail = getProductDetail(ragDetailBean)
        AppLogger.infoFormat("productDetail ${JsonUtils2.toJsonString(productDetail)}")
        // The card built from the bean is logged as JSON and then sent through the
        // customer-service MessageService as a product message.
        MessageService.sendProductMessage(productDetail)
    }

    /**
     * Unlike the ProductDetailBean overload, this copies the card type and every order field from
     * the bean and uses show style 0; cardType is a string parsed with toInt, so a non-numeric
     * value throws NumberFormatException.
     */
    private fun getProductDetail(productDetailBean: RagDetailBean): ProductDetail {
        val customerRag = FeatureToggle.isFeatureEnabled("customer_rag")
            val productDetail =
                ProductDetail.Builder().setCardType(productDetailBean.cardType.toInt())
                    .setCardShowStyle(0).setUrl(productDetailBean.url)
                    .setTitle(productDetailBean.title).setDesc(productDetailBean.desc).setPrice(productDetailBean.price)
                    .setPicture(productDetailBean.picture)
                    .setProductCount(productDetailBean.productCount).setGoodsId(productDetailBean.goodsCId)
                    .setOriginalPrice(productDetailBean.originalPrice)
                    .setOrderId(productDetailBean.orderId)
                    .setOrderStatus(productDetailBean.orderStatus)
                    .setOrderTime(productDetailBean.orderTime)
                    .setShow(1).setPayMoney(productDetailBean.payMoney)
                    .setOrderCount(productDetailBean.orderCount).build()
            return productDetail
    }

}
