package com.velveria.oc.m01.view.gui.car.maintenance;

import android.app.Activity;
import android.content.Context;

import com.jalsania.user.entity.requestbody.ServicePortalReq;
import com.velveria.oc.m01.customer.helper.CustomerServiceHelper;

/**
 * The pages the maintenance screens route to outside their own flow.
 */
final class ServiceUtils {

    interface RouteService {
        /** Opens the customer service chat (the service portal, with a loading dialog on an activity). */
        void goContactUs(Context context);
    }

    /** The customer service portal, as the message list opens it. */
    private static final String CUSTOMER_PORTAL_ID = "32";

    private static final RouteService ROUTE_SERVICE = context -> CustomerServiceHelper.startCustomerService(
            context instanceof Activity ? (Activity) context : null,
            new ServicePortalReq(new ServicePortalReq.CrmServicePortalItem(CUSTOMER_PORTAL_ID, null, null)), true);

    private ServiceUtils() {
    }

    static RouteService getRouteService() {
        return ROUTE_SERVICE;
    }
}
