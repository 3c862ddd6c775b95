package gateway;

import com.jalsania.apigetway.ApiGateway;

/**
 * Process-wide holder of the API gateway for the RESTful services; MainApplication hands it the gateway once
 * ServiceManager has built it.
 */
public final class RestfulApiProvider {
    private static final RestfulApiProvider INSTANCE = new RestfulApiProvider();

    private volatile ApiGateway gateway;

    private RestfulApiProvider() {
    }

    public static RestfulApiProvider getInstance() {
        return INSTANCE;
    }

    public void setGateway(ApiGateway gateway) {
        this.gateway = gateway;
    }
}
