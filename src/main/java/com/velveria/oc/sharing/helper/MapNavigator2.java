/*
 * Opens a driving route to one destination in an installed Baidu, Gaode or Tencent map app, or
 * sends that destination to a car through CarSyncHelper instead. openMapNavigation and
 * openMapByCoordinate choose the app from a type string. showMapChooser and its two coordinate
 * wrappers instead list the installed apps in a MapSelectPopup and route the chosen title through
 * onMapChosen. Both paths convert the stored latitude and longitude with convertCoordinate,
 * according to the bean's source type, before building the app's URI, and log tracker events on
 * several branches. The static mapDialog field holds the last shown popup so that a new chooser
 * can dismiss it first.
 */
package com.velveria.oc.sharing.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.bean.MapShareBean;
import com.velveria.oc.map.widget.MapSelectPopup;
import com.hyphenate.helpdesk.R;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapNavigator2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target-app codes passed as convertCoordinate's mapType. Callers pick an app by the strings
     * "baidu", "gaode" and "tencent" or by a popup title; these ints only select the coordinate
     * system.
     */
    public static final int MAP_BAIDU = 1;
    public static final int MAP_GAODE = 2;
    public static final int MAP_TENCENT = 3;

    /**
     * The popup currently on screen, or null. It is set after show and cleared by the popup's
     * dismiss listener, so at most one chooser is tracked at a time.
     */
    private static MapSelectPopup mapDialog;

    /**
     * The context is held weakly and checked before use. mapType is compared with equals against
     * "baidu", "gaode" and "tencent", and any other string ends in the "error map type" toast.
     */
    public static void openMapNavigation(
            WeakReference<Context> context,
            MapShareBean mapShareBean,
            String mapType) {

        // If the proxy reports isSupported, the method returns before any check or intent; the
        // other proxied methods here behave the same way.
        if(PatchProxy.proxy(new Object[]{context,mapShareBean,mapType}, null, changeQuickRedirect, true, 5014840, new Class[]{WeakReference.class, MapShareBean.class, String.class}, void.class).isSupported) {
            return;
        }
        if(null == context || null == context.get() || null == mapShareBean){
            return;
        }
        // Only the app named by mapType is checked. A missing app gives the hd_map_content toast
        // and nothing else happens; for example, "gaode" with com.autonavi.minimap absent stops
        // here even if the other two apps are installed.
        if(!isPackageInstalled("com.baidu.BaiduMap") &&!TextUtils.isEmpty(mapType) && mapType.equals("baidu") ){
            ToastUtils.showShortCenteredRes(R.string.hd_map_content);
            return;
        }else if(!isPackageInstalled("com.autonavi.minimap") &&!TextUtils.isEmpty(mapType) &&  mapType.equals("gaode")){
            ToastUtils.showShortCenteredRes(R.string.hd_map_content);
            return;
        }else if(!isPackageInstalled("com.tencent.map") &&!TextUtils.isEmpty(mapType) &&  mapType.equals("tencent")){
            ToastUtils.showShortCenteredRes(R.string.hd_map_content);
            return;
        }

        // An address equal to the localized sync_location_msg_car text marks a request to send the
        // location to the car rather than navigate. No app is opened, and mapType is not used
        // after the install check.
        if(context.get().getResources().getString(R.string.sync_location_msg_car).equals(mapShareBean.getAddress())){
            CarSyncHelper carSyncHelper = new CarSyncHelper(context.get());
            // A toast is the only report of the result; each callback reads the context again
            // through the weak reference.
            carSyncHelper.sendSyncMessage(mapShareBean.getVin(), mapShareBean.getBusinessType(), mapShareBean.getContent(), new CarSyncHelper.SyncCallback(){
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onError(String msg) {
                    if(PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5014835, new Class[]{String.class}, void.class).isSupported) {
                        return;
                    }
                    ToastUtils.showShort(context.get().getResources().getString(R.string.sync_msg_fail));
                }

                @Override
                public void onSuccess() {
                    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014834, new Class[0], void.class).isSupported) {
                        return;
                    }
                    ToastUtils.showShort(context.get().getResources().getString(R.string.sync_msg_success));
                }
            });
            return;
        }

        // Stays null only when mapType matches none of the three names, which leads to the error
        // toast below.
        Intent intent = null;
        if(mapType.equals("baidu")){
            //百度地图
            double[] coords = convertCoordinate(mapShareBean.getSourceType(), MAP_BAIDU,
                    mapShareBean.getLat(), mapShareBean.getLng());
            // Baidu receives the destination as latlng:lat,lng plus a name, after conversion to
            // MAP_BAIDU's system. The address is URI-encoded so that characters such as & or | in
            // it do not split the query.
            intent = new Intent(Intent.ACTION_VIEW,Uri.parse("baidumap://map/direction?destination=latlng:"
                    +coords[0]+","+coords[1]+"|name:"+Uri.encode(mapShareBean.getAddress())+
                    "&mode=driving&src="+ BaseApplication.getInstance().getPackageName()));

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("type", "2");
            TrackerManager.getInstance().trackEventWithData("click_aRl23brib0", hashMap);
        }else if(mapType.equals("gaode")){
            //高德地图
            double[] coords = convertCoordinate(mapShareBean.getSourceType(), MAP_GAODE,
                    mapShareBean.getLat(), mapShareBean.getLng());
            // The start coordinates are left empty with a fixed start name; only the destination
            // is filled, using the coordinates converted for MAP_GAODE.
            intent = new Intent(Intent.ACTION_VIEW,Uri.parse( "androidamap://route?sourceApplication="+"appName"
                    +"&slat="+""+"&slon="+""+"&sname="+"我的位置"+"&dlat="+coords[0]+
                    "&dlon="+coords[1]+"&dname="+Uri.encode(mapShareBean.getAddress())+"&dev=0&t=2"));

        }else if(mapType.equals("tencent")){
            //腾讯地图
            double[] coords = convertCoordinate(mapShareBean.getSourceType(), MAP_TENCENT,
                    mapShareBean.getLat(), mapShareBean.getLng());
            // Tencent receives the encoded address as the destination name and lat,lng in tocoord.
            Uri uri =   Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=&to="+Uri.encode(mapShareBean.getAddress())+"&tocoord="+coords[0]+
                    ","+coords[1]+"&policy=0&referer="+"appName");
            intent = new Intent (Intent.ACTION_VIEW,uri);
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("type", "1");
            TrackerManager.getInstance().trackEventWithData("click_aRl23brib0", hashMap);
        }else {
            // An unknown type still logs a tracker event, with type "3", before the error toast.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("type", "3");
            TrackerManager.getInstance().trackEventWithData("click_aRl23brib0", hashMap);
        }
        if(null != intent){
            context.get().startActivity(intent);
        }else {
            ToastUtils.showShortCentered("error map type");
        }

    }

    /**
     * Wraps raw coordinates in a new bean marked with source type 2, so convertCoordinate changes
     * them only for Baidu, via gcj02ToBd09.
     */
    public static void  openMapByCoordinate(
            WeakReference<Context> context,
            double lat,double log,
            String address,
            String mapType) {
        if(PatchProxy.proxy(new Object[]{context,lat,log,address,mapType}, null, changeQuickRedirect, true, 5014838, new Class[]{WeakReference.class, double.class, double.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        MapShareBean mapShareBean = new MapShareBean();
        mapShareBean.setLat(lat);
        mapShareBean.setLng(log);
        mapShareBean.setAddress(address);
        mapShareBean.setSourceType(2);
        openMapNavigation(context, mapShareBean,mapType);
    }

    /**
     * getPackageInfo throws PackageManager.NameNotFoundException for an absent package, which the
     * catch turns into false; any other exception also yields false.
     */
    public static boolean isPackageInstalled(String packagename) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{packagename}, null, changeQuickRedirect, true, 5014842, new Class[]{String.class}, boolean.class);
        if(result.isSupported) {
            return (Boolean) result.result;
        }
        PackageInfo packageInfo;
        try {
            packageInfo = BaseApplication.getInstance().getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Handles a title picked in the popup. mapTitle is compared with the localized titles built in
     * showMapChooser: the sync title first, then Baidu, Gaode and Tencent. Unlike
     * openMapNavigation it does not check installation, because the popup lists only installed
     * apps. It dismisses the passed popup once the intent starts or the sync call answers.
     */
    private static void  onMapChosen(
            String sync_location_btn,
            WeakReference<Context> context,
            MapShareBean mapShareBean,
            MapSelectPopup mapDialog,
            String mapTitleBaidu,
            String mapTitleGaode,
            String mapTitleTencent,
            String mapTitle)
    {
        if(PatchProxy.proxy(new Object[]{sync_location_btn,context,mapShareBean,mapDialog,mapTitleBaidu,mapTitleGaode,mapTitleTencent,mapTitle}, null, changeQuickRedirect, true, 5014843, new Class[]{String.class, WeakReference.class, MapShareBean.class, MapSelectPopup.class, String.class, String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        //sync_location_btn
        if(sync_location_btn.equals(mapTitle)){
            CarSyncHelper carSyncHelper = new CarSyncHelper(context.get());
            carSyncHelper.sendSyncMessage(mapShareBean.getVin(), mapShareBean.getBusinessType(), mapShareBean.getContent(), new CarSyncHelper.SyncCallback(){
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onError(String msg) {
                    if(PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5014833, new Class[]{String.class}, void.class).isSupported) {
                        return;
                    }
                    // The popup stays open until the car sync answers, then closes on both
                    // outcomes.
                    mapDialog.dismiss();
                    ToastUtils.showShort(context.get().getResources().getString(R.string.sync_msg_fail));
                }

                @Override
                public void onSuccess() {
                    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014832, new Class[0], void.class).isSupported) {
                        return;
                    }
                    mapDialog.dismiss();
                    ToastUtils.showShort(context.get().getResources().getString(R.string.sync_msg_success));
                }
            });
            return;
        }

        Intent intent = null;
        if(mapTitleBaidu.equals(mapTitle)){
            //百度地图
            double[] coords = convertCoordinate(mapShareBean.getSourceType(), MAP_BAIDU,
                    mapShareBean.getLat(), mapShareBean.getLng());
            intent = new Intent(Intent.ACTION_VIEW,Uri.parse("baidumap://map/direction?destination=latlng:"
                    +coords[0]+","+coords[1]+"|name:"+Uri.encode(mapShareBean.getAddress())+
                    "&mode=driving&src="+ BaseApplication.getInstance().getPackageName()));

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("type", "2");
            TrackerManager.getInstance().trackEventWithData("click_aRl23brib0", hashMap);
        }else if(mapTitleGaode.equals(mapTitle)){
            //高德地图
            double[] coords = convertCoordinate(mapShareBean.getSourceType(), MAP_GAODE,
                    mapShareBean.getLat(), mapShareBean.getLng());
            intent = new Intent(Intent.ACTION_VIEW,Uri.parse( "androidamap://route?sourceApplication="+"appName"
                    +"&slat="+""+"&slon="+""+"&sname="+"我的位置"+"&dlat="+coords[0]+
                    "&dlon="+coords[1]+"&dname="+Uri.encode(mapShareBean.getAddress())+"&dev=0&t=2"));

        }else if(mapTitleTencent.equals(mapTitle)){
            //腾讯地图
            double[] coords = convertCoordinate(mapShareBean.getSourceType(), MAP_TENCENT,
                    mapShareBean.getLat(), mapShareBean.getLng());
            Uri uri =   Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=&to="+Uri.encode(mapShareBean.getAddress())+"&tocoord="+coords[0]+
                    ","+coords[1]+"&policy=0&referer="+"appName");
            intent = new Intent (Intent.ACTION_VIEW,uri);
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("type", "1");
            TrackerManager.getInstance().trackEventWithData("click_aRl23brib0", hashMap);
        }else {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("type", "3");
            TrackerManager.getInstance().trackEventWithData("click_aRl23brib0", hashMap);
        }
        if(null != intent){
            context.get().startActivity(intent);
            // Dismissed only after startActivity returns; on the error path below, the popup stays
            // open.
            mapDialog.dismiss();
        }else {
            ToastUtils.showShortCentered("error map type");
        }
    }

    /**
     * Runs from each popup's dismiss listener and clears the field whichever popup was dismissed.
     */
    private static void  clearMapDialog() {
        mapDialog = null;
    }

    /**
     * Source type 1 marks lat and lng as BD09, so they pass unchanged to Baidu and go through
     * bd09ToGcj02 for Gaode and Tencent.
     */
    public static void  showMapChooserByCoords(WeakReference<Context> context, double lat,double lng,String address) {
        if(PatchProxy.proxy(new Object[]{context,lat,lng,address}, null, changeQuickRedirect, true, 5014836, new Class[]{WeakReference.class, double.class, double.class, String.class}, void.class).isSupported) {
            return;
        }
        MapShareBean mapShareBean = new MapShareBean();
        mapShareBean.setLng(lng);
        mapShareBean.setLat(lat);
        mapShareBean.setAddress(address);
        mapShareBean.setSourceType(1);
        showMapChooser(context,mapShareBean);
    }

    /**
     * Builds the chooser list in a fixed order: the sync entry, then Baidu, Gaode and Tencent,
     * each only if its package is installed. For example, with only Gaode installed and a bean
     * carrying both a business type and a VIN, the popup shows the sync entry and the Gaode title.
     */
    public static void  showMapChooser(WeakReference<Context> context, MapShareBean mapShareBean) {
        if(PatchProxy.proxy(new Object[]{context,mapShareBean}, null, changeQuickRedirect, true, 5014839, new Class[]{WeakReference.class, MapShareBean.class}, void.class).isSupported) {
            return;
        }
        if(null == context || null == context.get() || null == mapShareBean){
            return;
        }
        String mapTitleBaidu = context.get().getResources().getString(R.string.hd_baidu);
        String mapTitleGaode = context.get().getResources().getString(R.string.hd_gaode);
        String mapTitleTencent = context.get().getResources().getString(R.string.hd_tengxun);
        String sync_location_btn = context.get().getResources().getString(R.string.sync_location_msg_car);
        List<String> mapList = new ArrayList<>();
        boolean hasBaidu = isPackageInstalled("com.baidu.BaiduMap");
        boolean hasGaode = isPackageInstalled("com.autonavi.minimap");
        boolean hasTencent = isPackageInstalled("com.tencent.map");
        // The sync entry needs both a business type and a VIN, since onMapChosen passes them to
        // CarSyncHelper.
        if (!TextUtils.isEmpty(mapShareBean.getBusinessType()) && !TextUtils.isEmpty(mapShareBean.getVin())) {
            mapList.add(sync_location_btn);
        }
        if(hasBaidu){
            mapList.add(mapTitleBaidu);
        }
        if(hasGaode){
            mapList.add(mapTitleGaode);
        }
        if(hasTencent){
            mapList.add(mapTitleTencent);
        }
        // With no installed app and no sync entry there is only a toast, and any popup already on
        // screen is left as it is.
        if(mapList.isEmpty()){
            ToastUtils.showShortCenteredRes(R.string.hd_map_content);
            return;
        }
        // The previous chooser is dismissed before a new one is created, so repeated calls do not
        // leave two choosers open.
        if(null != mapDialog){
            mapDialog.dismiss();
            mapDialog = null;
        }

        MapSelectPopup popup = new MapSelectPopup(context.get());
        popup.setMapList(mapList);
        // The lambdas capture popup, not the static field. Each popup therefore dismisses
        // itself even after the field points to a newer popup.
        popup.setOnMapSelectListener((mapTitle) -> onMapChosen(sync_location_btn,context,mapShareBean,popup,
                mapTitleBaidu,mapTitleGaode,mapTitleTencent,mapTitle));
        // Clearing on dismiss keeps mapDialog from pointing to a closed popup.
        popup.setOnDismissListener(() -> clearMapDialog());
        popup.show();
        // Assigned after show, so the next showMapChooser call can dismiss this popup.
        mapDialog = popup;
    }

    /**
     * Same as showMapChooserByCoords except for source type 2, which treats lat and lng as GCJ02.
     * On this path the address is used only as the destination label in the app URI.
     */
    public static void showMapChooserByAddress(WeakReference<Context> context, double lat,double lng,String address) {

        if(PatchProxy.proxy(new Object[]{context,lat,lng,address}, null, changeQuickRedirect, true, 5014837, new Class[]{WeakReference.class, double.class, double.class, String.class}, void.class).isSupported) {
            return;
        }
        MapShareBean mapShareBean = new MapShareBean();
        mapShareBean.setLat(lat);
        mapShareBean.setLng(lng);
        mapShareBean.setAddress(address);
        mapShareBean.setSourceType(2);
        showMapChooser(context,mapShareBean);
    }

    /**
     * Returns {lat, lng} in the target system. Any coordType other than 1 or 2, or any mapType
     * other than the three constants, returns the input unchanged. For example, coordType 2 with
     * MAP_BAIDU goes through gcj02ToBd09, while coordType 2 with MAP_TENCENT keeps the input.
     */
    private static double[] convertCoordinate(int coordType, int mapType, double lat, double lng) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{coordType,mapType,lat,lng}, null, changeQuickRedirect, true, 5014841, new Class[]{int.class, int.class, double.class, double.class}, double[].class);
        if(result.isSupported) {
            return (double[]) result.result;
        }
        // coordType: 1-BD09, 2-GCJ02
        // mapType: 1-百度地图(BD09), 2-高德地图(GCJ02), 3-腾讯地图(GCJ02)

        if (coordType == 1) {
            // 原始为百度地图坐标
            if (mapType == MAP_BAIDU) {
                return new double[]{lat, lng};
            } else if (mapType == MAP_GAODE) {
                return com.velveria.oc.m01.common.util.CoordinateUtil.bd09ToGcj02(lat, lng);
            } else if (mapType == MAP_TENCENT) {
                return com.velveria.oc.m01.common.util.CoordinateUtil.bd09ToGcj02(lat, lng);
            }
        } else if (coordType == 2) {
            // 原始为高德地图坐标
            if (mapType == MAP_BAIDU) {
                return com.velveria.oc.m01.common.util.CoordinateUtil.gcj02ToBd09(lat, lng);
            } else if (mapType == MAP_GAODE) {
                return new double[]{lat, lng};
            } else if (mapType == MAP_TENCENT) {
                return new double[]{lat, lng};
            }
        }
        // Reached for an unknown coordType or mapType; no conversion is attempted.
        return new double[]{lat, lng};
    }
}
