/*
 * Provides one shared instance that, on init, builds a configuration from an empty interceptor
 * list, a client from a default builder, the number 35000, a second empty list and a true flag. It
 * then hands the built configuration to o_2.e().i(), so init has to run before anything that
 * relies on that setup.
 */
package app.network;

import com.aliyun.qupaiokhttp.o_2;
import com.aliyun.qupaiokhttp.x_2;

import java.util.ArrayList;

import okhttp3.s_2;
import okhttp3.u_2;

public class NetworkClient implements app.network.NetworkTask {
    private static NetworkClient instance = null;

    /**
     * The first null check skips the lock once the instance exists, and the second check inside
     * the lock stops two threads that both saw null from each creating an instance.
     */
    public static NetworkClient getInstance() {
        if (instance == null) {
            synchronized (NetworkClient.class) {
                if (instance == null) {
                    instance = new NetworkClient();
                }
            }
        }
        return instance;
    }
    @Override
    public void init () {
        // Both lists stay empty here, so the configuration is built with no entries in either.
        ArrayList<x_2> interceptors = new ArrayList<>();

        //Okhttp配置
        okhttp3.s_2 vinOkhttpClient = new s_2.a_2()
                .i();

        ArrayList<u_2> netWorkExtras = new ArrayList<>();

        com.aliyun.qupaiokhttp.s_2.a_2 httpConfigBuilder = new com.aliyun.qupaiokhttp.s_2
                .a_2()
                .C(interceptors)
                .B(vinOkhttpClient)
                .O(35000L)
                .J(netWorkExtras)
                .E(true);

        o_2.e().i(httpConfigBuilder.s());

    }
}
