package com.velveria.oc.m01.view.gui.car.maintenance;

/** What the pick-up booking screen asks of its booking fragment. */
public interface PickUpCarActions {
    void setAgreementChecked(boolean agreementChecked);

    void submitOrder(String serviceOrderId);

    void onStateChanged(int selectedType);
}
