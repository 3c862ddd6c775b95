package com.huawei.hms.nearby;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.agconnect.AGCRoutePolicy;
import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.AGConnectOptionsBuilder;
import com.huawei.hms.api.Api;
import com.huawei.hms.common.internal.Preconditions;
import com.huawei.hms.nearby.common.RegionCode;
import com.huawei.hms.nearby.discovery.DiscoveryEngine;
import com.huawei.hms.nearby.discovery.internal.DiscoveryEngineImpl;
import com.huawei.hms.nearby.message.MessageEngine;
import com.huawei.hms.nearby.message.MessageOption;
import com.huawei.hms.nearby.message.Messages;
import com.huawei.hms.nearby.message.MessagesOptions;
import com.huawei.hms.nearby.transfer.TransferEngine;
import com.huawei.hms.nearby.wifishare.WifiShareEngine;

/**
 * Nearby provides APIs for connecting to nearby devices.
 * <p>
 * Client choose different api entry to access different func.
 * <ol>
 * <li>{@link Nearby#getMessageEngine(Activity)} : used to access MessageEngine serices.
 * <li>{@link Nearby#getDiscoveryEngine(Activity)} : used to access discovery services.
 * <li>{@link Nearby#getTransferEngine(Activity)} : used to access data transmission services.
 * <li>{@link Nearby#getWifiShareEngine(Activity)} : used to access Wi-Fi share services.
 * </ol>
 */
public final class Nearby {
    /**
     * Cloud policy value that allows the region to be set.
     */
    public static final String POLICY_ALLOW_SETTING = "1";

    /**
     * Api object for Messages services.
     *
     * @deprecated Use the getMessageEngine methods on Nearby instead.
     */
    @Deprecated
    public static final Api<MessagesOptions> MESSAGES_API = new Api<>("Messages.API");

    /**
     * An instance of the Messages interface that is used to exchange messages between different devices.
     *
     * @deprecated Use the getMessageEngine methods on Nearby instead.
     */
    @Deprecated
    public static final Messages MESSAGES = MessagesImpl.INSTANCE;

    /**
     * Holds only static entry points and constants, so instances are never needed.
     */
    private Nearby() {
        // Utility class,Do nothing
    }

    /**
     * Maps the public region enum onto the AGConnect route policy. Only RU, CN, SG and DE have a
     * dedicated policy.
     */
    private static AGCRoutePolicy toAgcRoutePolicy(RegionCode regionCode) {
        AGCRoutePolicy routePolicy;
        // A switch on an enum dereferences its value, so a null regionCode throws
        // NullPointerException here.
        switch (regionCode) {
            case RU:
                routePolicy = AGCRoutePolicy.RUSSIA;
                break;
            case CN:
                routePolicy = AGCRoutePolicy.CHINA;
                break;
            case SG:
                routePolicy = AGCRoutePolicy.SINGAPORE;
                break;
            case DE:
                routePolicy = AGCRoutePolicy.GERMANY;
                break;
            // Any other region value maps to UNKNOWN rather than failing.
            default:
                routePolicy = AGCRoutePolicy.UNKNOWN;
        }
        return routePolicy;
    }

    /**
     * Nearby get DiscovercEngine with activity.
     *
     * @param activity Target activity
     * @return DiscovercEngine objects
     */
    public static DiscoveryEngine getDiscoveryEngine(Activity activity) {
        // The minimum-API check runs before the argument check in every engine getter.
        NearbyConfig.checkMinApi();
        Preconditions.checkNotNull(activity, "Activity can not be null");

        // The engine receives the application context, not the Activity passed in.
        return new DiscoveryEngineImpl(activity.getApplicationContext());
    }

    /**
     * Get an instance of the Message interface associated with the given Activity.
     *
     * @param activity an instance of {@link Activity}.
     * @return an instance of {@link MessageEngine} that is used to exchange messages between different devices.
     */
    public static MessageEngine getMessageEngine(Activity activity) {
        NearbyConfig.checkMinApi();
        Preconditions.checkNotNull(activity, "Activity can not be null");
        // Unlike the other Activity getters, this passes the Activity itself, together with a
        // default-built MessageOption.
        return new MessageEngineImpl(activity, new MessageOption.Builder().build());
    }

    /**
     * Get TransferEngine with Activity.
     *
     * @param activity Transfer activity
     * @return TransferEngine objects
     */
    public static TransferEngine getTransferEngine(Activity activity) {
        NearbyConfig.checkMinApi();
        Preconditions.checkNotNull(activity, "Activity can not be null");

        // The engine receives the application context, not the Activity passed in.
        return new TransferEngineImpl(activity.getApplicationContext());
    }

    /**
     * Get the Nearby version.
     *
     * @return the Nearby version
     */
    public static String getVersion() {
        return "6.9.0.300";
    }

    /**
     * Get WifiShareEngine with Activity.
     *
     * @param activity WifiShare activity
     * @return WifiShareEngine objects
     */
    public static WifiShareEngine getWifiShareEngine(Activity activity) {
        NearbyConfig.checkMinApi();
        Preconditions.checkNotNull(activity, "Activity can not be null");

        // The engine receives the application context, not the Activity passed in.
        return new WifiShareEngineImpl(activity.getApplicationContext());
    }

    /**
     * Set AGC route policy.
     *
     * @param regionCode region code
     * @param context    Target context
     * @return status code
     */
    public static int setAgcRegion(Context context, RegionCode regionCode) {
        // Reads the cloud-configured processing-location policy for Nearby. This policy decides
        // whether a client-side region may be applied.
        String policy = AGConnectInstance.getInstance().getOptions().getString("processing_location_policy/nearby");
        new StringBuilder().append("agc current policy:").append(policy);
        // A null or empty policy means no cloud area is configured, so no region is applied and
        // 8071 is returned.
        if (TextUtils.isEmpty(policy)) {
            return StatusCode.STATUS_NOT_SET_CLOUD_POLICY;
        }
        // Only the value "1" allows a manual region. Any other non-empty value returns 8072
        // without touching the AGConnect setup.
        if (!POLICY_ALLOW_SETTING.equals(policy)) {
            return StatusCode.STATUS_SELECT_CLOUD_POLICY_IS_AUTO;
        }
        // Reached only after both policy checks pass, so AGConnect is re-initialised only when the
        // cloud allows a manual region.
        AGConnectOptionsBuilder builder = new AGConnectOptionsBuilder();
        builder.setRoutePolicy(toAgcRoutePolicy(regionCode));
        // Re-initialises the AGConnect instance with the chosen route policy. A region without its
        // own mapping is applied as UNKNOWN.
        AGConnectInstance.initialize(context, builder);
        new StringBuilder().append("setAgcRegion success. regionCode:").append(regionCode);
        return StatusCode.STATUS_SUCCESS;
    }

    /**
     * Nearby get DiscovercEngine with context.
     *
     * @param context Target context
     * @return DiscovercEngine objects
     */
    public static DiscoveryEngine getDiscoveryEngine(Context context) {
        NearbyConfig.checkMinApi();
        Preconditions.checkNotNull(context, "Context can not be null");
        // The context is passed through as given. A caller that passes an Activity therefore hands
        // the Activity itself to the engine.
        return new DiscoveryEngineImpl(context);
    }

    /**
     * Get an instance of the Message interface associated with the given Activity.
     *
     * @param activity      an instance of {@link Activity}.
     * @param messageOption an instance of {@link MessageOption}.
     * @return an instance of {@link MessageEngine} that is used to exchange messages between different devices.
     */
    public static MessageEngine getMessageEngine(Activity activity, MessageOption messageOption) {
        NearbyConfig.checkMinApi();
        Preconditions.checkNotNull(activity, "Activity can not be null");
        Preconditions.checkNotNull(messageOption, "MessageOption must not be null");
        // Both arguments are checked before the engine is built, so a null option never reaches
        // MessageEngineImpl.
        return new MessageEngineImpl(activity, messageOption);
    }

    /**
     * Get TransferEngine with Context.
     *
     * @param context Transfer context
     * @return TransferEngine objects
     */
    public static TransferEngine getTransferEngine(Context context) {
        NearbyConfig.checkMinApi();
        Preconditions.checkNotNull(context, "Context can not be null");

        // The context is passed through as given, with no conversion to the application context.
        return new TransferEngineImpl(context);
    }

    /**
     * Get WifiShareEngine with Context.
     *
     * @param context WifiShare context
     * @return WifiShareEngine objects
     */
    public static WifiShareEngine getWifiShareEngine(Context context) {
        NearbyConfig.checkMinApi();
        Preconditions.checkNotNull(context, "Context can not be null");

        // The context is passed through as given, with no conversion to the application context.
        return new WifiShareEngineImpl(context);
    }

    /**
     * Get an instance of the Message interface.
     *
     * @param context an instance of {@link Context}.
     * @return an instance of {@link MessageEngine} that is used to exchange messages between different devices.
     */
    public static MessageEngine getMessageEngine(Context context) {
        NearbyConfig.checkMinApi();
        Preconditions.checkNotNull(context, "Context can not be null");
        // Uses a default-built MessageOption, the same default as the single-argument Activity
        // overload.
        return new MessageEngineImpl(context, new MessageOption.Builder().build());
    }

    /**
     * Get an instance of the Message interface.
     *
     * @param context       an instance of {@link Context}.
     * @param messageOption an instance of {@link MessageOption}.
     * @return an instance of {@link MessageEngine} that is used to exchange messages between different devices.
     */
    public static MessageEngine getMessageEngine(Context context, MessageOption messageOption) {
        NearbyConfig.checkMinApi();
        Preconditions.checkNotNull(context, "Context can not be null");
        Preconditions.checkNotNull(messageOption, "MessageOption must not be null");
        return new MessageEngineImpl(context, messageOption);
    }
}
