// Stand-in for the Qiyu customer-service SDK (NIM IM core, com.qiyukf.nimlib): not served; the IM cloud cannot be had.
package com.qiyukf.nimlib.sdk;

import com.qiyukf.nimlib.sdk.msg.LocalIm;

/**
 * The IM client over {@link LocalIm}: one message store for the accounts of this process, signed in with
 * an account the app's backend gave out; downloads fail with code 415 (network unreachable).
 */
public class NIMClient {
    private static String env;

    public static <T> T getService(Class<T> service) {
        return service.cast(LocalIm.INSTANCE);
    }

    public static StatusCode getStatus() {
        return LocalIm.INSTANCE.status();
    }

    public static void updateEnv(String newEnv) {
        env = newEnv;
    }

    public static String getEnv() {
        return env;
    }
}
