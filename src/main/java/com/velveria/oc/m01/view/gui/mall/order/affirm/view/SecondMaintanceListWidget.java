package com.velveria.oc.m01.view.gui.mall.order.affirm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveria.oc.m01.model.ModelManager;

import org.simple.eventbus.EventBus;

/**
 * The list of service types under the moving-service list's bar. Picking one stores its name as
 * the order model's service name and posts its type (its index, 0 for all) under
 * "MAIN_TANCE_LIST_DIALOG"; the list then reloads that type.
 */
public class SecondMaintanceListWidget extends LinearLayout {
    public static final String DEFAULT_SERVICE_NAME = "全部服务";
    static final String[] SERVICE_NAMES = {DEFAULT_SERVICE_NAME, "取送车服务"};

    public SecondMaintanceListWidget(Context context) {
        this(context, null);
    }

    public SecondMaintanceListWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < SERVICE_NAMES.length; i++) {
            final int type = i;
            TextView item = new TextView(context);
            item.setText(SERVICE_NAMES[i]);
            item.setPadding(32, 24, 32, 24);
            item.setOnClickListener(v -> {
                ModelManager.getInstance().getOrderModel().setServiceMainName(SERVICE_NAMES[type]);
                EventBus.getDefault().post(type, "MAIN_TANCE_LIST_DIALOG");
            });
            addView(item);
        }
    }
}
