/*
 * Bridges a fragment-hosted React Native community home page to native services. Most EventBus
 * events from the rest of the app become React Native events sent through the fragment's
 * emitEvent, and a few start native work instead. The instance observes the fragment's lifecycle
 * and subscribes to the bus from construction until onDestroy removes both. Picture selection runs
 * in order: selectPicSuccess opens the publish page, then compressImages compresses the picked
 * files with Luban, and emitPicSelectResultDelayed hands the collected results to React Native
 * after a delay. At creation and after each login a fresh vehicle list is fetched into
 * VehicleListHolder.
 */
package com.velveria.oc.m01.rn.view.rnex;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ImageUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.community.entity.requestbody.NoaLogInfoBean;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.community.util.CommunityRouter;
import com.velveria.oc.sharing.helper.ContentPublishHelper;
import com.velveria.oc.sharing.helper.VehicleListHolder;
import com.velveria.oc.m01.helper.uplode.UploadManager;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.gui.car.carselect.VehicleListLoader;
import com.velveria.oc.vehicle.helper.ServeVehicleCache;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.prilania.android.reactnative.ReactFragment;
import com.prilania.android.reactnative.ReactPageDelegate;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.zhihu.matisse.Matisse;

import logging3.AppLogger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RNCommunityEx extends ReactPageDelegate implements DefaultLifecycleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "RNCommunityEx";
    private static final String PAGE_NAME = "CommunityHome";
    /**
     * Host fragment. Every React Native event of this delegate is sent through its emitEvent, and
     * its lifecycle drives the callbacks below.
     */
    private ReactFragment reactFragment;

    public RNCommunityEx(@NonNull final ReactFragment fragment) {
        super(fragment);
        reactFragment = fragment;
        fragment.getLifecycle().addObserver(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Compresses the selected pictures and emits a single "event_home_pic_select_result" carrying
     * all of them. pics is consumed: each onSuccess removes one entry, and the result is emitted
     * only once the list is empty. A failed input reaches onSuccess with a null file.
     */
    private void compressImages(final List<String> pics, final WritableArray picArray) {
        if (PatchProxy.proxy(new Object[]{pics, picArray}, this, changeQuickRedirect, false, 5006732, new Class[]{List.class, WritableArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // Collects the output paths of the compressed files. The loop below reads it only after
        // the last input is done, so React Native gets one array rather than one event per file.
        final List<String> picsTemp = new ArrayList<>();
        if (pics.isEmpty()) {
            // With nothing to compress, React Native still receives the result event, with null
            // params, 500 ms later.
            emitPicSelectResultDelayed(null, 500);
            return;
        }
        // Output goes to the upload cache directory. Empty and gif paths fail isSelectable, the
        // predicate handed to Luban's filter. ignoreBy(50) leaves files under Luban's 50 KB
        // threshold as they are.
        Luban.with(M01Application.getInstance3())
                .load(pics).setFocusAlpha(false)
                .setTargetDir(UploadManager.getInstance().getCachePath())
                .ignoreBy(50)
                .setFixAngle(true)
                .filter(RNCommunityEx::isSelectable)
                .setCompressListener(new OnCompressListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onStart() {
                    }

                    public void onSuccess(File file) {
                        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 5006718, new Class[]{File.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Drops the head entry whatever file arrived, so pics acts as a countdown
                        // of outstanding inputs rather than a map of paths. This is why the caller
                        // must pass a list it owns and may change.
                        pics.remove(0);
                        if (file != null) {
                            picsTemp.add(file.getPath());
                        }
                        // Reached once, when the last input finishes. picsTemp then holds every
                        // successfully compressed path in arrival order.
                        if (pics.isEmpty()) {
                            for (int i = 0; i < picsTemp.size(); i++) {
                                WritableMap imageBody = Arguments.createMap();
                                String filePath = picsTemp.get(i);
                                imageBody.putString("type", "image");
                                imageBody.putString("url", "file:///" + filePath);
                                int[] size = ImageUtils.getImageSize(filePath);
                                imageBody.putInt("width", size[0]);
                                imageBody.putInt("height", size[1]);
                                AppLogger.debugFormat("photosResult" + filePath + "\n map =" + imageBody.toString());
                                picArray.pushMap(imageBody);

                            }
                            WritableMap map = Arguments.createMap();
                            map.putArray("pics", picArray);
                            emitPicSelectResultDelayed(map, pics == null || pics.size() <= 3 ? 900 : 0);
                        }

                    }

                    public void onError(Throwable th) {
                        // Counting a failure the same way as a success lets the countdown in pics
                        // still reach zero, so the result is still emitted, only without that
                        // picture.
                        onSuccess(null);
                    }
                }).launch();

    }
    /**
     * Single outlet to React Native for this delegate. params may be null, as it is for
     * clearRNStorage.
     */
    private void emit(String event, @Nullable WritableMap params) {
        if (PatchProxy.proxy(new Object[]{event, params}, this, changeQuickRedirect, false, 5006731, new Class[]{String.class, WritableMap.class}, Void.TYPE).isSupported) {
            return;
        }
        reactFragment.emitEvent(event, params);
    }

    /**
     * Empty or null paths return false, and so do paths ending in .gif in any letter case. For
     * example, "A.GIF" is lowercased and rejected, while "a.jpg" returns true.
     */
    private static boolean isSelectable(String file) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 5006736, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (TextUtils.isEmpty(file)) {
            return false;
        }
        if (file.toLowerCase().endsWith(".gif")) {
            return false;
        }
        return true;
    }

    private void emitPicSelectResultDelayed(@Nullable WritableMap params, int delayTime) {
        if (PatchProxy.proxy(new Object[]{params, new Integer(delayTime)}, this, changeQuickRedirect, false, 5006733, new Class[]{WritableMap.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A positive delay posts the emit on a Handler bound to the calling thread's Looper, so
        // that thread must have one. A delay of zero or less emits at once on the current thread.
        if (delayTime > 0) {
            new Handler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006719, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    emit("event_home_pic_select_result", params);
                }
            }, delayTime);
        } else {
            emit("event_home_pic_select_result", params);
        }
    }

    /**
     * The raw ArrayList comes straight from the VehicleListLoader callback.
     */
    private static void saveVehicles(ArrayList vehicles) {
        if (PatchProxy.proxy(new Object[]{vehicles}, null, changeQuickRedirect, true, 5006735, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stores only a non-empty list. A null or empty result leaves VehicleListHolder at the
        // null that loadMouthCupVehicles set just before loading.
        if (vehicles != null && vehicles.size() > 0) {
            VehicleListHolder.getInstance().setVehicles(vehicles);
        }
    }

    @Subscriber(tag = "clearRNStorage")
    public void clearRnStorage(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5006728, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Relays the bus event to React Native under the same name with no payload.
        emit("clearRNStorage", null);
    }

    public void loadMouthCupVehicles() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006734, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A logged-out user or a device without network gets no fetch, and the holder keeps
        // whatever it had.
        if (!UserManager.getInstance().getUserPreferences().isLoggedIn()) {
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            return;
        }
        // Clearing first means a failed or empty load ends with no vehicles rather than with a
        // list from an earlier load.
        VehicleListHolder.getInstance().setVehicles(null);
        VehicleListLoader loader = new VehicleListLoader();
        loader.loadVehiclesByType("TYPE_MOUTH_CUP", vehicles -> saveVehicles(vehicles));
    }

    @Subscriber(tag = "LOGIN_SUCCESS")
    public void loginSuccessSub(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5006727, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logging in reloads the list, because loadMouthCupVehicles returns early when onCreate
        // runs for a logged-out user.
        loadMouthCupVehicles();
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 5006720, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("RNCommunityEx onCreate");
        // The tracker key is the page name plus a fixed suffix, for example "CommunityHome
        // rnFragment onCreate".
        TrackerManager.getInstance().trackEventKey(PAGE_NAME + " rnFragment onCreate");
        loadMouthCupVehicles();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 5006722, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("RNCommunityEx onPause");
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 5006721, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("RNCommunityEx onResume");
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 5006723, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("RNCommunityEx onDestroy");
        // Undoes the two registrations made in the constructor, so the bus stops delivering to
        // this delegate once its fragment is gone.
        reactFragment.getLifecycle().removeObserver(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "EVENT_CIRCLE_FEEDBACK_ITEM_CLICK")
    public void selectCircleFeedbackItem(NoaLogInfoBean noaLogInfoBean) {
        if (PatchProxy.proxy(new Object[]{noaLogInfoBean}, this, changeQuickRedirect, false, 5006726, new Class[]{NoaLogInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null bean is dropped without sending any event.
        if (noaLogInfoBean != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("vin", noaLogInfoBean.getVin());
            params.put("vehicleNickname", noaLogInfoBean.getVehicleNickname());
            params.put("poseidonId", noaLogInfoBean.getPoseidonId());
            params.put("feedbackTime", noaLogInfoBean.getFeedbackTime());
            params.put("workOrderId", noaLogInfoBean.getWorkOrderId());
            params.put("workOrderStatus", noaLogInfoBean.getWorkOrderStatus());
            params.put("handleText", noaLogInfoBean.getHandleText());
            // The seven fields travel to React Native as one JSON string under "data" rather than
            // as separate map entries.
            String paramJson = JsonUtils2.toJsonString(params);
            WritableMap targetParam = Arguments.createMap();
            targetParam.putString("data", paramJson);
            emit("circle_select_log", targetParam);
        }
    }

    /**
     * This bus tag matches the React Native event that emitPicSelectResultDelayed sends, but the
     * two use different channels. This one carries the picker Intent over EventBus.
     */
    @Subscriber(tag = "event_home_pic_select_result")
    public void selectPicSuccess(Intent data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5006724, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Copied into a new list because compressImages removes entries as files finish. The copy
        // keeps that removal off the list Matisse returned.
        List<String> uris = new ArrayList<>(Matisse.obtainPathResult(data));
        String topicJson = data.getStringExtra("circle_topic_select_info");
        String draftParam;
        String draftStr = data.getStringExtra("circle_info");
        // The topic and draft JSON are Base64-encoded from UTF-8 with NO_WRAP, so each one is
        // passed as a single line with no line breaks.
        if (!TextUtils.isEmpty(topicJson)) {
            topicJson = Base64.encodeToString(topicJson.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }

        String type;
        // A draft string selects the circle draft type and is encoded. Otherwise the normal type
        // is used, and the empty or null draft passes through unchanged.
        if (!TextUtils.isEmpty(draftStr)) {
            draftParam = Base64.encodeToString(draftStr.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            type = "type_draft_circle";
        } else {
            draftParam = draftStr;
            type = "type_draft_normal";
        }
        // The publish page opens before compression begins. "Y" is passed only when at least one
        // picture path was picked, and the compressed pictures reach React Native later through
        // the delayed event.
        CommunityRouter.openPublishDynamic(reactFragment.getActivity(), type, topicJson, draftParam,
                uris.isEmpty() ? null : "Y", data.getStringExtra("locationData"), null);
        WritableArray pics = Arguments.createArray();
        compressImages(uris, pics);
    }

    @Subscriber(tag = "event_home_video_select_result")
    public void selectVideo(Intent data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5006725, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The whole Intent is handed to ContentPublishHelper to save a video draft. Nothing is
        // sent to React Native here.
        ContentPublishHelper.saveVideoDraft(reactFragment.getActivity(), data);

    }

    @Subscriber(tag = "SIGN_OUT")
    public void signOutHome(String out) {
        if (PatchProxy.proxy(new Object[]{out}, this, changeQuickRedirect, false, 5006729, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only ServeVehicleCache is cleared on sign-out. VehicleListHolder keeps its list until
        // the next load replaces it.
        ServeVehicleCache.getInstance().clearCache();
    }

    @Subscriber(tag = "EVENT_PUBLISH_DELETE_SUCCESS")
    public void syncState(final String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 5006730, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WritableMap params = Arguments.createMap();
        params.putString("id", id);
        // Forwards the deleted post id unchanged under "id".
        emit("postDeleteSuccess", params);
    }
}
