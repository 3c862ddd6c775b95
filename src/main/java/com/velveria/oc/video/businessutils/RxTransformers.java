/*
 * Supplies two reusable RxJava 1 transformers. One turns a wrapped response into its payload or an
 * error. The other sets the threads that a chain subscribes on and is observed on.
 */
package com.velveria.oc.video.businessutils;

import com.velveria.oc.m01.app.exception.BusinessException;
import com.velveria.oc.m01.model.bean.response.WxHttpResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxTransformers {
    /**
     * 用于处理类似于 {@link com.velveria.oc.m01.model.bean.response.WxHttpResponse} 这样的返回数据格式
     *
     * @param <T> 泛型数据
     */
    public static <T> Observable.Transformer<WxHttpResponse<T>, T> unwrapResponse() {
        return new Observable.Transformer<WxHttpResponse<T>, T>() {
            @Override
            public Observable<T> call(Observable<WxHttpResponse<T>> listObservable) {

                return listObservable.flatMap(new Func1<WxHttpResponse<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(WxHttpResponse<T> response) {

                        // Only code 200 counts as success and emits getNewslist(). Any other code
                        // ends the stream with a BusinessException carrying the message and code,
                        // which subscribers receive in onError.
                        if (response.getCode() == 200) {
                            return Observable.just(response.getNewslist());
                        }

                        return Observable.error(new BusinessException(response.getMsg(), response.getCode()));
                    }
                });
            }
        };
    }

    /**
     * 在IO线程进行订阅，在主线程响应
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> T) {
                // Upstream work runs on the IO scheduler, and results are delivered on the Android
                // main thread.
                return T.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
