package com.velveria.oc.m01.view.widget;

import android.content.Context;

import com.velveria.oc.m01.listener.ServiceCenterSelectListener;
import com.velveria.oc.m01.model.ModelManager;

import java.util.List;

/**
 * The service-center picker of an order's products, for the chosen city: ServiceCenterPopup's list, searched
 * around the user's last location. With no city code the popup locates the city first. The listener hears
 * the chosen center; the caller dismisses the picker.
 */
public class ServiceCenterDialog {
    private final ServiceCenterPopup popup;

    public ServiceCenterDialog(Context context, List<String> productIds, int type, String cityCode, String districtCode,
                               String provinceNo, String provinceCode, int style, boolean showToolBar,
                               ServiceCenterSelectListener listener) {
        String lng = ModelManager.getInstance().getAppPreferences().getCurrentLon();
        String lat = ModelManager.getInstance().getAppPreferences().getCurrentLat();
        popup = new ServiceCenterPopup(context, productIds, type, cityCode, null, lng, lat, style, showToolBar, listener);
    }

    public void show() {
        popup.showPopup();
    }

    public void dismiss() {
        popup.dismissPopup();
    }
}
