/*
 * Runs the collect, favour and delete actions on a product. Each action first checks a click
 * throttle, login state and network availability, then sends a request through the user API on an
 * IO thread and handles the reply on the main thread. A reply with code 0 goes to the caller's
 * onSuccess, and an EventSyncStateBean is posted to the EventBus under the "event_sync_state" tag.
 * Callers set the context, register parameters and operate flag through the setters, which the
 * actions read as they run. Only favour requests are kept in the subscription map, so a new favour
 * cancels a pending one.
 */
package com.velveria.oc.m01.model.command;

import android.content.Context;
import android.util.ArrayMap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.base.BaseSupportActivity;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.CollectReq;
import com.jalsania.community.entity.requestbody.FavourProductReq;
import com.jalsania.data.bean.EventCollectBean;
import com.jalsania.data.bean.EventDelProductBean;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.UserManager;
import com.business.usercomponent.ui.login.LoginNavigator;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import org.simple.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectFavorCommandImpl implements EventCommands.CollectFavorCommands {

    /**
     * Used only to find a BaseSupportActivity for the response subscriber; any other Context, or
     * null, gives the subscriber a null activity.
     */
    private Context context;
    /**
     * Passed to the login route by toggleFavor when the user is logged out; both stay null until
     * setRegisterParams is called.
     */
    private String registerClickEvent, registerPageUrl;
    /**
     * Minimum gap in milliseconds between favour toggles, checked through
     * ClickUtils.isIntervalPassed; the other actions use isClickAllowed instead.
     */
    private final int throttleMillis = 650;
    /**
     * Key under which the pending favour request is kept in subscriptions, so each new favour can
     * cancel the one before it.
     */
    private String favourTag = "favourProduct";
    /**
     * Pending requests by key; in this class only toggleFavor adds to it.
     */
    private ArrayMap<Object, Subscription> subscriptions = new ArrayMap<>();
    public static final String OPERATION_POPUP_FLAG="OperationPopupFlag";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Copied into the delete event by deleteProduct; it is empty unless setOperateFlag was called.
     */
    private String operateFlag="";

    private String getOperateFlag() {
        return operateFlag;
    }

    /**
     * Flips the collected state of a product. The bean's isCollect is the state before the tap:
     * true sends collectType 1 and, on success, lowers the count by one and marks the bean
     * uncollected, so a collected product with 10 collections becomes uncollected with 9. The
     * passed bean is changed in place and then posted, so any holder of the same object sees the
     * new values.
     */
    @Override
    public void toggleCollect(final EventCollectBean collect, final ResponseCallbacks.ObjectCallback callback) {
        // When PatchProxy reports the call as supported, the method returns at once and none of
        // the body runs; the same guard opens every method in these classes.
        if (PatchProxy.proxy(new Object[]{collect,callback}, this, changeQuickRedirect, false, 5006483, new Class[]{EventCollectBean.class,
                                       ResponseCallbacks.ObjectCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Taps rejected by the click check are dropped silently, and the callback is never called.
        if (!ClickUtils.isClickAllowed()){
            return;
        }
        // Logged-out users are sent to registration, and the callback is never called.
        if (!UserManager.getInstance().getUserPreferences().isLoggedIn()){
            LoginNavigator.openRegister();
            return;
        }

        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
            return;
        }

        // The tracker status is 1 for a product that is collected now, so it records the state
        // before the toggle.
        TrackerModel params=new TrackerModel();
        params.author_id=collect.getAuthor_id();
        params.product_id=collect.getProductId();
        params.status=collect.isCollect()?1:0;
        params.content_type=collect.getContent_type();
        params.page_id=collect.getPage_id();
        TrackerManager.getInstance().trackModelEvent("lxzz_99900004_Interactive_Click_Collection",params);

        // The request uses the same mapping as the tracker: 1 for a collected product, 0 for an
        // uncollected one.
        int collectType = collect.isCollect() ? 1 : 0;
        CollectReq collectReq=new CollectReq();
        collectReq.collectType=collectType;
        collectReq.productId=collect.getProductId();

        // Only a BaseSupportActivity context is handed to the subscriber; any other context gives
        // it null.
        BaseSupportActivity supportActivity=context instanceof BaseSupportActivity? (BaseSupportActivity) context :null;

        UserManager.getInstance().getUserApi().collectProduct(collectReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>(supportActivity) {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5006478, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only code 0 counts as success; any other code reaching onAmSucceed goes
                        // to onFailure.
                        if (response.getCode() == 0) {
                            EventSyncStateBean event=new EventSyncStateBean();
                            // The old state is read before it is flipped, because it picks both
                            // the count change and the toast text.
                            boolean isCollect= collect.isCollect();
                            long collectNum= collect.getCollectNum();
                            if (isCollect){
                                collect.setCollectNum(collectNum-1);
                                ToastUtils.showShortCentered(M01Application.getInstance3().getString(R.string.cancel_collect_success));
                            }else{
                                collect.setCollectNum(collectNum+1);
                                ToastUtils.showShortCentered(M01Application.getInstance3().getString(R.string.collect_success));
                            }
                            // The flip happens only after a code 0 reply, so a failed request
                            // leaves the bean unchanged.
                            collect.setCollect(!isCollect);
                            event.setCollectBean(collect);
                            event.setEventType(EventStateType.Collention);
                            EventBus.getDefault().post(event, "event_sync_state");
                            callback.onSuccess(response);
                        } else {
                            // No toast is shown for codes that isTokenError accepts, but onFailure
                            // is still called.
                            if (!isTokenError(response.getCode()))
                                ToastUtils.showShortCentered(response.getMsg());
                            callback.onFailure(response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5006479, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        callback.onFailure(response);
                        ToastUtils.showShortCentered(response.getMsg());
                    }
                });
    }

    /**
     * Deletes a product by id, with the same throttle, login and network checks as toggleCollect
     * but no tracking. On a code 0 reply it posts a DelProduct event carrying the id and the
     * current operate flag.
     */
    @Override
    public void deleteProduct(String productId, final ResponseCallbacks.ObjectCallback callback) {
        if (PatchProxy.proxy(new Object[]{productId, callback}, this, changeQuickRedirect, false, 5006484, new Class[]{String.class,
                                            ResponseCallbacks.ObjectCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!ClickUtils.isClickAllowed()){
            return;
        }
        if (!UserManager.getInstance().getUserPreferences().isLoggedIn()){
            LoginNavigator.openRegister();
            return;
        }

        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
            return;
        }

        BaseSupportActivity supportActivity=context instanceof BaseSupportActivity? (BaseSupportActivity) context :null;
        UserManager.getInstance().getUserApi().deleteProduct(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>(supportActivity) {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5006480, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The server message is shown for every reply that reaches here, whether
                        // it succeeded or not.
                        ToastUtils.showShortCentered(response.getMsg());
                        if (response.getCode() == 0) {
                            // The caller hears of success before the event is posted.
                            callback.onSuccess(response);

                            EventSyncStateBean event=new EventSyncStateBean();
                            event.setEventType(EventStateType.DelProduct);

                            EventDelProductBean delProductBean=new EventDelProductBean();
                            delProductBean.setProductId(productId);
                            event.setDelProductBean(delProductBean);
                            // The flag is read when the reply arrives, so a setOperateFlag call
                            // made while the request is pending changes the flag that is sent.
                            event.setOperateFlag(getOperateFlag());
                            EventBus.getDefault().post(event, "event_sync_state");

                        } else {
                            callback.onFailure(response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5006481, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Here the token check guards the failure toast, and the plain showShort
                        // is used rather than the centred one.
                        if (!isTokenError(response.getCode()))
                            ToastUtils.showShort(response.getMsg());
                        callback.onFailure(response);
                    }
                });
    }

    /**
     * Flips the favour state of a product. isFavour is the state before the tap: a favoured
     * product sends favourType 0 and an unfavoured one sends 1. Unlike toggleCollect, the passed
     * bean is not changed; a new EventFavorBean is posted instead.
     */
    @Override
    public void toggleFavor(final EventFavorBean eventFavorBean, final ResponseCallbacks.ObjectCallback callback) {
        if (PatchProxy.proxy(new Object[]{eventFavorBean,callback}, this, changeQuickRedirect, false, 5006482, new Class[]{EventFavorBean.class,
                                           ResponseCallbacks.ObjectCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses a time gap of throttleMillis instead of the shared click check; a tap that fails
        // isIntervalPassed is dropped with no callback.
        if (!ClickUtils.isIntervalPassed(throttleMillis)){
            return;
        }
        if (!UserManager.getInstance().getUserPreferences().isLoggedIn()){
            // Logged-out users go to the ARouter login route with action code "102" and the
            // register fields from setRegisterParams, which may still be null.
            ARouter.getInstance().build("/usernew/login/main")
                    .withString("registerActionCode", "102")
                    .withString("registerPageUrl", registerPageUrl)
                    .withString("registerClickEvent", registerClickEvent)
                    .navigation();
            return;
        }

        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
            return;
        }

        TrackerModel params=new TrackerModel();
        params.to_account_id=eventFavorBean.getTo_account_id();
        params.status=eventFavorBean.isFavour()?0:1;
        params.product_id=eventFavorBean.getProductId();
        params.page_id=eventFavorBean.getPage_id();
        params.content_type=eventFavorBean.getContent_type();

        FavourProductReq favourReq=new FavourProductReq();
        // favourType holds the state after the toggle, where 1 means favoured. For example,
        // isFavour false gives favourType 1, and on success the posted bean says favoured.
        favourReq.favourType=eventFavorBean.isFavour()?0:1;
        favourReq.productId=eventFavorBean.getProductId();


        // Drop a still pending favour request before sending a new one.
        cancelSubscription(favourTag);
        BaseSupportActivity supportActivity=context instanceof BaseSupportActivity? (BaseSupportActivity) context :null;
        // The returned Subscription is stored under favourTag once subscribe returns, so
        // cancelSubscription can drop it if another favour starts first.
        Subscription loadTabTopicPart = UserManager.getInstance().getUserApi().favourProduct(favourReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>(supportActivity) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5006476, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            callback.onSuccess(response);

                            EventFavorBean favorBean=new EventFavorBean();
                            // The new state is taken from the request, not from the passed bean,
                            // so a later change to eventFavorBean does not alter what is posted.
                            favorBean.setFavour(favourReq.favourType==1);
                            favorBean.setProductId(favourReq.productId);
                            EventSyncStateBean event=new EventSyncStateBean();
                            event.setFavorBean(favorBean);
                            event.setEventType(EventStateType.Favor);
                            EventBus.getDefault().post(event, "event_sync_state");
                        } else {
                            if (!isTokenError(response.getCode()))
                                ToastUtils.showShort(response.getMsg());
                            callback.onFailure(response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5006477, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Here the toast comes before onFailure, with no token check.
                        ToastUtils.showShort(response.getMsg());
                        callback.onFailure(response);
                    }
                });
        putSubscription(favourTag,loadTabTopicPart);

    }

    /**
     * Stores a subscription under a key, replacing any earlier entry for that key without
     * unsubscribing it.
     */
    public void putSubscription(Object obj,Subscription subscription){
        if (PatchProxy.proxy(new Object[]{obj,subscription}, this, changeQuickRedirect, false, 5006485, new Class[]{Object.class,Subscription.class}, Void.TYPE).isSupported) {
            return;
        }
        subscriptions.put(obj,subscription);
    }

    /**
     * Unsubscribes and removes the entry for obj. A missing key and an empty map are ignored. An
     * entry that is already unsubscribed stays in the map; only an active one is both unsubscribed
     * and removed.
     */
    public void cancelSubscription(Object obj){
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 5006486, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (subscriptions==null) return;
        if(subscriptions.isEmpty())return;
        if (subscriptions.get(obj)==null)
            return;
        if(!subscriptions.get(obj).isUnsubscribed()){
            subscriptions.get(obj).unsubscribe();
            subscriptions.remove(obj);
        }
    }

    /**
     * Removes the entry without unsubscribing it, so its request keeps running and its callbacks
     * still fire.
     */
    public void removeSubscription(Object obj){
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 5006487, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (subscriptions==null) return;
        if(subscriptions.isEmpty())return;
        subscriptions.remove(obj);
    }

    /**
     * The context is read when an action builds its subscriber, so it must be set before the
     * action to reach that request.
     */
    public void setContext(Context mContext) {
        this.context = mContext;
    }

    public void setOperateFlag(String operateFlag) {
        this.operateFlag = operateFlag;
    }

    /**
     * The register argument becomes the registerClickEvent that toggleFavor passes to the login
     * route.
     */
    public void setRegisterParams(String register, String registerPageUrl) {
        this.registerClickEvent = register;
        this.registerPageUrl = registerPageUrl;
    }

}
