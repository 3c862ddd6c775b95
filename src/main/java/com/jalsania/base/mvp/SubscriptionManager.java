/*
 * Tag-keyed registry for Rx subscriptions; T is the tag type.
 */
package com.jalsania.base.mvp;

import rx.Subscription;

/**
 * 订阅管理接口
 */
public interface SubscriptionManager<T> {

    /**
     * Add a subscription.
     */
    void addSubscription(T t, Subscription subscription);

    void remove(T t);

    void unsubscribe(T t);

    void unsubscribeAll();

}
