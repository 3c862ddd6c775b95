/*
 * Base presenter that holds a LoadingView2, the shared UserManager, a map of Rx Subscriptions
 * under keys the caller picks, and an HTTP disposable handler. attachView must run first, because
 * it creates the map and a DefaultHttpSubscriberHandler, and both stay null until then. detachView
 * undoes this: it drops the view and the manager, unsubscribes every subscription in the map and
 * clears the handler's disposables. The HttpDisposableManager methods only forward to that
 * handler, and they print and swallow any exception. Each method except the plain accessors first
 * offers the call to PatchProxy and returns early if a redirect handles it.
 */
package com.velveria.oc.m01.view.base;

import android.util.ArrayMap;

import com.jalsania.apigetway.listener.HttpDisposableManager;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.model.UserManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import handler.DefaultHttpSubscriberHandler;
import rx.Subscription;

public class BasePresenter2<T extends LoadingView2> implements Presenter<T>, HttpDisposableManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 注册订阅
     */
    private ArrayMap<Object, Subscription> subscriptions;
    /**
     * 视图
     */
    protected T view;
    /**
     * 数据处理类
     */
    protected UserManager dataManager;

    /**
     * Created fresh in each attachView; calls made before that fail on null, and the forwarding
     * methods catch and print the exception.
     */
    private HttpDisposableManager apiListener;

    /**
     * Writes straight into the map, so attachView must have run; a subscription already stored
     * under the key is replaced without being unsubscribed.
     */
    @Deprecated
    public void putSubscription(Object key, Subscription subscription) {
        subscriptions.put(key, subscription);
    }

    /**
     * Unsubscribes the entry for key and removes it from the map. An entry whose subscription is
     * already unsubscribed stays in the map, and an unset map, an empty map or a missing key does
     * nothing.
     */
    public void unsubscribe5(Object key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5007049, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (subscriptions == null) {
            return;
        }
        if (subscriptions.isEmpty()) {
            return;
        }
        if (null == subscriptions.get(key)) {
            return;
        }
        if (!subscriptions.get(key).isUnsubscribed()) {
            subscriptions.get(key).unsubscribe();
            subscriptions.remove(key);
        }
    }

    public void unsubscribeAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007050, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (subscriptions == null) {
            return;
        }
        if (subscriptions.isEmpty()) {
            return;
        }

        // iterate over a copy, unsubscribe5 removes entries from the map
        for (Object key : new ArrayList<>(subscriptions.keySet())) {
            unsubscribe5(key);
        }
    }

    /**
     * Fetches the UserManager singleton again when the field is null, which includes after
     * detachView has cleared it. Example: attach, then detach, then getDataManager stores and
     * returns UserManager.getInstance() once more.
     */
    public UserManager getDataManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007045, new Class[0], UserManager.class);
        if (proxy.isSupported) {
            return (UserManager) proxy.result;
        }
        if (dataManager == null) {
            dataManager = UserManager.getInstance();
        }
        return dataManager;
    }

    public T getView() {
        return view;
    }

    /**
     * True before the first attachView and after detachView, so async results can check it before
     * calling back into the view.
     */
    public boolean isViewDetached() {
        return view == null;
    }

    /**
     * Shows only the first error's message, as a short centered toast; an empty error list or a
     * blank first message shows nothing. Example: errors with messages "A" and "B" show just "A".
     */
    public void handleErrors(RestApiBaseResponseV2 apiResponse) {
        if (PatchProxy.proxy(new Object[]{apiResponse}, this, changeQuickRedirect, false, 5007051, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
            return;
        }
        List<RestApiBaseResponseV2.ErrorsBean> errorsBeans = apiResponse.getErrors();
        if (CollectionUtils.isListEmpty(errorsBeans)) {
            return;
        }
        String errorMessage = errorsBeans.get(0).getMessage();
        if (StringUtils2.isBlank(errorMessage)) {
            return;
        }
        ToastUtils.showShortCentered(errorMessage);
    }

    /**
     * Drops the entry without unsubscribing it, unlike unsubscribe5, so the subscription keeps
     * running.
     */
    public void removeSubscription(Object key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5007048, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (subscriptions == null) {
            return;
        }
        if (!subscriptions.isEmpty()) {
            subscriptions.remove(key);
        }
    }

    @Override
    public void addHttpDisposable(io.reactivex.disposables.Disposable disposable) {
        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5007052, new Class[]{io.reactivex.disposables.Disposable.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            apiListener.addHttpDisposable(disposable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDataManager(UserManager dataManager) {
        this.dataManager = dataManager;
    }

    public void setView(T view) {
        this.view = view;
    }

    @Override
    public void clearAllHttpDisposable() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007056, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            apiListener.clearAllHttpDisposable();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void detachView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007047, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After this, getView returns null and isViewDetached is true, while getDataManager
        // fetches the singleton again on its next call.
        view = null;
        dataManager = null;
        unsubscribeAll();
        clearAllHttpDisposable();
    }

    @Override
    public void attachView(T view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5007046, new Class[]{LoadingView2.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each call replaces the map and the handler with new empty ones, so subscriptions and
        // disposables registered before a second attach can no longer be reached from this
        // presenter.
        this.view = view;
        dataManager = UserManager.getInstance();
        subscriptions = new ArrayMap<>();
        apiListener = new DefaultHttpSubscriberHandler();
    }

    /**
     * Forwards the removal of one disposable to the handler; exceptions are printed and swallowed,
     * as in the other forwarding methods.
     */
    @Override
    public void remoteHttpDisposable(io.reactivex.disposables.Disposable disposable) {
        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5007053, new Class[]{io.reactivex.disposables.Disposable.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            apiListener.remoteHttpDisposable(disposable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overload for RxJava 1 Subscriptions, forwarded to the same handler as the Disposable
     * overload.
     */
    @Override
    public void addHttpDisposable(Subscription disposable) {
        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5007054, new Class[]{Subscription.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            apiListener.addHttpDisposable(disposable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void remoteHttpDisposable(Subscription disposable) {
        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5007055, new Class[]{Subscription.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            apiListener.remoteHttpDisposable(disposable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
