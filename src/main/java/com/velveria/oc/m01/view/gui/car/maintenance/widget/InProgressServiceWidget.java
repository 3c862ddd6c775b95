/*
 * Shows one in-progress car service as a status line, a stack of label/value rows built at runtime
 * inside mLLServiceInfo, and optional navigation and reservation buttons. setData clears the rows
 * and hides both buttons, then branches on the business type. The pickup and delivery branches add
 * a time row and a place row. The service branch adds an order-number row through setCode, plus
 * time rows that depend on the status code. Each branch with an extension ends with
 * addExtensionRow, whose "see" link opens navigation through navigateToLocation. hasReservation is
 * shared state read only by setData, so setHasReservation must be called before setData to take
 * effect.
 */
package com.velveria.oc.m01.view.gui.car.maintenance.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.DensityUtils2;
import com.velveria.car.entity.responsebody.InProgressServiceRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.helper.NavigationHelper;
import com.prilania.android.util.android.DateUtil;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * @description: 服务进行中的车辆
 */
public class InProgressServiceWidget extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.tv_status)
    TextView mTVStatus;
    @BindView(R2.id.ll_service_info)
    LinearLayout mLLServiceInfo;
    @BindView(R2.id.ll_detail)
    public LinearLayout mLLDetail;
    @BindView(R2.id.tv_navigation)
    public TextView mTVNavigation;
    @BindView(R2.id.tv_reservation)
    public TextView mTVReservation;
    /**
     * Read only in the service branch of setData: when true, the status-300713 case leaves the
     * navigation and reservation buttons hidden. It defaults to false.
     */
    private boolean hasReservation;

    public InProgressServiceWidget(@NonNull Context context) {
        this(context, null);
    }

    public InProgressServiceWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InProgressServiceWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor path ends here, so the layout is inflated and the fields are bound
        // before any setter can run.
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009489, new Class[0], Void.TYPE).isSupported)
            return;
        // Inflating with this widget as the root attaches the layout's views directly under the
        // FrameLayout, where ButterKnife.bind then finds them for the annotated fields.
        View.inflate(getContext(), R.layout.layout_in_progress_service_widget, this);
        ButterKnife.bind(this);
    }

    public void setHasReservation(boolean hasReservation) {
        this.hasReservation = hasReservation;
    }

    public void setData(InProgressServiceRes res) {
        if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 164009490, new Class[]{InProgressServiceRes.class}, Void.TYPE).isSupported)
            return;
        // A null response returns before the clearing below, so the previous content stays on
        // screen.
        if (res == null) return;
        // Rows and buttons are reset on every call, so binding the same widget again replaces the
        // content instead of appending to it; each branch below shows again only what applies to
        // it.
        mLLServiceInfo.removeAllViews();
        mTVNavigation.setVisibility(View.GONE);
        mTVReservation.setVisibility(View.GONE);
        mTVStatus.setText(res.getAppStatusDesc());
        InProgressServiceRes.ExtensionBean extension = res.getExtension();
        // Any other business type shows only the status text, with no rows and both buttons
        // hidden.
        switch (res.getBusinessType()) {
            case "10"://取车
                mTVNavigation.setVisibility(View.GONE);
                if (extension != null) {
                    // The time row is skipped when the time string is empty, but the place row is
                    // always added, even when the location is null or empty.
                    if (!TextUtils.isEmpty(extension.getTime())) {
                        addInfoRow(M01Application.getInstance().getString(R.string.get_car_time), DateUtil.formatDateOrEmpty(DateUtil.parseIso8601(extension.getTime()),
                                M01Application.getInstance().getString(R.string.data_pattern_year_month_day_hour_minute)));
                    }
                    addInfoRow(M01Application.getInstance().getString(R.string.get_car_place), extension.getLocation());
                    addExtensionRow(extension);
                }
                break;
            case "20"://送车
                mTVNavigation.setVisibility(View.GONE);
                if (extension != null) {
                    if (!TextUtils.isEmpty(extension.getTime()))
                        addInfoRow(M01Application.getInstance().getString(R.string.send_arrive_time), DateUtil.formatDateOrEmpty(DateUtil.parseIso8601(extension.getTime()),
                                M01Application.getInstance().getString(R.string.data_pattern_year_month_day_hour_minute)));
                    addInfoRow(M01Application.getInstance().getString(R.string.send_arrive_place), extension.getLocation());
                    addExtensionRow(extension);
                }
                break;
            case "30"://服务
                // Called before the extension rows, so the order number, when present, is the
                // first row and gets no top margin.
                setCode(res);
                if (extension != null) {
                    // The appointment time is shown only for the three listed statuses; for any
                    // other status the value is ignored even when it is set.
                    if (!TextUtils.isEmpty(extension.getAppointTime()) && (res.getAppStatus() == 300202 || res.getAppStatus() == 300301 || res.getAppStatus() == 1010)) {
                        addInfoRow(M01Application.getInstance().getString(R.string.appointment_time), DateUtil.formatDateOrEmpty(DateUtil.parseIso8601(extension.getAppointTime()),
                                M01Application.getInstance().getString(R.string.data_pattern_year_month_day_hour_minute)));
                    }
                    // The same end time is labelled as the completion time for the first group of
                    // statuses and as the estimated completion time for 300404 and 300405; a
                    // status in neither group adds no end-time row.
                    if (!TextUtils.isEmpty(extension.getEndTime())) {
                        if (res.getAppStatus() == 300409 || res.getAppStatus() == 300611 || res.getAppStatus() == 300612 || res.getAppStatus() == 300613 || res.getAppStatus() == 300614 || res.getAppStatus() == 300713 || res.getAppStatus() == 300716)
                            addInfoRow(M01Application.getInstance().getString(R.string.repair_completion_time), DateUtil.formatDateOrEmpty(DateUtil.parseIso8601(extension.getEndTime()),
                                    M01Application.getInstance().getString(R.string.data_pattern_year_month_day_hour_minute)));
                        if (res.getAppStatus() == 300404
                                || res.getAppStatus() == 300405)
                            addInfoRow(M01Application.getInstance().getString(R.string.estimated_repair_completion_time), DateUtil.formatDateOrEmpty(DateUtil.parseIso8601(extension.getEndTime()),
                                    M01Application.getInstance().getString(R.string.data_pattern_year_month_day_hour_minute)));
                    }
                    addExtensionRow(extension);
                }
                // The button state depends only on the status, hasReservation and the VIP flag,
                // not on whether an extension exists. Example: status 300713, hasReservation false
                // and VIP true show the navigation view with the reservation_send_car text plus
                // the reservation button; with VIP false only the navigation view appears, with
                // the service-center text.
                if (res.getAppStatus() == 300202) {
                    mTVNavigation.setVisibility(View.VISIBLE);
                    mTVNavigation.setText(M01Application.getInstance().getString(R.string.navigate_to_service_center));
                } else if (res.getAppStatus() == 300713 && !hasReservation) {
                    mTVNavigation.setVisibility(View.VISIBLE);
                    if (res.isVipStatus()) {
                        mTVNavigation.setText(R.string.reservation_send_car);
                        mTVReservation.setVisibility(View.VISIBLE);
                    } else {
                        mTVNavigation.setText(M01Application.getInstance().getString(R.string.navigate_to_service_center));
                    }
                }
                break;
        }
    }

    /**
     * Adds at most one identifier row, taking the first non-empty value of bill code, work order
     * id and service order id, in that order; when all three are empty, nothing is added.
     */
    private void setCode(InProgressServiceRes res) {
        if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 164009491, new Class[]{InProgressServiceRes.class}, Void.TYPE).isSupported)
            return;
        if (res == null) return;
        if (!TextUtils.isEmpty(res.getBillCode())) {
            addInfoRow(getResources().getString(R.string.unusual_order_number_non_pl), res.getBillCode());
        } else if (!TextUtils.isEmpty(res.getWorkOrderId())) {
            addInfoRow(getResources().getString(R.string.unusual_work_number_non_pl), res.getWorkOrderId());
        } else if (!TextUtils.isEmpty(res.getServiceOrderId())) {
            addInfoRow(getResources().getString(R.string.service_order_number_non_pl), res.getServiceOrderId());
        }
    }

    /**
     * Builds one horizontal row with a single-line, end-ellipsized key and a value that may wrap,
     * and appends the row to mLLServiceInfo.
     */
    private void addInfoRow(String key, String val) {
        if (PatchProxy.proxy(new Object[]{key, val}, this, changeQuickRedirect, false, 164009492, new Class[]{String.class, String.class}, Void.TYPE).isSupported)
            return;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only rows after the first get the 9dp top margin, so the spacing depends on the current
        // child count and therefore on the order of the calls.
        if(mLLServiceInfo.getChildCount() > 0){
            layoutParams.topMargin = DensityUtils2.dp2px(9);
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView tvKey = new TextView(getContext());
        tvKey.setText(key);
        tvKey.setTextSize(14);
        tvKey.setMaxLines(1);
        tvKey.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_666));
        tvKey.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout.addView(tvKey);

        TextView tvVal = new TextView(getContext());
        tvVal.setTextSize(14);
        tvVal.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_666));
        tvVal.setText(val);
        linearLayout.addView(tvVal);
        // The cast works because addView has just given the child LinearLayout params; before
        // addView, getLayoutParams would return null. Width 0 with weight 1 makes the value fill
        // whatever width the key leaves.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) tvVal.getLayoutParams();
        param.width = 0;
        param.weight = 1;

        mLLServiceInfo.addView(linearLayout);
    }

    /**
     * Appends the service-center row: a fixed label, the single-line location text and, when both
     * coordinates exist, a tappable "see" link.
     */
    private void addExtensionRow(InProgressServiceRes.ExtensionBean extensionBean) {
        if (PatchProxy.proxy(new Object[]{extensionBean}, this, changeQuickRedirect, false, 164009493, new Class[]{InProgressServiceRes.ExtensionBean.class}, Void.TYPE).isSupported)
            return;
        if (extensionBean == null) return;
        String maintenanceLocation = extensionBean.getMaintenanceLocation();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(mLLServiceInfo.getChildCount() > 0) {
            layoutParams.topMargin = DensityUtils2.dp2px(9);
        }
        // The location is shortened and given a separator only when the link will follow it.
        // Example: a 20-character name becomes its first 13 characters plus "... | ", and an
        // 8-character name just gains " | "; with a missing coordinate the text is shown
        // unchanged.
        if (!TextUtils.isEmpty(maintenanceLocation) && extensionBean.getLatitude() != null && extensionBean.getLongitude() != null) {
            if (maintenanceLocation.length() > 13) {
                maintenanceLocation = maintenanceLocation.substring(0, 13) + "... | ";
            } else {
                maintenanceLocation += " | ";
            }
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView tvKey = new TextView(getContext());
        tvKey.setText("服务中心：");
        tvKey.setTextSize(14);
        tvKey.setMaxLines(1);
        tvKey.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_666));
        tvKey.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout.addView(tvKey);

        TextView tvLoc = new TextView(getContext());
        tvLoc.setTextSize(14);
        tvLoc.setMaxLines(1);
        tvLoc.setEllipsize(TextUtils.TruncateAt.END);
        tvLoc.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_666));
        tvLoc.setText(maintenanceLocation);
        linearLayout.addView(tvLoc);

        if(extensionBean.getLatitude() != null && extensionBean.getLongitude() != null) {
            TextView tvContxt = new TextView(getContext());
            tvContxt.setTextSize(14);
            tvContxt.setTextColor(ContextCompat.getColor(getContext(), R.color.blue3));
            tvContxt.setText(M01Application.getInstance().getString(R.string.see));
            linearLayout.addView(tvContxt);

            // The lambda captures this row's extension, so the link navigates to the coordinates
            // the row was built with.
            tvContxt.setOnClickListener(v -> navigateToLocation(extensionBean, v));
        }
        mLLServiceInfo.addView(linearLayout);
    }

    /**
     * Runs when the "see" link is tapped. The click goes to tracking before the PatchProxy check,
     * so it is recorded even when the rest of the body is skipped.
     */
    private void navigateToLocation(InProgressServiceRes.ExtensionBean entity, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{entity, view}, this, changeQuickRedirect, false, 164009494, new Class[]{InProgressServiceRes.ExtensionBean.class, View.class}, Void.TYPE).isSupported)
            return;
        // Navigation requires a logged-in account; otherwise the tap does nothing.
        if (!AccountUtils.isLoggedIn()) return;
        if (entity.getLatitude() == null || entity.getLongitude() == null) return;
        // The context is passed inside a WeakReference, and the full, untruncated location is used
        // as the destination name.
        NavigationHelper.startNavigation(new WeakReference<>(getContext()), entity.getLatitude(), entity.getLongitude(), entity.getMaintenanceLocation());
    }
}
