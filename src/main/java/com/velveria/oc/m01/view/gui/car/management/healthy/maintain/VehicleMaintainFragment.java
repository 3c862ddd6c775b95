/*
 * Shows a vehicle's maintenance plans in a vertical list and lets the user mark a plan item as
 * done. initView reads the VIN from the arguments that newInstance builds, wires the adapter and
 * the loading view, and calls loadMaintainPlans, which asks the MaintainPlanPresenter for plans;
 * results come back through onMaintainPlansLoaded. Tapping an item opens the reset confirm
 * activity for a result. A result code of 1 in onActivityResult requests the plans again, as does
 * a successful onResetResult. Most methods first offer the call to PatchProxy with the static
 * changeQuickRedirect and return early when it reports the call as supported.
 */
package com.velveria.oc.m01.view.gui.car.management.healthy.maintain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.car.entity.requestbody.ResetMaintItemReq;
import com.velveria.car.entity.responsebody.MainTainPlanRes;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.helper.DialogHelper;
import com.velveria.oc.m01.vehicle.view.maintain.VehicleMaintainResetConfirmActivity;
import com.velveria.oc.m01.view.H5Navigator;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.base.BaseFragment2;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.jalsania.base.utils.NetworkUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 车辆保养
 */
public class VehicleMaintainFragment extends BaseFragment2 implements StopBleStateAdapter.MaintainPlanView {
    public static ChangeQuickRedirect changeQuickRedirect;//补丁

    /**
     * Request code given to startActivityForResult in openResetConfirm; onActivityResult only
     * reacts to results that carry this code.
     */
    public static final int REQUEST_CODE_RESET = 1;
    @BindView(R2.id.fl_bottom)
    FrameLayout mFlBottom;
    @BindView(R2.id.loadingView)
    LoadingView mLoadingView;
    @BindView(R2.id.vw_line)
    View mVwLine;
    @BindView(R2.id.xRecyclerView)
    RecyclerView mXRecyclerView;
    /**
     * Created in initView before any load starts, so onMaintainPlansLoaded can fill it.
     */
    private MaintainPlanAdapter adapter;//保养计划列表适配器
    /**
     * Read from the arguments in initView and sent with each plan request, each reset request and
     * the apply-maintenance URL.
     */
    private String vin;
    private String plateNo;
    /**
     * Assigned in openResetConfirm before the activity check, so it changes even when no confirm
     * screen opens.
     */
    private MainTainPlanRes.VehicleMaintPlansBean selectedPlan;

    //重试按钮点击
    private void onRetryClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        // The click is tracked before the proxy check, so a tap is recorded even when the proxy
        // handles it and the reload is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164009773,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        //加载车辆保养数据
        loadMaintainPlans();

    }

    //申请保养，跳转申请保养的网页链接
    private void onApplyMaintenanceClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164009772,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        //登录后才能申请
        if (AccountUtils.isLoggedIn()) {
            // Only reached for logged-in users; a logged-out tap does nothing and shows no
            // message.
            String url = "https://www.carmaker.example/car/apply_maintenance/" + vin + "---4.html";
            //使用h5容器打开
            new H5Navigator(context).open(url);
        }
    }

    private void loadMaintainPlans() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164009766,
                new Class[]{}, void.class).isSupported) {
            return;
        }
        //如果没网
        if (!NetworkUtils.isConnected(context)) {
            //加载失败
            mLoadingView.showError(0);
            // When offline no request is sent, and the loading view keeps its error state until a
            // retry calls this method again.
            return;
        }
        // With a null presenter no request goes out, and the loading view stays in whatever state
        // it already had.
        if (presenter != null)
            ((MaintainPlanPresenter) presenter).requestMaintainPlans(vin);
    }

    public static VehicleMaintainFragment newInstance(String vin, String plateNo) {
        // The method is static, so the proxy gets null as the target and true as the static flag;
        // a handled call returns the proxy's fragment instead of building a new one.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vin, plateNo}, null, changeQuickRedirect, true, 164009763,
                new Class[]{String.class, String.class}, VehicleMaintainFragment.class);
        if (result.isSupported) {
            return (VehicleMaintainFragment) result.result;
        }

        VehicleMaintainFragment fragment = new VehicleMaintainFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones initView reads, and initView calls getArguments()
        // directly, so a fragment built without this method has nothing to read.
        bundle.putString("vehicle_vin", vin);
        bundle.putString("vehicle_plateNo", plateNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 跳转重置确认页面
     */
    private void openResetConfirm(MainTainPlanRes.VehicleMaintPlansBean maintPlansBean, int position) {
        if (PatchProxy.proxy(new Object[]{maintPlansBean, position}, this, changeQuickRedirect, false, 164009774,
                new Class[]{MainTainPlanRes.VehicleMaintPlansBean.class, int.class}, void.class).isSupported) {
            return;
        }
        selectedPlan = maintPlansBean;
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), VehicleMaintainResetConfirmActivity.class);
        // The bean travels as an Intent extra, so its class must be a type putExtra accepts, such
        // as Serializable or Parcelable.
        intent.putExtra("vehicle_maintain_plans_bean", maintPlansBean);
        startActivityForResult(intent, REQUEST_CODE_RESET);
        // Called after startActivityForResult so the custom enter and exit animations apply to the
        // activity that was just started.
        getActivity().overridePendingTransition(com.velveria.oc.m01.R.anim.ble_adjust_in,
                com.velveria.oc.m01.R.anim.ble_manager_out);//页面进入和出去效果
    }

    //确认是否已完成保养
    private void confirmResetItem(MainTainPlanRes.VehicleMaintPlansBean maintPlansBean) {
        if (PatchProxy.proxy(new Object[]{maintPlansBean}, this, changeQuickRedirect, false, 164009770,
                new Class[]{MainTainPlanRes.VehicleMaintPlansBean.class}, void.class).isSupported) {
            return;
        }
        //必须登录后才能操作
        if (!AccountUtils.isLoggedIn()) {
            return;
        }
        //操作的对象为空
        if (maintPlansBean == null) {
            return;
        }
        //弹出提示框告诉用户是否确认已完成保养
        DialogHelper.showConfirmDialog(getContext(), getString(R.string.vehicle_is_finish_maintenance), getString(R.string.confirm), getString(R.string.cancel)
                , view -> resetMaintainItem(maintPlansBean, view));
    }

    /**
     * Runs as the confirm button's handler from the dialog in confirmResetItem, so the view is
     * that button. Login is checked again here because this runs later than the first check.
     */
    private void resetMaintainItem(MainTainPlanRes.VehicleMaintPlansBean maintPlansBean, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{maintPlansBean, view}, this, changeQuickRedirect, false, 164009771,
                new Class[]{MainTainPlanRes.VehicleMaintPlansBean.class, View.class}, void.class).isSupported) {
            return;
        }

        //必须登录后才能操作
        if (!AccountUtils.isLoggedIn()) {
            return;
        }
        //判断网络是否可用
        if (!NetworkUtils2.isConnected(getContext())) {
            // Unlike loadMaintainPlans, being offline here only shows a toast and leaves the list
            // as it is.
            ToastUtils.showToast(com.velveria.oc.m01.R.string.net_error_tip);
            return;
        }
        //如果presenter和保养计划不为空才调用
        if (presenter != null && maintPlansBean != null) {
            // The loading state shown here is cleared again by hideLoading in onResetResult.
            showLoading();
            ResetMaintItemReq resetMaintItemReq = new ResetMaintItemReq();
            resetMaintItemReq.itemNo = maintPlansBean.getItemNo();
            resetMaintItemReq.vin = vin;
            resetMaintItemReq.maintMileageType = maintPlansBean.getMaintMileageType();

            ((MaintainPlanPresenter) presenter).requestResetMaintainItem(resetMaintItemReq);
        }

    }

    @Override
    public void onMaintainPlansLoaded(boolean isSuccess, BaseResponse<MainTainPlanRes> response) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the proxy's
        // Object argument array.
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), response}, this, changeQuickRedirect, false, 164009767,
                new Class[]{Boolean.TYPE, BaseResponse.class}, void.class).isSupported) {
            return;
        }
        // Three outcomes: success with a non-empty plan list shows the content; success with a
        // null or empty list shows the empty state; a false flag, a null response or null data
        // shows the error state.
        if (isSuccess && response != null && response.getData() != null) {
            if (response.getData().getVehicleMaintPlans() != null && !response.getData().getVehicleMaintPlans().isEmpty()) {
                //获得集合，然后添加数据
                adapter.setData(response.getData().getVehicleMaintPlans());
                // The apply bar and divider are only ever made visible here; a later empty or
                // error result does not hide them again.
                mFlBottom.setVisibility(View.VISIBLE);//底部出现申请保养
                mVwLine.setVisibility(View.VISIBLE);//分割线出现
                mLoadingView.showContent();
            } else {//集合为空
                if (null != mLoadingView) {
                    this.mLoadingView.showEmpty();

                }
            }
        } else {//请求失败
            mLoadingView.showError(2);//加载失败
        }
    }

    @Override
    public int getLayoutId() {
        return com.velveria.oc.m01.R.layout.fragment_vehicle_maintion;
    }

    /**
     * 重置结果
     */
    @Override
    public void onResetResult(boolean isSuccess, BaseResponse<Object> response) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), response}, this, changeQuickRedirect, false, 164009768,
                new Class[]{Boolean.TYPE, BaseResponse.class}, void.class).isSupported) {
            return;
        }

        // Hidden before branching, so both success and failure clear the loading shown in
        // resetMaintainItem.
        hideLoading();
        // On success the plans are requested straight from the presenter, without the network
        // check in loadMaintainPlans. On failure the response's message is shown as a toast.
        if (isSuccess && presenter != null) {
            ((MaintainPlanPresenter) presenter).requestMaintainPlans(vin);
        } else {
            ToastUtils.showToastText(response.getMsg());
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164009765,
                new Class[]{}, void.class).isSupported) {
            return;
        }

        vin = getArguments().getString("vehicle_vin");
        plateNo = getArguments().getString("vehicle_plateNo");

        adapter = new MaintainPlanAdapter(getActivity());
        //垂直线性布局
        LinearLayoutManager manager = new LinearLayoutManager(context);
        //布局方向处理
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //列表设置布局管理
        mXRecyclerView.setLayoutManager(manager);
        mXRecyclerView.setAdapter(adapter);
        //设置点击事件
        adapter.setOnItemClickListener(this::openResetConfirm);
        // The loading view shows loading before the first load, so the retry listener and
        // loadMaintainPlans start from a clean state.
        mLoadingView.showLoading();
        //重新加载接口
        mLoadingView.setOnRetryClickListener(this::onRetryClick);

        //加载车辆保养数据
        loadMaintainPlans();
        //申请保养，跳转申请保养的网页链接
        mFlBottom.setOnClickListener(this::onApplyMaintenanceClick);

    }

    @Override
    public BasePresenter createPresenter() {
        // Goes through newPresenter so that presenter creation also passes through the proxy check
        // there.
        return newPresenter();
    }

    public MaintainPlanPresenter newPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164009764,
                new Class[]{}, MaintainPlanPresenter.class);
        if (result.isSupported) {
            return (MaintainPlanPresenter) result.result;
        }

        return new MaintainPlanPresenter();
    }

    /**
     * 页面返回
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 164009769,
                new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, void.class).isSupported) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        //通过确认重置页面返回
        if (requestCode == REQUEST_CODE_RESET) {
            // Only result code 1 triggers a reload. Activity.RESULT_OK is -1 and RESULT_CANCELED
            // is 0, so neither of these matches and the list is left as shown.
            if (resultCode == 1) {
                //刷新车辆保养数据
                ((MaintainPlanPresenter) presenter).requestMaintainPlans(vin);
            }
        }
    }
}
