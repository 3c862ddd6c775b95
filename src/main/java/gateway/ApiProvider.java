package gateway;

import com.jalsania.apigetway.ApiGateway;

/**
 * Process-wide holder of the API gateway; MainApplication hands it the gateway once
 * ServiceManager has built it.
 */
public final class ApiProvider {
    private static final ApiProvider INSTANCE = new ApiProvider();

    private volatile ApiGateway gateway;

    private ApiProvider() {
    }

    public static ApiProvider getInstance() {
        return INSTANCE;
    }

    public void setGateway(ApiGateway gateway) {
        this.gateway = gateway;
    }
}
