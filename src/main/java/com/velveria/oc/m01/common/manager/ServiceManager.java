/*
 * Process-wide holder for the app's network service clients and a few shared stores. getInstance
 * returns one lazily created instance. init must then be called with a non-null Context: it
 * fetches the ApiGateway from AppContext and builds each client against ApiConfig.API_HOST, after
 * which the getters return them. The settings, credential and MMKV getters instead look their
 * store up from AppContext on every call, and the channel and the share client can also be set
 * from outside.
 */
package com.velveria.oc.m01.common.manager;

import android.content.Context;

import com.jalsania.apigetway.ApiGateway;
import com.jalsania.apigetway.utils.MmkvCredentialStore;
import com.jalsania.base.AppContext;
import com.drasavel.api.interfaces.PayApi;
import com.velveria.car.operation.RemoteOperationController;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.common.log.DialTestService;
import com.velveria.oc.m01.share.entry.share.result.ProductApi;
import com.selvinor.ble.interfaces.BleApiService;
import com.prilania.android.util.android.AppContextHolder;
import app.prefs.MmkvPrefs;
import app.prefs.PreferenceStore;
import mall.api.MallApi;
import account.api.AccountApi;
import app.community.api.CommunityApi;
import cashier.api.CashierApi;
import operate.VehicleService2;

public class ServiceManager {

    /**
     * Stays 0 until setChannel is called; nothing in this class reads it.
     */
    private int channel;
    private ProductApi shareResult;

    /**
     * The holder class is initialized on the first getInstance call, so the JVM's
     * class-initialization rules create the instance lazily and only once.
     */
    public static class InstanceHolder {

        static final ServiceManager INSTANCE = new ServiceManager();

        private InstanceHolder() {
        }

    }

    public static ServiceManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ServiceManager() {
    }

    public AccountApi getUserApi() {
        return userApi;
    }

    private ApiGateway gateway;

    public ApiGateway getGateway() {
        return gateway;
    }

    /**
     * Comes from AppContextHolder, not from the Context passed to init.
     */
    public Context getContext() {
        return AppContextHolder.getContext();
    }

    private BleApiService bleApi;

    public BleApiService getBleApi() {
        return bleApi;
    }

    private VehicleService2 accountApi;

    public VehicleService2 getAccountApi() {
        return accountApi;
    }

    private AccountApi userApi;

    public RemoteOperationController getCarOperation() {
        return carOperation;
    }

    private RemoteOperationController carOperation;

    private CommunityApi vehicleApi;
    public CommunityApi getVehicleApi() {
        return vehicleApi;
    }

    public int getChannel() {
        return channel;
    }

    /**
     * Not cached: each call asks AppContext for its current store.
     */
    public PreferenceStore getSettings() {
        return AppContext.getInstance().getPreferenceStore();
    }

    /** The signed-in account's entries (user id, login state) live in the preference store. */
    public PreferenceStore getAccountInfo() {
        return getSettings();
    }

    public MmkvCredentialStore getGatewayUtils() {
        return AppContext.getInstance().getCredentialStore();
    }

    public MmkvPrefs getAppInfo() {
        return AppContext.getInstance().getMmkvPrefs();
    }

    /**
     * With a null context it returns at once, and every client getter keeps returning null.
     * Calling it again rebuilds all clients, replacing any client set through setShareResult.
     */
    public void init(Context context) {
        if (null == context) {
            return;
        }

        // Must come first, since every later line here uses gateway.
        gateway = AppContext.getInstance().getGateway();
        // Unlike the others, this controller is built directly from the context and the gateway's
        // common client rather than by createService.
        carOperation = new RemoteOperationController(context, gateway.getCommonClient(), ApiConfig.API_HOST);
        userApi = gateway.createService(AccountApi.class, ApiConfig.API_HOST);
        accountApi = gateway.createService(VehicleService2.class, ApiConfig.API_HOST);

        orderApi = gateway.createService(MallApi.class, ApiConfig.API_HOST);
        payApi = gateway.createService(PayApi.class, ApiConfig.API_HOST);
        messageApi = gateway.createService(CashierApi.class, ApiConfig.API_HOST);
        shareResult = gateway.createService(ProductApi.class,ApiConfig.API_HOST);
        bleApi = gateway.createService(BleApiService.class, ApiConfig.API_HOST);
        logger = gateway.createService(DialTestService.class, ApiConfig.API_HOST);
        vehicleApi = gateway.createService(CommunityApi.class, ApiConfig.API_HOST);
    }

    public DialTestService getLogger() {
        return logger;
    }

    private DialTestService logger;

    public MallApi getOrderApi() {
        return orderApi;
    }

    private MallApi orderApi;


    public PayApi getPayApi() {
        return payApi;
    }

    private PayApi payApi;

    public void setChannel(int channelIds) {
        channel = channelIds;
    }

    public ProductApi getShareResult(){
        return shareResult;
    }

    /**
     * Replaces the client that init created; a later init call overwrites it again.
     */
    public void setShareResult(ProductApi shareApi){
        shareResult=shareApi;
    }

    public CashierApi getMessageApi() {
        return messageApi;
    }

    private CashierApi messageApi;
}
