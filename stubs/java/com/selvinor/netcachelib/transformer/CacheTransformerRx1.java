/* Stand-in for the netcachelib Retrofit cache library (not served): the RxJava 1 transformers. */
package com.selvinor.netcachelib.transformer;

import rx.Observable;

public class CacheTransformerRx1 {
    private CacheTransformerRx1() {
    }

    /** Leaves the request's stream as it is (no cache rule for it). */
    public static <T> Observable.Transformer<T, T> emptyTransformer() {
        return observable -> observable;
    }
}
