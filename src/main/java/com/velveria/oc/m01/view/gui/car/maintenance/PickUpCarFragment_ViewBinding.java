/*
 * Binds the pick-up fragment's views by id into its fields with ButterKnife and wires three
 * clickable rows to onClick; unbind undoes this. Every lookup is required, so a missing id or a
 * view of the wrong class throws at bind time, with the quoted field or method name in the
 * message. The three click views are kept in their own fields so that unbind can detach their
 * listeners after the target's fields are cleared.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;

/**
 * Binds the pick-up booking fragment's views, those of its maintenance base with them, and the taps
 * on the time, contact and place rows onto the base's onClick.
 */
public class PickUpCarFragment_ViewBinding implements Unbinder {
    private PickUpCarFragment target;
    private View viewTime;
    private View viewContact;
    private View viewPlace;

    @UiThread
    public PickUpCarFragment_ViewBinding(final PickUpCarFragment target, View source) {
        this.target = target;
        // One lookup serves both the field and the click handler, so the view is found once and
        // then cast.
        View view = Utils.findRequiredView(source, R.id.tv_reservation_time, "field 'mTVReservationTime' and method 'onClick'");
        target.mTVReservationTime = Utils.castView(view, R.id.tv_reservation_time, "field 'mTVReservationTime'", TextView.class);
        viewTime = view;
        // The debouncing listener drops taps that arrive before the main thread re-enables it, so
        // a double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step.
        target.mTVContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTVContact'", TextView.class);
        target.mTVTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_time_label, "field 'mTVTimeLabel'", TextView.class);
        target.mTVTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTVTip'", TextView.class);
        // This one is kept as a plain View, so no cast is made.
        target.mPlaceHolderView = Utils.findRequiredView(source, R.id.view_place_holder, "field 'mPlaceHolderView'");
        target.mTVPickUpCarLocation = Utils.findRequiredViewAsType(source, R.id.tv_take_car_address, "field 'mTVPickUpCarLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_pick_up_car_location, "field 'mLLPickUpCarLocation' and method 'onClick'");
        target.mLLPickUpCarLocation = Utils.castView(view, R.id.ll_pick_up_car_location, "field 'mLLPickUpCarLocation'", LinearLayout.class);
        viewPlace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The contact row is only clickable: it has no field on the fragment, so only its view and
        // listener are kept here.
        view = Utils.findRequiredView(source, R.id.ll_contract, "method 'onClick'");
        viewContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvPriceDesc = Utils.findRequiredViewAsType(source, R.id.mTvPriceDesc, "field 'mTvPriceDesc'", TextView.class);
        target.mTvMileageDesc = Utils.findRequiredViewAsType(source, R.id.mTvMileageDesc, "field 'mTvMileageDesc'", TextView.class);
        target.mLLService = Utils.findRequiredViewAsType(source, R.id.mLLService, "field 'mLLService'", LinearLayout.class);
        target.mIvTipContract = Utils.findRequiredViewAsType(source, R.id.mIvTipContract, "field 'mIvTipContract'", ImageView.class);
        target.mTvContractContent = Utils.findRequiredViewAsType(source, R.id.mTvContractContent, "field 'mTvContractContent'", TextView.class);
        target.mLlPriceDesc = Utils.findRequiredViewAsType(source, R.id.mLlPriceDesc, "field 'mLlPriceDesc'", LinearLayout.class);
        target.mRePlusGo = Utils.findRequiredViewAsType(source, R.id.mRePlusGo, "field 'mRePlusGo'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PickUpCarFragment target = this.target;
        // A second unbind throws instead of doing nothing; target is nulled right after the check
        // so that later calls hit it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing the fields keeps the fragment from holding its views after unbind.
        target.mTVReservationTime = null;
        target.mTVContact = null;
        target.mTVTimeLabel = null;
        target.mTVTip = null;
        target.mPlaceHolderView = null;
        target.mTVPickUpCarLocation = null;
        target.mLLPickUpCarLocation = null;
        target.mTvPriceDesc = null;
        target.mTvMileageDesc = null;
        target.mLLService = null;
        target.mIvTipContract = null;
        target.mTvContractContent = null;
        target.mLlPriceDesc = null;
        target.mRePlusGo = null;
        // Each anonymous listener holds the fragment, so it is removed before the view reference
        // is dropped.
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewPlace.setOnClickListener(null);
        viewPlace = null;
        viewContact.setOnClickListener(null);
        viewContact = null;
    }
}
