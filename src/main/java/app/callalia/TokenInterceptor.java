/*
 * Adds a Bearer header from the stored CallaLia token, leaving requests such as getYunxinIm that
 * set their own header untouched.
 */
package app.callalia;

import android.text.TextUtils;

import app.prefs.PreferenceStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the signed-in user's CallaLia (IDaaS) token with each request that carries no
 * Authorization header of its own.
 */
public class TokenInterceptor implements Interceptor {
    private PreferenceStore store;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A caller's own Authorization header wins.
        if (request.header("Authorization") == null) {
            String token = store().getCallaliaToken();
            // With an empty or missing token the request goes out without Authorization.
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder().header("Authorization", "Bearer " + token).build();
            }
        }
        return chain.proceed(request);
    }

    /**
     * Created on first use, under the lock, so concurrent requests share one store.
     */
    private synchronized PreferenceStore store() {
        if (store == null) {
            store = new PreferenceStore();
        }
        return store;
    }
}
