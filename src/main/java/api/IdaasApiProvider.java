/*
 * Hands out one Retrofit binding of IdaasService from a single shared instance, built on
 * ApiManager's OkHttp client with Gson bodies and RxJava observables. getService rebuilds the
 * binding whenever CallaLiaConfig.BASE_URL no longer equals the url it was built on, so a changed
 * base url takes effect on the next call. Endpoints typed Call must be executed or enqueued by the
 * caller; the others are observables of the full Response.
 */
package api;

import com.prilania.android.callalia.bean.AuxCertificationRes;
import com.prilania.android.callalia.bean.AuxGetUserCodeRes;
import com.prilania.android.callalia.bean.AuxLoginReq;
import com.prilania.android.callalia.bean.AuxStateRes;
import com.prilania.android.callalia.bean.DeviceInfoReq;
import com.prilania.android.callalia.bean.YunxinImRes;
import com.prilania.android.callalia.constant.CallaLiaConfig;

import network.ApiManager;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The IDaaS (CallaLia) account service beside the token endpoints: the IM account, the auxiliary
 * (head unit) account activation flow and the device registry. Built on CallaLiaConfig.BASE_URL,
 * read when the service is first asked for.
 */
public final class IdaasApiProvider {

    public interface IdaasService {
        @GET("api/v1/im/yunxin")
        Call<YunxinImRes> getYunxinIm(@Header("Authorization") String authorization);

        @GET("api/v1/aux/user-code")
        Call<AuxGetUserCodeRes> auxGetUserCode(@Header("Cookie") String cookie);

        /**
         * With the Response wrapper, non-2xx replies arrive as emitted values rather than errors,
         * so callers check the status code themselves.
         */
        @POST("api/v1/aux/login")
        Observable<Response<AuxCertificationRes>> auxLogin(@Header("Cookie") String cookie, @Body AuxLoginReq req);

        @GET("api/v1/aux/react")
        Observable<Response<AuxCertificationRes>> auxReact(@Query("flow_id") String flowId);

        @GET("api/v1/aux/state")
        Call<AuxStateRes> auxState(@Query("auth_session") String authSession);

        @POST("api/v1/devices")
        Observable<Response<ResponseBody>> uploadDeviceInfo(@Body DeviceInfoReq req);
    }

    private static final IdaasApiProvider INSTANCE = new IdaasApiProvider();

    private IdaasService service;
    private String serviceBaseUrl;

    private IdaasApiProvider() {
    }

    public static IdaasApiProvider getInstance() {
        return INSTANCE;
    }

    public String getClientId() {
        return CallaLiaConfig.RELEASE_KEY;
    }

    /**
     * Synchronized so concurrent callers neither build two services nor see service and
     * serviceBaseUrl out of step.
     */
    public synchronized IdaasService getService() {
        if (service == null || !CallaLiaConfig.BASE_URL.equals(serviceBaseUrl)) {
            serviceBaseUrl = CallaLiaConfig.BASE_URL;
            // Retrofit rejects a base url that does not end in "/", so BASE_URL must keep its
            // trailing slash.
            service = new Retrofit.Builder()
                    .baseUrl(serviceBaseUrl)
                    .client(ApiManager.getInstance().getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(IdaasService.class);
        }
        return service;
    }
}
