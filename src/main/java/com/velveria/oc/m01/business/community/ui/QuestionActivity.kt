/*
 * Shows a question channel screen: it fetches a channel tree, renders its child channels and
 * filters in a tab widget, and hosts a CommonFeedFragment that shows the feed for the current
 * choice. loadChannel first renders any cached channel, then requests the "answer" channel and
 * renders again only when the server version differs from the cached one. renderChannel builds the
 * shared selection and feedFragment state, and the tab listener callbacks read and update both.
 * Each method first asks PatchProxy whether it handles the call and returns early when it does.
 * The submit handler throttles clicks, checks login and then opens the question sending screen.
 */
package com.velveria.oc.m01.business.community.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.net.HttpResponseSubscriber
import com.jalsania.base.utils.ClickUtils
import com.jalsania.base.utils.StatusBarUtils
import com.jalsania.community.entity.responsebody.ApiChannelData
import com.jalsania.community.entity.responsebody.CommunityChannelRes
import com.business.usercomponent.ui.login.LoginNavigator
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2
import com.velveria.oc.m01.business.community.R
import com.velveria.oc.m01.business.community.databinding.ActivityQuestionBinding
import com.velveria.oc.m01.business.community.fragment.common.CommonFeedFragment
import com.velveria.oc.m01.business.community.helper.ChannelFragmentHelper
import com.velveria.oc.m01.business.community.util.CommunityChannelCache
import com.velveria.oc.m01.business.community.widgets.ChildrenChannelWidget
import com.velveria.oc.m01.common.base.CommonBaseActivity
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.m01.view.MiniAppRouter
import com.velveria.oc.sharing.helper.UserLoginChecker
import com.prilania.android.tracker.TrackerManager
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Route(path = "/community2/question")
class QuestionActivity : CommonBaseActivity() {

    companion object {
        /**
         * JvmField exposes this as a static field, and every PatchProxy.proxy call in this class
         * passes it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Assigned in onCreate before any other use; being lateinit, reading it earlier throws.
     */
    private lateinit var mBinding: ActivityQuestionBinding

    /**
     * Stays null until renderChannel gets a channel with children, and each successful render
     * replaces it.
     */
    private var selection: ChannelSelection? = null

    /** Currently selected child channel and filter item. */
    class ChannelSelection {
        var channel: ApiChannelData? = null
        var filterItem: ApiChannelData.FilterFields.ItemsDTO? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When the proxy result is supported, the rest of onCreate is skipped, including
        // super.onCreate.
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                changeQuickRedirect, false, 5000533,
                arrayOf<Class<*>>(Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.community_activity_question
        )
        // Makes this activity available to the layout's binding expressions.
        mBinding.activity = this
        mBinding.toolView.setTitle(R.string.community_question_title)
        // The tabs stay hidden until renderChannel has a channel with at least one child.
        mBinding.tabView.visibility = View.GONE

        // The loading state lasts until renderChannel hides it or a failure path calls showError.
        mBinding.loadingView.showLoading()
        // A retry runs loadChannel again, so it reads the cache again and repeats the request.
        mBinding.loadingView.setOnRetryClickListener(View.OnClickListener { view ->
            FedDataAutoTrackHelper.fedTrackViewOnClick(view)
            if (PatchProxy.proxy(
                    arrayOf<Any?>(this, view),
                    null,
                    changeQuickRedirect, true, 5000538,
                    arrayOf<Class<*>>(QuestionActivity::class.java, View::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return@OnClickListener
            }
            loadChannel()
        })

        mBinding.tabView.setCustomTabTextSize(16f)
        loadChannel()
    }

    override fun setStatusBar() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect, false, 5000534,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.setStatusBar()
        // These run after the base status bar setup, so they apply on top of it.
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setLightStatusBarIcons(this)
    }

    /**
     * Null data, or data with no children, only shows the error state. Otherwise it reveals the
     * tabs, installs the selection listener, selects the first child and first filter item, and
     * replaces the feed fragment. It can run twice per load, once for the cache and once for the
     * network.
     */
    private fun renderChannel(data: ApiChannelData?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(data),
                this,
                changeQuickRedirect, false, 5000536,
                arrayOf<Class<*>>(ApiChannelData::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        data ?: run {
            mBinding.loadingView.showError()
            return
        }
        val children = data.children
        if (children.isNullOrEmpty()) {
            mBinding.loadingView.showError()
            return
        }
        mBinding.loadingView.hideLoading()
        mBinding.loadingView.visibility = View.GONE
        mBinding.contentLayout.visibility = View.VISIBLE
        mBinding.tabView.visibility = View.VISIBLE
        mBinding.tabView.setData(data)
        mBinding.tabView.setChildrenChannelListener(object :
            ChildrenChannelWidget.ChildrenChannelListener {
            // Returns true when the channel opens as a mini app route or is already selected. It
            // returns false after switching the feed.
            override fun onChannelSelect(channel: ApiChannelData?): Boolean {
                val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf<Any?>(channel),
                    this,
                    changeQuickRedirect, false, 5000529,
                    arrayOf<Class<*>>(ApiChannelData::class.java),
                    Boolean::class.java
                )
                if (result.isSupported) {
                    return result.result as Boolean
                }
                // A special target type opens through MiniAppRouter with targetValue and does not
                // touch the selection or the feed.
                if (ChannelFragmentHelper.isSpecialTargetType(channel)) {
                    val miniAppRouter = MiniAppRouter(this@QuestionActivity)
                    miniAppRouter.openRoute(channel!!.targetValue)
                    return true
                }
                // A repeat selection is compared with ApiChannelData equality and causes no feed
                // reload or tracking.
                if (selection?.channel == channel) {
                    return true;
                }
                selection?.channel = channel
                // The feed keeps the current filter item and changes only the channel.
                feedFragment?.switchFilter(selection!!.channel, selection?.filterItem)

                RecommendTracker2.trackPageEvent(
                    hashMapOf(
                        "channel_key" to (channel?.key ?: ""),
                        "stid" to (channel?.stid ?: "")
                    )
                )
                return false;
            }

            override fun onFilterSelected(itemsDTO: ApiChannelData.FilterFields.ItemsDTO?) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(itemsDTO),
                        this,
                        changeQuickRedirect, false, 5000530,
                        arrayOf<Class<*>>(ApiChannelData.FilterFields.ItemsDTO::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }
                // Selecting the same filter item again does nothing. Otherwise the feed reloads
                // with the current channel.
                if (selection?.filterItem == itemsDTO) {
                    return
                }
                selection?.filterItem = itemsDTO
                feedFragment?.switchFilter(selection!!.channel, selection?.filterItem)
            }

        })
        // A new selection replaces the old one, so after a re-render the previous choice of
        // channel and filter is lost.
        selection = ChannelSelection()
        selection!!.channel = children[0]
        val filterFields = data.filterFields
        if (!filterFields.isNullOrEmpty()) {
            // Picks the first item of the first filter group; with no filter fields, filterItem
            // stays null.
            selection!!.filterItem = filterFields[0].items[0]
        }
        feedFragment = CommonFeedFragment(data, false)
        // Replace removes any fragment already in contentLayout, such as the one from an earlier
        // cached render.
        supportFragmentManager.beginTransaction().replace(R.id.contentLayout, feedFragment!!)
            .commit()
        // This page event uses the parent channel's key and stid, while a tab switch reports the
        // child's.
        RecommendTracker2.trackPageEvent(
            hashMapOf(
                "channel_key" to (data.key ?: ""),
                "stid" to (data.stid ?: "")
            )
        )
    }

    /**
     * Created in renderChannel and read by the listener callbacks; stays null until the first
     * successful render.
     */
    private var feedFragment: CommonFeedFragment? = null


    private fun loadChannel() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect, false, 5000537,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A cached channel is rendered at once, so content can appear before the network answers.
        val channelCache = CommunityChannelCache.getChannelCache()
        if (channelCache != null) {
            renderChannel(channelCache.channel)
        }
        // With no cache the version is "", so any non-empty server version will trigger a render.
        val version = channelCache?.version ?: ""
        // The request runs on the io scheduler, and its callbacks arrive on the main thread, where
        // the views are updated.
        UserManager.getInstance().userApi.getProductChannel("answer", version)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                HttpResponseSubscriber<CommunityChannelRes>(this@QuestionActivity) {
                override fun onAmSucceed(response: BaseResponse<CommunityChannelRes>) {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(response),
                            this,
                            changeQuickRedirect, false, 5000531,
                            arrayOf<Class<*>>(BaseResponse::class.java),
                            Void.TYPE
                        ).isSupported
                    ) {
                        return
                    }
                    if (response.isSucceed) {
                        // For example, cached version "5" with response "5" keeps the cached
                        // render. Response "6" saves the new data and re-renders. Null response
                        // data gives a null version, which differs, so null is saved and
                        // renderChannel shows the error state.
                        if (response.getData()?.version != version) {
                            CommunityChannelCache.saveChannelCache(response.getData())
                            renderChannel(response.getData()?.channel)
                        }
                    } else {
                        // A response that is not a success calls showError even if a cached
                        // channel is already shown.
                        mBinding.loadingView.showError()
                    }
                }

                override fun onAmFailed(response: BaseResponse<CommunityChannelRes>) {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(response),
                            this,
                            changeQuickRedirect, false, 5000532,
                            arrayOf<Class<*>>(BaseResponse::class.java),
                            Void.TYPE
                        ).isSupported
                    ) {
                        return
                    }
                    // The failure path calls showError no matter what the cache rendered.
                    mBinding.loadingView.showError()
                }
            })
    }


    /**
     * The tracking event is sent before the throttle check, so every tap is recorded, even ignored
     * ones.
     */
    fun submitClick(view: View) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view),
                this,
                changeQuickRedirect, false, 5000535,
                arrayOf<Class<*>>(View::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        TrackerManager.getInstance().trackEventKey("c_default_nRxlf4yR2K")
        if (ClickUtils.isClickAllowed()) {
            // A user who is not logged in is sent to registration instead, and no question screen
            // opens.
            if (!UserManager.getInstance().userPreferences.isLogin) {
                LoginNavigator.openRegister()
                return
            }
            // The second check must also pass. The boolean extra is passed to the send screen
            // under the key spelled exactly as the code has it.
            if (UserLoginChecker.requireLogin()) {
                ARouter.getInstance().build("/send/send_QuestionsActivity")
                    .withBoolean("send_tupe_questions", true)
                    .navigation(this)
            }
        }
    }

}
