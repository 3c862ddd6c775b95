/*
 * Adds Retrofit service creation on top of the base client setup. After create builds the client,
 * createApi wraps it, or a caller-supplied client, in a Retrofit instance that uses Gson
 * conversion and RxJava call adaptation. Interceptors added here go onto the static builder that
 * every other instance shares.
 */
package com.prilania.fed.sdk.track.network.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilania.fed.sdk.track.network.interfaces.FedSecurityApi;
import com.prilania.fed.sdk.track.network.listener.FedApiListener;
import com.prilania.fed.sdk.track.network.operation.FedSecurityOperation;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class FedTrackApi extends FedBaseApi {
    /**
     * 安全api
     */
    protected FedSecurityApi mFedSecurityApi;
    private FedSecurityOperation mFedSecurityOperation;
    private Retrofit retrofit;
    private Context mContext;

    public FedTrackApi(@Nullable Context context) {
        super(context);
        // Keeps the context exactly as given, while the base class stores the application context.
        mContext = context;
    }

    public FedTrackApi(@Nullable Context context, @Nullable FedApiConfig apiConfig) {
        super(context, apiConfig);
        mContext = context;
    }

    /**
     * 激活加密服务
     */
    public void activationSecurity(@Nullable FedApiListener fedApiListener) {
        // Does nothing when no security operation is set.
        if (null != mFedSecurityOperation) {
            mFedSecurityOperation.activationSecurity(fedApiListener);
        }
    }


    public void addInterceptor(@NonNull Interceptor interceptor) {
        if (null != mClientBuilder) {
            // Adds an application-level interceptor, which OkHttp runs before the network
            // interceptors such as the signing ones. Neither this nor addNetworkInterceptor
            // changes mHttpClient if create has already run.
            mClientBuilder.addInterceptor(interceptor);
        }
    }

    public void addNetworkInterceptor(@NonNull Interceptor interceptor) {
        if (null != mClientBuilder) {
            mClientBuilder.addNetworkInterceptor(interceptor);
        }
    }

    @Override
    public void create(@Nullable FedHttpHeaders httpHeaders) {
        super.create(httpHeaders);
    }


    /**
     * 创建api的服务
     *
     * @param httpClient 为null时使用默认client
     */
    public <T> T createApi(Class<T> clazz, String baseUrl, OkHttpClient httpClient) {
        // Each call replaces the stored retrofit, so getCurrentRetrofit returns the one from the
        // latest createApi. With a null httpClient, create must have built mHttpClient first.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient == null ? mHttpClient : httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    /**
     * 获取当前的retrofit
     */
    public Retrofit getCurrentRetrofit() {
        return retrofit;
    }


    /**
     * 获取安全api
     */
    public <T> T getSecurityApi() {
        // Unchecked cast: the caller's target type is not checked here, so a wrong type fails
        // where the result is used.
        return (T) mFedSecurityApi;
    }
}
