/*
 * Builds a panel of membership, product and service cards by inflating car_home_equity into
 * itself, and routes each card's click to a web page, an activity, a router path or the host's
 * ServiceListener. bindPackage supplies the member package and VIN, and setVersion the version.
 * The membership card and the feedback entry read these, so before binding the membership card
 * only shows a toast and feedback sends a null VIN. Each registered click handler first requires
 * login. The product, membership and listener cards also need a network, otherwise showing a
 * toast.
 */
package com.velveria.oc.m01.view.gui.car.home.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.DensityUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.car.entity.responsebody.MemberPackageRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.AppConfig;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.gui.charger.ChargerActivity;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.web.WebLauncher;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class CarHomeEquityView extends RelativeLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FrameLayout chargingLayout;
    private Context context;
    private RelativeLayout plusLayout;
    private TextView plusPayText;
    private TextView plusTimeText;
    private RelativeLayout productLayout;
    private FrameLayout serverBranchLayout;
    /**
     * Host callback; when null, the listener cards do nothing after passing login and network
     * checks.
     */
    private ServiceListener serviceListener;
    private TextView serviceNameText;
    private TextView serviceStatusText;
    private ConstraintLayout inProgressLayout;
    /**
     * Last package passed to bindPackage; null means a membership click shows the net_error toast
     * instead of opening a page.
     */
    private MemberPackageRes memberPackage;
    private FrameLayout maintainLayout;
    private FrameLayout faultRepairLayout;
    private FrameLayout roadRescueLayout;
    private FrameLayout feedbackLayout;
    private FrameLayout manualLayout;
    private String vin;
    private String version;

    /**
     * Implemented by the host: the maintain card calls onRefresh, the fault-repair card
     * onSwitchChanged(true), the road-rescue card onSwitchChanged(false) and the in-progress
     * layout onCheckNow.
     */
    public interface ServiceListener {
        void onCheckNow();

        void onRefresh();

        void onSwitchChanged(boolean checked);
    }

    /**
     * Every constructor ends in initViews, so any way of creating the view inflates and wires the
     * cards.
     */
    public CarHomeEquityView(Context context) {
        super(context);
        initViews(context);
    }

    public CarHomeEquityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CarHomeEquityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setServiceListener(ServiceListener serviceListener) {
        this.serviceListener = serviceListener;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * The layout is inflated with this view as root and attached, so inflate returns this view and
     * the lookups below search the whole panel.
     */
    public void initViews(Context context) {
        if (!(PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 164009149, new Class[]{Context.class}, Void.TYPE).isSupported)) {
            this.context = context;
            View view = LayoutInflater.from(context).inflate(R.layout.car_home_equity, this, true);
            this.plusLayout = (RelativeLayout) view.findViewById(R.id.rl_puls);
            this.serviceNameText = (TextView) view.findViewById(R.id.tv_service_name);
            this.serviceStatusText = (TextView) view.findViewById(R.id.tv_service_status);
            this.inProgressLayout = (ConstraintLayout) view.findViewById(R.id.cl_in_progress);
            this.plusLayout = (RelativeLayout) view.findViewById(R.id.rl_puls);
            this.feedbackLayout = (FrameLayout) view.findViewById(R.id.fl_feedback);
            this.manualLayout = (FrameLayout) view.findViewById(R.id.fl_manual);
            this.serverBranchLayout = (FrameLayout) view.findViewById(R.id.fl_server_branch);
            this.chargingLayout = (FrameLayout) view.findViewById(R.id.fl_charging);
            this.maintainLayout = (FrameLayout) view.findViewById(R.id.fl_maintain);
            this.faultRepairLayout = (FrameLayout) view.findViewById(R.id.fl_fault_repair);
            this.roadRescueLayout = (FrameLayout) view.findViewById(R.id.fl_road_rescue);
            this.productLayout = (RelativeLayout) view.findViewById(R.id.rl_product);
            this.plusTimeText = (TextView) view.findViewById(R.id.tv_plus_time);
            this.plusPayText = (TextView) view.findViewById(R.id.tv_plus_pay);
            // The membership and product cards share onClick, which switches on the view id; the
            // other cards use method references to dedicated handlers.
            this.plusLayout.setOnClickListener(this);
            this.manualLayout.setOnClickListener(CarHomeEquityView::openWebActivity);
            this.serverBranchLayout.setOnClickListener(CarHomeEquityView::openWebPage);
            this.chargingLayout.setOnClickListener(this::openCharger);
            this.maintainLayout.setOnClickListener(this::onRefreshClick);
            this.faultRepairLayout.setOnClickListener(this::onEnableClick);
            this.roadRescueLayout.setOnClickListener(this::onDisableClick);
            this.inProgressLayout.setOnClickListener(this::onCheckNowClick);
            this.feedbackLayout.setOnClickListener(this::openSuggest);
            this.productLayout.setOnClickListener(this);
            // Cards span the screen width minus margins, with height at a fixed ratio of the width
            int dcardW = DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 34.0f);
            // With a 1080 px screen and 34 dp equal to 102 px, dcardW is 978 and the height is
            // (int)(978 * 0.33742331) = (int)329.99999718 = 329.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dcardW, (int) (dcardW * 0.33742331));
            // Both cards get the same LayoutParams object and so the same size.
            this.plusLayout.setLayoutParams(params);
            this.productLayout.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164009151, new Class[]{View.class}, Void.TYPE).isSupported) {
            switch (v.getId()) {
                case R.id.rl_product:
                    if (!AccountUtils.checkLogin()) {
                        return;
                    }
                    // Network is checked only after login succeeds, so a logged-out user gets no
                    // network toast.
                    if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
                        ToastUtils.showShort(getResources().getString(R.string.net_error_tip));
                        return;
                    }
                    WebLauncher.create().setUrl(AppConfig.PRODUCT_URL).setType("2").launch();
                    return;
                case R.id.rl_puls:
                    if (!AccountUtils.checkLogin()) {
                        return;
                    }
                    if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
                        ToastUtils.showShort(getResources().getString(R.string.net_error_tip));
                        return;
                    }
                    // Uses vin as orderId; with vin V1, product P and variant Q the URL is
                    // PLUS_MEMBER_URL plus
                    // isplus=0&orderId=V1&type=VEHICLE&productId=P&variantId=Q&transparent=true,
                    // and a null vin is joined as null.
                    if (this.memberPackage != null) {
                        StringBuilder append = new StringBuilder().append(AppConfig.PLUS_MEMBER_URL).append("isplus=0&orderId=").append(this.vin).append("&type=VEHICLE&productId=").append(this.memberPackage.getProductId());
                        WebLauncher.create().setUrl(append.append("&variantId=").append(this.memberPackage.getVariantId()).append("&transparent=true").toString()).launch();
                        return;
                    }
                    // Reached when bindPackage has not supplied a package or supplied null.
                    ToastUtils.showShort(getResources().getString(R.string.net_error));
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Stores the package and VIN even when null; a null package leaves both texts as they were.
     * Flag VIEW shows check_now with either open_membership (no end time) or the formatted
     * maturity date. Any other flag, including null, shows immediate_purchase and open_membership.
     */
    public void bindPackage(MemberPackageRes memberPackageInfo, String vin) {
        if (!PatchProxy.proxy(new Object[]{memberPackageInfo, vin}, this, changeQuickRedirect, false, 164009150, new Class[]{MemberPackageRes.class, String.class}, Void.TYPE).isSupported) {
            this.memberPackage = memberPackageInfo;
            this.vin = vin;
            if (memberPackageInfo != null) {
                if ("VIEW".equals(memberPackageInfo.getFlag())) {
                    this.plusPayText.setText(getResources().getString(R.string.check_now));
                    if (TextUtils.isEmpty(memberPackageInfo.getValidityEndTime())) {
                        this.plusTimeText.setText(getResources().getString(R.string.open_membership));
                        return;
                    } else {
                        this.plusTimeText.setText(M01Application.getInstance().getString(R.string.vehicle_control_member_maturity, new Object[]{PriceFormatter.formatDate(memberPackageInfo.getValidityEndTime())}));
                        return;
                    }
                }
                this.plusPayText.setText(getResources().getString(R.string.immediate_purchase));
                this.plusTimeText.setText(getResources().getString(R.string.open_membership));
            }
        }
    }

    /**
     * Static handler, so it passes null rather than this to the proxy; after login it opens the
     * manual URL through the router's web activity path, with no network check.
     */
    private static void openWebActivity(View v) {
        View view = v;
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (!PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 164009159, new Class[]{View.class}, Void.TYPE).isSupported && AccountUtils.checkLogin()) {
            ARouter.getInstance().build("/base/webactivity").withString("web_url", AppConfig.MANUAL_URL).navigation();
        }
    }

    /**
     * Static like openWebActivity; opens the service-branch URL through WebLauncher after login,
     * with no network check.
     */
    private static void openWebPage(View v) {
        View view = v;
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (!PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 164009158, new Class[]{View.class}, Void.TYPE).isSupported && AccountUtils.checkLogin()) {
            WebLauncher.create().setUrl(AppConfig.SERVICE_BRANCH_URL).launch();
        }
    }

    /**
     * Starts ChargerActivity through the context kept by initViews; needs login but not a network.
     */
    private void openCharger(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164009157, new Class[]{View.class}, Void.TYPE).isSupported && AccountUtils.checkLogin()) {
            this.context.startActivity(new Intent(getContext(), ChargerActivity.class));
        }
    }

    /**
     * Maintain card: with login and network it forwards to onRefresh; without a network it shows
     * net_error_tip.
     */
    private void onRefreshClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164009156, new Class[]{View.class}, Void.TYPE).isSupported && AccountUtils.checkLogin()) {
            if (NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
                ServiceListener serviceListener = this.serviceListener;
                if (serviceListener != null) {
                    serviceListener.onRefresh();
                    return;
                }
                return;
            }
            ToastUtils.showShort(getResources().getString(R.string.net_error_tip));
        }
    }

    /**
     * Fault-repair card: same checks as onRefreshClick, then onSwitchChanged(true).
     */
    private void onEnableClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164009155, new Class[]{View.class}, Void.TYPE).isSupported && AccountUtils.checkLogin()) {
            if (NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
                ServiceListener serviceListener = this.serviceListener;
                if (serviceListener != null) {
                    serviceListener.onSwitchChanged(true);
                    return;
                }
                return;
            }
            ToastUtils.showShort(getResources().getString(R.string.net_error_tip));
        }
    }

    /**
     * Road-rescue card: same checks, then onSwitchChanged(false).
     */
    private void onDisableClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164009154, new Class[]{View.class}, Void.TYPE).isSupported && AccountUtils.checkLogin()) {
            if (NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
                ServiceListener serviceListener = this.serviceListener;
                if (serviceListener != null) {
                    serviceListener.onSwitchChanged(false);
                    return;
                }
                return;
            }
            ToastUtils.showShort(getResources().getString(R.string.net_error_tip));
        }
    }

    /**
     * In-progress layout: same checks, then onCheckNow.
     */
    private void onCheckNowClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164009153, new Class[]{View.class}, Void.TYPE).isSupported && AccountUtils.checkLogin()) {
            if (NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
                ServiceListener serviceListener = this.serviceListener;
                if (serviceListener != null) {
                    serviceListener.onCheckNow();
                    return;
                }
                return;
            }
            ToastUtils.showShort(getResources().getString(R.string.net_error_tip));
        }
    }

    /**
     * Feedback card: sends the VIN from bindPackage and the version from setVersion, each null if
     * never set, plus a fixed vehicle_true of 1.
     */
    private void openSuggest(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164009152, new Class[]{View.class}, Void.TYPE).isSupported && AccountUtils.checkLogin()) {
            ARouter.getInstance().build("/user/suggestActivity").withString("vehicle_vin", this.vin).withString("vehicle_true", "1").withString("vehicle_version", this.version).navigation();
        }
    }
}
