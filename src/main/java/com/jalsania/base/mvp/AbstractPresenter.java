/*
 * Base presenter that holds a view, a lazily created model and a map of Rx subscriptions keyed by
 * caller-chosen tags. attachView stores the view both strongly and weakly, starts an empty
 * subscription map and creates the model if none exists. Subclasses then register work with
 * addSubscription, which needs attachView to have run first because the map is only created there.
 * detachView drops the view and unsubscribes every active entry.
 */
package com.jalsania.base.mvp;

import android.util.ArrayMap;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 持有View与Model的Presenter基类，按标签管理订阅，detach时取消全部订阅.
 */
public abstract class AbstractPresenter<M extends Model, T extends MvpView> implements Presenter<T>,
        SubscriptionManager<Object> {


    protected T view;

    protected M model;

    /**
     * Weak copy of the attached view; isViewAttached and the proxy handler test this rather than
     * the strong field.
     */
    private WeakReference<T> viewRef;

    private ArrayMap<Object, Subscription> subscriptions;

    /**
     * Checks if a view is attached to this presenter.
     */
    private boolean isViewAttached() {

        return viewRef != null && viewRef.get() != null;
    }

    /**
     * 只在视图仍然附着时转发调用
     */
    public class ViewInvocationHandler implements
            InvocationHandler {

        private MvpView view;

        ViewInvocationHandler(MvpView view) {
            this.view = view;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Calls are dropped once the weak view reference is cleared or its referent collected;
            // every call yields null, which matches the void methods MvpView declares.
            if (isViewAttached()) {
                method.invoke(view, args);
            }
            return null;
        }
    }


    @Override
    public void addSubscription(Object tag, Subscription subscription) {
        // A second subscription under the same tag replaces the first and unsubscribes it.
        Subscription previous = subscriptions.put(tag, subscription);
        // Putting the identical instance again leaves it running, since cancelling it would stop
        // the work just stored; e.g. put(A,s1) then put(A,s2) cancels s1 and keeps s2.
        if (previous != null && previous != subscription) {
            previous.unsubscribe();
        }
    }

    @Override
    public void remove(Object tag) {
        if (subscriptions == null) {
            return;
        }
        if (!subscriptions.isEmpty()) {
            subscriptions.remove(tag);
        }
    }

    @Override
    public void unsubscribe(Object tag) {
        if (subscriptions == null) {
            return;
        }
        if (subscriptions.isEmpty()) {
            return;
        }

        if (subscriptions.get(tag) == null) {
            return;
        }
        // Only an active subscription is cancelled and removed; an entry already unsubscribed
        // stays in the map until remove drops it.
        if (!subscriptions.get(tag).isUnsubscribed()) {
            subscriptions.get(tag).unsubscribe();
            subscriptions.remove(tag);
        }
    }

    @Override
    public void unsubscribeAll() {
        if (subscriptions == null) {
            return;
        }
        if (subscriptions.isEmpty()) {
            return;
        }
        // 遍历副本，因为unsubscribe会从map中移除元素
        for (Object key : new ArrayList<>(subscriptions.keySet())) {
            unsubscribe(key);
        }

    }


    @Override
    public void detachView() {
        view = null;
        // view is nulled first so isViewDetached is true at once; the weak reference is cleared
        // only while its referent still exists.
        if (isViewAttached()) {
            viewRef.clear();
            viewRef = null;
        }
        unsubscribeAll();
    }


    public boolean isViewDetached() {
        return view == null;
    }


    @Override
    public void attachView(T view) {
        this.view = view;
        viewRef = new WeakReference<>(view);
        // Each attach starts an empty map; entries from an earlier map are not cancelled here,
        // which is detachView's job.
        subscriptions = new ArrayMap<Object, Subscription>();

        // The model survives detach and reattach, so createModel runs once per presenter.
        if (model == null) {
            model = createModel();
        }
    }

    public abstract M createModel();

    public M getModel() {
        return model;
    }


    /**
     * 取第一个错误信息并居中提示
     */

    public void handleResponseError(RestApiBaseResponseV2 restApiBaseResponseV2) {
        List<RestApiBaseResponseV2.ErrorsBean> errorsBeanList = restApiBaseResponseV2.getErrors();
        // Only the first error's message is shown; an empty error list or a blank message shows
        // nothing.
        if (CollectionUtils.isListEmpty(errorsBeanList)) {
            return;
        }
        String errorsBeanMessage = errorsBeanList.get(0).getMessage();
        if (StringUtils2.isBlank(errorsBeanMessage)) {
            return;
        }
        ToastUtils.showShortCentered(errorsBeanMessage);
    }
}
