/*
 * Fills a vertical panel of text rows from one ServerOrderDetailRes and passes its taps on. The
 * constructor inflates the layout once and wires three taps: the schedule link and the cancel
 * button go to the listener set by setOnTabClick, and the store row opens a dialog built here.
 * bindData keeps the order it is given, and that kept order is what the store dialog reads, so a
 * store tap before any bindData does nothing. release dismisses the store dialog and drops it when
 * the screen goes.
 */
package com.velveria.oc.m01.view.gui.car.servicedetail.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveria.car.entity.responsebody.ServerOrderDetailRes;
import com.velveria.oc.m01.R;

/**
 * Bottom panel of a service order waiting for its driver (statuses 0 to 6) or still being placed
 * (mode 1): status, description, appointment, pick-up address and store, the progress link and,
 * when the order allows it, the cancel button. Tapping the store opens its details.
 */
public class ServiceOrderDetailBottomThree extends LinearLayout {

    private TextView mTvTitle;
    private TextView mTvDesc;
    private TextView mTvTime;
    private TextView mTvAddress;
    private TextView mTvStore;
    private TextView mTvSchedule;
    private TextView mTvCancel;
    /**
     * Null until setOnTabClick is called; both listener taps check for null, so a tap before then
     * is ignored.
     */
    private ServiceOrderDetailBottomView.OnTabClickListener mTabClickListener;
    /**
     * Last order passed to bindData; showStoreDialog reads its shop name and appointment field.
     */
    private ServerOrderDetailRes mDetail;
    /**
     * Latest store dialog only: each store tap builds a new one and overwrites this reference.
     */
    private Dialog mStoreDialog;

    public ServiceOrderDetailBottomThree(Context context) {
        this(context, null);
    }

    public ServiceOrderDetailBottomThree(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        // Inflated with attachToRoot true, so the layout's views become children of this panel and
        // the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_service_detail_bottom_three, this, true);
        mTvTitle = findViewById(R.id.tv_three_title);
        mTvDesc = findViewById(R.id.tv_three_desc);
        mTvTime = findViewById(R.id.tv_three_time);
        mTvAddress = findViewById(R.id.tv_three_address);
        mTvStore = findViewById(R.id.tv_three_store);
        mTvSchedule = findViewById(R.id.tv_three_schedule);
        mTvCancel = findViewById(R.id.tv_three_cancel);
        mTvSchedule.setOnClickListener(v -> {
            if (mTabClickListener != null) {
                mTabClickListener.onScheduleClick();
            }
        });
        // The cancel button reports through onDetailClick of the listener; the listener decides
        // what a cancel does.
        mTvCancel.setOnClickListener(v -> {
            if (mTabClickListener != null) {
                mTabClickListener.onDetailClick();
            }
        });
        mTvStore.setOnClickListener(v -> showStoreDialog());
    }

    /** mode 1: the order is still being placed (no progress to follow yet). */
    public void bindData(ServerOrderDetailRes res, int mode, boolean cancelButton) {
        mDetail = res;
        mTvTitle.setText(res.getStatusMsg());
        mTvDesc.setText(res.getDescribe());
        mTvTime.setText(res.getTime());
        mTvAddress.setText(res.getPickupAddress());
        mTvStore.setText(res.getShopName());
        // A null or empty shop name hides the store row, so its dialog cannot be opened with no
        // store to show.
        mTvStore.setVisibility(TextUtils.isEmpty(res.getShopName()) ? GONE : VISIBLE);
        // Example: mode 1 (order still being placed) hides the progress link; mode 0 or any other
        // value shows it.
        mTvSchedule.setVisibility(mode == 1 ? GONE : VISIBLE);
        mTvCancel.setVisibility(cancelButton ? VISIBLE : GONE);
    }

    private void showStoreDialog() {
        if (mDetail == null) {
            return;
        }
        // Title is the shop name and message is the appointment shop field of the order kept by
        // the last bindData.
        mStoreDialog = new AlertDialog.Builder(getContext()).setTitle(mDetail.getShopName())
                .setMessage(mDetail.getAppointmentShopAt()).create();
        mStoreDialog.show();
    }

    /**
     * False before the first store tap and after release, since the reference is null then.
     */
    public boolean isDialogShowing() {
        return mStoreDialog != null && mStoreDialog.isShowing();
    }

    /**
     * Dismisses but keeps the reference, so isDialogShowing then returns false through isShowing.
     */
    public void hideDialog() {
        if (mStoreDialog != null) {
            mStoreDialog.dismiss();
        }
    }

    /** The screen is going: its dialog goes with it. */
    public void release() {
        hideDialog();
        // The reference is dropped after dismissing, so the panel no longer holds the dialog once
        // the screen goes.
        mStoreDialog = null;
    }

    public void setOnTabClick(ServiceOrderDetailBottomView.OnTabClickListener onTabClickListener) {
        mTabClickListener = onTabClickListener;
    }
}
