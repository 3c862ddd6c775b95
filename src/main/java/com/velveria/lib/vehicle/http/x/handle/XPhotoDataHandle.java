/*
 * Turns the parking-photo and position-service values of a vehicle data snapshot into state on an
 * XHttpStateModel, and returns true if any setter it calls returned true. handle parses the photo
 * path's JSON for its file keys and picture time. When the model accepts the file keys,
 * translatePhoto asks the network capability for URLs for those keys, and the request callback
 * hands them to the same model through setTransParkPhoto. Each method first offers its call to
 * PatchProxy through changeQuickRedirect and runs its own body only when the proxy result is not
 * supported.
 */
package com.velveria.lib.vehicle.http.x.handle;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.model.XHttpPhotoResponse;
import com.velveria.lib.vehicle.http.x.model.XHttpStateModel;
import com.velveria.lib.vehicle.http.x.model.XLiMeshItem;
import com.velveria.lib.vehicle.http.x.util.DateUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public class XPhotoDataHandle extends XAbsDataHandle {
    public static ChangeQuickRedirect changeQuickRedirect;
    public XPhotoDataHandle(TerminalCapable terminalCapable, String key) {
        super(key, terminalCapable);
        // The key given to the constructor goes to the superclass and is then replaced by the
        // fixed photo key, which LiMeshPathHelper.getPathByKey maps to the Filekey and park-photo
        // paths.
        this.key = "LXVehicleInfoKeyPhoto";
    }

    @Override
    public boolean handle(Map<String, XLiMeshItem> paths, XHttpStateModel httpStateModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paths, httpStateModel}, this, changeQuickRedirect, false, 5023086, new Class[]{Map.class, XHttpStateModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean isPark = false;
        if (paths.containsKey("Vehicle.360Svm.Park.Filekey")) {
            Object object = paths.get("Vehicle.360Svm.Park.Filekey").getDp().getValue();
            if (!isEmpty(object)) {
                try {
                    Gson gson = new Gson();
                    // The value must be JSON text with a "fileKeys" object and a "picTime" string;
                    // bad JSON or a missing field throws, and the catch below skips the rest of
                    // this block.
                    JsonObject jsonObject = gson.fromJson(toString(object), JsonObject.class);
                    JsonObject fileKeys = jsonObject.get("fileKeys").getAsJsonObject();
                    Map<String, String> map = gson.fromJson(fileKeys, Map.class);

                    List<String> photoUrls = new ArrayList<>();
                    // Only the map values are kept, as file keys; e.g. {"a":"k1","b":"k2"} gives
                    // [k1, k2].
                    for (String url : map.values()) {
                        photoUrls.add(url);
                    }

                    // translatePhoto runs only when this setter returns true, so a false result
                    // sends no network request.
                    isPark = httpStateModel.setParkingPhoto(photoUrls);
                    if (isPark) {
                        translatePhoto(photoUrls, httpStateModel);
                    }

                    // 日期处理
                    String time = jsonObject.get("picTime").getAsString();
                    // An exception while reading picTime or converting it still leaves isPark
                    // holding the setParkingPhoto result, because that assignment has already
                    // happened.
                    long stamp = DateUtils.dateToStampTime(time, "yyyy-MM-dd HH:mm:ss");

                    // setVehiclePhotoTime is always called, whatever isPark already holds.
                    isPark = httpStateModel.setVehiclePhotoTime(stamp) || isPark;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (paths.containsKey("Vehicle.CarSettings.Privacy.PosService")) {
            Object object = paths.get("Vehicle.CarSettings.Privacy.PosService").getDp().getValue();
            // A value that the inherited isInt rejects leaves the permission setter uncalled.
            if (isInt(object)) {
                // The permission is true only when toInt gives exactly 1. As above, the setter is
                // always called.
                isPark = httpStateModel.setHasTakePhotoJurisdiction(toInt(object) == 1) || isPark;
            }
        }
        return isPark;
    }

    private static final String PHOTO_TRANSLATE = "/velveria-service-ois-app/ois/file/service/urls?identify=vehicle";

    private void translatePhoto(List<String> photos, XHttpStateModel httpStateModel) {
        if (PatchProxy.proxy(new Object[]{photos, httpStateModel}, this, changeQuickRedirect, false, 5023087, new Class[]{List.class, XHttpStateModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list returns before any request is built.
        if (photos == null || photos.size() == 0) {
            return;
        }
        JsonArray array = new JsonArray();
        String url = PHOTO_TRANSLATE;

        // Each file key is appended unchanged as its own fileKeys parameter; e.g. [k1, k2] gives
        // PHOTO_TRANSLATE + "&fileKeys=k1&fileKeys=k2".
        for (String fileKey : photos) {
            url += ("&fileKeys=" + fileKey);
        }

        System.out.println("车控指令   photo Url = " + url);
        // The request is sent with two new empty maps, and the response text arrives in the invoke
        // callback below.
        mTerminalCapable.getNetCapable().request(url, "get", new HashMap<>(), new HashMap<>(), new Function1<String, Unit>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Unit invoke(String s) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5023085, new Class[]{String.class}, Unit.class);
                if (proxyResult.isSupported) {
                    return (Unit) proxyResult.result;
                }
                try {
                    Gson gson = new Gson();
                    XHttpPhotoResponse xHttpPhotoResponse = gson.fromJson(s, XHttpPhotoResponse.class);
                    // Nothing is set when the response fails to parse, is null, or carries a null
                    // or empty data map.
                    if (xHttpPhotoResponse != null && xHttpPhotoResponse.getData() != null &&
                    !xHttpPhotoResponse.getData().isEmpty()) {
                        List<String> imgUrls = new ArrayList<>();
                        // URLs are collected in the order of the original file keys, and keys
                        // missing from the response data are skipped, so the list can be shorter
                        // than photos.
                        for (String key : photos) {
                            if (xHttpPhotoResponse.getData().containsKey(key)) {
                                imgUrls.add(xHttpPhotoResponse.getData().get(key));
                            }
                        }

                        httpStateModel.setTransParkPhoto(imgUrls);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }
        });
    }
}
