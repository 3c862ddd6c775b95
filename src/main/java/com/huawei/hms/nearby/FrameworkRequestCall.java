package com.huawei.hms.nearby;

import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.nearby.framework.internal.EngineRegistry;
import com.huawei.hms.nearby.message.BaseRequest;

/**
 * Task API call that holds the shared framework engine registry.
 */
public abstract class FrameworkRequestCall<ClientT extends AnyClient, RequestT extends BaseRequest> extends
        VoidTaskApiCall<ClientT, RequestT> {
    /**
     * The process-wide engine registry, fetched once when each call is constructed and shared by
     * all framework calls.
     */
    protected final EngineRegistry framework;

    /**
     * Creates a FrameworkRequestCall instance for the given API name and request.
     *
     * @param apiName the method name
     * @param request the payload request
     */
    public FrameworkRequestCall(String apiName, RequestT request) {
        super(apiName, request);
        // Runs after super() has serialised the request, so the registry lookup does not affect
        // the payload.
        this.framework = EngineRegistry.getInstance();
    }
}
