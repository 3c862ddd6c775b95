/*
 * Sends collect, delete and like requests for a product to the chat API and turns each success
 * into an EventSyncStateBean posted on the event bus under "event_sync_state", so screens showing
 * the same product can update. Every method passes a click throttle, a login check and a network
 * check in that order, returning without any callback when one fails. Requests run on Rx IO
 * threads and answer on the Android main thread. Like requests are kept in a keyed subscription
 * map so that a new like cancels the previous one, and an operate flag set beforehand is attached
 * to delete events.
 */
package com.prilania.preview.data;

import android.util.ArrayMap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.CollectReq;
import com.jalsania.community.entity.requestbody.FavourProductReq;
import com.jalsania.data.R;
import com.jalsania.data.bean.EventCollectBean;
import com.jalsania.data.bean.EventDelProductBean;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.velveria.oc.m01.chat.data.ChatApiManager;
import com.velveria.oc.m01.common.service.IUserService;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;

import org.simple.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implementation of the ProductInteractionRepository interface.
 */
public class ProductInteractionRepositoryImpl implements ProductInteractionRepository{
    public static final String OPERATION_POPUP_FLAG = "OperationPopupFlag";
    /**
     * Minimum gap in milliseconds between like taps, passed to ClickUtils.isIntervalPassed; the
     * other methods use isClickAllowed instead.
     */
    private final int clickIntervalMs = 650;
    /**
     * This is the single map key for like requests, so at most one like subscription is held under
     * it at a time.
     */
    private String favourKey = "favourProduct";
    /**
     * Read when a delete succeeds and copied into the posted event; it stays empty until
     * setOperateFlag is called.
     */
    private String operateFlag = "";

    /**
     * Subscriptions are kept by key so that a later request can cancel an earlier one; entries are
     * replaced by put, not cleared when a request completes.
     */
    private ArrayMap<Object, Subscription> subscriptions = new ArrayMap<>();


    @Override
    public void collectProduct(EventCollectBean collectBean, ApiCallbacks.ObjectCallback callback) {
        // Throttled taps return silently, with no request, no toast and no callback.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }

        // Logged-out users trigger a user-info refresh through the router's "/usermodule/service"
        // and get no callback.
        if (!AccountUtils.isLogin()) {
            ((IUserService) ARouter.getInstance().build("/usermodule/service").navigation()).refreshUserInfo();
            return;
        }

        if (!NetworkUtils2.isNetworkAvailable(BaseApplication.getInstance())) {
            //无网络
            ToastUtils.showShortCentered(BaseApplication.getInstance().getResources().getString(R.string.base_net_error_tip));
            return;
        }

        // Tracking is sent before the request and records the state at tap time: status 1 when
        // already collected, otherwise 0.
        TrackerModel trackerModel = new TrackerModel();
        trackerModel.author_id = collectBean.getAuthor_id();
        trackerModel.product_id = collectBean.getProductId();
        trackerModel.status = collectBean.isCollect() ? 1 : 0;
        trackerModel.content_type = collectBean.getContent_type();
        trackerModel.page_id = collectBean.getPage_id();
        TrackerManager.getInstance().trackModelEvent("lxzz_99900004_Interactive_Click_Collection", trackerModel);

        // collectType sends the state before the tap: 1 when the product is collected, which the
        // success branch treats as an uncollect, and 0 otherwise.
        int collectType = collectBean.isCollect() ? 1 : 0;
        CollectReq collectReq = new CollectReq();
        collectReq.collectType = collectType;
        collectReq.productId = collectBean.getProductId();
        ChatApiManager.getInstance().getChatApi().collectProduct(collectReq).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> t) {
                        // Code 0 toggles the bean in place. For example, a collected bean with
                        // collectNum 10 becomes uncollected with 9, and an uncollected bean with
                        // 10 becomes collected with 11.
                        if (t.getCode() == 0) {
                            //刷新状态，同步掉用相同产品详情页面等其余页面的数据和UI
                            EventSyncStateBean bean = new EventSyncStateBean();
                            boolean isCollect = collectBean.isCollect();
                            long num = collectBean.getCollectNum();
                            if (isCollect) {
                                collectBean.setCollectNum(num - 1);
                                ToastUtils.showShortCentered("取消收藏成功");
                            } else {
                                collectBean.setCollectNum(num + 1);
                                ToastUtils.showShortCentered("收藏成功");
                            }
                            collectBean.setCollect(!isCollect);
                            bean.setCollectBean(collectBean);
                            bean.setEventType(EventStateType.Collention);
                            // The event and the callback both see the bean already toggled, and
                            // here the callback runs after the post, unlike in delete and like.
                            EventBus.getDefault().post(bean, "event_sync_state");
                            callback.onSuccess(t);
                        } else {
                            // isTokenError comes from HttpResponseSubscriber; for codes it flags,
                            // no toast is shown, but onFailure still runs.
                            if (!isTokenError(t.getCode())) {
                                ToastUtils.showShortCentered(t.getMsg());
                            }
                            callback.onFailure(t);
                        }
                    }


                    @Override
                    public void onAmFailed(BaseResponse<Object> t) {
                        callback.onFailure(t);
                        ToastUtils.showShortCentered(t.getMsg());
                    }
                });

    }

    @Override
    public void deleteProduct(String productId, ApiCallbacks.ObjectCallback callback) {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }

        if (!AccountUtils.isLogin()) {
            ((IUserService) ARouter.getInstance().build("/usermodule/service").navigation()).refreshUserInfo();
            return;
        }

        if (!NetworkUtils2.isNetworkAvailable(BaseApplication.getInstance())) {
            //无网络
            ToastUtils.showShortCentered(BaseApplication.getInstance().getResources().getString(R.string.base_net_error_tip));
            return;
        }
        // Only the id is taken, so no bean is updated; the delete event carries a new
        // EventDelProductBean holding that id.
        ChatApiManager.getInstance().getChatApi().deleteProduct(productId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> t) {
                        // The server message is toasted for every reply here, success or not,
                        // before the code is checked.
                        ToastUtils.showShortCentered(  t.getMsg());
                        if (t.getCode() == 0) {
                            callback.onSuccess(t);
                            //当前产品被删除，动态同步ui和数据
                            EventSyncStateBean bean = new EventSyncStateBean();
                            bean.setEventType(EventStateType.DelProduct);
                            EventDelProductBean delProductBean = new EventDelProductBean();
                            delProductBean.setProductId(productId);
                            bean.setDelProductBean(delProductBean);
                            // The flag is read when the reply arrives, so a setOperateFlag call
                            // made after sending but before the reply changes what receivers see.
                            bean.setOperateFlag(getOperateFlag());
                            EventBus.getDefault().post(bean, "event_sync_state");
                        }else{
                            callback.onFailure(t);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> t) {
                        if (!isTokenError(t.getCode())) {
                            ToastUtils.showShort(t.getMsg());
                        }
                        callback.onFailure(t);
                    }
                });
    }

    @Override
    public void favorProduct(EventFavorBean favorBean, ApiCallbacks.ObjectCallback callback) {

        // Likes use a fixed 650 ms interval instead of isClickAllowed, and a tap within that
        // interval returns with no callback.
        if (!ClickUtils.isIntervalPassed(clickIntervalMs)) {
            return;
        }
        if (!AccountUtils.isLogin()) {
            ((IUserService) ARouter.getInstance().build("/usermodule/service").navigation()).refreshUserInfo();
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(BaseApplication.getInstance())) {
            //无网络
            ToastUtils.showShortCentered(BaseApplication.getInstance().getResources().getString(R.string.base_net_error_tip));
            return;
        }
        //埋点操作
        TrackerModel trackerModel = new TrackerModel();
        trackerModel.to_account_id = favorBean.getTo_account_id();
        // Tracking status is the target state: 1 when the product is not yet liked (a like) and 0
        // when it is (a cancel), matching favourType below.
        trackerModel.status = favorBean.isFavour() ? 0 : 1;
        trackerModel.product_id = favorBean.getProductId();
        trackerModel.page_id = favorBean.getPage_id();
        trackerModel.content_type = favorBean.getContent_type();
        //请求接口
        FavourProductReq productReq = new FavourProductReq();
        //0代表取消点赞，1代表点赞
        productReq.favourType = favorBean.isFavour() ? 0 : 1;
        productReq.productId = favorBean.getProductId();
        TrackerManager.getInstance().trackModelEvent("lxzz_99900004_Interactive_Click_like", trackerModel);
        //取消上一次尚未结束的点赞请求
        cancelSubscription(favourKey);
        // Because the previous like subscription was cancelled just above, only the newest tap's
        // reply reaches the callback and posts an event.
        Subscription mSubscription = ChatApiManager.getInstance().getChatApi().favourProduct(productReq).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> t) {
                        if (t.getCode() == 0) {
                            callback.onSuccess(t);
                            //点赞成功,同相同产品详情页的动态同步状态
                            EventFavorBean bean = new EventFavorBean();
                            // The event reports the requested state, with favourType 1 meaning
                            // liked, rather than anything read from the response.
                            bean.setFavour(productReq.favourType == 1);
                            bean.setProductId(productReq.productId);
                            EventSyncStateBean stateBean = new EventSyncStateBean();
                            stateBean.setFavorBean(bean);
                            stateBean.setEventType(EventStateType.Favor);
                            EventBus.getDefault().post(stateBean, "event_sync_state");
                        } else {
                            if (!isTokenError(t.getCode())) {
                                ToastUtils.showShort(t.getMsg());
                            }
                            callback.onFailure(t);
                        }

                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> t) {
                        //点赞失败
                        ToastUtils.showShort(t.getMsg());
                        callback.onFailure(t);
                    }
                });
        // The subscription is stored under favourKey, replacing any earlier entry, so the next
        // like can cancel it.
        addSubscription(favourKey, mSubscription);

    }
    public void addSubscription(Object o, Subscription subscription) {
        subscriptions.put(o, subscription);
    }

    /**
     * Unsubscribes and drops the entry only when it exists and is still active; an entry that
     * already reports unsubscribed stays in the map until addSubscription replaces it.
     */
    public void cancelSubscription(Object o) {
        if (subscriptions == null) {
            return;
        }
        if (subscriptions.isEmpty()) {
            return;
        }
        if (subscriptions.get(o) == null) {
            return;
        }
        if (!subscriptions.get(o).isUnsubscribed()) {
            subscriptions.get(o).unsubscribe();
            subscriptions.remove(o);
        }
    }

    /**
     * Drops the entry without unsubscribing, so a request that is still running will still deliver
     * its callback.
     */
    public void removeSubscription(Object o) {
        if (subscriptions == null) {
            return;
        }
        if (!subscriptions.isEmpty()) {
            subscriptions.remove(o);
        }
    }

    /**
     * Must be called before deleteProduct's reply arrives for the flag to reach the posted event,
     * and the value persists for later deletes until it is set again.
     */
    public void setOperateFlag(String operateType){
        this.operateFlag = operateType;
    }
    private String getOperateFlag(){
        return this.operateFlag;
    }
}
