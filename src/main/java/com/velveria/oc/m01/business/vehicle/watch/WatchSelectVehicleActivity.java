/*
 * Shows the vehicles passed in the launching intent and lets the user pick one. With type 1 the
 * pick becomes the current vehicle; with any other type it starts a watch login. initEventAndData
 * reads the extras and builds the adapter, whose selection callback stores the pick and turns the
 * action button black. onWatchLogin, wired to that button by the view binding, acts on the stored
 * pick. In the watch path it posts the vehicle on EventBus and keeps a loading indicator up until
 * one of two subscriber tags arrives to hide it.
 */
package com.velveria.oc.m01.business.vehicle.watch;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.car.utils.VehicleModelUtil;
import com.velveria.car.utils.VehicleStatusUtil;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.service.IVehicleAppService;
import com.velveria.oc.m01.vehicle.callalia.helper.VehicleFeatureHelper;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Route(path = "/vehicle/select/vehicle")
public class WatchSelectVehicleActivity extends SimpleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.rv_order_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_info)
    TextView mTvTitleInfo;
    @BindView(R.id.tv_scan_operation)
    TextView mTvScanOperation;

    /**
     * Stays null until the adapter reports a selection, and onWatchLogin refuses to go on while it
     * is null.
     */
    private VehiclesBaseBean selectedVehicle;

    /**
     * Read from the "type" extra, which defaults to 0. A value of 1 selects the vehicle-switch
     * flow, and every other value selects the watch login flow.
     */
    private int loginType;
    private WatchCarSelectAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_select_vehicle;
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003964, new Class[0], void.class).isSupported) {
            return;
        }
        super.setStatusBar();
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarLightMode(this);
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003966, new Class[0], void.class).isSupported) {
            return;
        }
        // The cast is unchecked, and the list is handed to the adapter as received under the
        // "vehicles" extra.
        ArrayList<VehiclesBaseBean> serializableExtra = (ArrayList<VehiclesBaseBean>) getIntent().getSerializableExtra("vehicles");

        loginType = getIntent().getIntExtra("type", 0);
        String param = getIntent().getStringExtra("param");
        String watch_app_version = getIntent().getStringExtra("watch_app_version");
        adapter = new WatchCarSelectAdapter(this, serializableExtra, loginType, param, watch_app_version);
        // The method reference ties the adapter to this activity's selection state, and onDestroy
        // clears it again.
        adapter.setItemSelectListener(this::updateSelectedVehicle);
        if (loginType == 1) {
            // In this mode the button starts gray and turns black only once updateSelectedVehicle
            // runs.
            mTvScanOperation.setBackgroundResource(R.drawable.shape_order_detail_btn_gray);
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitleInfo.setVisibility(View.GONE);
            mTvTitle.setText(getResources().getString(R.string.vehicle_select_login));
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitleInfo.setVisibility(View.VISIBLE);
            mTvTitle.setText(getResources().getString(R.string.watch_login_select_vehicle));
            mTvTitleInfo.setText(getResources().getString(R.string.watch_login_select_vehicle_msg));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }


    private void updateSelectedVehicle(final VehiclesBaseBean vehicle) {
        if (PatchProxy.proxy(new Object[]{vehicle}, this, changeQuickRedirect, false, 5003970,
                new Class[]{VehiclesBaseBean.class}, void.class).isSupported) {
            return;
        }
        mTvScanOperation.setBackgroundResource(R.drawable.shape_order_detail_btn_black);
        selectedVehicle = vehicle;
    }

    @OnClick(R.id.tv_scan_operation)
    public void onWatchLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003965, new Class[0], void.class).isSupported) {
            return;
        }
        // Drops clicks that ClickUtils rejects, in addition to the debouncing listener set by the
        // binding.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }

        if (selectedVehicle == null) {
            // 没有选中车辆
            ToastUtils.showShortCentered(getResources().getString(R.string.vehicle_select_login));
            return;
        }

        if (loginType == 1) {
            String param = getIntent().getStringExtra("param");
            // Other subscribers receive the chosen vehicle on tag "car_select" before the app
            // service records it.
            EventBus.getDefault().post(selectedVehicle, "car_select");
            IVehicleAppService service = (IVehicleAppService) ARouter.getInstance().build("/moduleApp/vehicle/selectVehicle").navigation();
            // The third argument is "1" when VehicleModelUtil.isPlatformOne accepts the model id,
            // otherwise "2".
            service.updateVehicleInfo(param, selectedVehicle.getVin(), VehicleModelUtil.isPlatformOne((selectedVehicle.getModelId())) ? "1" : "2");
            finish();
        } else {

            String watchAppVersion = getIntent().getStringExtra("watch_app_version");
            String w_a_version = VehicleFeatureHelper.Companion.resolveWatchAppVersion(watchAppVersion);
            //已授权
            if (VehicleStatusUtil.isAuthorizedState(selectedVehicle.getVehicleRoleId(), selectedVehicle.getVehicleType()) && w_a_version != null) {
                ToastUtils.showShort(getString(R.string.watch_app_version, w_a_version));
                return;
            }
            // The indicator stays up until selectCarCallback or loginSuccess runs.
            showLoginLoading();
            EventBus.getDefault().post(selectedVehicle, "select_watch_success");
        }
    }

    /**
     * Hides the loading indicator but leaves the screen open.
     */
    @Subscriber(tag = "select_watch_callback")
    public void selectCarCallback(final String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5003968, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        hideLoginLoading();
    }

    /**
     * Hides the loading indicator and closes the screen.
     */
    @Subscriber(tag = "select_watch_callback_success")
    public void loginSuccess(final String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5003969, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        hideLoginLoading();
        finish();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003967, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Clearing the listener stops the adapter from calling back into a destroyed activity.
        if (adapter != null) {
            adapter.setItemSelectListener(null);
        }
    }

}
