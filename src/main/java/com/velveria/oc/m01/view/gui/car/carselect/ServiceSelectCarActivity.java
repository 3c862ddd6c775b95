/*
 * Lists vehicles fetched by VehicleListLoader so the user can pick one. On creation it reads a
 * preselected VIN and a mode flag from the launching intent and passes them to the adapter. It
 * then starts a load, and each loaded batch is appended to the adapter. Tapping a row posts that
 * vehicle on the default EventBus under the tag "SERVICE_ORDER_SELECT_CAR" and finishes the
 * screen, so the caller gets the choice through a subscriber for that tag. The load's Subscription
 * is kept so onDestroy can cancel it.
 */
package com.velveria.oc.m01.view.gui.car.carselect;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.car.entity.responsebody.VehiclesRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

import rx.Subscription;

@Route(path = "/app/service/select_car")
public class ServiceSelectCarActivity extends SimpleActivity implements ServiceSelectCarAdapter.ItemSelectListener {
    /**
     * Every method except getLayout first passes its arguments to PatchProxy.proxy with this
     * field; when the result reports isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound view fields are filled by ServiceSelectCarActivity_ViewBinding and nulled by its
     * unbind, so they must not be private.
     */
    @BindView(R.id.rv_order_list)
    RecyclerView mRvOrderList;
    @BindView(R.id.tb_select_car)
    AmToolBar mTbSelectCar;
    @BindView(R.id.loadingView)
    LoadingView mLoadingView;
    private ServiceSelectCarAdapter adapter;
    private VehicleListLoader carListLoader;
    /**
     * Holds the latest load so onDestroy can cancel it; stays null if no load was ever started,
     * for example when offline.
     */
    private Subscription subscription;
    private String vin;

    @Override
    public int getLayout() {
        return R.layout.activity_select_car;
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007640, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // getStringExtra yields null when the caller passed no "car_vin"; the adapter then leaves
        // every row's selection icon untouched.
        this.vin = getIntent().getStringExtra("car_vin");
        this.carListLoader = new VehicleListLoader();
        this.mTbSelectCar.setTitle(getString(R.string.select_car));
        // Only the back button does anything: it closes the screen without posting a selection.
        this.mTbSelectCar.setNavOnClickListener(new com.prilania.android.view.AmToolBar.NavClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBackClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007637, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ServiceSelectCarActivity.this.finish();
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void onRightImage2Click() {
            }
        });
        // The activity is the adapter's ItemSelectListener, so row taps arrive in onItemSelected.
        this.adapter = new ServiceSelectCarAdapter(this);
        // Selection and mode are set before any data arrives because onBindViewHolder reads them
        // on every bind and neither setter refreshes rows.
        this.adapter.setSelection("", this.vin);
        // A missing "select_service_car" extra defaults to false, which puts rows in the
        // suggestion layout instead of the selectable one.
        this.adapter.setServiceOrder(getIntent().getBooleanExtra("select_service_car", false));
        this.mRvOrderList.setLayoutManager(new LinearLayoutManager(this.activity));
        this.mRvOrderList.setAdapter(this.adapter);
        this.mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ServiceSelectCarActivity.this.onRetryClick(view);
            }
        });
        loadCarList();
    }

    /**
     * Click tracking runs before the PatchProxy check, so the tap is recorded even if the body is
     * skipped.
     */
    private void onRetryClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5007644, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        loadCarList();
    }

    /**
     * Appends rather than replaces, so each successful load adds its vehicles after those already
     * shown.
     */
    private void onCarListLoaded(ArrayList<VehiclesRes.Data> arrayList) {
        if (PatchProxy.proxy(new Object[]{arrayList}, this, changeQuickRedirect, false, 5007643, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        this.adapter.addVehicles(arrayList);
    }

    private void loadCarList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007642, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Offline, only a centered toast appears: no request starts and subscription keeps its
        // previous value.
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            ToastUtils.showShortCentered(getResources().getString(R.string.net_error_tip));
        } else {
            this.subscription = this.carListLoader.loadOtherVehicles(new VehicleListLoader.VehiclesListResult() {
                @Override
                public final void onVehiclesLoaded(ArrayList arrayList) {
                    ServiceSelectCarActivity.this.onCarListLoaded(arrayList);
                }
            });
        }
    }

    @Override
    public void onItemSelected(VehiclesRes.Data data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5007641, new Class[]{VehiclesRes.Data.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only subscribers registered for the tag "SERVICE_ORDER_SELECT_CAR" receive the vehicle;
        // the screen finishes right after posting.
        EventBus.getDefault().post(data, "SERVICE_ORDER_SELECT_CAR");
        finish();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007639, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Subscription subscription = this.subscription;
        // The null check covers the offline path where no load was started; a load still in
        // progress is cancelled before super.onDestroy tears the screen down.
        if (subscription != null && !subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007638, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StatusBarUtils.setTransparent(this, null);
        StatusBarUtils.setLightMode(this);
    }
}
