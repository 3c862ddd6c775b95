/*
 * Shows a vehicle's parked position on an AMap map next to the phone's own position, with a photo
 * panel (CarPhotoView) and actions to share the spot or navigate to it. launch packs the car's
 * details into intent extras, and initEventAndData reads them back, builds the map, then either
 * asks the presenter for location and photo (online) or replays the cached location (offline).
 * Presenter callbacks such as onVehicleLocation convert GPS coordinates to map coordinates, update
 * carLatLng, the distance text and the car marker, while the location callback in startLocating
 * keeps currentLatLng up to date. carLatLng and currentLatLng are the shared state read by the
 * share URL, the distance text and navigation. onStart schedules the tagged photo-poll timer and
 * onStop cancels it, and take-photo results are re-queried every second through refreshRunnable on
 * handler.
 */
package com.velveria.oc.m01.view.gui.car.position;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.data.bean.LocationInfo;
import com.velveria.car.entity.requestbody.TakePhoneReq;
import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.car.entity.responsebody.TakePhotoResultRes;
import com.velveria.car.entity.responsebody.VehicleLocationRes;
import com.velveria.car.entity.responsebody.VehiclePhotoRes;
import com.velveria.car.entity.responsebody.VehiclePicturesRes;
import com.velveria.car.utils.NumberFormatter;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.app.AppConfig;
import com.velveria.oc.m01.businessutils.TimerManager;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.common.location.GaoDeLocationHelper;
import com.velveria.oc.m01.common.permissions.PermissionRequester;
import com.velveria.oc.m01.common.util.CoordinateUtil;
import com.velveria.oc.m01.helper.NavigationHelper;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.model.ShareModel;
import com.velveria.oc.vehicle.helper.VehicleCache;
import com.velveria.oc.m01.vehicle.manager.VehicleManager;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.gui.car.home.widget.CarPhotoView;
import com.velveria.oc.m01.view.widget.OperationPopup;
import com.google.gson.Gson;
import com.prilania.android.tracker.Tracker;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;

import app.share.WeiboShareCallback;
import logging.Logger2;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Besides launch, the activity is reachable through this router path; in both cases
 * initEventAndData reads its input from the intent extra keys written in launch.
 */
@Route(path = "/vehicle/position")
public class CarPositionActivity extends BaseActivity
        implements CarPositionContract.CarPositionView, CarPhotoView.CarLocationCallback {

	/**
	 * Passed into the PatchProxy.proxy call at the top of each method; whenever that call reports
	 * isSupported, the method returns at once (or returns the proxied result) without running its
	 * own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 车辆停车位置的图标
	 */
	private BitmapDescriptor carIcon;

	/**
	 * Bound by ButterKnife; onCreate forwards the saved state to it, and onDestroy destroys and
	 * nulls it, which is why onPause and onResume check for null.
	 */
	@BindView(R.id.mMapView)
    TextureMapView mMapView;
	@BindView(R.id.mCarPhotoView)
	CarPhotoView mCarPhotoView;

	/**
	 * 地图车辆位置的标记
	 */
	private Marker carMarker;

	/**
	 * Obtained from mMapView in initMap; updateCarMarker and moveToCurrentLocation do nothing
	 * while it is still null.
	 */
	private AMap aMap;

	//车辆位置
	private LatLng carLatLng;

	//手机位置
	private LatLng currentLatLng;
	//初始位置 定位成功之前的位置
	private LatLng initialLatLng;
	//分享弹框
	private OperationPopup sharePopup;
	//物料号
	private String materialNumber;

	/**
	 * Together with carLocationView, shifted vertically by setControlsTranslation so the map
	 * buttons follow the photo panel.
	 */
	private ImageView myLocationView;

	private ImageView carLocationView;

	private PermissionRequester permissionRequester;

	/**
	 * Taken from the "mVehicleImg" extra, otherwise filled by loadHeadTowardsImage;
	 * shareCarPosition sends it as the share image.
	 */
	private String headTowardsImageUrl;

	private String vin;

	private String address;

	private String city;

	/**
	 * When non-empty, updateCarMarker loads this image through Glide for the marker instead of the
	 * bundled drawable.
	 */
	private String carImageUrl;

	/**
	 * Built in initMap and reapplied by the location callback on every fix.
	 */
	private MyLocationStyle myLocationStyle;

	private String vehicleName;

	private DynamicinfoRes dynamicInfo;

	/**
	 * Used by initMap, animateCameraTo and moveToCurrentLocation, so every explicit recentering
	 * ends at the same zoom level.
	 */
	private static final int DEFAULT_ZOOM = 19;

	/**
	 * Created in initEventAndData; refreshRunnable is posted on it with one-second delays while a
	 * photo result is awaited.
	 */
	private Handler handler;

	/**
	 * Set by takePhoto; while it is above 0, each onPhotoInfo that reports support and permission
	 * tracks the elapsed time, e.g. takePhoto at 10000 ms and photo info at 14500 ms report 4500.
	 */
	private long lastPhotoRequestTime;
	/**
	 * Only the first updateCarMarker call pans the camera to the car, so later location refreshes
	 * leave the user's view alone.
	 */
	boolean isFirstCameraMove = true;

	/**
	 * fetchDynamicInfo does nothing while this is false; onStart sets it to true and onStop sets
	 * it to whether the app is still in the foreground.
	 */
	private boolean shouldRefresh = true;

	/**
	 * Stays true until the first non-null onTakePhotoResult; while true, onPhotoInfo queries the
	 * take-photo result on its own and failure reasons are not toasted.
	 */
	private boolean autoTakePhoto = true;

	/**
	 * Posted by onTakePhotoResult, onPollFailed and onPollTick; onPollTick removes any pending
	 * copy first so that path keeps at most one queued.
	 */
	private final Runnable refreshRunnable = new CarPositionActivity$RefreshRunnable(this);

	/**
	 * Static entry point that lets holders of an activity reference run the private
	 * fetchDynamicInfo; the time argument is forwarded as dist.
	 */
	public static void triggerFetchDynamicInfo(CarPositionActivity activity, long time) {
		activity.fetchDynamicInfo(time);
	}

	/**
	 * These static getters and setters expose private state outside instance code; the anonymous
	 * location callback in startLocating uses getAMap, getLocationStyle, setCurrentLatLng,
	 * getCarLatLng, getCurrentLatLng and getVin.
	 */
	static AMap getAMap(CarPositionActivity activity) {
		return activity.aMap;
	}

	static BitmapDescriptor getCarIcon(CarPositionActivity activity) {
		return activity.carIcon;
	}

	static LatLng getCarLatLng(CarPositionActivity activity) {
		return activity.carLatLng;
	}

	static Marker getMarker(CarPositionActivity activity) {
		return activity.carMarker;
	}

	static String getVin(CarPositionActivity activity) {
		return activity.vin;
	}

	static LatLng getCurrentLatLng(CarPositionActivity activity) {
		return activity.currentLatLng;
	}

	static MyLocationStyle getLocationStyle(CarPositionActivity activity) {
		return activity.myLocationStyle;
	}

	static void setCarIcon(CarPositionActivity activity, BitmapDescriptor descriptor) {
		activity.carIcon = descriptor;
	}

	static void setMarker(CarPositionActivity activity, Marker marker) {
		activity.carMarker = marker;
	}

	static void setCurrentLatLng(CarPositionActivity activity, LatLng latLng) {
		activity.currentLatLng = latLng;
	}

	/**
	 * Like the accessors above, these three wrappers let callers holding the activity reach its
	 * private camera, share and locating methods.
	 */
	static void triggerMoveToCurrentLocation(CarPositionActivity activity) {
		activity.moveToCurrentLocation();
	}

	static void triggerShareCarPosition(CarPositionActivity activity) {
		activity.shareCarPosition();
	}

	static void triggerStartLocating(CarPositionActivity activity) {
		activity.startLocating();
	}

	/**
	 * 定时刷新
	 */
	private void schedulePhotoPolling() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010471, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// Schedules a PhotoPollTask after 2000 ms under the tag that onStop cancels, so each start
		// of the activity arms the poll and each stop disarms it.
		TimerManager.getInstance().schedule(2000L, "time_tag8", new PhotoPollTask(this));
	}

	/**
	 * Writes every argument as an extra under the key initEventAndData reads; latitude and
	 * longitude travel as "mLatLng" and "mLatLng1", and dynamicInfo is read back with
	 * getSerializableExtra.
	 */
	public static void launch(Context context, double latitude, double longitude, DynamicinfoRes dynamicInfo, String materialNumber, String vehicleName,
	                          String vehicleImg, String carImg, String vin, String city, String address) {
		if (PatchProxy.proxy(new Object[]{context, latitude, longitude, dynamicInfo,  materialNumber,vehicleName,vehicleImg,  carImg,  vin,  city,  address}, null, changeQuickRedirect, true, 164010452, new Class[]{Context.class, double.class, double.class, DynamicinfoRes.class,String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		Intent intent = new Intent(context, CarPositionActivity.class);
		intent.putExtra("car_vin", vin);
		intent.putExtra("car_city", city);
		intent.putExtra("car_img", carImg);
		intent.putExtra("mMaterialNumber", materialNumber);
		intent.putExtra("mVehicleImg", vehicleImg);
		intent.putExtra("car_vehiceName", vehicleName);
		intent.putExtra("temp_dynamicinfoRes", dynamicInfo);
		intent.putExtra("car_address", address);
		intent.putExtra("mLatLng", latitude);
		intent.putExtra("mLatLng1", longitude);
		context.startActivity(intent);
	}
	private void fetchDynamicInfo(long dist) {
	    if (PatchProxy.proxy(new Object[]{new Long(dist)}, this, changeQuickRedirect, false, 164010486, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Skips the request when offline, before a presenter exists, or while shouldRefresh is
		// false after the app left the foreground.
		if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance()) || this.presenter == null || !this.shouldRefresh) {
			return;
		}
		VehiclesBaseBean defaultVehicle = VehicleManager.getInstance().getDefaultVehicle();
		if (defaultVehicle == null) {
			return;
		}
		// Requests only when the current default vehicle has this screen's VIN, so a different
		// default vehicle never drives this map.
		if (!TextUtils.isEmpty(defaultVehicle.getVin()) && defaultVehicle.getVin().equals(this.vin)) {
			((CarPositionPresenter) this.presenter).requestVehicleLocation(this.vin);
		}
	}
	//动画的方式切换当前地图中心点
	private void animateCameraTo(LatLng latLng) {
	    if (PatchProxy.proxy(new Object[]{latLng}, this, changeQuickRedirect, false, 164010470, new Class[]{LatLng.class}, Void.TYPE).isSupported) {
			return;
		}
		// Centers on the car and also resets the zoom to DEFAULT_ZOOM, unlike the plain newLatLng
		// move in updateCarMarker which keeps the zoom.
		aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));
	}

	/**
	 * Puts the car marker at carLatLng turned by the heading dir; with a car image URL, Glide
	 * loads the bitmap asynchronously into a target given dir and the position, otherwise the
	 * marker is rebuilt right away from the bundled drawable.
	 */
	private void updateCarMarker(LatLng carLatLng, float dir) {
		if (PatchProxy.proxy(new Object[]{carLatLng, new Float(dir)}, this, changeQuickRedirect, false, 164010469, new Class[]{LatLng.class, Float.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		if (aMap == null) {
			return;
		}
		//第一次启动的时候需要动画把地图移到车辆位置，之后的更新不需要。
		if (isFirstCameraMove) {
			// Cleared before the animation call so no later update repeats the pan.
			isFirstCameraMove = false;
			aMap.animateCamera(CameraUpdateFactory.newLatLng(carLatLng));
		}
		if (!TextUtils.isEmpty(carImageUrl)) {
			com.bumptech.glide.Glide.with(this).asBitmap().load(carImageUrl).into(new CarPositionActivity$CarIconTarget(this, dir, carLatLng));
		} else {
			try {
				//清除原来的车辆停车位置标志
				if (carMarker != null && !carMarker.isRemoved()) {
					// Removing the old marker first keeps a single car marker on the map across
					// repeated location updates.
					carMarker.remove();
				}
				//如果BitmapDescriptor就使用原来的，原来的为空就根据资源R.drawable.img_car_location去创建。
				if (carIcon == null) {
					carIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_car_location));
				}
				// The angle is 360 minus the heading, e.g. dir 90 gives rotateAngle 270; the
				// 0.5,0.5 anchor centers the icon on the position so it turns about the car, and
				// zIndex -1 keeps it under markers with a higher z-index.
				MarkerOptions markerOptions = new MarkerOptions().rotateAngle(360 - dir).position(carLatLng).icon(carIcon).zIndex(-1.f).draggable(false).anchor(0.5f, 0.5f);
				// The reference is kept so the next update can remove this marker.
				carMarker = aMap.addMarker(markerOptions);
			} catch (Exception e) {
			}
		}
	}


	/**
	 * 移动的当前的位置
	 */
	private void moveToCurrentLocation() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010482, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		if (aMap != null) {
			// Uses the latest fix stored by the location callback.
			aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, DEFAULT_ZOOM));
		}
	}
	/**
	 * 上报拍照重拍时长
	 */
	private void reportRetakeDuration(long duration) {
		if (PatchProxy.proxy(new Object[]{new Long(duration)}, this, changeQuickRedirect, false, 164010485, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		try {
			// Sends one tracker event carrying the elapsed milliseconds, the account id and this
			// screen's VIN.
			String accountId = ModelManager.getInstance().getUserStore().getAccountId();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("duration", duration);
			jsonObject.put("account_id", accountId);
			jsonObject.put("vin", vin);

			Tracker.getInstance().track("ParkingPhoto_Retake_Duration", jsonObject);
		} catch (JSONException e) {
			// A JSON failure only prints the trace; no event is sent.
			e.printStackTrace();
		}
	}


	/**
	 * 构建分享url
	 */
	private String buildShareUrl() {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010468, new Class[]{}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// An empty result tells shareCarPosition to abort; it already checks both positions, so
		// this guards other callers.
		if (currentLatLng == null || carLatLng == null) {
			return "";
		}
		String carAddress = address;
		String carCity = city;
		// Missing address or city is replaced by localized placeholder text so the URL parameters
		// are never empty.
		if (TextUtils.isEmpty(carAddress)) {
			carAddress = getString(R.string.un_get_address);
		}
		if (TextUtils.isEmpty(carCity)) {
			carCity = getString(R.string.un_get_city);
		}
		//encode
		try {
			// Encoding keeps non-ASCII text and reserved characters such as & or = from breaking
			// the query; if encoding fails the raw text is used.
			carAddress = URLEncoder.encode(carAddress, "utf-8");
			carCity = URLEncoder.encode(carCity, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(ApiConfig.WEB_HOST);
		urlBuilder.append(AppConfig.CAR_POSITION_SHARE_PATH);
		//位置传参时经纬度顺序交换
		double[] currentLatLngArr = CoordinateUtil.gcj02ToBd09(currentLatLng.latitude, currentLatLng.longitude);
		double[] carLatLngArr = CoordinateUtil.gcj02ToBd09(carLatLng.latitude, carLatLng.longitude);
		urlBuilder.append("?currentposition=");
		// Index 1 is written before index 0, so the pair goes out longitude first, e.g. a
		// converted pair {31.2, 121.4} becomes currentposition=121.4,31.2; the car position
		// follows the same rule.
		urlBuilder.append(currentLatLngArr[1]);
		urlBuilder.append(",");
		urlBuilder.append(currentLatLngArr[0]);
		urlBuilder.append("&carposition=");
		urlBuilder.append(carLatLngArr[1]);
		urlBuilder.append(",");
		urlBuilder.append(carLatLngArr[0]);
		//物料号
		if (!TextUtils.isEmpty(materialNumber)) {
			urlBuilder.append("&materialNumber=");
			urlBuilder.append(materialNumber);
		}
		//距离
		double distance = AMapUtils.calculateLineDistance(currentLatLng, carLatLng);
		String distanceStr = null;
		if (distance != Double.NEGATIVE_INFINITY && distance != Double.NaN) {
			if (distance >= 1000) {
				distanceStr = String.format("%.1f", distance / 1000) + getString(R.string.km);
			} else {
				distanceStr = String.format("%s%s", ((int) distance), getString(R.string.m));
			}
		}
		if (!TextUtils.isEmpty(distanceStr)) {
			urlBuilder.append("&distance=");
			urlBuilder.append(distanceStr);
		}
		//地址
		urlBuilder.append("&address=").append(carAddress).append("&city=").append(carCity);
		String shareUrl = urlBuilder.toString();
		Logger2.debug("分享的url    " + shareUrl);
		return shareUrl;
	}

	/**
	 * 分享车辆停车位置
	 */
	private void shareCarPosition() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010467, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		Logger2.info(CarPositionActivity.class, "shareCarPosition");
		// Each missing position gets its own toast so the user can tell whether the phone fix or
		// the car location is lacking.
		if (currentLatLng == null) {
			ToastUtils.show(getString(R.string.current_location_defeat));
			return;
		}
		if (carLatLng == null) {
			ToastUtils.show(getString(R.string.get_vehicle_location_defeat));
			return;
		}
		String shareUrl = buildShareUrl();
		if (TextUtils.isEmpty(shareUrl)) {
			return;
		}
		if (sharePopup == null) {
			// Created once and reused; onActivityResult needs this same instance to hand share
			// results back to its share core.
			sharePopup = new OperationPopup(this, OperationPopup.Operation.SHARE);
		}
		Logger2.info(CarPositionActivity.class, "share url" + shareUrl);
		ShareModel shareInfo = new ShareModel();
		shareInfo.url = shareUrl;
		String userName = ModelManager.getInstance().getUserStore().getUserName();
		// Title and description fall back to empty strings when the user name or vehicle name is
		// missing.
		String shareTitle = !TextUtils.isEmpty(userName) ? userName + getString(R.string.share_vehicle_location) : "";
		String desc = !TextUtils.isEmpty(vehicleName) ? vehicleName + getString(R.string.is_location) : "";
		shareInfo.description = desc;
		shareInfo.title = shareTitle;
		shareInfo.imageUrl = headTowardsImageUrl;
		shareInfo.type = 17;
		sharePopup.bindModel(shareInfo);
		if (mCarPhotoView != null) {
			// The popup opens only while the photo panel is bound.
			sharePopup.show4();
		}
	}


	/**
	 * Stops any earlier location session before starting a new one whose callback stores the phone
	 * position and refreshes the distance shown in the panel.
	 */
	private void startLocating() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010455, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		//显示当前的位置
		aMap.setMyLocationEnabled(true);
		//停止上一次定位
		GaoDeLocationHelper.getInstance().stopLocation();
		//定位回调
		GaoDeLocationHelper.getInstance().startLocation(this, new GaoDeLocationHelper.LocationCallback() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void getLocationInfo(LocationInfo locationInfo) {
			    if (PatchProxy.proxy(new Object[]{locationInfo}, this, changeQuickRedirect, false, 164010445, new Class[]{LocationInfo.class}, Void.TYPE).isSupported) {
					return;
				}
				if (locationInfo == null) {
					// A null fix is logged to disk and ignored, leaving currentLatLng at its
					// previous value.
					Logger2.logToDisk("getLocationFail", "locationInfo is null", Disk.getSingleton());
					return;
				}
				// Each fix re-enables the my-location layer and reapplies the style built in
				// initMap before storing the new phone position.
				getAMap(CarPositionActivity.this).setMyLocationEnabled(true);
				getAMap(CarPositionActivity.this).setMyLocationStyle(getLocationStyle(CarPositionActivity.this));
				setCurrentLatLng(CarPositionActivity.this, new LatLng(locationInfo.getCurrentLat(), locationInfo.getCurrentLon()));

				// The distance text needs the car position too; until onVehicleLocation has run
				// only currentLatLng is updated, using the same km/m formatting as buildShareUrl.
				if (CarPositionActivity.this.mCarPhotoView != null && getCarLatLng(CarPositionActivity.this) != null) {
					double distance = AMapUtils.calculateLineDistance(getCurrentLatLng(CarPositionActivity.this), getCarLatLng(CarPositionActivity.this));
					if (distance != Double.NEGATIVE_INFINITY && distance != Double.NaN) {
						String distanceAndUnit;
						if (distance >= 1000) {
							distanceAndUnit = String.format("%.1f", distance / 1000) + CarPositionActivity.this.getString(R.string.km);
						} else {
							distanceAndUnit = String.format("%s%s", ((int) distance), CarPositionActivity.this.getString(R.string.m));
						}
						CarPositionActivity.this.mCarPhotoView.setCarLocation(getCarLatLng(CarPositionActivity.this), distanceAndUnit, getVin(CarPositionActivity.this));
					}
				}
			}

			@Override
			public void getLocationFail(int errCode) {
			    if (PatchProxy.proxy(new Object[]{new Integer(errCode)}, this, changeQuickRedirect, false, 164010446, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
					return;
				}
				// A failure is only logged to disk; the map keeps the last known phone position.
				Logger2.logToDisk("getLocationFail", "location Error, ErrCode:" + errCode, Disk.getSingleton());
			}
		}, false);
	}


	@Override
	public int getLayout() {
	    return R.layout.activity_car_position;
	}


	/**
	 * 更新最新的状态
	 *
	 * @param mDynamicinfoRes 最新的状态
	 */
	@Subscriber(tag = "temp_dynamicinfoRes_BASE")
	private void onDempRes(DynamicinfoRes mDynamicinfoRes) {
	    if (PatchProxy.proxy(new Object[]{mDynamicinfoRes}, this, changeQuickRedirect, false, 164010483, new Class[]{DynamicinfoRes.class}, Void.TYPE).isSupported) {
			return;
		}
		// Events can still arrive after the activity is destroyed; those are dropped so a
		// torn-down panel is not updated.
		if (isDestroyed()) {
			return;
		}
		if (mCarPhotoView != null) {
			mCarPhotoView.setDynamicInfo(mDynamicinfoRes);
		}
	}
	private void loadHeadTowardsImage() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010458, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// Sources are tried in order: the intent extra, then the "CAR_HEAD_TOWARDS" entry of the
		// vehicle info map, then the picture config stored under the material number.
		if (!TextUtils.isEmpty(headTowardsImageUrl)) {
			//已经有图片了
			return;
		}
		ArrayMap<String, String> carInfoMap = VehicleManager.getInstance().getCarInfoMap();
		// When the map lacks that key the method returns here, so the stored config is only
		// searched when the key exists but its value is empty.
		if (carInfoMap == null || !carInfoMap.containsKey("CAR_HEAD_TOWARDS")) {
			//没有数据
			return;
		}
		headTowardsImageUrl = VehicleManager.getInstance().getCarInfoMap().get("CAR_HEAD_TOWARDS");
		if (!TextUtils.isEmpty(headTowardsImageUrl)) {
			//已经有图片了
			return;
		}
		if (TextUtils.isEmpty(materialNumber)) {
			//没有物料号
			return;
		}
		String pictureJosnData = ModelManager.getInstance().getUserStore().getConfig(materialNumber);
		VehiclePicturesRes pictures = null;
		if (!TextUtils.isEmpty(pictureJosnData)) {
			// The config is a JSON string stored per material number and parsed by Gson into the
			// picture list.
			pictures = (VehiclePicturesRes) new Gson().fromJson(pictureJosnData, new CarPositionActivity$PicturesTypeToken(this).getType());
		}
		if (pictures == null) {
			return;
		}
		// The first non-null picture whose identifier is "CAR_HEAD_TOWARDS" wins; with no match
		// the URL stays empty.
		for (VehiclePicturesRes.VehiclePicturesBean vehiclePictures : pictures.getVehiclePictures()) {
			if (vehiclePictures == null) {
				continue;
			}
			if ("CAR_HEAD_TOWARDS".equals(vehiclePictures.getIdentifier())) {
				headTowardsImageUrl = vehiclePictures.getPictureUrl();
				break;
			}
		}
	}
	private void initMap() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010457, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		aMap = mMapView.getMap();
		// The phone-position icon is rendered from an inflated layout rather than a drawable.
		BitmapDescriptor myLocationDescriptor = BitmapDescriptorFactory.fromView(LayoutInflater.from(this).inflate(R.layout.layout_map_vehicle, null));
		//初始的位置初始化地图
		if (initialLatLng != null) {
			// With coordinates from the intent the map opens there; otherwise only the zoom is set
			// and the camera waits for the car location.
			aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(initialLatLng, DEFAULT_ZOOM));
		} else {
			aMap.moveCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM));
		}
		//showMyLocation
		myLocationStyle = new MyLocationStyle();
		// Asks for a my-location update every 2000 ms.
		myLocationStyle.interval(2000L);
		myLocationStyle.myLocationIcon(myLocationDescriptor);
		myLocationStyle.myLocationType(5);
		// Fully transparent stroke and fill hide the accuracy circle around the phone icon.
		myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
		myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
		aMap.setMyLocationStyle(myLocationStyle);
		aMap.setMyLocationEnabled(true);
	}
	@Override
	public void initEventAndData() {
	    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010454, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		myLocationView = (ImageView) findViewById(R.id.iv_map_my_location);
		carLocationView = (ImageView) findViewById(R.id.iv_map_car_location);
		permissionRequester = new PermissionRequester(this);

		// Both coordinates must be non-zero, e.g. latitude 0 with longitude 121.4 leaves
		// initialLatLng null and initMap only sets the zoom.
		double mLatLng = getIntent().getDoubleExtra("mLatLng", 0);
		double mLatLng1 = getIntent().getDoubleExtra("mLatLng1", 0);
		if (mLatLng != 0 && mLatLng1 != 0) {
			initialLatLng = new LatLng(mLatLng, mLatLng1);
		}
		//车辆vin
		vin = getIntent().getStringExtra("car_vin");

		headTowardsImageUrl = getIntent().getStringExtra("mVehicleImg");
		//第一次进来如果没有图片的话自己根据materialNumber去缓存拉取。
		city = getIntent().getStringExtra("car_city");
		carImageUrl = getIntent().getStringExtra("car_img");
		vehicleName = getIntent().getStringExtra("car_vehiceName");
		//物料号
		materialNumber = getIntent().getStringExtra("mMaterialNumber");
		address = getIntent().getStringExtra("car_address");
		DynamicinfoRes dynamicInfoSerializableExtra = (DynamicinfoRes) getIntent().getSerializableExtra("temp_dynamicinfoRes");
		dynamicInfo = dynamicInfoSerializableExtra;
		if (dynamicInfo != null) {
			if (mCarPhotoView != null) {
				mCarPhotoView.setDynamicInfo(dynamicInfo);
			}
		}
		// Runs after materialNumber is read, since its last fallback looks up the picture config
		// by that number.
		loadHeadTowardsImage();
		handler = new Handler();
		mCarPhotoView.setCityAndAddress(city, address);
		mCarPhotoView.setCarLocationCallBack(this);
		//地图
		initMap();
		// Read up front but used only in the offline branch below.
		VehicleLocationRes vehicleLocationRes = VehicleCache.getInstance().getVehicleLocation(vin);
		if (NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
			//有网，去请求接口
			if (presenter != null) {
				((CarPositionPresenter) presenter).requestVehicleLocation(vin);
			}
			if (presenter != null) {
				((CarPositionPresenter) presenter).requestVehiclePhoto(vin);
			}
		} else {
			//没网络，取缓存
			if (mCarPhotoView != null) {
				// Offline, the panel is given a null photo result, and the map shows the cached
				// location if there is one.
				mCarPhotoView.setDataResult(null);
			}

			if (vehicleLocationRes != null) {
				onVehicleLocation(vehicleLocationRes);
			}
		}
		//动态权限
		permissionRequester.requestPermissions(new CarPositionActivity$PermissionsConsumer(this));
	}
	@Override
	public void takePhoto() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010480, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// Marks the start time that onPhotoInfo later reports as the retake duration.
		lastPhotoRequestTime = System.currentTimeMillis();
		TakePhoneReq takePhoneReq = new TakePhoneReq();
		// The request carries only this screen's VIN.
		takePhoneReq.setVin(vin);
		((CarPositionPresenter) presenter).takePhoto(takePhoneReq);
	}

	/**
	 * 移动定位按钮
	 *
	 * @param translation 偏移量
	 */
	@Override
	public void setControlsTranslation(float translation) {
		if (PatchProxy.proxy(new Object[]{new Float(translation)}, this, changeQuickRedirect, false, 164010481, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// 底部控件移动
		if (myLocationView != null) {
			myLocationView.setTranslationY(translation);
		}
		if (carLocationView != null) {
			carLocationView.setTranslationY(translation);
		}
	}

	@Override
	public BasePresenter createPresenter() {
		// Every activity instance builds its own CarPositionPresenter through newPresenter.
		return newPresenter();
	}

	public CarPositionPresenter newPresenter() {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010456, new Class[]{}, CarPositionPresenter.class);
		if (result.isSupported) {
			return (CarPositionPresenter) result.result;
		}
		return new CarPositionPresenter();
	}

	/**
	 * 车辆坐标回调
	 *
	 * @param vehicleLocationRes 车辆坐标
	 */
	@Override
	public void onVehicleLocation(final VehicleLocationRes vehicleLocationRes) {
	    if (PatchProxy.proxy(new Object[]{vehicleLocationRes}, this, changeQuickRedirect, false, 164010472, new Class[]{VehicleLocationRes.class}, Void.TYPE).isSupported) {
			return;
		}
		if (vehicleLocationRes != null) {
			//更新carLatLng
			carLatLng = new LatLng(vehicleLocationRes.getLat(), vehicleLocationRes.getLon());
			//转换成高德
			CoordinateConverter converter = new CoordinateConverter(this);
			converter.from(CoordinateConverter.CoordType.GPS);
			converter.coord(carLatLng);
			carLatLng = converter.convert();
			//更新车辆地址和距离公里
			double distance = currentLatLng != null ? AMapUtils.calculateLineDistance(currentLatLng, carLatLng) : Double.NaN;
			if (currentLatLng != null && distance != Double.NEGATIVE_INFINITY && distance != Double.NaN) {
				String distanceAndUnit;
				if (distance >= 1000) {
					distanceAndUnit = String.format("%.1f", distance / 1000) + getString(R.string.km);
				} else {
					distanceAndUnit = String.format("%s%s", ((int) distance), getString(R.string.m));
				}
				if (mCarPhotoView != null) {
					mCarPhotoView.setCarLocation(carLatLng, distanceAndUnit, vin);
				}
			}
			// Passes the heading so updateCarMarker can turn the icon.
			updateCarMarker(carLatLng, vehicleLocationRes.getDir());
		}
	}

	@Override
	public void onPhotoInfo(VehiclePhotoRes vehiclePhotoRes) {
			if (PatchProxy.proxy(new Object[]{vehiclePhotoRes}, this, changeQuickRedirect, false, 164010473, new Class[]{VehiclePhotoRes.class}, Void.TYPE).isSupported) {
					return;
			}
			if (mCarPhotoView != null) {
					mCarPhotoView.setDataResult(vehiclePhotoRes);
			}
		
			// Only the first photo info, while autoTakePhoto is still true, starts the take-photo
			// result query on its own.
			if (vehiclePhotoRes != null && vehiclePhotoRes.getTakePhotoSupport() == 1 && vehiclePhotoRes.getIsPermitted() == 1 && autoTakePhoto) {
				((CarPositionPresenter) presenter).queryTakePhotoResult(vin);
			}
			// lastPhotoRequestTime is never reset, so every later qualifying photo info reports
			// the time since the last takePhoto.
			if (vehiclePhotoRes != null && vehiclePhotoRes.getTakePhotoSupport() == 1 && vehiclePhotoRes.getIsPermitted() == 1 && lastPhotoRequestTime > 0) {
				reportRetakeDuration(System.currentTimeMillis() - lastPhotoRequestTime);
			}
	}

	/**
	 * 拍照失败回调
	 */
	@Override
	public void onTakePhotoError(int errorCode, String errMsg) {
	    if (PatchProxy.proxy(new Object[]{new Integer(errorCode), errMsg}, this, changeQuickRedirect, false, 164010475, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
			return;
		}
		ToastUtils.show(errMsg);
		// Error text comes from the caller and is toasted as given before the taking-photo
		// indicator is hidden.
		mCarPhotoView.hideTakingPhoto();
	}

	/**
	 * 拍照结果回调
	 *
	 * @param takePhotoResultRes 拍照结果
	 */
	@Override
	public void onTakePhotoResult(TakePhotoResultRes takePhotoResultRes) {
	    if (PatchProxy.proxy(new Object[]{takePhotoResultRes}, this, changeQuickRedirect, false, 164010476, new Class[]{TakePhotoResultRes.class}, Void.TYPE).isSupported) {
			return;
		}
		if (takePhotoResultRes == null) {
			//一秒后重新查询
			handler.postDelayed(refreshRunnable, 1000);
			return;
		}
		int takePhotoState = takePhotoResultRes.getState();
		switch (takePhotoState) {
			// State 0 reloads the photo, state 1 keeps querying every second and shows the
			// indicator, state 2 stops; any other state only clears autoTakePhoto.
			case 0:
				//拍照成功，重新拉取图片
				mCarPhotoView.hideTakingPhoto();
				((CarPositionPresenter) presenter).requestVehiclePhoto(vin);
				break;
			case 1:
				//拍照中，继续查询并显示拍照中效果
				handler.postDelayed(refreshRunnable, 1000);
				mCarPhotoView.showTakingPhoto();
				break;
			case 2:
				//拍照失败
				mCarPhotoView.hideTakingPhoto();
				if (!autoTakePhoto) {
					// The failure reason is shown only for user-started photos, not for the
					// automatic query made on entry.
					ToastUtils.show(takePhotoResultRes.getFailReason());
				}
				break;
		}
		// From here on, photo results are treated as user-started.
		autoTakePhoto = false;
	}

	@Override
	public void requestVehicleLocation() {
	    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010479, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		if (presenter != null) {
			((CarPositionPresenter) presenter).requestVehiclePhoto(vin);
		}
	}
	 /**
     * 导航去车辆位置
     */
    @Override
    public void navigateToCar() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010478, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (carLatLng != null) {
            // Navigates only once the car position is known, using the panel's address or a
            // generic target-place label when it is empty.
            NavigationHelper.navigate(new WeakReference<BaseActivity>(this), carLatLng.latitude, carLatLng.longitude, TextUtils.isEmpty(mCarPhotoView.getCarAddress()) ? getString(R.string.target_place) : mCarPhotoView.getCarAddress());
        }
    }

    @Override
	public void onPollFailed(int errorCode, String errMsg) {
	    if (PatchProxy.proxy(new Object[]{new Integer(errorCode), errMsg}, this, changeQuickRedirect, false, 164010477, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// A failed poll retries the result query after one second.
		handler.postDelayed(refreshRunnable, 1000);
	}
	@Override
	public void onPollTick() {
	    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010474, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		mCarPhotoView.showTakingPhoto();
		//一秒后重新查询 拍摄照片
		handler.removeCallbacks(refreshRunnable);
		handler.postDelayed(refreshRunnable, 1000);
	}

	@Override
	public void setStatusBar() {
	    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010453, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// Makes the status bar translucent with dark icons so the map shows beneath it.
		StatusBarUtils.setTranslucentStatus(this);
		StatusBarUtils.setLightStatusBar(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 164010484, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
		if (sharePopup != null) {
			// Share results coming back through onActivityResult are routed to the popup's share
			// core; nothing happens before a share popup exists.
			sharePopup.getShareCore().handleResultIntent(data, new WeiboShareCallback());
		}
	}

	@Override
	public void onCreate(@NonNull Bundle savedInstanceState) {
	    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 164010459, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate; mMapView is dereferenced without a null check, so it must
		// already be bound by then.
		mMapView.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
	    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010460, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		if (mMapView != null) {
			mMapView.onDestroy();
			// Nulling the view makes the lifecycle methods that check it skip the destroyed map.
			mMapView = null;
		}
		if (mCarPhotoView != null) {
			// Detaching the callback stops the panel from calling back into a destroyed activity.
			mCarPhotoView.setCarLocationCallBack(null);
		}
		GaoDeLocationHelper.getInstance().stopLocation();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 164010462, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//回退按钮
			if (mCarPhotoView != null) {
				// The panel is told about back, but the key still goes to super, so the activity's
				// own back handling also runs.
				mCarPhotoView.handleBack();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
	    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010465, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		super.onPause();
		if (mMapView != null) {
			mMapView.onPause();
		}
		// Location stops in the background; onResume restarts it.
		GaoDeLocationHelper.getInstance().stopLocation();
	}
	@Override
	public void onResume() {
	    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010461, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		super.onResume();
		if (mMapView != null) {
			mMapView.onResume();
		}
		// Restarts location only when none is running and the location permission is already held.
		if (!GaoDeLocationHelper.getInstance().isLocationStarted() && NumberFormatter.hasLocationPermission(getApplicationContext())) {
			startLocating();
		}
	}

	@Override
	public void onStart() {
	    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010464, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		super.onStart();
		// Schedules the photo poll that onStop cancels, and allows fetchDynamicInfo to run again.
		schedulePhotoPolling();
		shouldRefresh = true;
	}

	@Override
	public void onStop() {
	    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010463, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		super.onStop();
		TimerManager.getInstance().cancel("time_tag8");
		// After a stop, refreshing continues only if the app as a whole is still in the
		// foreground, e.g. when another of its screens covers this one.
		shouldRefresh = NumberFormatter.isAppInForeground();
	}
	@OnClick({R.id.iv_map_my_location, R.id.iv_map_car_location, R.id.iv_close, R.id.iv_nav_right})
	public void onViewClicked(View view) {
	    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164010466, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		int id = view.getId();
		if (id == R.id.iv_map_my_location) {
			//定位当前位置
			if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
				ToastUtils.show(getResources().getString(R.string.net_error_tip));
				return;
			}
			// Location-service state is read before the permission request and handed to the
			// consumer that acts on the result.
			final boolean isOpen = GaoDeLocationHelper.getInstance().isLocationEnabled(getApplicationContext());
			permissionRequester.requestLocationPermission(new CarPositionActivity$MyLocationConsumer(this, isOpen), false);
		} else if (id == R.id.iv_map_car_location) {
			//定位车辆位置
			if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
				ToastUtils.show(getResources().getString(R.string.net_error_tip));
				return;
			}
			if (carLatLng != null) {
				// Centers on the car only once its location is known; before that the tap does
				// nothing.
				animateCameraTo(carLatLng);
			}
		} else if (id == R.id.iv_close) {
			//关闭
			finish();
		} else if (id == R.id.iv_nav_right) {
			//分享
			if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
				ToastUtils.show(getResources().getString(R.string.net_error_tip));
				return;
			}
			final boolean isOpen = GaoDeLocationHelper.getInstance().isLocationEnabled(getApplicationContext());
			// Sharing also goes through the location permission, since the share URL needs the
			// phone position.
			permissionRequester.requestLocationPermission(new CarPositionActivity$ShareConsumer(this, isOpen), false);
		}
	}
}
