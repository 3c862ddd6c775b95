/*
 * Turns tagged EventBus posts into screen navigation from the home activity. The constructor
 * registers the instance with the default EventBus, so it receives events until unregister2 is
 * called. Each @Subscriber method listens for one tag and ignores a null or empty payload. It then
 * opens a route through ARouter, CommunityRouter, MiniAppRouter, ImgVideoLauncher or
 * RecommendHelper, passing the current activity where one is needed. Each method first calls
 * PatchProxy.proxy and skips its body when isSupported is reported.
 */
package com.velveria.oc.business.home.delegate

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.business.usercomponent.bean.IdentityModel
import com.velveria.oc.business.home.ui.HomeActivity
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper
import com.velveria.oc.m01.bean.ImgVideoBean
import com.velveria.oc.m01.bean.VideoBean
import com.velveria.oc.m01.business.community.util.CommunityRouter
import com.velveria.oc.m01.view.MiniAppRouter
import com.jalsania.base.utils.ClickUtils
import com.prilania.preview.img.ImgVideoLauncher
import com.prilania.preview.img.ImgVideoModel
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class HomeEventHandler(activity: HomeActivity) {

    var activity: HomeActivity = activity
        set(value) {
            // Handlers read this property at call time, so replacing it makes later events
            // navigate from the new activity.
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 5000983, arrayOf<Class<*>>(HomeActivity::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    init {
        // Every instance registers as soon as it is built, so each instance that is alive and not
        // unregistered handles every matching post.
        EventBus.getDefault().register(this)
    }

    /** @suppress */
    fun unregister2() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5000984, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Until this runs, the bus keeps delivering tagged posts to this instance.
        EventBus.getDefault().unregister(this)
    }

    //-------------------------------------订阅事件---------------------------------
    @Subscriber(tag = "FINISH_SET_PHONE")
    /** @suppress */
    fun goIdentity(identityModel: IdentityModel?) {
        if (PatchProxy.proxy(arrayOf<Any?>(identityModel), this, changeQuickRedirect, false, 5000985, arrayOf(IdentityModel::class.java), Void.TYPE).isSupported) {
            return
        }
        if (identityModel != null) {
            // Forwards the identity fields to /user/identity as extras. The token goes under the
            // key st here, while goSettingSecurity sends the same field under m_st.
            ARouter.getInstance().build("/user/identity").withString("st", identityModel.st)
                .withString("phone_num", identityModel.mPhoneNum).withBoolean("mIsOpenFingerprint", identityModel.isOpenFingerprint)
                .withBoolean("idcard_info_is_setting", identityModel.isIdentityVeri)
                .withSerializable("idcard_info", identityModel.mIdCardRes).navigation()
        }
    }

    @Subscriber(tag = "FINISH_SETTING_ACTIVITY")
    /** @suppress */
    fun goSettingSecurity(identityModel: IdentityModel?) {
        if (PatchProxy.proxy(arrayOf<Any?>(identityModel), this, changeQuickRedirect, false, 5000986, arrayOf(IdentityModel::class.java), Void.TYPE).isSupported) {
            return
        }
        if (identityModel != null) {
            // The security settings route receives only the token (as m_st) and the fingerprint
            // flag, not the phone number or id card data.
            ARouter.getInstance().build("/user/setting/securityActivityInfo").withString("m_st", identityModel.st)
                .withBoolean("mIsOpenFingerprint", identityModel.isOpenFingerprint).navigation()
        }
    }

    @Subscriber(tag = "HOME_PAGE_INTENT")
    /** @suppress */
    fun goHomePage(result: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect, false, 5000988, arrayOf(String::class.java), Void.TYPE).isSupported) {
            return
        }
        // TextUtils.isEmpty covers both null and empty, so the !! below never sees null.
        if (!TextUtils.isEmpty(result)) {
            CommunityRouter.openUserHomepage(activity, result!!)
        }
    }

    @Subscriber(tag = "ROUTER_INTENT")
    /** @suppress */
    fun goRouter(urlRouter: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(urlRouter), this, changeQuickRedirect, false, 5000987, arrayOf(String::class.java), Void.TYPE).isSupported) {
            return
        }
        AppLogger.debugFormat("goRouter urlRouter $urlRouter")
        if (!TextUtils.isEmpty(urlRouter)) {
            // A new MiniAppRouter bound to the current activity is made for each event, and the
            // raw string is passed on unchanged.
            MiniAppRouter(activity).openRoute(urlRouter)
        }
    }

    @Subscriber(tag = "IMG_INTENT")
    /** @suppress */
    fun goImg(imgVideoBean: ImgVideoBean?) {
        if (PatchProxy.proxy(arrayOf<Any?>(imgVideoBean), this, changeQuickRedirect, false, 5000990, arrayOf(ImgVideoBean::class.java), Void.TYPE).isSupported) {
            return
        }
        if (imgVideoBean != null) {
            // Only the image URL is copied; the preview opens on position 0 of this single-item
            // model with setSendContent(true).
            val model = ImgVideoModel()
            model.imgUrl = imgVideoBean.imgUrl
            ImgVideoLauncher.create(activity).setModel(model).setSelectPosition(0).setSendContent(true).navigate()
        }
    }

    @Subscriber(tag = "VIDEO_INTENT")
    /** @suppress */
    fun goVideo(videoBean: VideoBean?) {
        if (PatchProxy.proxy(arrayOf<Any?>(videoBean), this, changeQuickRedirect, false, 5000989, arrayOf(VideoBean::class.java), Void.TYPE).isSupported) {
            return
        }
        if (videoBean != null) {
            val url = videoBean.videoUrl
            // The bean's image URL and video URL travel as the two extras of /chat/video.
            ARouter.getInstance().build("/chat/video").withString("extraImageUrl", videoBean.imgUrl)
                .withString("extraVideoUrl", url).navigation()
        }
    }

    //--动态详情, 图文
    @Subscriber(tag = "DETAIL_INTENT")
    /** @suppress */
    fun goDetail(id: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(id), this, changeQuickRedirect, false, 5000991, arrayOf(String::class.java), Void.TYPE).isSupported) {
            return
        }
        if (!TextUtils.isEmpty(id)) {
            // ClickUtils.isClickAllowed gates repeated posts: when it refuses, the event is
            // dropped and no detail page opens.
            if (ClickUtils.isClickAllowed()) {
                CommunityRouter.openImageTextDetail(activity, id!!)
            } else {
                return
            }
        }
    }

    //--动态详情, 视频
    @Subscriber(tag = "DETAIL_VIDEO")
    /** @suppress */
    fun goVideoDetail(id: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(id), this, changeQuickRedirect, false, 5000992, arrayOf(String::class.java), Void.TYPE).isSupported) {
            return
        }
        if (!TextUtils.isEmpty(id)) {
            // Precondition: the id must be a decimal integer string, because toInt throws
            // NumberFormatException otherwise; the remaining arguments are fixed values.
            RecommendHelper.openVideoDetail(id!!.toInt(), false, "", "false", null)
        }
    }

    companion object {
        /**
         * Read by each PatchProxy.proxy call in this class; it starts as null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
