/*
 * Builds a map-app chooser popup for a destination and carries out the chosen entry. The public
 * show methods read the menu labels from resources, check which of three map-app packages are
 * installed, and hand the selection to ShareActionCallback. navigate then compares the selected
 * label with each label. It either syncs the location to the car through CarSyncHelper or opens a
 * map app with a VIEW intent. A static field keeps at most one popup open at a time, and the
 * popup's dismiss listener clears that field.
 */
package com.velveria.oc.sharing.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.common.util.CoordinateUtil;
import com.velveria.oc.map.widget.MapSelectPopup;
import com.hyphenate.helpdesk.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import logging3.AppLogger;

public class MapNavigator {
    @SuppressLint("StaticFieldLeak")
    private static MapSelectPopup dialog;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static double X_PI = 52.35987755982988;

    public interface NavigationSelectListener {
        void onSelect(int navigationType);
    }

    /**
     * Asks the package manager for the package's info with no flags. A missing package makes
     * getPackageInfo throw, and the catch turns any exception into false.
     */
    private static boolean isPackageInstalled(String packageName) {
        // When the proxy reports isSupported, the method returns at once with the proxy's result
        // instead of running its own body; the same guard opens most methods in these files.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName}, null, changeQuickRedirect, true, 5014830, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            return BaseApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Public entry that passes every argument unchanged to navigateOrSync.
     */
    public static void navigate(String labelCar, NavigationSelectListener listener, WeakReference contextRef, String vin, String carModel, String content, MapSelectPopup popup, String labelBaidu, double lat, double lng, String address, String labelGaode, String selectedLabel) {
        navigateOrSync(labelCar, listener, contextRef, vin, carModel, content, popup, labelBaidu, lat, lng, address, labelGaode, selectedLabel);
    }

    /**
     * Chooses the action by comparing selectedLabel with labelCar, then labelBaidu, then
     * labelGaode. Any other label, in practice the QQ entry, falls to the last branch. The
     * listener receives a type code: 10 for the car, 3 for Baidu, 1 for Gaode and 2 for the last
     * branch.
     */
    private static void navigateOrSync(String labelCar, final NavigationSelectListener listener, final WeakReference contextRef, final String vin, final String carModel, final String content, final MapSelectPopup popup, String labelBaidu, double lat, double lng, String address, String labelGaode, String selectedLabel) {
        Intent intent;
        int navigationType;
        // The argument array and clsArr must list the same 13 parameters in the same order, with
        // both doubles boxed here and typed as Double.TYPE below.
        Object[] objArr = {labelCar, listener, contextRef, vin, carModel, content, popup, labelBaidu, Double.valueOf(lat), Double.valueOf(lng), address, labelGaode, selectedLabel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[13];
        clsArr[0] = String.class;
        clsArr[1] = NavigationSelectListener.class;
        clsArr[2] = WeakReference.class;
        clsArr[3] = String.class;
        clsArr[4] = String.class;
        clsArr[5] = String.class;
        clsArr[6] = MapSelectPopup.class;
        clsArr[7] = String.class;
        Class cls = Double.TYPE;
        clsArr[8] = cls;
        clsArr[9] = cls;
        clsArr[10] = String.class;
        clsArr[11] = String.class;
        clsArr[12] = String.class;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 5014831, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // Selecting the car entry sends the location to the car instead of opening a map app
        if (labelCar.equals(selectedLabel)) {
            if (listener != null) {
                // The listener is told 10 before the sync result is known, so it hears of the
                // choice even if the sync later fails.
                listener.onSelect(10);
            }
            // The popup is not dismissed here. It stays open until one of the sync callbacks below
            // dismisses it and shows a success or failure toast.
            CarSyncHelper syncHelper = new CarSyncHelper((Context) contextRef.get());
            syncHelper.sendSyncMessage(vin, carModel, content, new CarSyncHelper.SyncCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014824, new Class[0], Void.TYPE).isSupported) {
                        popup.dismiss();
                        ToastUtils.showShort(((Context) contextRef.get()).getResources().getString(R.string.sync_msg_success));
                    }
                }

                @Override
                public void onError(String msg) {
                    if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5014825, new Class[]{String.class}, Void.TYPE).isSupported) {
                        popup.dismiss();
                        ToastUtils.showShort(((Context) contextRef.get()).getResources().getString(R.string.sync_msg_fail));
                    }
                }
            });
            return;
        }
        if (labelBaidu.equals(selectedLabel)) {
            // Baidu gets the point converted from GCJ-02 to BD-09; the Gaode and QQ branches use
            // lat and lng unchanged. The address is URI-encoded before it goes into the link.
            double[] baiduLatLng = CoordinateUtil.gcj02ToBd09(lat, lng);
            intent = new Intent("android.intent.action.VIEW", Uri.parse("baidumap://map/direction?destination=latlng:" + baiduLatLng[0] + "," + baiduLatLng[1] + "|name:" + Uri.encode(address) + "&mode=driving&src=" + BaseApplication.getInstance().getPackageName()));
            navigationType = 3;
        } else if (labelGaode.equals(selectedLabel)) {
            // Start latitude and longitude are left empty in this link, so only the destination
            // comes from the arguments.
            intent = new Intent("android.intent.action.VIEW", Uri.parse("androidamap://route?sourceApplication=appName&slat=&slon=&sname=我的位置&dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(address) + "&dev=0&t=2"));
            navigationType = 1;
        } else {
            // Builds a driving route with the encoded address as the destination name and the
            // tocoord parameter set to "lat,lng".
            intent = new Intent("android.intent.action.VIEW", Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=&to=" + Uri.encode(address) + "&tocoord=" + lat + "," + lng + "&policy=0&referer=appName"));
            navigationType = 2;
        }
        ((Context) contextRef.get()).startActivity(intent);
        popup.dismiss();
        if (listener != null) {
            listener.onSelect(navigationType);
        }
    }

    /**
     * Runs as the popup's dismiss listener so the static field does not keep a popup that has
     * already closed.
     */
    private static void clearDialog() {
        dialog = null;
    }

    /**
     * Same as showMapChooserWithListener but with no listener, so no type code is reported after a
     * selection.
     */
    public static void showMapChooser(WeakReference<Context> contextRef, double lat, double lng, String address, String carModel, String content, String vin) {
        Object[] objArr = {contextRef, Double.valueOf(lat), Double.valueOf(lng), address, carModel, content, vin};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[7];
        clsArr[0] = WeakReference.class;
        Class cls = Double.TYPE;
        clsArr[1] = cls;
        clsArr[2] = cls;
        clsArr[3] = String.class;
        clsArr[4] = String.class;
        clsArr[5] = String.class;
        clsArr[6] = String.class;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 5014828, clsArr, Void.TYPE).isSupported) {
            return;
        }
        showMapChooserInternal(contextRef, lat, lng, address, carModel, content, vin, null);
    }

    public static void showMapChooserWithListener(WeakReference<Context> contextRef, double lat, double lng, String address, String carModel, String content, String vin, NavigationSelectListener listener) {
        Object[] objArr = {contextRef, Double.valueOf(lat), Double.valueOf(lng), address, carModel, content, vin, listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[8];
        clsArr[0] = WeakReference.class;
        Class cls = Double.TYPE;
        clsArr[1] = cls;
        clsArr[2] = cls;
        clsArr[3] = String.class;
        clsArr[4] = String.class;
        clsArr[5] = String.class;
        clsArr[6] = String.class;
        clsArr[7] = NavigationSelectListener.class;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 5014827, clsArr, Void.TYPE).isSupported) {
            return;
        }
        showMapChooserInternal(contextRef, lat, lng, address, carModel, content, vin, listener);
    }

    /**
     * Builds the menu in a fixed order: the car entry, then Baidu, Gaode and QQ, each only if its
     * package is installed. It then replaces any open popup with a new one.
     */
    private static void showMapChooserInternal(WeakReference<Context> contextRef, final double lat, final double lng, final String address, final String carModel, final String content, final String vin, NavigationSelectListener listener) {
        Object[] objArr = {contextRef, Double.valueOf(lat), Double.valueOf(lng), address, carModel, content, vin, listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[8];
        clsArr[0] = WeakReference.class;
        Class cls = Double.TYPE;
        clsArr[1] = cls;
        clsArr[2] = cls;
        clsArr[3] = String.class;
        clsArr[4] = String.class;
        clsArr[5] = String.class;
        clsArr[6] = String.class;
        clsArr[7] = NavigationSelectListener.class;
        // A null reference or a cleared context ends the call quietly, with no popup and no toast.
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 5014829, clsArr, Void.TYPE).isSupported || contextRef == null || contextRef.get() == null) {
            return;
        }
        // The same label strings are both the menu text and the keys that navigateOrSync matches
        // the selection against, so they must reach it unchanged.
        final String labelBaidu = contextRef.get().getResources().getString(R.string.hd_baidu);
        final String labelGaode = contextRef.get().getResources().getString(R.string.hd_gaode);
        final String labelQQ = contextRef.get().getResources().getString(R.string.hd_tengxun);
        String labelCar = contextRef.get().getResources().getString(R.string.sync_location_msg_car);
        List<String> maps = new ArrayList<>();
        boolean isInstallBaidu = isPackageInstalled("com.baidu.BaiduMap");
        boolean isInstallGaode = isPackageInstalled("com.autonavi.minimap");
        boolean isInstallQQ = isPackageInstalled("com.tencent.map");
        // The car entry needs both carModel and vin to be non-empty and does not depend on
        // installed apps. For example, carModel "A" with an empty vin gives no car entry.
        if (!TextUtils.isEmpty(carModel) && !TextUtils.isEmpty(vin)) {
            maps.add(labelCar);
        }
        AppLogger.infoFormat("导航推车机: type " + carModel + " 是否车主:" + CarNavigationHelper.canUseCarNavigation());
        if (isInstallBaidu) {
            maps.add(labelBaidu);
        }
        if (isInstallGaode) {
            maps.add(labelGaode);
        }
        if (isInstallQQ) {
            maps.add(labelQQ);
        }
        // With no car entry and no map app installed, only a toast is shown and no popup opens.
        if (maps.isEmpty()) {
            ToastUtils.showShortCenteredRes(R.string.hd_map_content);
            return;
        }
        MapSelectPopup mapSelectPopup = dialog;
        if (mapSelectPopup != null) {
            mapSelectPopup.dismiss();
            dialog = null;
        }
        final MapSelectPopup popup = new MapSelectPopup(contextRef.get());
        popup.setMapList(maps);
        // ShareActionCallback receives every navigate argument except selectedLabel. labelQQ is
        // not passed, which is why the QQ choice reaches the last branch of navigateOrSync.
        popup.setOnMapSelectListener(new ShareActionCallback(labelCar, listener, contextRef, vin, carModel, content, popup, labelBaidu, lat, lng, address, labelGaode));
        popup.setOnDismissListener(() -> clearDialog());
        popup.show();
        // The field is set only after show, so it always refers to a popup that has been shown.
        dialog = popup;
    }

    /**
     * Holds a latitude and longitude pair set through the constructor.
     */
    public static class WgsCoordinate {
        public static ChangeQuickRedirect changeQuickRedirect;
        private double wgLat;
        private double wgLon;

        public WgsCoordinate(double wgLat, double wgLon) {
            setWgLat(wgLat);
            setWgLon(wgLon);
        }

        public void setWgLat(double wgLat) {
            this.wgLat = wgLat;
        }

        public void setWgLon(double wgLon) {
            this.wgLon = wgLon;
        }

        @Override
        @NonNull
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014826, new Class[0], String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            // Formats as "lat,lon"; for example, (31.2, 121.5) gives "31.2,121.5".
            return this.wgLat + "," + this.wgLon;
        }
    }
}
