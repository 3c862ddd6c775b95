/*
 * Presenter base with a view but no model or weak reference, keeping the same tag-keyed
 * subscription map as AbstractPresenter. attachView sets the view and starts an empty map, so
 * addSubscription only works after it. detachView nulls the view and cancels every active
 * subscription.
 */
package com.jalsania.base.mvp;

import android.util.ArrayMap;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 只持有View的Presenter，按标签管理订阅，detach时取消全部订阅.
 */
public class SimplePresenter<T extends MvpView> implements Presenter<T>,
    SubscriptionManager<Object> {


  protected T view;

  private ArrayMap<Object, Subscription> subscriptions;


  @Override
  public void addSubscription(Object tag, Subscription subscription) {
    // Same tag replaces the earlier subscription and unsubscribes it.
    Subscription previous = subscriptions.put(tag, subscription);
    // Putting the identical instance again under its tag leaves it running; a different one
    // replaces and cancels the old, e.g. put(A,s1) then put(A,s2) cancels s1.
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
    // An entry already unsubscribed is left in the map; only active ones are cancelled and
    // removed.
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
    unsubscribeAll();
  }


  public boolean isViewDetached() {
    return view == null;
  }


  @Override
  public void attachView(T view) {
    this.view = view;
    // A new map per attach; earlier entries are not cancelled here.
    subscriptions = new ArrayMap<Object, Subscription>();
  }


  /**
   * 取第一个错误信息并居中提示
   */

  public void handleResponseError(RestApiBaseResponseV2 restApiBaseResponseV2) {
    List<RestApiBaseResponseV2.ErrorsBean> errorsBeanList = restApiBaseResponseV2.getErrors();
    if (CollectionUtils.isListEmpty(errorsBeanList)) {
      return;
    }
    String errorsBeanMessage = errorsBeanList.get(0).getMessage();
    if (StringUtils2.isBlank(errorsBeanMessage)) {
      return;
    }
    ToastUtils.showShortCentered(errorsBeanMessage);
  }

  public T getView() {
    return view;
  }

  /**
   * Swaps the view without touching subscriptions, unlike attachView.
   */
  public void setView(T view) {
    this.view = view;
  }

}
