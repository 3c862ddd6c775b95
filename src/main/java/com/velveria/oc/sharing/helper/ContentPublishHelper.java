/*
 * Starts the community publishing flows: dynamic posts, questions, video drafts, topic-prefilled
 * and edit-mode editors, and an editor opened after a vehicle is chosen. Most public entry points
 * first check login, then route through ARouter or CommunityRouter. The video path runs
 * openDraftSend, then openVideoPicker, which registers activityResultListener on the top activity
 * and launches Matisse with videoRequestCode; the listener then calls saveVideoDraft. The vehicle
 * path runs startVehicleSelect, loadVehicleInfo, the VehicleStatusFetcher callback and
 * onVehicleInfoResult, with a loading dialog shown before the query and hidden after the result.
 * Activities are mostly taken from the top of LXActivityStackManage's stack, not passed in.
 */
package com.velveria.oc.sharing.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.base.ActivityResultListener;
import com.jalsania.base.base.BaseSupportActivity;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.widget.DialogHelper;
import com.jalsania.base.widget.LXLoadingDialog;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.TopicBean;
import com.jalsania.data.bean.UpLoadBean;
import com.velveria.car.entity.responsebody.VehiclesRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.community.util.CommunityRouter;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.velveria.oc.m01.helper.uplode.UploadManager;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.VehicleStatusFetcher;
import com.velveria.oc.m01.model.bean.DraftSendBean;
import com.velveria.oc.m01.rn.view.rnex.RNUGCEditEx;
import com.velveria.oc.m01.view.gui.home.widget.CarSelectDialogFragment;
import com.business.usercomponent.ui.login.LoginNavigator;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.android.util.android.LXActivityStackManage;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.zhihu.matisse.GifSizeFilter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 讨论和提问的发布公共帮助类
 */
public class ContentPublishHelper {
    /**
     * Passed to every PatchProxy.proxy call in this class. When the returned result reports
     * isSupported, the method stops early and skips its own body; getCurrentActivity returns the
     * proxy's result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by the Matisse forResult call and the listener's requestCode check, so both must use
     * this same value for the video result to be handled.
     */
    public final int videoRequestCode = 8080;

    /**
     * Kept in a field so the same instance that openVideoPicker registers can be unregistered here
     * by reference.
     */
    private ActivityResultListener activityResultListener = new ActivityResultListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onActivityResult(@NonNull Activity activity, int requestCode, int resultCode, Intent data) {
            if (PatchProxy.proxy(new Object[]{activity, new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 5006190, new Class[]{Activity.class, Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                return;
            }
            //视频录制后返回
            if (requestCode == videoRequestCode) {
                // Unregistering happens only for the video request code, so results for other
                // codes leave the listener registered for the next callback.
                if (activity instanceof BaseSupportActivity) {
                    //在onActivityResult后注销这个listener
                    ((BaseSupportActivity) activity).unregisterActivityLifecycleExtendCallbacks(activityResultListener);
                }
                // A null activity or Intent makes saveVideoDraft return without opening anything.
                saveVideoDraft(activity,data);
            }
        }
    };

    private final int maxCount = 3;

    /**
     * A null vehicle only shows the network-error toast. Otherwise the loading dialog is shown
     * before the VIN query, and onVehicleInfoResult hides it again.
     */
    private void loadVehicleInfo(VehiclesRes.Data data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5006203, new Class[]{VehiclesRes.Data.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null == data) {
            ToastUtils.showShort(getCurrentActivity().getString(R.string.net_error_tip));
            return;
        }
        showLoading();
        new VehicleStatusFetcher().queryVehicleStatusWithMsg(data.getVin(), (status, msg) -> {
            onVehicleInfoResult(data, status, msg);
        });
    }

    /**
     * Casts whatever is on top of the activity stack. If that activity is not a FragmentActivity,
     * the cast throws ClassCastException, so callers rely on a FragmentActivity being in front.
     */
    private FragmentActivity getCurrentActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5006202, new Class[]{}, FragmentActivity.class);
        if (proxy.isSupported) {
            return (FragmentActivity) proxy.result;
        }
        return (FragmentActivity) LXActivityStackManage.Companion.getInstance().getTopActivity();
    }

    private void dismissLoading() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5006204, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        LXLoadingDialog.getInstance().hideLoading();
    }

    private void onVehicleInfoResult(VehiclesRes.Data data, int status, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(status), errorMsg}, this, changeQuickRedirect, false, 5006206, new Class[]{VehiclesRes.Data.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Status 1 opens the editor. Statuses 0, 2, 3 and 4 show the message returned by the
        // fetcher, and any other status does nothing visible.
        switch (status) {
            case 0:
            case 2:
            case 3:
            case 4:
                ToastUtils.showShort(errorMsg);
                break;
            case 1:
                Map<String, Object> images = new HashMap<>();
                // Keys parameter1 to parameter3 carry the car series, variable model and VIN of
                // the chosen vehicle, and parameter4 is fixed to false.
                images.put("parameter1", data.getCarSeries());
                images.put("parameter2", data.getVariableModel());
                images.put("parameter3", data.getVin());
                images.put("parameter4", false);
                CommunityRouter.openKouBeiEditor(null, images);
                break;
            default:
                break;
        }
        // Runs after every status, including default, so the loading dialog shown in
        // loadVehicleInfo is always closed once a result arrives.
        dismissLoading();
    }

    /**
     * Static so it can be called from the result listener without this instance. It turns the
     * recorder's Intent extras into the arguments CommunityRouter.openPublishDynamic expects.
     */
    public static void saveVideoDraft(Activity activity, Intent data) {
        if (PatchProxy.proxy(new Object[]{activity, data}, null, changeQuickRedirect, true, 5006195, new Class[]{Activity.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null == activity || null == data) {
            return;
        }

        String filePath = data.getStringExtra("file_path");
        String duration = data.getStringExtra("duration");
        String cropPath = data.getStringExtra("crop_path");
        String whAndh = data.getStringExtra("w_and_h");
        String circleData = data.getStringExtra("circle_topic_select_info");
        String circleInfo = data.getStringExtra("circle_info");
        // Base64 with NO_WRAP over the UTF-8 bytes produces a single-line value. For example, the
        // text {} becomes e30=. An empty or missing value is passed through unchanged.
        if (!TextUtils.isEmpty(circleData)) {
            circleData = Base64.encodeToString(circleData.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
        String entranceType = "type_draft_video";
        // The presence of circle info alone decides the entrance type: with it the draft opens as
        // type_draft_circle_video, without it as type_draft_video.
        if (!TextUtils.isEmpty(circleInfo)) {
            circleInfo = Base64.encodeToString(circleInfo.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            entranceType = "type_draft_circle_video";
        }
        List<Object> list = new ArrayList<>();
        Map<String, Object> images = new HashMap<>();
        images.put("type", "video");
        images.put("pixel", whAndh);
        images.put("url", "file://" + cropPath);
        images.put("timeStr", duration);
        images.put("videoSurface", "file://" + filePath);
        list.add(images);
        // The list is serialised to JSON and then Base64-encoded like the circle fields.
        // locationData is forwarded as it arrived, and the fifth argument is always null.
        CommunityRouter.openPublishDynamic(activity, entranceType, circleData, circleInfo, null, data.getStringExtra("locationData"), Base64.encodeToString(JsonUtils2.toJsonString(list).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
    }

    private void showLoading() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5006205, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        LXLoadingDialog.getInstance().showDefaultLoading();
    }

    private static void onPublishDialogConfirm(Activity activity, DialogInterface dialog, int which) {
        // Tracking is called before the patch check, so the click is recorded even when a patch
        // takes over the rest of the method.
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which);
        if (PatchProxy.proxy(new Object[]{activity, dialog, new Integer(which)}, null, changeQuickRedirect, true, 5006207, new Class[]{Activity.class, DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CommunityRouter.openPublishList(activity);
    }

    private static void onPublishDialogCancel(DialogInterface dialog, int which) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which);
    }

    /**
     * The listener is registered only after photo permission is granted and just before the picker
     * starts, so the result reaches it. A denial does nothing.
     */
    private void openVideoPicker() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5006196, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        M01PermissionHelper permissionHelper = new M01PermissionHelper(getCurrentActivity());
        permissionHelper.checkPhoto(new M01PermissionHelper.PermissionCallbacks() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPermissionsGranted() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5006191, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }
                FragmentActivity activity = getCurrentActivity();
                // Only a BaseSupportActivity can hold the listener. For any other top activity the
                // picker still opens, but its result is not handled here.
                if (activity instanceof BaseSupportActivity) {
                    //在onActivityResult前注册这个listener
                    ((BaseSupportActivity) activity).registerActivityLifecycleExtendCallbacks(activityResultListener);
                }
                // The picker is configured for videos only, one selection, in-picker capture
                // through the app's file provider, portrait orientation and editing enabled. Its
                // result comes back under videoRequestCode.
                Matisse.from(getCurrentActivity())
                        .choose(MimeType.ofVideo())
                        .showSingleMediaType(true)
                        .countable(true)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.velveria.oc.m01.fileprovider", "test"))
                        .maxSelectable(1)
                        .addFilter(new GifSizeFilter(100, 100, 1778384896))
                        .gridExpectedSize(getCurrentActivity().getResources().getDimensionPixelSize(R.dimen.dp_120))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .originalEnable(true)
                        .setTag("onlyVideo")
                        .maxOriginalSize(10)
                        .autoHideToolbarOnSingleTap(true)
                        .setEnableEdit(true)
                        .forResult(videoRequestCode);
            }

            @Override
            public void onPermissionDenied() {
            }
        });
    }

    public void startVehicleSelect() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5006201, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty vehicle list returns silently, before any login prompt.
        if (null == VehicleListHolder.getInstance().getVehicles() || VehicleListHolder.getInstance().getVehicles().size() == 0) {
            return;
        }
        if (!UserLoginChecker.requireLogin()) {
            return;
        }
        // One vehicle skips the dialog; for example, a list of size 1 goes straight to
        // loadVehicleInfo with element 0. Two or more vehicles open CarSelectDialogFragment, and
        // the vehicle chosen there feeds the same loadVehicleInfo path.
        if (VehicleListHolder.getInstance().getVehicles().size() == 1) {
            loadVehicleInfo(VehicleListHolder.getInstance().getVehicles().get(0));
        } else {
            if (null != getCurrentActivity()) {
                CarSelectDialogFragment carSelectDialogFragment = new CarSelectDialogFragment(VehicleListHolder.getInstance().getVehicles());
                carSelectDialogFragment.setCarSelectListener(data -> loadVehicleInfo(data));
                // The dialog is tagged with the host activity's simple class name.
                carSelectDialogFragment.show(getCurrentActivity().getSupportFragmentManager(), getCurrentActivity().getClass().getSimpleName());
            }
        }
    }

    public void openDynamicSend(Bundle data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5006192, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Two gates apply. A user who is not logged in is sent to registration and stops here, and
        // UserLoginChecker.requireLogin must also pass before navigation.
        if (!UserManager.getInstance().getUserPreferences().isLogin()) {
            LoginNavigator.openRegister();
            return;
        }
        TrackerModel trackerModel = new TrackerModel();
        // The tracking event is sent before requireLogin, so it is recorded even when that check
        // later blocks navigation.
        trackerModel.page_id = String.valueOf(10000001);
        TrackerManager.getInstance().trackModelEvent("lxzz_10000001_Content_Click_Releaseentrance", trackerModel);
        if (UserLoginChecker.requireLogin()) {
            // The caller's Bundle is forwarded unchanged as the React parameter of the DynamicSend
            // component.
            ARouter.getInstance().build("/chjlibreactnative/react")
                    .withString("_React_Component_", "DynamicSend")
                    .withBundle("_React_Param_", data)
                    .navigation();
        }
    }

    public void openQuestionSend() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5006197, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (!UserManager.getInstance().getUserPreferences().isLogin()) {
            LoginNavigator.openRegister();
            return;
        }
        TrackerModel trackerModel = new TrackerModel();
        // The event is sent with an empty TrackerModel, unlike openDynamicSend, which sets
        // page_id.
        TrackerManager.getInstance().trackModelEvent("lxzz_10000001_Header_Click_ask", trackerModel);
        if (UserLoginChecker.requireLogin()) {
            ARouter.getInstance().build("/send/send_QuestionsActivity")
                    .withBoolean("send_tupe_questions", true)
                    .navigation();
        }

    }

    public void openDraftSend() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5006194, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (!UserManager.getInstance().getUserPreferences().isLogin()) {
            LoginNavigator.openRegister();
            return;
        }
        // A saved normal draft of type 6 is treated as a video draft and reopens DynamicSend with
        // entranceType type_draft_video. No draft, or any other type, starts the video picker
        // instead.
        DraftSendBean bean = DraftManager.getInstance().getNormalDraft();
        if (null != bean && bean.getType() == 6) {
            //视频草稿
            if (UserLoginChecker.requireLogin()) {
                Bundle data = new Bundle();
                data.putString("entranceType", "type_draft_video");
                ARouter.getInstance().build("/chjlibreactnative/react")
                        .withString("_React_Component_", "DynamicSend")
                        .withBundle("_React_Param_", data)
                        .navigation();
            }
        } else {
            if (UserLoginChecker.requireLogin()) {
                openVideoPicker();
            }
        }
    }

    public void sendWithTopics(ArrayList<TopicBean> beanArrayList) {
        if (PatchProxy.proxy(new Object[]{beanArrayList}, this, changeQuickRedirect, false, 5006198, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }

        // The same login gating as openDynamicSend applies before the editor opens.
        if (!UserManager.getInstance().getUserPreferences().isLogin()) {
            LoginNavigator.openRegister();
            return;
        }

        if (UserLoginChecker.requireLogin()) {
            openEditorWithTopics(beanArrayList);
        }
    }

    public void openEditorWithTopics(ArrayList<TopicBean> beanArrayList) {
        if (PatchProxy.proxy(new Object[]{beanArrayList}, this, changeQuickRedirect, false, 5006199, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        UpLoadBean bean = UploadManager.getInstance().getCurrentBean();
        // Opening is refused while the current upload has type 4 and its index is not 3. For
        // example, index 1 shows the saving-draft toast, while index 3 or another upload type lets
        // the editor open.
        if (null != bean && bean.getUploadType() == 4 && bean.getUploadIndex() != 3) {
            ToastUtils.showShort(getCurrentActivity().getString(R.string.saving_draft_try_later));
            return;
        }
        Postcard postcard = ARouter.getInstance().build("/community/graphical_editing");
        // A null topic list simply leaves parameter5 out of the route.
        if (null != beanArrayList) {
            postcard.withSerializable("parameter5", beanArrayList);
        }
        // These React keys and the community bundle are the same ones editProductDetail sends, so
        // both open the same editor screen.
        postcard.withString("_React_Component_", "ContentReleaseViewForAndroid")
                .withString("_React_ToolBar_", Boolean.TRUE.toString())
                .withString("_React_StatusBar_", Boolean.FALSE.toString())
                .withString("_React_Extension_", RNUGCEditEx.class.getName())
                .withString("bundle", "community");
        postcard.navigation();
    }

    /**
     * Opens the same editor in edit mode (is_edit 1), prefilled from an existing post.
     * productDetailRes is dereferenced at once, so it must not be null.
     */
    public void editProductDetail(ProductDetailRes productDetailRes) {
        if (PatchProxy.proxy(new Object[]{productDetailRes}, this, changeQuickRedirect, false, 5006200, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // isCircle needs both a group and a non-empty group name. A group with an empty name gives
        // isCircle false, yet circle_name and circle_id are still sent.
        boolean isCircle = productDetailRes.getGroup() != null && !TextUtils.isEmpty(productDetailRes.getGroup().getName());
        UpLoadBean bean = UploadManager.getInstance().getCurrentBean();
        if (null != bean && bean.getUploadType() == 4 && bean.getUploadIndex() != 3) {
            // The toast text comes from the application instance rather than the top activity, so
            // it does not depend on getCurrentActivity.
            ToastUtils.showShort(M01Application.getAppInstance().getString(R.string.saving_draft_try_later));
            return;
        }
        ARouter.getInstance().build("/community/graphical_editing")
                .withString("parameter1", productDetailRes.getTitle())
                .withString("parameter2", productDetailRes.getSurfacePlot())
                .withString("parameter3", productDetailRes.getId())
                .withLong("parameter6", productDetailRes.getReleaseTime())
                .withString("address", productDetailRes.getAddress())
                .withString("location", productDetailRes.getLocation())
                .withString("latitude", productDetailRes.getWgs84Latitude())
                .withString("longitude", productDetailRes.getWgs84Longitude())
                .withString("poiId", productDetailRes.getPoiId())
                .withSerializable("parameter5", (Serializable) productDetailRes.getTopics())
                .withInt("is_edit", 1).withParcelableArrayList("parameter4", productDetailRes.getGraphicDetails())
                .withString("circle_name", productDetailRes.getGroup() != null ? productDetailRes.getGroup().getName() : null)
                .withString("circle_id", productDetailRes.getGroup() != null ? String.valueOf(productDetailRes.getGroup().getGroupId()) : null)
                .withBoolean("isCircle", isCircle)
                .withBoolean("isFeedbackCircle", productDetailRes.getGroup() != null && productDetailRes.getGroup().getCategory() == 1)
                .withSerializable("ugcEditFeedback", productDetailRes.getGroupFeedback())
                .withString("_React_Component_", "ContentReleaseViewForAndroid")
                .withString("_React_ToolBar_", Boolean.TRUE.toString())
                .withString("_React_StatusBar_", Boolean.FALSE.toString())
                .withString("_React_Extension_", RNUGCEditEx.class.getName())
                .withString("bundle", "community")
                .navigation();
    }

    /**
     * Shows a dialog whose positive button opens the publish list through onPublishDialogConfirm.
     * The negative button only records the click and lets the dialog close.
     */
    public void showExitConfirm(Activity context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5006193, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        DialogHelper.createAppCompatDialog(context, context.getString(R.string.have_publish_content), context.getString(R.string.examine_detail), context.getString(R.string.cancel), (dialog, which) -> {
            onPublishDialogConfirm(context, dialog, which);
        }, (dialog, which) -> {
            onPublishDialogCancel(dialog, which);
        }).show();
    }
}
