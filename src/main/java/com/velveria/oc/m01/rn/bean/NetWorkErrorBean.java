package com.velveria.oc.m01.rn.bean;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;

/**
 * A request that never got an answer, as the JS side receives it: which request, what kind of
 * failure (timeout, unknown host, other I/O) and the transport's message.
 */
public class NetWorkErrorBean {
    public String url;
    public String method;
    public String errorType;
    public String message;

    public static NetWorkErrorBean getNetworkErrorBean(Call call, IOException e) {
        NetWorkErrorBean bean = new NetWorkErrorBean();
        bean.url = call.request().url().toString();
        bean.method = call.request().method();
        bean.errorType = e instanceof SocketTimeoutException ? "timeout"
                : e instanceof UnknownHostException ? "unknownHost" : "io";
        bean.message = e.getMessage();
        return bean;
    }
}
