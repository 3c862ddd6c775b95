/*
 * Shows a dialog anchored at the top left that lists service vehicles and lets the user pick one,
 * which is posted on the EventBus under the tag "ServeSelectCar". newInstance stores the current
 * VIN in the arguments, onCreate reads it back and sets the style, and onCreateView positions the
 * window, creates a ServeVehicleAdapter and starts loadVehicles. Loading shows the list held in
 * ServeVehicleCache at once and then requests a fresh list from the order API; without a cached
 * list it needs the network, or the dialog closes with a toast. The request's Subscription is kept
 * so onDestroyView can cancel it, and onStart sets the final width.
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

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ScreenUtils;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.mall.entity.responsebody.ServeVehiclesBean;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.vehicle.helper.ServeVehicleCache;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.network3.BaseResponseSubscriber;

import logging3.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.simple.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选车弹框
 */
public class VehicleSelectDialogFragment extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * VIN from the arguments; the adapter marks the row that matches it, and tracking events carry
     * it.
     */
    private String vin;

    /**
     * 车列表
     */
    private RecyclerView vehicleList;
    /**
     * Null until setupAdapter runs; loadVehicles and both response callbacks skip the list update
     * while it is null.
     */
    private ServeVehicleAdapter adapter;
    /**
     * Kept so onDestroyView can unsubscribe and stop the response callbacks from touching the list
     * after its views are gone.
     */
    private Subscription serveVehiclesSubscription;

    /**
     * Stores the VIN in the arguments Bundle, so a fragment the framework re-creates reads the
     * same value in onCreate; a null vin is stored as it is.
     */
    public static VehicleSelectDialogFragment newInstance(String vin) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vin}, null, changeQuickRedirect, true, 5013735,
                new Class[]{String.class}, VehicleSelectDialogFragment.class);
        if (result.isSupported) {
            return (VehicleSelectDialogFragment) result.result;
        }
        VehicleSelectDialogFragment dialog = new VehicleSelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("vin", vin);
        dialog.setArguments(bundle);
        return dialog;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5013736,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        // setStyle must be called before the dialog is created, which happens after onCreate, so
        // it belongs here.
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments vin stays null, and no row is marked because a non-empty VIN never
        // equals null.
        if (bundle != null) {
            vin = bundle.getString("vin");
        }
        setStyle(STYLE_NO_TITLE, R.style.SelectVehicleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 5013737,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.popup_select_car, container, false);

        // DialogFragment creates its Dialog before onCreateView, so getDialog is set here;
        // requireNonNull throws when the fragment runs without a dialog.
        Window window = Objects.requireNonNull(getDialog()).getWindow();

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams params = window.getAttributes();
        // The width set here is replaced in onStart by setLayout.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Both the back key and touches outside the window cancel the dialog.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        vehicleList = (RecyclerView) view.findViewById(R.id.rv_select_car);

        // Taps that reach the root view close the dialog; rows have their own listeners and report
        // a choice instead.
        view.setOnClickListener(this::onCloseClicked);

        // setupAdapter must come first, because loadVehicles fills the adapter and shows
        // vehicleList, both prepared there.
        setupAdapter();
        loadVehicles();
        return view;
    }

    private void setupAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013739, new Class[0],
                void.class).isSupported) {
            return;
        }
        adapter = new ServeVehicleAdapter(this::onServeVehicleChosen);
        vehicleList.setLayoutManager(new LinearLayoutManager(getContext()));
        vehicleList.setAdapter(adapter);
    }

    /**
     * A null bean only closes the dialog. A bean with an empty VIN does nothing and the dialog
     * stays open. Otherwise a click is tracked with this dialog's vin, not the chosen bean's, the
     * bean is posted under "ServeSelectCar" for EventBus subscribers, and the dialog closes.
     */
    private void onServeVehicleChosen(ServeVehiclesBean serveVehiclesBean) {
        if (PatchProxy.proxy(new Object[]{serveVehiclesBean}, this, changeQuickRedirect, false, 5013742,
                new Class[]{ServeVehiclesBean.class}, void.class).isSupported) {
            return;
        }
        if (serveVehiclesBean == null) {
            dismiss();
        } else if (!TextUtils.isEmpty(serveVehiclesBean.getVin())) {
            Map<String, Object> map = new HashMap<>();
            map.put("VIN", vin);
            TrackerManager.getInstance().trackEventWithData("click_1T268aGE64", map);
            EventBus.getDefault().post(serveVehiclesBean, "ServeSelectCar");
            dismiss();
        }
    }

    /**
     * A non-empty cache with the adapter ready is shown at once and then refreshed from the
     * network; with no usable cache and no network the dialog closes with an error toast;
     * otherwise the list is fetched. E.g. a cache of three vehicles shows three rows straight
     * away, which a later response may replace.
     */
    private void loadVehicles() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013741, new Class[0],
                void.class).isSupported) {
            return;
        }
        List<ServeVehiclesBean> cacheVehicleList = ServeVehicleCache.getInstance().getServeVehicles();
        if (cacheVehicleList != null && !cacheVehicleList.isEmpty() && adapter != null) {
            // setVin comes before setVehicles so the rebind that setVehicles triggers already
            // marks the matching row.
            adapter.setVin(vin);
            adapter.setVehicles(cacheVehicleList);
            adapter.notifyDataSetChanged();
            vehicleList.setVisibility(View.VISIBLE);
            loadServeVehicles();
        } else if (!NetworkUtils2.isNetworkAvailable(getContext())) {
            dismiss();
            // The toast text comes from the application's resources, not from this fragment's.
            ToastUtils.showShortCentered(BaseApplication.getInstance().getResources().getString(R.string.net_error_tip));
        } else {
            loadServeVehicles();
        }
    }

    private void onCloseClicked(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5013743, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending request before the views are destroyed, so its callbacks cannot update
        // the old list.
        if (serveVehiclesSubscription != null) {
            serveVehiclesSubscription.unsubscribe();
            serveVehiclesSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013738, new Class[0],
                void.class).isSupported) {
            return;
        }
        // super.onStart shows the dialog; the window is then set to the screen width minus 32 dp
        // as converted by ScreenUtils.dp2px, e.g. a 1080 px screen where the conversion gives 96
        // px yields 984 px.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = dialog.getWindow();
            window.setLayout(dm.widthPixels - ScreenUtils.dp2px(getContext(), 32.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Does nothing when the network is unavailable, leaving any cached rows in place. Otherwise
     * listServeVehicles runs on an IO thread and its result is delivered on the main thread, and
     * the Subscription is stored for onDestroyView.
     */
    private void loadServeVehicles() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013740, new Class[0],
                void.class).isSupported) {
            return;
        }
        if (NetworkUtils2.isNetworkAvailable(getContext())) {
            serveVehiclesSubscription = ServiceManager.getInstance().getOrderApi().listServeVehicles()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseResponseSubscriber<List<ServeVehiclesBean>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(RestApiBaseResponseV2<List<ServeVehiclesBean>> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5013734,
                                    new Class[]{RestApiBaseResponseV2.class}, void.class).isSupported) {
                                return;
                            }
                            List<ServeVehiclesBean> cacheVehicleList = ServeVehicleCache.getInstance().getServeVehicles();
                            if (cacheVehicleList != null && !cacheVehicleList.isEmpty()) {
                                if (adapter != null) {
                                    adapter.setVin(vin);
                                    adapter.setVehicles(cacheVehicleList);
                                    adapter.notifyDataSetChanged();
                                    vehicleList.setVisibility(View.VISIBLE);
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("VIN", vin);
                                    TrackerManager.getInstance().trackEventWithData("show_L0XM8P8G0e", map);
                                }
                            }
                        }

                        @Override
                        public void onError5(RestApiBaseResponseV2<List<ServeVehiclesBean>> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5013733,
                                    new Class[]{RestApiBaseResponseV2.class}, void.class).isSupported) {
                                return;
                            }
                            if (response != null && response.getData() != null) {
                                AppLogger.debugToFile("vehicleList  VehicleSelectDialogFragment", JsonUtils2.toJsonString(response));
                                if (adapter != null) {
                                    // The cache is written only inside the adapter check, so
                                    // without an adapter neither the cache nor the list changes.
                                    ServeVehicleCache.getInstance().saveServeVehicles(response.getData(), "serve_v_o_key");
                                    adapter.setVin(vin);
                                    List<ServeVehiclesBean> list = new ArrayList<>();
                                    for (ServeVehiclesBean bean : response.getData()) {
                                        list.add(bean);
                                    }
                                    adapter.setVehicles(list);
                                    adapter.notifyDataSetChanged();
                                    vehicleList.setVisibility(View.VISIBLE);
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("VIN", vin);
                                    TrackerManager.getInstance().trackEventWithData("show_L0XM8P8G0e", map);
                                }
                            }
                        }
                    });
        }
    }
}
