/*
 * Holds one OkHttpClient, created with the singleton and shared by every service built on it, plus
 * a lazily built Retrofit TokenService. The service is rebuilt whenever CallaLiaConfig.BASE_URL
 * differs from the URL it was built with. getService is synchronized, so concurrent callers
 * neither build two services nor see the service and its URL half updated.
 */
package network;

import com.prilania.android.callalia.bean.RefreshTokenRes;
import com.prilania.android.callalia.constant.CallaLiaConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The IDaaS (CallaLia) OAuth endpoints: an access token for an audience (silent authorize, with the
 * id token as Bearer when there is one) and the refresh-token grant. Built on CallaLiaConfig.BASE_URL,
 * read when the service is first asked for; the answers keep their HTTP status (errors in the body).
 */
public final class ApiManager {

    /**
     * Each method returns a Retrofit Call that has not run yet. The caller decides between execute
     * and enqueue, and Gson maps the body onto RefreshTokenRes.
     */
    public interface TokenService {
        @GET("oauth/authorize")
        Call<RefreshTokenRes> fetchToken(@Query("client_id") String clientId, @Query("audience") String audience,
                                         @Query("response_type") String responseType, @Query("scope") String scope,
                                         @Query("redirect_uri") String redirectUri, @Query("json") boolean json,
                                         @Query("prompt") String prompt, @Query("device_id") String deviceId);

        /**
         * Same query as fetchToken plus an Authorization header. Retrofit sends the value as
         * given, so the caller supplies the whole header, Bearer prefix included.
         */
        @GET("oauth/authorize")
        Call<RefreshTokenRes> fetchTokenWithBearer(@Query("client_id") String clientId, @Query("audience") String audience,
                                                   @Query("response_type") String responseType, @Query("scope") String scope,
                                                   @Query("redirect_uri") String redirectUri, @Query("json") boolean json,
                                                   @Query("prompt") String prompt, @Query("device_id") String deviceId,
                                                   @Header("Authorization") String authorization);

        @FormUrlEncoded
        @POST("oauth/token")
        Call<RefreshTokenRes> requestRefresh(@Field("client_id") String clientId, @Field("grant_type") String grantType,
                                             @Field("refresh_token") String refreshToken);
    }

    private static final ApiManager INSTANCE = new ApiManager();

    /**
     * A connection gives up after 15 seconds, and a read after 30 seconds without data.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * The service and the base URL it was built from are read and written only inside getService,
     * under its lock.
     */
    private TokenService service;
    private String serviceBaseUrl;

    private ApiManager() {
    }

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public synchronized TokenService getService() {
        // Suppose a first call built the service on URL A and BASE_URL has since changed to B. The
        // next call sees that B is not A and builds a new service on B. If BASE_URL is unchanged,
        // the cached service is returned. A null BASE_URL throws NullPointerException here.
        if (service == null || !CallaLiaConfig.BASE_URL.equals(serviceBaseUrl)) {
            serviceBaseUrl = CallaLiaConfig.BASE_URL;
            // Retrofit's baseUrl rejects a URL without a trailing slash. The relative paths
            // oauth/authorize and oauth/token resolve beneath it.
            service = new Retrofit.Builder()
                    .baseUrl(serviceBaseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(TokenService.class);
        }
        return service;
    }
}
