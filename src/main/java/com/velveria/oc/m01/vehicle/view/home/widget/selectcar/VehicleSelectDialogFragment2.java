/*
 * Shows a dialog listing the user's vehicles and switches the app's selected vehicle when one is
 * tapped. newInstance stores the current VIN in the arguments and onCreate reads it back.
 * onCreateView sets up the window, builds the adapter and then loads the list. The list is shown
 * from VehicleCache first and then refreshed by a network request, whose subscription is held
 * until onDestroyView. A tap goes through handleVehicleSelected, which writes the choice into the
 * app's vehicle settings, dismisses the dialog and posts the vehicle on the car_select EventBus
 * tag.
 */
package com.velveria.oc.m01.vehicle.view.home.widget.selectcar;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.ApiConstants;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.AppContext;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ScreenUtils;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.m01.common.service.IUnityService;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.vehicle.helper.VehicleCache;
import com.velveria.oc.m01.vehicle.util.VehicleSelector;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cache.CacheKeys;

import app.network3.BaseResponseSubscriber;

import logging3.AppLogger;

import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 车辆选择弹窗
 */
public class VehicleSelectDialogFragment2 extends DialogFragment {

    /**
     * Checked through PatchProxy.proxy at the start of every method here except onDestroyView.
     * When the proxy reports the call as supported, its result is used and the method body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView recyclerView;
    private VehicleSelectAdapter adapter;
    /**
     * VIN of the vehicle currently in use, read from the arguments; it stays null if the fragment
     * has no arguments. A tapped vehicle's VIN and sales order id are both compared against it,
     * and it is passed to the adapter.
     */
    private String vin;
    /**
     * Held so onDestroyView can unsubscribe the list request, which stops its callbacks once the
     * view is destroyed.
     */
    private Subscription vehicleListSubscription;

    /**
     * 创建Fragment实例
     *
     * @param vin 当前车辆VIN
     * @return VehicleSelectDialogFragment2实例
     */
    public static VehicleSelectDialogFragment2 newInstance(String vin) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vin}, null, changeQuickRedirect, true, 5013746, new Class[]{String.class},
                VehicleSelectDialogFragment2.class);
        if (result.isSupported) {
            return (VehicleSelectDialogFragment2) result.result;
        } else {
            // Puts the VIN in the arguments Bundle under the key "vin", so it is kept when the
            // fragment is recreated from saved state; onCreate reads the same key.
            VehicleSelectDialogFragment2 fragment = new VehicleSelectDialogFragment2();
            Bundle args = new Bundle();
            args.putString("vin", vin);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5013747, new Class[]{Bundle.class},
                Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            vin = arguments.getString("vin");
        }
        // 设置弹窗样式：无标题栏
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SelectVehicleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 5013748, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            // 加载布局
            View view = inflater.inflate(R.layout.popup_select_car, container, false);
            // 配置Window属性
            Window window = getDialog().getWindow();
            // Only the inflated layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Left and top gravity anchors the window at the top-left corner, and the height wraps
            // the list.
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.LEFT | Gravity.TOP;
            // onStart later replaces the width with screen width minus 32dp.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The edited attributes take effect only once they are passed back through
            // setAttributes.
            window.setAttributes(params);
            // 设置Dialog属性
            getDialog().setCancelable(true);
            // Back press or a tap outside closes the dialog without any selection being applied.
            getDialog().setCanceledOnTouchOutside(true);
            // 初始化视图
            recyclerView = (RecyclerView) view.findViewById(R.id.rv_select_car);
            // 点击根布局关闭弹窗
            view.setOnClickListener(v -> onCancelClick(v));
            // 初始化RecyclerView
            setupRecyclerView();
            // 加载车辆列表数据
            loadVehicleList();
            // By this point setupRecyclerView has created the adapter, which loadVehicleList
            // needs: its cache branch and both response callbacks skip the list update while
            // adapter is null.
            return view;
        }
    }

    /**
     * 设置Dialog宽度为屏幕宽度减去32dp（左右margin）
     */
    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013749, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can return null when the fragment is not shown as a dialog, and then the
        // resize is skipped.
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = dialog.getWindow();
            // This replaces the MATCH_PARENT width set in onCreateView, and -2 is WRAP_CONTENT for
            // the height. For example, on a 1080-pixel-wide display where dp2px gives 96 pixels
            // for 32dp, the window becomes 984 pixels wide.
            window.setLayout((dm.widthPixels - ScreenUtils.dp2px(getContext(), 32.0f)), -2);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the list request so its callbacks stop updating adapter and recyclerView after
        // the view is torn down. The field is set to null, so a second call does nothing.
        if (vehicleListSubscription != null) {
            vehicleListSubscription.unsubscribe();
            vehicleListSubscription = null;
        }
        super.onDestroyView();
    }

    private void setupRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013750, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 初始化适配器
        adapter = new VehicleSelectAdapter(this::handleVehicleSelected);
        // 设置RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter reports taps to handleVehicleSelected and holds no data until
        // loadVehicleList supplies the VIN and a list.
        recyclerView.setAdapter(adapter);
    }

    private void onCancelClick(View v) {
        // The click is reported to the tracking helper before the proxy check, so it is recorded
        // even when the proxy handles the call.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5013753, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        dismiss();
    }

    private void handleVehicleSelected(VehiclesBaseBean vehicle) {
        if (PatchProxy.proxy(new Object[]{vehicle}, this, changeQuickRedirect, false, 5013752, new Class[]{VehiclesBaseBean.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (vehicle == null) {
            return;
        }
        // 如果选中的是当前车辆，不保存缓存
        String currentVin = vehicle.getVin();
        // An empty VIN only marks the vehicle unavailable, then falls through to storing it as
        // selected, dismissing the dialog and posting the event.
        if (TextUtils.isEmpty(currentVin)) {
            AppContext.getInstance().getVehicleSettings().setVehicleUnavailable(true);
        } else if (currentVin.equals(vin) || ((vehicle.getSalesOrderId() != null) && vehicle.getSalesOrderId().equals(vin))) {
            // 相同车辆，只关闭弹窗
            dismiss();
            // A tap on the vehicle already in use closes the dialog without changing settings or
            // posting car_select. That vehicle is matched either by its VIN or by a sales order id
            // equal to the current VIN.
            return;
        } else {
            // For any other vehicle, the new VIN goes to the tracker's user property, and the VIN
            // and plate number go to the vehicle settings.
            TrackerManager.getInstance().setUserStringProperty("vin", vehicle.getVin());
            AppContext.getInstance().getVehicleSettings().setVin(vehicle.getVin());
            AppContext.getInstance().getVehicleSettings().setPlateNo(vehicle.getPlateNo());
            // A usable vehicle pauses the service fetched from /unity/service through ARouter and
            // clears the unavailable flag. Any other vehicle sets that flag.
            if (VehicleSelector.isUsableVehicle(vehicle)) {
                Object unityService = ARouter.getInstance().build("/unity/service").navigation();
                ((IUnityService) unityService).onPause();
                AppContext appContext = AppContext.getInstance();
                appContext.getVehicleSettings().setVehicleUnavailable(false);
            } else {
                AppContext appContext = AppContext.getInstance();
                appContext.getVehicleSettings().setVehicleUnavailable(true);
            }
        }
        // Every path that reaches here stores the VIN as selected, then dismisses the dialog and
        // posts the whole bean under car_select for listeners elsewhere.
        AppContext.getInstance().getVehicleSettings().setSelectedVin(vehicle.getVin());
        // 关闭当前弹窗
        dismiss();
        // 发送通知
        EventBus.getDefault().post(vehicle, "car_select");
    }

    private void loadVehicleList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013751, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 先从缓存读取数据
        List<VehiclesBaseBean> cachedList = VehicleCache.getInstance().getVehicleList();
        // Cached vehicles are shown at once, so the list is not blank while the request runs. A
        // null or empty cache leaves the RecyclerView as it is.
        if (cachedList != null && !cachedList.isEmpty() && adapter != null) {
            adapter.setVin(vin);
            adapter.setVehicles(cachedList);
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
        }
        boolean listEmpty = CollectionUtils.isListEmpty(cachedList);
        // The dialog closes with the network error toast only when there are no cached vehicles
        // and no network. With a cache but no network, it keeps the cached list and sends no
        // request.
        if (listEmpty && !NetworkUtils2.isNetworkAvailable(getContext())) {
            // 缓存无数据时关闭弹窗并提示
            dismiss();
            ToastUtils.showShortCentered(BaseApplication.getInstance().getResources().getString(R.string.net_error_tip));
            return;
        }
        // 如果有网络则请求车辆列表
        if (NetworkUtils2.isNetworkAvailable(getContext())) {
            // Requests the list with the ApiConstants offset, locked flag and limit on the io
            // scheduler. Results are delivered on the main thread, where the adapter can be
            // touched.
            vehicleListSubscription = ServiceManager.getInstance().getOrderApi().listVehiclesBasics(ApiConstants.OFFSET, ApiConstants.LOCKED, ApiConstants.LIMIT).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseResponseSubscriber<List<VehiclesBaseBean>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override  // app.network3.BaseResponseSubscriber
                public void onSuccess(RestApiBaseResponseV2<List<VehiclesBaseBean>> vehicleListResp) {
                    if (PatchProxy.proxy(new Object[]{vehicleListResp}, this, changeQuickRedirect, false, 5013745, new Class[]{RestApiBaseResponseV2.class},
                            Void.TYPE).isSupported) {
                        return;
                    }
                    // 先从缓存读取数据
                    List<VehiclesBaseBean> cachedList = VehicleCache.getInstance()
                            .getVehicleListFiltered(CacheKeys.VEHICLE_LIST);
                    // onSuccess fills the list from the filtered cache entry under
                    // CacheKeys.VEHICLE_LIST, not from the response itself, and changes nothing
                    // when that entry is null or empty.
                    if (cachedList != null && !cachedList.isEmpty() && VehicleSelectDialogFragment2.this.adapter != null) {
                        VehicleSelectDialogFragment2.this.adapter.setVin(VehicleSelectDialogFragment2.this.vin);
                        VehicleSelectDialogFragment2.this.adapter.setVehicles(cachedList);
                        VehicleSelectDialogFragment2.this.adapter.notifyDataSetChanged();
                        VehicleSelectDialogFragment2.this.recyclerView.setVisibility(View.VISIBLE);
                    }
                }

                @Override  // app.network3.BaseResponseSubscriber
                public void onError5(RestApiBaseResponseV2<List<VehiclesBaseBean>> vehicleListResp) {
                    if (PatchProxy.proxy(new Object[]{vehicleListResp}, this, changeQuickRedirect, false, 5013744, new Class[]{RestApiBaseResponseV2.class},
                            Void.TYPE).isSupported) {
                        return;
                    }

                    // onError5 stops when the response is null, carries any errors, or has no
                    // data.
                    if (vehicleListResp == null || !vehicleListResp.getErrors().isEmpty() ||
                            vehicleListResp.getData() == null) {
                        return;
                    }

                    AppLogger.debugToFile("vehicleList " + " VehicleSelectDialogFragment",
                            JsonUtils2.toJsonString(vehicleListResp));
                    // For a usable response with a live adapter, the data is saved under
                    // CacheKeys.VEHICLE_LIST and the whole response is posted on car_show_select.
                    // The list is then replaced by the response data.
                    if (VehicleSelectDialogFragment2.this.adapter != null) {
                        // 保存到缓存
                        VehicleCache.getInstance().saveVehicleList(vehicleListResp.getData(), CacheKeys.VEHICLE_LIST);

                        // 通知缓存更新
                        EventBus.getDefault().post(vehicleListResp, "car_show_select");

                        // 更新UI
                        VehicleSelectDialogFragment2.this.adapter.setVin(VehicleSelectDialogFragment2.this.vin);
                        VehicleSelectDialogFragment2.this.adapter.setVehicles(vehicleListResp.getData());
                        VehicleSelectDialogFragment2.this.adapter.notifyDataSetChanged();
                        VehicleSelectDialogFragment2.this.recyclerView.setVisibility(View.VISIBLE);
                    }

                }
            });
        }
    }
}
