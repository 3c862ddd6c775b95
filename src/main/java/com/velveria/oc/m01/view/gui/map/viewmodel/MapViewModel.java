/*
 * Sends two kinds of location requests through the car manager and publishes the results as
 * LiveData. fetchNearby fills nearbyLive and refreshes the selected place. fetchPunchSearch sends
 * its results to punchSearchLive or searchLive, depending on the request id. Both methods parse
 * coordinate strings before the request starts. On a non-zero code or null data they show the
 * server message as a toast instead of publishing. fetchNearby and selectNearby share
 * selectedLive: each one replaces the selected place with the equal element taken from a list.
 */
package com.velveria.oc.m01.view.gui.map.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.amap.api.maps.model.LatLng;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.base.ResponseSubscriber;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.user.entity.responsebody.MapNearByRes;
import com.jalsania.user.entity.responsebody.MapPunchNearRes;
import com.jalsania.user.entity.responsebody.MapPunchSearchRes;
import com.jalsania.user.entity.responsebody.MapSearchRes;
import com.velveria.oc.video.businessutils.CoordinateTransform;
import com.velveria.oc.m01.model.UserManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds map search results and nearby-place results for observers. Coordinates arrive as decimal
 * strings and are converted with CoordinateTransform.marsToWgs before each request. Responses are
 * handled on the main thread, while the request runs on the io scheduler.
 */
public class MapViewModel extends ViewModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final MutableLiveData<List<MapSearchRes>> searchLive = new MutableLiveData<>();
    private final MutableLiveData<List<MapSearchRes>> punchSearchLive = new MutableLiveData<>();
    private final MutableLiveData<List<MapNearByRes>> nearbyLive = new MutableLiveData<>();
    /**
     * Holds the selected place. It is set with postValue, so observers see the change later on the
     * main thread, and fetchNearby reads it back with getValue.
     */
    private final MutableLiveData<MapNearByRes> selectedLive = new MutableLiveData<>();

    /**
     * These lists are separate from the LiveData. The clear methods empty only these lists and do
     * not change values that observers have already received.
     */
    private List<MapSearchRes> searchList = new ArrayList<>();
    private List<MapNearByRes> nearbyList = new ArrayList<>();

    public void clearAll(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009615, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        clearNearbyList();
        clearSearchList();
    }

    public void clearNearbyList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009613, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        nearbyList.clear();
    }

    public void clearSearchList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009614, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        searchList.clear();
    }

    public List<MapNearByRes> getNearbyList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009612, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<MapNearByRes>) proxyResult.result;
        }
        // A null field yields a new empty list. Otherwise the caller gets the internal list
        // itself, so any changes the caller makes also change this object's state.
        return nearbyList == null ? new ArrayList<>() : nearbyList;
    }

    /**
     * @Description 获取搜索结果列表
     */
    public MutableLiveData<List<MapSearchRes>> getSearchLive() {
        return searchLive;
    }

    /**
     * @Description 请求附近地点列表
     */
    public void fetchNearby(String lng, String lat, String cLng, String cLat, String radius,boolean isNeedConver){
        // The boolean is boxed as a Byte, 1 for true and 0 for false, in the proxy's argument
        // array. When the proxy reports the call as supported, no request is sent.
        if (PatchProxy.proxy(new Object[]{lng, lat, cLng, cLat, radius, Byte.valueOf(isNeedConver ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5009617, new Class[]{String.class, String.class, String.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // marsToWgs takes latitude first, so the order is swapped against this method's lng, lat
        // parameters. parseDouble throws on an empty or non-numeric string before any request is
        // made.
        LatLng wgsPoint = CoordinateTransform.marsToWgs(Double.parseDouble(lat), Double.parseDouble(lng));
        // Concatenating with an empty string formats the double through Double.toString, so 116.4
        // becomes "116.4".
        String wgsLng = wgsPoint.longitude + "";
        String wgsLat = wgsPoint.latitude + "";
        // The center point is optional. If either string is null or empty, both are sent exactly
        // as passed, without conversion.
        if (!TextUtils.isEmpty(cLng) && !TextUtils.isEmpty(cLat)) {
            LatLng wgsCenter = CoordinateTransform.marsToWgs(Double.parseDouble(cLat), Double.parseDouble(cLng));
            cLng = wgsCenter.longitude + "";
            cLat = wgsCenter.latitude + "";
        }
        UserManager.getInstance().getCarManager()
                .getMapPunchNearby(wgsLng, wgsLat, cLng, cLat, radius)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<MapPunchNearRes>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onSucceed(BaseResponse<MapPunchNearRes> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5009610, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Success needs both code 0 and non-null data. In any other case the
                        // message is shown and no LiveData changes.
                        if (response.getCode() == 0 && response.getData() != null) {
                            List<MapNearByRes> results = response.getData().getResults();
                            MapNearByRes place = selectedLive.getValue();
                            // contains and indexOf rely on MapNearByRes.equals. The old selection
                            // is therefore replaced by its equal element in the new results, which
                            // carries that element's current fields.
                            if (place != null && results.contains(place)) {
                                int index = results.indexOf(place);
                                selectedLive.postValue(results.get(index));
                            }
                            // setValue is allowed here because observeOn delivers this callback on
                            // the main thread.
                            nearbyLive.setValue(results);
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(BaseResponse<MapPunchNearRes> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5009611, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A failure only shows the message, and every LiveData keeps its previous
                        // value.
                        ToastUtils.showShort(response.getMsg());
                    }


                });
    }

    /**
     * @Description 获取附近地点列表
     */
    public MutableLiveData<List<MapNearByRes>> getNearbyLive() {
        return nearbyLive;
    }

    public MutableLiveData<List<MapSearchRes>> getPunchSearchLive() {
        return punchSearchLive;
    }

    /**
     * @Description 搜索地点，requestId 为 2 时结果写入 punchSearchLive，否则写入 searchLive
     */
    public void fetchPunchSearch(int requestId, String lng, String lat, String radius) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestId), lng, lat, radius}, this, changeQuickRedirect, false, 5009616, new Class[]{Integer.TYPE, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the same latitude-first order as fetchNearby. requestId is sent with the request
        // and is also used below to choose where the results go.
        LatLng changedPoint = CoordinateTransform.marsToWgs(Double.parseDouble(lat), Double.parseDouble(lng));
        UserManager.getInstance().getCarManager()
                .searchMapPunch(requestId, changedPoint.longitude + "", changedPoint.latitude + "", radius)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<MapPunchSearchRes>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onSucceed(BaseResponse<MapPunchSearchRes> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5009608, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (response.getCode() == 0 && response.getData() != null) {
                            List<MapSearchRes> results = response.getData().getResults();
                            // requestId is captured from this call. Each response therefore goes
                            // to the LiveData chosen when its request was made, even if several
                            // requests overlap.
                            if (requestId == 2) {
                                punchSearchLive.setValue(results);
                            } else {
                                searchLive.setValue(results);
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(BaseResponse<MapPunchSearchRes> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5009609, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ToastUtils.showShort(response.getMsg());
                    }


                });
    }

    /**
     * @Description 获取选中的地点
     */
    public MutableLiveData<MapNearByRes> getSelectedLive() {
        return selectedLive;
    }

    /**
     * @Description 选中附近地点
     */
    public void selectNearby (MapNearByRes mCurrSelect){
        if (PatchProxy.proxy(new Object[]{mCurrSelect}, this, changeQuickRedirect, false, 5009618, new Class[]{MapNearByRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only an element equal to mCurrSelect in nearbyList can be selected, and if none matches,
        // selectedLive keeps its old value. The stored list element is posted rather than the
        // argument.
        if (nearbyList!=null && nearbyList.contains(mCurrSelect)){
            int index = nearbyList.indexOf(mCurrSelect);
            selectedLive.postValue(nearbyList.get(index));
        }
    }


}
