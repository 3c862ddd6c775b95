/*
 * Turns a home-page response code into a localized tip from the application's resources. A
 * no-network code gives the network-error tip and a request-timeout code gives the time-out tip.
 * Every other code, including a success code, falls through to the server-error tip.
 */
package com.velveria.oc.m01.business.community.util

import com.jalsania.apigetway.ApiGatewayHttpStatus
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.community.entity.responsebody.HomePageRes
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.business.community.R

object ErrorTipUtils {
    fun getErrorTip(response:BaseResponse<HomePageRes>):String{
        return if (response.code == ApiGatewayHttpStatus.NO_NETWORK.value()){
            M01Application.getInstance().resources.getString(R.string.net_error_tip)
        }else if (response.code == ApiGatewayHttpStatus.HTTP_INVALID_REQUEST_TIME_OUT.value()){
            M01Application.getInstance().resources.getString(R.string.net_time_out_tip)
        }else{
            M01Application.getInstance().resources.getString(R.string.server_error_tip)
        }
    }
}
