/*
 * Keeps one shared controller for a single AMap map view. Attaching a view takes its map and UI
 * settings, loads two style files from the app assets into one reused style options object,
 * applies that style and turns off the location button, zoom controls, rotation and tilt.
 * detachMapView drops those references, and getCenterLatLng projects the screen centre onto
 * whichever map is attached, falling back to (0,0) when none is.
 */
package com.velveria.oc.sharing.helper;

import android.graphics.Point;

import com.jalsania.base.utils.DeviceUtils2;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.velveria.oc.m01.app.M01Application;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.IOException;
import java.io.InputStream;

public class AMapController {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One options object is reused across every attach; each attach overwrites its style data and
     * extra data rather than creating a new object.
     */
    private CustomMapStyleOptions styleOptions = new CustomMapStyleOptions();
    protected AMap aMap;
    private UiSettings uiSettings;
    private MapView mapView;

    /**
     * INSTANCE is created when this nested class is first initialised, which happens on the first
     * getInstance call, so no locking is needed.
     */
    public static class SingletonHolder {

        private static final AMapController INSTANCE = new AMapController();

        private SingletonHolder() {

        }

        static AMapController get() {
            return INSTANCE;
        }
    }

    public static AMapController getInstance() {
        return SingletonHolder.get();
    }

    /**
     * The view must be non-null, since getMap is called on it directly. Both style files are read
     * before setEnable and setCustomMapStyle so the bytes are already in styleOptions when the
     * style is applied.
     */
    public void attachMapView(MapView mapView) {

        // When the proxy reports isSupported, the whole setup is skipped and none of the fields
        // are set.
        if(PatchProxy.proxy(new Object[]{mapView}, this, changeQuickRedirect, false, 5006178, new Class[]{MapView.class}, void.class).isSupported) {
            return;
        }
        this.mapView = mapView;
        this.aMap = mapView.getMap();
        this.uiSettings = aMap.getUiSettings();
        loadStyle("roadRescue_style.data");
        loadExtraStyle("roadRescue_style_extra.data");

        styleOptions.setEnable(true);
        aMap.setCustomMapStyle(styleOptions);

        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
    }

    /**
     * Clears mapView, aMap and uiSettings set by attachMapView.
     */
    public void detachMapView() {

        if (null != mapView) {
            mapView = null;
        }
        aMap = null;
        uiSettings = null;
    }

    /**
     * Reads the whole asset into a buffer sized by available() and stores it as the style's extra
     * data; an IOException is only printed and leaves the previous extra data in place.
     */
    private void loadExtraStyle(String fileName) {

        if(PatchProxy.proxy(new Object[]{fileName}, this, changeQuickRedirect, false, 5006179, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        InputStream inputStream = null;
        try {
            inputStream = M01Application.getInstance3().getAssets().open(fileName);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            if (styleOptions != null) {
                styleOptions.setStyleExtraData(b);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same read-and-store steps as loadExtraStyle, but fills the main style data.
     */
    public void loadStyle(String fileName) {

        if(PatchProxy.proxy(new Object[]{fileName}, this, changeQuickRedirect, false, 5006180, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        InputStream inputStream = null;
        try {
            inputStream = M01Application.getInstance3().getAssets().open(fileName);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            if (styleOptions != null) {
                styleOptions.setStyleData(b);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the full screen size, not the map view size, so the result is the map point under the
     * screen centre. For example, a 1080x2340 screen gives point (540, 1170), which the projection
     * turns into a LatLng.
     */
    public LatLng getCenterLatLng() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006181, new Class[0], LatLng.class);
        if(result.isSupported) {
            return (LatLng) result.result;
        }
        //得到整个地图的中心点
        int width = DeviceUtils2.getScreenWidth(M01Application.getInstance3());
        int height = DeviceUtils2.getScreenHeight(M01Application.getInstance3());
        int x = width / 2;//求出地图的中心点((width/2,height/2)就是中心点的经纬度)
        int y = height / 2;//求出地图的中心点((width/2,height/2)就是中心点的经纬度)
        Point centerPoint = new Point(x, y);
        //将屏幕中心点坐标转为地图上的经纬度

        if(aMap != null) {
            return aMap.getProjection().fromScreenLocation(centerPoint);
        }

        // Without an attached map (never attached, or after detachMapView) this returns latitude
        // and longitude 0 instead of null.
        return new LatLng(0,0);
    }

    /**
     * Private, so the holder's INSTANCE is the only instance.
     */
    private AMapController() {
    }

}
