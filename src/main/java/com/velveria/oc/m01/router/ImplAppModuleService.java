/*
 * Implements IAppModuleService as an ARouter service at /moduleApp/feature/serviceEntrance, so
 * other modules reach these features through the router. Several methods forward straight to a
 * helper: URLs go to CarUrlHelper, operations to PushIntentFactory, portal requests to
 * BookingUtils and image lists to ImgVideoLauncher. openAccountPage is the asynchronous path: it
 * asks ChatManager for a service phone and, in the callback, looks up the IM service through the
 * router to open a group chat. The class keeps no state between calls, and every method except
 * init returns early when PatchProxy marks the call supported.
 */
package com.velveria.oc.m01.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.user.entity.requestbody.ServicePortalReq;
import com.velveria.oc.video.businessutils.PushIntentFactory;
import com.velveria.oc.m01.customer.ChatManager;
import com.velveria.oc.m01.common.service.IAppModuleService;
import com.velveria.oc.m01.common.service.IIMService;
import com.velveria.oc.sharing.helper.CarUrlHelper;
import com.velveria.oc.m01.helper.cache.StorageCache;
import com.prilania.preview.img.ImgVideoModel;
import com.prilania.preview.img.ImgVideoLauncher;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import app.booking.BookingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 该模块实现AppModule模块为其他模块或壳工程提供数据或方法
 */
@Route(path = "/moduleApp/feature/serviceEntrance")
public class ImplAppModuleService implements IAppModuleService {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Does nothing, since the class has no state to set up.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * 开启群聊
     */
    private static void openImService(Activity activity, String phone) {
        // Because this method is static, it passes null where the other methods pass this, and
        // true as the static flag.
        if (PatchProxy.proxy(new Object[]{activity, phone}, null, changeQuickRedirect, true, 5006811, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported)
            return;
        // The service is looked up by route path at call time and cast to IIMService; the phone
        // string is passed on unchanged.
        IIMService imFeatureService = (IIMService) ARouter.getInstance().build("/im/service").navigation();
        imFeatureService.openGroupChat(activity, phone);
    }

    @Override
    public void openAccountPage(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 5006806, new Class[]{Activity.class}, Void.TYPE).isSupported) return;
        // The request carries only a portal id. The value handed to the lambda goes to
        // openImService as the phone string.
        ChatManager.getInstance().fetchServicePhone(new ServicePortalReq(new ServicePortalReq.CrmServicePortalItem("96", null, null)), integer -> {
            openImService(activity, integer);
        });
    }

    @Override
    public void showImagePicker(Activity activity, List<String> list, boolean enableDelete, int clickIndex, int requestCode) {
        // The boolean is boxed as a Byte of 1 or 0, while the signature array lists Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{activity, list, Byte.valueOf(enableDelete ? (byte) 1 : (byte) 0), Integer.valueOf(clickIndex), Integer.valueOf(requestCode)}, this, changeQuickRedirect, false, 5006807, new Class[]{Activity.class, List.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        List<ImgVideoModel> imgList = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            String imgUrl = list.get(j);
            ImgVideoModel item = new ImgVideoModel();
            item.setImgUrl(imgUrl);
            item.setShowContent(false);
            // The URL doubles as the video id, and every item is flagged as not a video, so each
            // entry is an image whose id is its own URL.
            item.setVideoId(imgUrl);
            item.setVideo(false);
            imgList.add(item);
        }
        // An empty list opens nothing, and clickIndex and requestCode are then ignored; clickIndex
        // is never checked against the list size.
        if (!imgList.isEmpty()) {
            ImgVideoLauncher.create(activity)
                    .setModelList(imgList)
                    .setSelectPosition(clickIndex)
                    .setEnableDelete(enableDelete)
                    .setStartCode(requestCode)
                    .navigate();
        }

    }

    @Override
    public void openUrl(Context context, String url) {
        if (PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 5006805, new Class[]{Context.class, String.class}, Void.TYPE).isSupported)
            return;
        CarUrlHelper.openUrl(context, url);
    }

    @Override
    public void handleOperation(Context context, RecommedBean.OperationBean
            operation) {
        if (PatchProxy.proxy(new Object[]{context, operation}, this, changeQuickRedirect, false, 5006808, new Class[]{Context.class, RecommedBean.OperationBean.class}, Void.TYPE).isSupported)
            return;
        // handleOperation may return null, and then nothing is started.
        Intent intent = PushIntentFactory.handleOperation(context, operation);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public void saveToken(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 5006809, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        // The URL goes to the /base/web_pdf_activity route under the key parameter1, and that is
        // all this method does.
        ARouter.getInstance().build("/base/web_pdf_activity")
                .withString("parameter1", url)
                .navigation();
    }

    @Override
    public void startMiniProgram(Activity activity, String portalId, String productId, String orderId, boolean needLogin) {
        if (PatchProxy.proxy(new Object[]{activity, portalId, productId, orderId, Byte.valueOf(needLogin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5006804, new Class[]{Activity.class, String.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported)
            return;
        // The three ids fill one portal item in the same order that openAccountPage uses for its
        // own request; needLogin passes straight through to BookingUtils.
        ServicePortalReq req = new ServicePortalReq(new ServicePortalReq.CrmServicePortalItem(portalId, productId, orderId));
        BookingUtils.openServicePortalFromWithTracker(activity, req, needLogin);
    }

    @Override
    public void logout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006810, new Class[0], Void.TYPE).isSupported)
            return;
        // A new StorageCache is made for this call, and only the OrderRedPointCount entry is
        // removed; no other cached value is cleared here.
        StorageCache cache = new StorageCache();
        cache.removeValue("OrderRedPointCount");
    }
}
