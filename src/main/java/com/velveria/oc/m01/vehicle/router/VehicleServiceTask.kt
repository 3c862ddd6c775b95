/*
 * Fetches claim-filing information for a vehicle and then either opens a web page directly or
 * shows an explanatory popup first. getClaimFiling works out the VIN, calls fileClaim on an IO
 * thread and handles the result on the main thread. When the response has showTip set, it goes
 * through showPop. Otherwise it opens the converted h5 URL at once. showPop fills its body with
 * convertContent's styled text, and its confirm button opens the same URL that convertClaimUrl
 * builds by appending a token and a device id.
 */
package com.velveria.oc.m01.vehicle.router

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.router.AppNavigator
import app.util3.PhoneDialer
import com.jalsania.apigetway.listener.HttpDisposableManager
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.apigetway.utils.DeviceUtils2
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.base.utils.ToastUtils
import com.jalsania.base.utils.ViewSize
import com.jalsania.base.widget.LinkSpan
import com.velveria.car.entity.requestbody.ClaimReq
import com.velveria.car.entity.responsebody.ClaimInfo
import com.velveria.oc.m01.common.manager.ServiceManager
import com.velveria.oc.m01.vehicle.R
import com.prilania.android.tracker.TrackerManager
import com.prilania.android.view.pop.CustomPopup
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class VehicleServiceTask(val context: Activity) : BaseRouterMidTask(context) {

    /**
     * Returns null when the input is null or cannot be parsed as an http/https URL.
     * addQueryParameter appends and encodes, so existing parameters stay: a URL ending in ?a=1
     * becomes ?a=1&XCHJToken=…&XLXDeviceid=….
     */
    internal fun convertClaimUrl(h5Url: String?): String? {
//        原生侧需将获取到的h5Url拼接通用参数， XCHJToken 和 XLXDeviceid

        if (h5Url == null) {
            return null
        }
        val httpUrl = h5Url.toHttpUrlOrNull() ?: return null

        val builder = httpUrl.newBuilder()
        builder.addQueryParameter("XCHJToken", ServiceManager.getInstance().getGatewayUtils().getHeadToken())
        builder.addQueryParameter("XLXDeviceid", DeviceUtils2.getDeviceId2(BaseApplication.getInstance()))
        return builder.build().toUrl().toString()
    }

    /**
     * 控制点击跳转
     */
    private fun convertContent(caseTips: ClaimInfo.CaseTipsBean?, innerVin: String?): SpannableString {

        // Starts empty so that a null caseTips or a null origin yields empty text instead of null.
        var spannable = SpannableString("")
        if (caseTips == null) return spannable

        caseTips.origin?.let {
            spannable = SpannableString(it)
        }

        //设置高亮文字点击跳转等样式
        caseTips.highlight?.forEach { bean ->
            val start = caseTips.origin?.indexOf(bean.text ?: return@forEach) ?: return@forEach
            if (start < 0) return@forEach
            val end = start + bean.text!!.length
            when (bean.type) {
                "phone" -> {
                    // The span is clickable only because showPop sets LinkMovementMethod on the
                    // TextView. A click records the highlight's own event with the VIN before
                    // dialling extra.
                    spannable.setSpan( object : LinkSpan() {
                        override fun onClick(widget: View) {
                            val map = HashMap<String, String?>()
                            map["VIN"] = innerVin
                            TrackerManager.getInstance().trackEventWithData(bean.eventId, map)
                            PhoneDialer.dial(bean.extra)
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                "router" -> {
                    spannable.setSpan(object : LinkSpan() {
                        override fun onClick(widget: View) {
                            val map = HashMap<String, String?>()
                            map["VIN"] = innerVin
                            TrackerManager.getInstance().trackEventWithData(bean.eventId, map)
                            AppNavigator.openUrl(bean.extra)
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                "tips" -> {
                    // Tips text is shrunk to 0.857 of the surrounding size and drawn in the
                    // secondary colour. It gets no click handler.
                    val sizeSpan = RelativeSizeSpan(0.857f)
                    val colorSpan = ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.comm_text_secondary
                        )
                    )

                    spannable.apply {
                        setSpan(sizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
        return spannable
    }

    /**
     * Records the display event first. The same map is reused by the confirm click, so both events
     * carry the same VIN.
     */
    internal fun showPop(info: ClaimInfo, innerVin: String?) {

        val map = HashMap<String, String?>()
        map["VIN"] = innerVin
        TrackerManager.getInstance().trackEventWithData("show_H9f9Z55Z3w", map)

        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_pop_claim_info, null, false)
        val containerLayout = view.findViewById<FrameLayout>(R.id.containerLayout)
        val cardLayout = view.findViewById<LinearLayout>(R.id.cardLayout)
        val contentText = view.findViewById<TextView>(R.id.tv_content)
        val titleText = view.findViewById<TextView>(R.id.tv_title)
        val cancelText = view.findViewById<TextView>(R.id.tv_cancel)
        val confirmText = view.findViewById<TextView>(R.id.tv_confirm)

        // The popup covers the whole window, which is why taps outside the card land on
        // containerLayout.
        val popup = CustomPopup.Builder(context)
            .setContentView(view)
            .setFocusable(true)
            .setSize(ViewSize.WIDTH, ViewSize.HEIGHT)
            .setAnimationStyle(R.style.AnimFade2) //淡入淡出动画
            .build()
        popup.showAtLocation(context.window?.decorView, Gravity.CENTER, 0, 0)
        titleText.paint.isFakeBoldText = true
        // Without LinkMovementMethod the LinkSpan clicks set up in convertContent would never
        // fire.
        contentText.movementMethod = LinkMovementMethod.getInstance() //设置点击文字可跳转
        contentText.highlightColor = Color.TRANSPARENT //屏蔽点击文字时的背景

        contentText.text = convertContent(info.caseTips,innerVin)

        // A tap on the dimmed area around the card closes the popup without navigating.
        containerLayout.setOnClickListener {
            popup.dismiss()
        }
        // Swallows clicks so taps on the card don't reach the container and dismiss the popup
        cardLayout.setOnClickListener {
        }

        cancelText.setOnClickListener {
            popup.dismiss()
        }

        // Records the click, opens the converted URL and then closes the popup. convertClaimUrl
        // may hand openUrl a null value when h5Url is missing or unparseable.
        confirmText.setOnClickListener {
            TrackerManager.getInstance().trackEventWithData("click_OV8t1937O8", map)
            AppNavigator.openUrl(convertClaimUrl(info.h5Url))
            popup.dismiss()
        }
    }

    /**
     * The loading indicator is shown before any check, so each early return below hides it again.
     */
    fun getClaimFiling(innerVin: String?) {

        var vin = innerVin
        showLoading()
        // An empty or null argument falls back to the VIN stored in settings. The request is only
        // made if one of the two is non-empty.
        if (vin.isNullOrEmpty()) {
            vin = ServiceManager.getInstance().settings.vin
        }
        if (vin.isNullOrEmpty()) {
            ToastUtils.showShortCentered("VIN is null")
            hideLoading()
            return
        }
        val req = ClaimReq()
        req.vin = vin
        // The request is sent only when the activity implements HttpDisposableManager, which is
        // given to the subscriber. Otherwise the loading indicator is hidden and nothing else
        // happens.
        if (context is HttpDisposableManager){
            ServiceManager.getInstance().accountApi.fileClaim(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpResponseSubscriber<ClaimInfo?>(context as HttpDisposableManager?) {
                    public override fun onAmFailed(response: BaseResponse<ClaimInfo?>) {
                        hideLoading()
                        ToastUtils.showShortCentered(response.msg)
                    }

                    override fun onAmSucceed(response: BaseResponse<ClaimInfo?>) {
                        hideLoading()
                        // Even on this callback the response is checked again. A successful
                        // response with null data does nothing beyond hiding the loading
                        // indicator.
                        if (response.isSucceed) {
                            val data = response.data
                            if (data != null) {
                                if (data.showTip) {
                                    // Passes the resolved vin, which may come from settings,
                                    // rather than the original argument.
                                    showPop(data, vin)
                                } else {
                                    AppNavigator.openUrl(convertClaimUrl(data.h5Url))
                                }
                            }
                        } else {
                            ToastUtils.showShortCentered(response.msg)
                        }
                    }
            })
        } else {
            hideLoading()
        }
    }
}
