/*
 * Builds three plain TextViews in code, stacked vertically, and fills them from an
 * AccountInfoWidgetBean with the owner kind, the name and the certificate text.
 */
package com.velveria.oc.m01.view.gui.mall.order.confirm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.oc.m01.model.bean.order.AccountInfoWidgetBean;

/**
 * The car's owner as the order names it: a person (name, certificate type and number) or a company (name and
 * tax number).
 */
public class ConfirmBuyOwnerInfoWidget extends LinearLayout {
    private final TextView ownerType;
    private final TextView name;
    private final TextView cert;
    private ModifyBuyCarPlanReq plan;

    public ConfirmBuyOwnerInfoWidget(Context context) {
        this(context, null);
    }

    public ConfirmBuyOwnerInfoWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ownerType = new TextView(context);
        name = new TextView(context);
        cert = new TextView(context);
        addView(ownerType);
        addView(name);
        addView(cert);
    }

    public void setData(ModifyBuyCarPlanReq plan) {
        this.plan = plan;
    }

    public void setData(AccountInfoWidgetBean bean) {
        // isPersonal picks one of two fixed labels; there is no third case.
        ownerType.setText(bean.isPersonal() ? "PERSON" : "CORPORATION");
        name.setText(bean.getPersonName());
        // A null type name and a null id each become empty, and the space follows the type only
        // when a type exists. For example, "ID" and "123" give "ID 123", while null and "123" give
        // "123".
        String typeName = bean.getCertTypeName() == null ? "" : bean.getCertTypeName() + " ";
        cert.setText(typeName + (bean.getPersonCertId() == null ? "" : bean.getPersonCertId()));
    }
}
