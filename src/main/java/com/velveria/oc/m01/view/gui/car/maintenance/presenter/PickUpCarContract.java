/*
 * Declares the callbacks the booking screen implements. PickUpCarPresenter calls three of them:
 * onReservationDateSelected, onReservationDateLoadFailed and onOrderSubmitted.
 */
package com.velveria.oc.m01.view.gui.car.maintenance.presenter;

import com.velveria.car.entity.responsebody.MemberInfoRes;
import com.velveria.car.entity.responsebody.PickUpCarOrderRes;
import com.velveria.oc.m01.view.gui.car.maintenance.widget.time.PickerTimeBean;

/** The pick-up booking fragment and the requests behind it. */
public interface PickUpCarContract {

    interface IView {
        void onMemberInfoLoaded(MemberInfoRes memberInfoRes);

        void onReservationDateSelected(PickerTimeBean timeBean);

        void onReservationDateLoadFailed();

        void hideLoadingTip();

        /**
         * succeeded is true only for response code 0; the order result may be null when it is
         * false.
         */
        void onOrderSubmitted(boolean succeeded, PickUpCarOrderRes pickUpCarOrderRes);

        void onFinishRequested();
    }
}
