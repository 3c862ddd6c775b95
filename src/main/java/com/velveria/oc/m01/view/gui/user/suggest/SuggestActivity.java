/*
 * Runs the feedback screen where a user types a suggestion, attaches up to five photos and, for
 * vehicle feedback, picks a car, then submits it through the presenter. Photos flow from the
 * Matisse picker into imagePaths and uploadPaths, and the grid adapter shows them followed by a
 * placeholder tile. On submit, photos are measured and uploaded through UploadManager, whose
 * onImagesUploaded callback builds the SuggestReq. Text-only feedback skips the upload and is
 * submitted at once; in both paths a log upload may run first so that its key goes into the
 * request. Most methods first call PatchProxy.proxy and, when its result is supported, return that
 * result and skip their own body.
 */
package com.velveria.oc.m01.view.gui.user.suggest;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.requestbody.SuggestReq;
import com.jalsania.data.bean.UpLoadBean;
import com.jalsania.data.bean.UploadImageBean;
import com.jalsania.load.widget.UniversalView;
import com.velveria.car.entity.responsebody.VehiclesRes;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.velnobex.uplode.BaiduUploadManager;
import com.velveria.oc.m01.common.log.LogHelper;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.velveria.oc.emoji.EmojiFilter;
import com.velveria.oc.sharing.helper.DialogHelper;
import com.velveria.oc.m01.helper.uplode.UploadManager;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.bean.upload.UploadDataUtils;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.gui.car.carselect.ServiceSelectCarActivity;
import com.velveria.oc.m01.view.gui.car.carselect.VehicleListLoader;
import com.velveria.oc.m01.view.gui.send.ImageSelectAdapter;
import com.velveria.oc.m01.view.widget.ItemDragCallback;
import com.velveria.oc.m01.view.widget.RecyclerItemTouchListener;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.view.AmToolBar;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.preview.img.ImgVideoLauncher;
import com.prilania.preview.img.ImgVideoModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.zhihu.matisse.GifSizeFilter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.Item;

import image.ImageOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import logging3.AppLogger;

import org.simple.eventbus.Subscriber;

/**
 * The activity acts as the presenter's view, the grid adapter's image callback, the UploadManager
 * callback and the drag listener, so all four kinds of events arrive at this one instance and
 * share its fields.
 */
@TrackerPageVariable(pageId = "p_community_PNIDSCu1Of")
@Route(path = "/user/suggestActivity")
public class SuggestActivity extends BaseActivity<SuggestPresenterImpl> implements SuggestContract.SuggestView, ImageSelectAdapter.ImageSelectCallback, UploadManager.ImageUploadCallBack, ItemDragCallback.OnDragListener {

    /**
     * onActivityResult uses these request codes to tell a picker result (REQUEST_MATISSE) from a
     * preview result (REQUEST_PREVIEW), so the values must stay distinct.
     */
    public static final int REQUEST_CAPTURE = 8888;//拍照
    public static final int REQUEST_PREVIEW = 8990;//预览页面
    public static final int REQUEST_MATISSE = 8080;//选择图片
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.edContent)
    EditText edContent;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.amSuggest)
    AmToolBar mAmSuggest;
    private ImageSelectAdapter photoAdapter;
    /**
     * Holds the key returned by LogHelper.uploadLogs, which submitSuggestion copies into the
     * request. It stays null when log sending is switched off, and keeps its previous value if the
     * upload call throws.
     */
    private String logFileKey;
    @BindView(R.id.viewSelectCar)
    View mVSelectCar;
    @BindView(R.id.ivCar)
    UniversalView mIvCar;
    @BindView(R.id.tvCarName)
    TextView mTvCarName;
    @BindView(R.id.tvCarNum)
    TextView mTvCarNum;
    @BindView(R.id.rlContent)
    RelativeLayout mRlContent;

    @BindView(R.id.ivChoice)
    ImageView mIvChoice;

    /**
     * 日志
     */
    @BindView(R.id.llLog)
    View mLLLog;

    /**
     * The handler is created with the activity, so work that onFail, onProgress and
     * onSubmitSucceed post through it runs on that thread's looper instead of the thread that
     * delivered the callback.
     */
    private Handler handler = new Handler();

    /**
     * These three lists are handled by position together. imagePaths is the grid's data and ends
     * with PLACEHOLDER_PATH while fewer than five photos are chosen, uploadPaths holds the same
     * photos without the placeholder, and onDeleteItem removes the same index from each.
     */
    private List<String> imagePaths = new ArrayList<>();//展示在界面上的图片和视频预览图
    private List<String> uploadPaths = new ArrayList<>();//需要上传的图片和视频
    private List<Item> selectedItems = new ArrayList<>();//图片和视频的对象filePath可获取 不过没有了在相册的图片位置顺序

    /*已选的视频*/
    private String videoId;

    /**
     * 占位符图片路径
     */
    public static final String PLACEHOLDER_PATH = "default";

    /**
     * Reused for every car thumbnail load. initEventAndData gives it a default drawable through
     * setRequestCode, and modifyCar sets its local path before each preload.
     */
    private ImageOptions imageOptions = new ImageOptions(1);

    /**
     * Starts from the vehicle_vin extra and is replaced whenever modifyCar receives a car. It is
     * then sent in the request and handed to the car picker as car_vin.
     */
    private String vin;

    private VehiclesBaseBean vehicleBean;

    @BindView(R.id.listDescView)
    View listDescView;

    // 手机标识码
    @BindView(R.id.tvDeviceId)
    TextView mTvDeviceId;

    /**
     * Shared by every PatchProxy.proxy call in this class, including the calls inside the
     * anonymous listeners.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read once from the vehicle_version extra and copied unchanged into each SuggestReq.
     */
    private String machineVersion;

    /**
     * This is the capture path passed to Matisse and read back from its result. onDeleteItem
     * clears it when the photo at that path is removed, so the next picker launch does not carry a
     * deleted photo.
     */
    private String captureUri;//拍照地址

    /**
     * Defaults to on. The log row toggles it, and uploadLogs sends logs only while it is true.
     */
    private boolean logEnabled = true;

    /**
     * Chosen by loadVehicleList (a vin match, else the first car) and then shown through
     * modifyCar.
     */
    private VehiclesRes.Data selectedCar;

    /**
     * Built in initEventAndData, so onAddPhotoClick depends on that setup having run first.
     */
    private M01PermissionHelper permissionHelper;
    public static final String TAG = "SuggestActivity";

    @Override
    public void onVideoUploaded(String id, String img) {

    }



    @Override
    public SuggestPresenterImpl createPresenter() {
        // The presenter instance comes from here unless the patch proxy supplies a replacement.
        PatchProxyResult patchResult = com.prilania.shield.base.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010332, new Class[0], SuggestPresenterImpl.class);
        if (patchResult.isSupported) {
            return (SuggestPresenterImpl) patchResult.result;
        }
        return new SuggestPresenterImpl();
    }

    @Override
    public void onDragFinished() {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010356, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After a drag the adapter's list order has changed, so the whole grid is rebound instead
        // of one item.
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDeleteItem(int position) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5010345, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The position indexes imagePaths, which includes the placeholder tile. The same index is
        // then applied to selectedItems and uploadPaths.
        if (imagePaths != null) {
            // 如果删除的是拍照图片 兼容预览图片
            if (!TextUtils.isEmpty(captureUri) && captureUri.equals(imagePaths.get(position))) {
                // The deleted photo was the camera capture, so the capture path is dropped along
                // with it.
                captureUri = null;
            }
            imagePaths.remove(position);
            // The placeholder is re-added only when the grid drops below the five-photo limit. For
            // example, with five photos and no placeholder, deleting index 2 leaves four and
            // appends PLACEHOLDER_PATH at index 4. With three photos plus a placeholder, the
            // placeholder is already present and nothing is added.
            if ((imagePaths.size() == 4 || imagePaths.size() == 0) && !imagePaths.contains(PLACEHOLDER_PATH)) {
                imagePaths.add(imagePaths.size(), PLACEHOLDER_PATH);//添加占位符
            }
            // The picker items are removed only when that list is non-empty, and the adapter gets
            // the new list so that reopening Matisse preselects the right photos.
            if (selectedItems != null && !selectedItems.isEmpty() && selectedItems.get(position) != null) {
                selectedItems.remove(position);
                photoAdapter.setItems(selectedItems);
            }
            uploadPaths.remove(position);
            // Re-evaluated after removal because deleting the last photo with no text must disable
            // submit.
            updateSubmitButton();
            photoAdapter.setSendImgs(uploadPaths);
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(BaseResponse<Object> response, final String errorMsg) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{response, errorMsg}, this, changeQuickRedirect, false, 5010352, new Class[]{BaseResponse.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // showSubmitError hides the loading dialog and shows a toast, so it is posted to the
        // handler's thread.
        if (handler != null) {
            handler.post(() -> showSubmitError(errorMsg));
        }
    }

    @Override
    public void onImageClick(ImageView imageView, int position) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{imageView, new Integer(position)}, this, changeQuickRedirect, false, 5010343, new Class[]{ImageView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //调用图片预览组件
        List<ImgVideoModel> modelList = new ArrayList<>();
        // When a video is selected, the preview shows only that video. Otherwise it lists the
        // photos, skipping the placeholder tile.
        if (!TextUtils.isEmpty(videoId)) {
            ImgVideoModel modalBean = new ImgVideoModel();
            modalBean.setShowContent(false);
            modalBean.setVideoId(videoId);
            modalBean.setVideo(true);
            modelList.add(modalBean);
        } else {
            // The placeholder is always last, so a clicked photo's grid position is also its index
            // in modelList.
            for (int i = 0; i < imagePaths.size(); i++) {
                String data = imagePaths.get(i);
                if (!PLACEHOLDER_PATH.equals(data)) {
                    ImgVideoModel modalBean = new ImgVideoModel();
                    modalBean.setImgUrl(data);
                    modalBean.setThumbnail(data);
                    modalBean.setShowContent(false);
                    modalBean.setVideoId(data);
                    modalBean.setVideo(false);
                    modelList.add(modalBean);
                }
            }
        }
        // Preview opens only if there is something to show, and it reports back under
        // REQUEST_PREVIEW.
        if (!modelList.isEmpty()) {
            ImgVideoLauncher.create(SuggestActivity.this)
                    .setModelList(modelList)
                    .setSelectPosition(position)
                    .setSelectedItems(selectedItems)
                    .setSendContent(true)
                    .setStartCode(REQUEST_PREVIEW)
                    .navigate();
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_suggeste;
    }

    @Override
    public void initEventAndData() {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010334, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        permissionHelper = new M01PermissionHelper(this);
        Intent intent = getIntent();
        // The vin, version and vehicle_true extras decide whether this is a vehicle feedback
        // screen and which car starts selected.
        vin = intent.getStringExtra("vehicle_vin");
        machineVersion = getIntent().getStringExtra("vehicle_version");
        // vehicle_true equal to "1" shows the car row and switches the title to service feedback.
        // Any other value, including a missing extra, gives a plain suggestion screen.
        boolean isCar = "1".equals(getIntent().getStringExtra("vehicle_true"));

        if (isCar) {
            mVSelectCar.setVisibility(View.VISIBLE);
        } else {
            mVSelectCar.setVisibility(View.GONE);
        }
        imageOptions.setRequestCode(R.drawable.ic_default_pic_text);
        // The grid starts with a single placeholder tile that the adapter uses as the add-photo
        // entry.
        imagePaths.add(PLACEHOLDER_PATH);
        mAmSuggest.setTitle(getString(isCar ? R.string.service_feedback : R.string.suggest));
        mAmSuggest.setLeftTitleNoBackImg(R.string.cancel);
        mAmSuggest.setRightTitle(R.string.submit);
        mAmSuggest.setNavOnClickListener(new AmToolBar.NavClickListener() {
            @Override
            public void onBackClick() {
                if (com.prilania.shield.base.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010323, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                requestExit();
            }

            @Override
            public void onRightImage2Click() {
            }

            @Override
            public void onRightClick() {
                if (com.prilania.shield.base.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010324, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // 点击提交按钮埋点
                trackSubmitClickEvent();

                // The click is tracked before the network check, so taps made while offline are
                // still recorded. Submission starts only when connected.
                if (NetworkUtils2.isNetworkConnected(SuggestActivity.this, true)) {
                    submitSelectedContent();
                }
            }
        });
        // The adapter receives the same imagePaths and selectedItems lists that this activity
        // changes, which is why later edits are followed only by notifyDataSetChanged.
        photoAdapter = new ImageSelectAdapter(M01Application.getInstance3(), imagePaths, selectedItems);
        photoAdapter.setImgCallBack(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(M01Application.getInstance3(), 3));
        mRecyclerView.setAdapter(photoAdapter);

        // The drag callback works on imagePaths, so reordering tiles changes the order that
        // submitSelectedContent later reads back.
        ItemTouchHelper itemTouchHelper=  new ItemTouchHelper(new ItemDragCallback(photoAdapter, imagePaths).setDragListener(this));
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(mRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onItemLongPress(RecyclerView.ViewHolder vh) {
                if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{vh}, this, changeQuickRedirect, false, 5010325, new Class[]{RecyclerView.ViewHolder.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Drag is started by long press on a tile, through the helper attached just above.
                itemTouchHelper.startDrag(vh);
            }

        });

        edContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                PatchProxyResult patchResult = com.prilania.shield.base.PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 5010326, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (patchResult.isSupported) {
                    return (boolean) patchResult.result;
                }
                // The ScrollView is stopped from intercepting touches that start in the text box,
                // so scrolling inside the box is not taken over by the page. Returning false lets
                // the EditText still handle the touch.
                scrollView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        edContent.setFocusable(true);
        edContent.setFocusableInTouchMode(true);
        // Focus is requested so the text box is active as soon as the screen opens.
        edContent.requestFocus();

        mVSelectCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5010327, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Rapid repeat taps are dropped so the car picker is not opened twice.
                if (!ClickUtils.isClickAllowed()) {
                    return;
                }
                Intent intent = new Intent(SuggestActivity.this, ServiceSelectCarActivity.class);
                // The picker gets the current vin, and its choice comes back through modifyCar
                // under the SERVICE_ORDER_SELECT_CAR subscriber tag.
                intent.putExtra("car_vin", vin);
                startActivity(intent);
            }
        });

        mLLLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5010328, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The flag flips on each tap and the tick icon changes to match it.
                if (!logEnabled) {
                    logEnabled = true;
                    mIvChoice.setImageResource(R.drawable.icon_choice);
                } else {
                    logEnabled = false;
                    mIvChoice.setImageResource(R.drawable.icon_normal);
                }
            }
        });

        if ("1".equals(getIntent().getStringExtra("vehicle_true"))) {
            // This is the same vehicle_true test as isCar: only vehicle feedback loads the user's
            // cars.
            loadVehicleList();
        }
        // This runs last because, for a logged-out user, it overwrites the text box and hides the
        // views set up above.
        initDeviceIdView();
    }

    private void loadVehicleList() {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010336, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        new VehicleListLoader().loadOtherVehicles(new VehicleListLoader.VehiclesListResult() {
            @Override
            public void onVehiclesLoaded(ArrayList<VehiclesRes.Data> list) {
                if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5010329, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The loop does not stop at a match, so the last car whose vin equals the current
                // vin wins. With no match, or with an empty vin, the first car is used. For
                // example, if vin matches index 2 of three cars, index 2 is shown; if nothing
                // matches, index 0 is shown.
                if (!CollectionUtils.isListEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        VehiclesRes.Data data = list.get(i);
                        if (!TextUtils.isEmpty(vin) && vin.equals(data.getVin())) {
                            selectedCar = data;
                        }
                    }
                    if (selectedCar == null) {
                        selectedCar = list.get(0);
                    }
                    modifyCar(selectedCar);
                }
            }
        });
    }


    @Override
    public void onAddPhotoClick() {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010344, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The picker opens only after photo permission is granted, and only for images. A denial
        // does nothing.
        permissionHelper.checkPhoto(new M01PermissionHelper.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted() {
                if (com.prilania.shield.base.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010330, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                openMatisseWithTypes(MimeType.ofImage());
            }

            @Override
            public void onPermissionDenied() {
            }
        });
    }

    /**
     * 请求退出当前页面
     */
    private boolean requestExit() {
        // The method returns false when it finishes the activity straight away, and true when it
        // shows the confirm dialog. onKeyDown passes this value on as whether the back key was
        // handled.
        PatchProxyResult patchResult = com.prilania.shield.base.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010349, new Class[0], Boolean.TYPE);
        if (patchResult.isSupported) {
            return (boolean) patchResult.result;
        }
        // With no text and no photos there is nothing to lose, so the page closes without asking.
        if (TextUtils.isEmpty(edContent.getText().toString().trim()) && uploadPaths.isEmpty()) {
            finish();
            return false;
        } else {
            // The cancel button only dismisses the dialog; the exit button finishes the activity
            // and discards the draft.
            Dialog dialog = DialogHelper.createTwoButtonDialog(SuggestActivity.this,
                    getString(R.string.out_edit), getString(R.string.cancel), getString(R.string.out),
                    (dialogInterface, i) -> dismissDialog(dialogInterface, i),
                    (dialogInterface, which) -> finishOnConfirm(dialogInterface, which));
            dialog.show();
        }
        return true;
    }

    /**
     * Because this method is static, null is passed as the target to the proxy.
     */
    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, i);
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, null, changeQuickRedirect, true, 5010361, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dialogInterface.dismiss();
    }

    private void finishOnConfirm(DialogInterface dialogInterface, int i) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialogInterface, i);
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 5010360, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    private void showSubmitError(String errorMsg) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 5010358, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The loading dialog is hidden before the toast so the user can edit and retry.
        hideLoading();
        ToastUtils.showShort(errorMsg);
    }

    private void updateProgressText(int percent) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{new Integer(percent)}, this, changeQuickRedirect, false, 5010359, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Writes upload progress into the base class's loading dialog. For example, 42 becomes
        // "42%". Nothing is shown if the dialog layout has no tip view.
        TextView tvTip = (TextView) this.loadingDialog2.findViewById(R.id.tipTextView);
        if (tvTip != null) {
            tvTip.setText(percent + "%");
        }
    }

    private void showUploadResult(Boolean success) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{success}, this, changeQuickRedirect, false, 5010362, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Upload outcome toasts are shown only to logged-out users, whose screen is reduced to
        // sending the device id and logs. For logged-in users the loading dialog is left to the
        // submit flow.
        if (!UserManager.getInstance().getUserPreferences().isLoggedIn()) {
            hideLoading();
            if (success) {
                ToastUtils.showShortCentered("上传成功");
            } else {
                ToastUtils.showShortCentered("上传失败");
            }
        }
    }

    private void uploadLogs() {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010337, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is sent when the user has switched logs off. Any exception from the log upload
        // is swallowed so that the feedback still goes out.
        if (logEnabled) {
            try {
                AppLogger.infoFormat("SuggestActivity" + " sendLog LogManager upLoad");
                // The returned key is kept for submitSuggestion, and the callback reports the
                // upload result through showUploadResult.
                logFileKey = LogHelper.uploadLogs(getApplication(), UserManager.getInstance().getLogger(), true, b -> showUploadResult(b), "all");
            } catch (Exception e) {
            }
        }
    }

    private void initDeviceIdView() {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010335, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Logged-in users get the normal form. Logged-out users see only their device id, and the
        // photo and text inputs are hidden.
        if (UserManager.getInstance().getUserPreferences().isLoggedIn()) {
            mTvDeviceId.setVisibility(View.GONE);
        } else {
            String deviceId = UserManager.getInstance().getTokenStore().getDeviceId();
            mTvDeviceId.setText("设备ID: " + deviceId);
            mTvDeviceId.setVisibility(View.VISIBLE);
            // The device id is written into the hidden text box, so the text-only path of
            // submitSelectedContent finds non-empty content and submits it.
            edContent.setText("设备ID: " + deviceId);
            edContent.setVisibility(View.GONE);
            listDescView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setStatusBar() {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010333, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setStatusBar();
        // Light status bar icons and a transparent bar are applied after the base class setup, so
        // they take effect over it.
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setTransparent(this);
    }

    private void trackSubmitClickEvent() {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010357, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String accountId = UserManager.getInstance().getUserPreferences().getAccountId();
        HashMap<String, Object> params = new HashMap();
        params.put("accountId", accountId);
        // The submit click event carries the account id as its only parameter.
        TrackerManager.getInstance().trackEventWithData("click_69cwE5hg5y", params);
    }

    private void updateSubmitButton() {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010342, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String content = edContent.getText().toString().trim();
        // Submit is enabled when there is trimmed text or at least one photo to upload, and
        // disabled when both are empty.
        if (TextUtils.isEmpty(content.trim()) && uploadPaths.isEmpty()) {
            if (TextUtils.isEmpty(content.trim()) && uploadPaths.isEmpty()) {
                mAmSuggest.getRightTitle().setEnabled(false);
            }
        } else {
            mAmSuggest.getRightTitle().setEnabled(true);
        }
    }

    private void submitSelectedContent() {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010347, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no photos, text is required. Logs are started first so that logFileKey can be in
        // the request, and the urls field is null.
        if (uploadPaths == null || uploadPaths.isEmpty()) {
            if (!TextUtils.isEmpty(edContent.getText().toString().trim())) {
                showLoading();
                uploadLogs();
                submitSuggestion(null);
            } else {
                ToastUtils.showShort(getString(R.string.user_feedback_please_content_or_photo));
            }
        } else {
            // Logs are started before any photo upload, on both of the branches below.
            uploadLogs();
            String img = uploadPaths.get(0);
            // When the first entry is an mp4 and a video id is set, this branch only shows the
            // loading dialog.
            if (img.contains(".mp4") && !TextUtils.isEmpty(videoId)) {
                showLoading();
            } else {
                if (NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
                    showLoading();
                    // The dialog is made non-cancelable so the upload cannot be dismissed halfway
                    // through.
                    loadingDialog2.setCancelable(false);
                    // uploadPaths is rebuilt from the adapter's current list, so photos are
                    // uploaded in the order the grid shows after any drag.
                    uploadPaths.clear();
                    imagePaths = photoAdapter.getDatas();
                    List<PublishReq.PicBean.ImagesBean> pathsList = new ArrayList<>();
                    for (int i = 0; i < imagePaths.size(); i++) {
                        String key = imagePaths.get(i);
                        if (PLACEHOLDER_PATH.equals(key)) {
                            continue;
                        }
                        // 只读取图片尺寸
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // inJustDecodeBounds reads only the image size without loading pixels, so
                        // measuring five large photos costs little memory.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(key, options);
                        PublishReq.PicBean.ImagesBean imagesBean = new PublishReq.PicBean.ImagesBean();
                        // Local files record their size as width*height, for example "1080*1920".
                        // Paths containing "http" get an empty size because they are not decoded
                        // from disk.
                        imagesBean.setImageRes(key.contains("http") ? "" : options.outWidth + "*" + options.outHeight);
                        imagesBean.setLocalurl(key);
                        uploadPaths.add(key);
                        pathsList.add(imagesBean);
                    }
                    UpLoadBean upLoadBean = new UpLoadBean();
                    upLoadBean.setImagesBeans(UploadDataUtils.convertToImageBeans(pathsList));
                    // The upload is marked as a suggestion and this activity is registered as the
                    // callback. onProgress and onImagesUploaded then continue the flow.
                    UploadManager.getInstance().setSuggest(true);
                    UploadManager.getInstance().uploadImages(upLoadBean, BaiduUploadManager.typePublic, false);
                    UploadManager.getInstance().setImgCallBack(SuggestActivity.this);
                } else {
                    ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
                }
            }
        }
    }

    private void submitSuggestion(String urls) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{urls}, this, changeQuickRedirect, false, 5010348, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // No request is built without a presenter, so the submission is silently skipped in that
        // case.
        if (presenter != null) {
            String deviceId = UserManager.getInstance().getTokenStore().getDeviceId();
            SuggestReq req = new SuggestReq();
            // EmojiFilter is applied to the content before it goes into the request.
            req.setContent(EmojiFilter.filter(edContent.getText().toString()));
            req.setUrls(urls);
            req.setVin(vin);
            req.setMachineVersion(machineVersion);
            req.setVersion(DeviceUtils2.getAppVersionName(this));
            // The system field is formatted from a string resource with the OS version inserted.
            req.setSystem(getString(R.string.android, DeviceUtils2.getOsVersion()));
            req.setFileKey(logFileKey);
            req.setDeviceId(deviceId);
            // The request combines the text, uploaded urls, the current vin, machine and app
            // versions, the log key and the device id.
            presenter.submitSuggest(req);

        }
    }

    /**
     * 开启图片选择
     */
    private void openMatisseWithTypes(Set<MimeType> mediaTypes) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{mediaTypes}, this, changeQuickRedirect, false, 5010339, new Class[]{Set.class}, Void.TYPE).isSupported) {
            return;
        }
        // The picker preselects selectedItems, so reopening it keeps the current choice. Its
        // result replaces the lists completely instead of adding to them.
        Matisse.from(SuggestActivity.this)
                .choose(mediaTypes)
                .showSingleMediaType(true)
                .countable(true)
                .captureUri(captureUri)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.velveria.oc.m01.fileprovider", "test"))
                .maxSelectable(5)
                .addFilter(new GifSizeFilter(100, 100, 1778384896))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .originalEnable(true)
                .maxOriginalSize(10)
                .selectData(selectedItems)
                .autoHideToolbarOnSingleTap(true)
                .forResult(REQUEST_MATISSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 5010341, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MATISSE && resultCode == RESULT_OK) {
            // A new photo pick clears any video, so the preview then lists photos.
            videoId = null;
            List<String> photoSelect = Matisse.obtainPathResult(data);
            //这里获取 Item 的实例集合 filePath 可获取   在相册图片位置顺序乱的
            selectedItems = new ArrayList<>();
            // The item list is replaced with the picker's result and given to the adapter for the
            // next preselection.
            selectedItems = Matisse.obtainItemResult(data);
            photoAdapter.setItems(selectedItems);
            // The capture path is taken back from the result so it can be passed on the next
            // launch.
            captureUri = data.getStringExtra("extra_result_selection_path_thoto");
            if (photoSelect != null && !photoSelect.isEmpty()) {
                String firstPicPath = photoSelect.get(0);
                photoAdapter.setVideoTime("");
                //返回的数量是5个 刚刚好不需要添加占位符
                if (photoSelect.size() == 5) {
                    imagePaths.clear();
                    imagePaths.addAll(photoSelect);
                    uploadPaths.clear();
                    uploadPaths.addAll(photoSelect);
                    photoAdapter.setSendImgs(uploadPaths);
                    photoAdapter.notifyDataSetChanged();
                    updateSubmitButton();
                } else {
                    // 相册 截取的选择
                    imagePaths.clear();
                    imagePaths.addAll(0, photoSelect);
                    imagePaths.add(PLACEHOLDER_PATH);//添加占位符
                    uploadPaths.clear();
                    uploadPaths.addAll(photoSelect);
                    photoAdapter.setSendImgs(uploadPaths);
                    photoAdapter.notifyDataSetChanged();
                    updateSubmitButton();
                }
            }
        } else if (requestCode == REQUEST_PREVIEW && resultCode == RESULT_OK) {
            // Returning from preview only refreshes the submit button state.
            data.getExtras();
            updateSubmitButton();
        }
    }

    @Subscriber(tag = "SERVICE_ORDER_SELECT_CAR")
    public void modifyCar(VehiclesRes.Data mVehiclesBaseBean) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{mVehiclesBaseBean}, this, changeQuickRedirect, false, 5010338, new Class[]{VehiclesRes.Data.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null car leaves the display and vin unchanged.
        if (mVehiclesBaseBean != null) {
            imageOptions.setLocalPath(mVehiclesBaseBean.getMainPictureUrl());
            mIvCar.preloadImage(imageOptions);
            mTvCarName.setText(mVehiclesBaseBean.getVehicleNickname());
            // The plate number is shown when present; otherwise the vin is shown in its place.
            if (TextUtils.isEmpty(mVehiclesBaseBean.getPlateNumber())) {
                mTvCarNum.setText(mVehiclesBaseBean.getVin());
            } else {
                mTvCarNum.setText(mVehiclesBaseBean.getPlateNumber());
            }
            // The vin is updated so that the next submission and the next picker launch use the
            // chosen car.
            vin = mVehiclesBaseBean.getVin();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5010340, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010353, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Temp files are cleared after super.onDestroy, whether or not the upload finished.
        UploadManager.getInstance().clearTempFiles();
    }

    @Override
    public void onMove(int start, int to) {

    }

    @Override
    public void onSubmitSucceed() {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010354, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The loading dialog is hidden at once, and the success toast and finish follow 300 ms
        // later through the handler.
        hideLoading();
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (com.prilania.shield.base.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010331, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    ToastUtils.showShort(getString(R.string.submit_success));
                    finish();
                }
            }, 300);
        }
    }

    @Override
    public void onSubmitFailed() {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010355, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the loading dialog is hidden, so the draft stays on screen for a retry.
        hideLoading();
    }

    @Override
    public void onPublishSucceed(BaseResponse<Object> response) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult patchResult = com.prilania.shield.base.PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 5010346, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return (boolean) patchResult.result;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the loading dialog is up, back is not handled here, so a submit in progress is
            // not interrupted by the exit flow.
            if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                return false;
            }
            // The key counts as handled only when the confirm dialog was shown.
            return requestExit();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onImagesUploaded(List<UploadImageBean> list, String urls, List<String> imgs, String followList) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{list, urls, imgs, followList}, this, changeQuickRedirect, false, 5010350, new Class[]{List.class, String.class, List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Of the upload results, only the joined urls string is used, and it goes straight into
        // the suggestion request.
        submitSuggestion(urls);
    }

    @Override
    public void onImageUploadRequired() {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onProgress(int uploadProgess) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{new Integer(uploadProgess)}, this, changeQuickRedirect, false, 5010351, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (handler != null) {
            // Progress is posted to the handler so the dialog text is changed on the handler's
            // thread.
            handler.post(() -> updateProgressText(uploadProgess));
        }
    }
}
