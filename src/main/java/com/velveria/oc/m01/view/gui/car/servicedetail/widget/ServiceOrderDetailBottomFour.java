/*
 * Inflates its layout into itself and keeps the whole order detail from setData, so that a store
 * tap can use it. The progress link sends taps to the listener's onScheduleClick, and a store tap
 * builds an AlertDialog titled with the shop name, with getAppointmentShopAt as its message.
 * isDialogShowing and hideDialog let the screen check for that dialog and close it.
 */
package com.velveria.oc.m01.view.gui.car.servicedetail.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveria.car.entity.responsebody.ServerOrderDetailRes;
import com.velveria.oc.m01.R;

/**
 * Bottom panel of a service order with no driver on it (status 5 without a driver, and statuses
 * the screen doesn't know): status, description, store and the progress link. Tapping the store
 * opens its details.
 */
public class ServiceOrderDetailBottomFour extends LinearLayout {

    private TextView mTvTitle;
    private TextView mTvDesc;
    private TextView mTvStore;
    private ServiceOrderDetailBottomView.OnTabClickListener mTabClickListener;
    /**
     * Replaced on every setData, so the store dialog always shows the latest order.
     */
    private ServerOrderDetailRes mDetail;
    /**
     * Only the last dialog built is kept; this is the one isDialogShowing and hideDialog act on.
     */
    private Dialog mStoreDialog;

    public ServiceOrderDetailBottomFour(Context context) {
        this(context, null);
    }

    public ServiceOrderDetailBottomFour(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_service_detail_bottom_four, this, true);
        mTvTitle = findViewById(R.id.tv_four_title);
        mTvDesc = findViewById(R.id.tv_four_desc);
        mTvStore = findViewById(R.id.tv_four_store);
        findViewById(R.id.tv_four_schedule).setOnClickListener(v -> {
            if (mTabClickListener != null) {
                mTabClickListener.onScheduleClick();
            }
        });
        // A store tap before any setData does nothing, because the detail is still null.
        mTvStore.setOnClickListener(v -> {
            if (mDetail != null) {
                // Each tap builds a new dialog and overwrites the field, so an earlier one that is
                // still showing can no longer be reached through it.
                mStoreDialog = new AlertDialog.Builder(getContext()).setTitle(mDetail.getShopName())
                        .setMessage(mDetail.getAppointmentShopAt()).create();
                mStoreDialog.show();
            }
        });
    }

    public void setData(ServerOrderDetailRes res) {
        mDetail = res;
        mTvTitle.setText(res.getStatusMsg());
        mTvDesc.setText(res.getDescribe());
        mTvStore.setText(res.getShopName());
    }

    public boolean isDialogShowing() {
        // False both before any store tap and after the dialog has been dismissed.
        return mStoreDialog != null && mStoreDialog.isShowing();
    }

    public void hideDialog() {
        if (mStoreDialog != null) {
            // Dismissing a dialog that is no longer showing does nothing, so this may be called at
            // any time once a dialog exists.
            mStoreDialog.dismiss();
        }
    }

    public void setOnTabClick(ServiceOrderDetailBottomView.OnTabClickListener onTabClickListener) {
        mTabClickListener = onTabClickListener;
    }
}
