/*
 * Shows a screen, routed at /user/miniAppControl, that lists mini programs from the locally loaded
 * list. onCreate inflates the layout, titles the toolbar, starts a network request for the mini
 * program list and then fills the RecyclerView from MiniProgramUtils.loadList(). The request is
 * subscribed on the IO scheduler and delivered to ResponseCallback on the main thread. The rows
 * come from the local list, not from that response, so the two steps do not wait on each other.
 */
package com.velveria.oc.m01.business.user.miniapp

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.net.HttpResponseSubscriber
import com.velveria.oc.m01.R
import com.velveria.oc.m01.databinding.MiniAppControlBinding
import com.prilania.android.config.LXGrayConfigManager
import com.prilania.android.reactnative.bean.MiniProgramsData
import com.prilania.android.reactnative.interfaces.MiniProgramApi
import com.prilania.android.reactnative.miniprogram.service.MiniProgramBundleResolver
import com.prilania.android.reactnative.miniprogram.util.MiniProgramUtils
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 *    小程序管理器：展示小程序列表及本地包信息
 *
 */

@Route(path = "/user/miniAppControl")
class MiniAppControlActivity : BaseSupportActivity() {

    /**
     * Set in onCreate before initListView reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: MiniAppControlBinding

    private var miniProgramService = MiniProgramBundleResolver()

    /*
    * 初始化列表
    * */
    private fun initListView() {
        // When the local list is null, the method returns before the layout manager and adapter
        // are set, so the RecyclerView stays empty.
        val list = MiniProgramUtils.loadList() ?: return
        for (data in list) {
            data?.content
        }

        miniProgramService.resolveBundleInfo(list, "evvarex")

        mBinding.funListView.layoutManager =
            LinearLayoutManager(this)
        val mAdapter = MiniProgramAdapter(list)
        mBinding.funListView.adapter = mAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initListView, which reaches the RecyclerView through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.user_activity_miniappcontrol)
        mBinding.toolbar.setTitle("小程序管理器")
        fetchMiniPrograms()

        // Runs right after the request is started, without waiting for its result.
        initListView()
    }

    /*
    * 获取小程序列表
    * */
    fun fetchMiniPrograms() {
        // The tag is the "miniProgramTag" entry of the gray config rules. It is passed as null
        // when the rules or that key are missing.
        val app =
            MiniProgramApi.getInstance().fetchMiniPrograms("android", LXGrayConfigManager.instance.getRules()?.get("miniProgramTag")?.toString()?:null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        app.subscribe(ResponseCallback())
    }

    class ResponseCallback : HttpResponseSubscriber<List<MiniProgramsData>>() {
        override fun onAmFailed(response: BaseResponse<List<MiniProgramsData>>) {

        }

        override fun onAmSucceed(response: BaseResponse<List<MiniProgramsData>>) {

        }
    }
}
