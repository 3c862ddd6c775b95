package com.velveria.oc.m01.view.gui.mall.order.supplement;

import com.contrarywind.interfaces.IPickerViewData;
import com.velveria.mall.entity.responsebody.CertificatesTypesRes;

/**
 * One certificate type of the owner's card picker: the picker shows its name.
 */
public class MaintainPlanAdapter implements IPickerViewData {
    private final CertificatesTypesRes cardType;

    MaintainPlanAdapter(CertificatesTypesRes cardType) {
        this.cardType = cardType;
    }

    public CertificatesTypesRes getCardType() {
        return cardType;
    }

    @Override
    public String getPickerViewText() {
        return cardType.getName();
    }
}
