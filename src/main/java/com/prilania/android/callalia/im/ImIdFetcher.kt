/*
 * Asks the Yunxin IM endpoint for an IM id with the given authorization and hands the result to an
 * optional callback once the asynchronous Retrofit call finishes; a missing body or a failed call
 * reaches the callback as an empty string.
 */
package com.prilania.android.callalia.im

import com.prilania.android.callalia.bean.YunxinImRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import api.IdaasApiProvider

object ImIdFetcher {
    private class ImIdCallback(private val callback: callback.Callback<String>?) :
        Callback<YunxinImRes> {

        override fun onResponse(call: Call<YunxinImRes>, response: Response<YunxinImRes>) {
            // A non-2xx response has no body, so it also ends up as an empty string; a present
            // body whose im_id is null passes null through.
            if (response.body() != null) {
                callback?.apply(response.body()?.im_id)
            } else {
                callback?.apply("")
            }
        }

        override fun onFailure(call: Call<YunxinImRes>?, t: Throwable?) {
            callback?.apply("")
        }

    }

    /**
     * 获取网易云信
     *
     * 回调 yunxinImRes.im_id
     * */
    fun fetchImId(authorization: String, callback: callback.Callback<String>?) {
        // enqueue returns at once and the callback runs later.
        IdaasApiProvider.getInstance().getService().getYunxinIm(authorization)
            .enqueue(ImIdCallback(callback))
    }
}
