/*
 * Re-sends the request to each 307/308 target in turn and returns the first response that is not
 * such a redirect.
 */
package app.callalia;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Follows 307/308 redirects for every method, keeping method and body (OkHttp itself follows
 * them for GET and HEAD only).
 */
public class RedirectInterceptor implements Interceptor {
    private static final int MAX_REDIRECTS = 5;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // After MAX_REDIRECTS hops the last response is returned as it is, even if it is another
        // redirect.
        for (int i = 0; i < MAX_REDIRECTS && (response.code() == 307 || response.code() == 308); i++) {
            String location = response.header("Location");
            // A relative Location resolves against the current url; a missing or unparseable one
            // ends the loop with the redirect itself.
            HttpUrl target = location == null ? null : request.url().resolve(location);
            if (target == null) {
                break;
            }
            // Closed before the next proceed so its connection is released.
            response.close();
            request = request.newBuilder().url(target).build();
            response = chain.proceed(request);
        }
        return response;
    }
}
