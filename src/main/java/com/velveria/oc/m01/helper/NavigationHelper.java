package com.velveria.oc.m01.helper;

import android.content.Context;

import com.velveria.oc.m01.view.MiniAppRouter;
import com.velveria.oc.sharing.helper.MapNavigator2;

import java.lang.ref.WeakReference;

/**
 * Navigation to a place: the user picks one of the installed map apps (MapNavigator2's chooser),
 * which then navigates to the coordinates.
 */
public class NavigationHelper {

    public static void navigate(WeakReference<? extends Context> context, double lat, double lng, String address) {
        MapNavigator2.showMapChooserByCoords(new WeakReference<>(context.get()), lat, lng, address);
    }

    public static void startNavigation(WeakReference<? extends Context> context, double lat, double lng, String address) {
        navigate(context, lat, lng, address);
    }

    public static void startMapNavigation(WeakReference<? extends Context> context, double lat, double lng, String address) {
        navigate(context, lat, lng, address);
    }

    /**
     * The car-sale mini app's delivery center list of a city, the current center marked; the chosen center comes
     * back through the RN bridge (carSaleDeliverCenterDidSelectRow, event "select_delivery_center").
     */
    public static void openDeliveryCenterSelect(Context context, String cityId, String deliveryStationId) {
        StringBuilder url = new StringBuilder("https://www.autobrand.example/mall/rn/carsale?screen=DeliveryCenter");
        if (cityId != null) {
            url.append("&cityId=").append(cityId);
        }
        if (deliveryStationId != null) {
            url.append("&deliveryStationId=").append(deliveryStationId);
        }
        new MiniAppRouter(context).openRoute(url.toString());
    }
}
