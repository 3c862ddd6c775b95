/*
 * Wraps an AMap MapView in a FrameLayout that it fills, and registers that map with the shared
 * AMapController as soon as the map is built. Every constructor runs the same setup. The class
 * implements LifecycleObserver, so a host must add it to a Lifecycle before the resume, pause and
 * destroy callbacks reach the map.
 */
package com.velveria.oc.m01.view.gui.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.amap.api.maps.MapView;
import com.velveria.oc.sharing.helper.AMapController;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * @Description 地图封装类
 */
public class M01MapView extends FrameLayout implements LifecycleObserver {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once per instance by initMapView. It stays null if the proxy check returns early,
     * which is why every lifecycle method tests it first.
     */
    private MapView mapView;

    public M01MapView(@NonNull Context context) {
        super(context);
        initMapView(context);
    }

    public M01MapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initMapView(context);
    }

    public M01MapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMapView(context);
    }

    /**
     * @Description 初始化地图容器
     */
    private void initMapView(Context context) {
        // When the proxy reports the call as supported, setup is skipped: no map is created, added
        // as a child or attached to the controller.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5009602,
                new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        mapView = new MapView(context);
        mapView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mapView);
        // Hands the controller the same instance that getMapView returns, so the controller and
        // this view act on one map.
        AMapController.getInstance().attachMapView(mapView);
    }

    /**
     * @Description 获取mapview
     */
    public MapView getMapView() {
        return mapView;
    }

    /**
     * Runs when the observed lifecycle reaches ON_RESUME and forwards that event to the map, so
     * the map's state follows the host screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009603, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009604, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * Forwards ON_DESTROY to the map, and nothing here creates a new map afterwards.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009605, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
