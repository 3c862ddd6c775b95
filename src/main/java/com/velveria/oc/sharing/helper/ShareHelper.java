/*
 * Reports content shares through one app-wide instance reached via getInstance. Callers pass a
 * ShareModel to setShareModel, which keeps it for analytics and takes a product id only from an
 * all-digit contentId. The channel methods would then send a tracking event and a share report,
 * but each returns early because isNeedReport returns false. shareWithType skips that gate and
 * calls reportShare, which posts the share to the user API off the main thread. On a response code
 * of 0 it broadcasts an EventSyncStateBean on the "event_sync_state" tag. Because the instance is
 * shared, the stored model and product id are whatever the last setShareModel call left.
 */
package com.velveria.oc.sharing.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.requestbody.ProductReq;
import com.jalsania.data.bean.EventShareBean;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.velveria.oc.m01.model.ShareModel;
import com.velveria.oc.m01.model.UserManager;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackGioModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.lang.ref.WeakReference;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Product id sent to the server; it is null unless the current ShareModel's contentId is all
 * digits, and reportShare sends nothing while it is empty.
 */
public class ShareHelper {private String productId;
    public static ChangeQuickRedirect changeQuickRedirect;
    private ShareModel shareModel;
    /**
     * Held weakly so this long-lived singleton does not stop a closed activity from being
     * garbage-collected.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Analytics event names passed to reportTrack, one per share channel plus one for copying the
     * link.
     */
    private static final String shareWxFriendsEvent="Content_Share_wxFriends";
    private static final String sharePyqEvent="Content_Share_wxPYQ";
    private static final String shareWeiboEvent="Content_Share_Weibo";
    private static final String shareQqEvent="Content_Share_QQ";
    private static final String shareLxFriendsEvent="Content_Share_lxFriends";
    private static final String shareDingEvent="Content_Share_Ding";
    private static final String copyUrlEvent="Content_Click_copyUrl";



    /**
     * 上报开关，当前始终关闭
     */
    private boolean isNeedReport(){
        // While this returns false, every shareTo method and copyUrl return before tracking or
        // reporting; shareWithType does not consult it.
        return false;
    }

    public static ShareHelper getInstance() {
        // Holder is initialized on first access, so the instance is created lazily, and JVM class
        // initialization makes that creation happen once even across threads.
        return ShareHelper.Holder.INSTANCE;
    }

    public void setShareModel(ShareModel sm){
        if(PatchProxy.proxy(new Object[]{sm}, this, ShareHelper.changeQuickRedirect, false, 5006270, new Class[]{ShareModel.class}, Void.TYPE).isSupported) {
            return;
        } else {
            shareModel=sm;
            // Cleared first so an id from the previous model never carries over; a null model or a
            // non-numeric contentId leaves it null.
            setProductId(null);
            if(sm==null ){
                return;
            }

            String contentId=sm.contentId;
            // For example, contentId "12345" becomes the product id, while "abc12" leaves it null
            // and so turns off reportShare.
            if(StringUtils2.isDigitsOnly(contentId)){
                setProductId(contentId);
            }

        }
    }

    public void setActivity(Activity host){
        if(PatchProxy.proxy(new Object[]{host}, this, changeQuickRedirect, false, 5006271, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        } else {
            activityRef=new WeakReference<Activity>(host);
        }
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * 上报分享到微信好友
     */
    public void shareToWxFriends(){
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006272, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // The log line comes before the gate, so it is written even though reporting is off.
            AppLogger.debugFormat("视频分享 isNeedReport : " + this.isNeedReport());
            if(!this.isNeedReport()){
                return;
            }
            this.reportTrack(shareWxFriendsEvent);
            // Share type codes by channel: shareToWeibo 1, shareToWxFriends 2, shareToWxPyq 4,
            // shareToQq 5, shareToDing 6, shareToLxFriends 7.
            this.reportShare(2);
        }
    }

    /**
     * 上报分享到微信朋友圈
     */
    public void shareToWxPyq(){
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006273, new Class[0], Void.TYPE).isSupported) {
        } else if(isNeedReport()){
            reportTrack(sharePyqEvent);
            reportShare(4);
        }
    }

    /**
     * 上报分享到微博
     */
    public void shareToWeibo(){
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006274, new Class[0], Void.TYPE).isSupported) {
        } else if(isNeedReport()){
            reportTrack(shareWeiboEvent);
            reportShare(1);
        }
    }

    /**
     * 上报分享到 QQ
     */
    public void shareToQq(){
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006275, new Class[0], Void.TYPE).isSupported) {
        } else if(isNeedReport()){
            reportTrack(shareQqEvent);
            reportShare(5);
        }
    }

    /**
     * 上报分享到 Ding 渠道
     */
    public void shareToDing(){
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006276, new Class[0], Void.TYPE).isSupported) {
        } else if(isNeedReport()){
            reportTrack(shareDingEvent);
            reportShare(6);
        }
    }

    /**
     * 上报分享到 lxFriends 渠道
     */
    public void shareToLxFriends(){
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006277, new Class[0], Void.TYPE).isSupported) {
        } else if(isNeedReport()){
            reportTrack(shareLxFriendsEvent);
            reportShare(7);
        }
    }

    /**
     * 上报复制链接
     */
    public void copyUrl(){
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006278, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if(isNeedReport()){
            // Copying a link is only tracked; no share report goes to the server.
            reportTrack(copyUrlEvent);
        }
    }

    private void reportTrack(String event) {
        if(PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5006279, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // Without a model there is nothing to describe, so the event is dropped rather than
            // sent with empty fields.
            if(shareModel==null){
                return;
            }
            // Copies the model's id, type, title, author and url into the tracking payload under
            // the given event name.
            TrackGioModel track=new TrackGioModel();
            track.content_id = shareModel.contentId;
            track.content_type = shareModel.contentType;
            track.title = shareModel.title;
            track.author_id = shareModel.authorId;
            track.url = shareModel.url;
            TrackerManager.getInstance().trackGioEvent(event,track);
        }

    }

    /**
     * Lets callers report a share type code directly, bypassing isNeedReport; the code reaches the
     * server unchanged, so it should follow the values the channel methods use.
     */
    public void shareWithType(int type){
        if(PatchProxy.proxy(new Object[]{type}, this, ShareHelper.changeQuickRedirect, false, 5006280, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            this.reportShare(type);
        }
    }

    private void reportShare(int type) {
        if(PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 5006281, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            // A null or empty product id, which includes every non-numeric contentId, means no
            // request is made.
            if(TextUtils.isEmpty(this.productId)){
                return;
            }
            ProductReq req=new ProductReq();
            req.setProductId(productId);
            // Captured now so the success event names the product that was sent, even if
            // setShareModel changes productId before the response arrives.
            final String sharedProductId=productId;
            req.setType(type);
            // The request runs on an IO thread and its callbacks run on the main thread, so the
            // EventBus post below happens on the main thread.
            UserManager.getInstance().getUserApi().shareProductInfo(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<Object>() {
                @Override
                public void onAmFailed(BaseResponse<Object> baseResponse) {
                }

                @Override
                public void onAmSucceed(BaseResponse<Object> baseResponse) {
                    if(PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5006269, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                        return;
                    } else {
                        // Only a response code of 0 counts as success; a null response or any
                        // other code posts nothing.
                        if(baseResponse==null || baseResponse.getCode()!=0){
                            return;
                        }
                        EventSyncStateBean stateBean=new EventSyncStateBean();
                        stateBean.setEventType(EventStateType.SHARE);
                        EventShareBean shareBean=new EventShareBean();
                        shareBean.setProductId(sharedProductId);
                        shareBean.setShareType(type);
                        stateBean.setShareBean(shareBean);
                        // Subscribers registered for the "event_sync_state" tag receive the
                        // product id and the share type code.
                        EventBus.getDefault().post(stateBean, "event_sync_state");
                    }
                }
            });
        }
    }static String getProductId(ShareHelper shareHelper) {
        // Reads the given instance's current productId directly, without the patch check the other
        // methods make.
        return shareHelper.productId;
    }

    public static class Holder {
        public static final ShareHelper INSTANCE = new ShareHelper();

        private Holder(){}
    }
    /**
     * Private so the Holder instance is the only one that exists.
     */
    private ShareHelper(){}
}
