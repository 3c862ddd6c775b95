/*
 * Contract for keeping Rx Subscriptions under tags of type T, with attach, add, remove and
 * clear-all operations.
 */
package com.velveria.oc.m01.view.base;

import rx.Subscription;

public interface ViewSubscriptionHost<T> {

    void attachView(T tag);

    void addSubscription(T tag, Subscription s);

    void clearAll();

    void remove(T tag);
}
