package com.velveria.oc.m01.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.service.IIMService;
import com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper;

/**
 * The IM module's service, registered at "/im/service" (ARouter$$Group$$im, ARouter$$Providers$$chjlibim).
 */
@Route(path = "/im/service")
public class IMServiceImpl implements IIMService {

    @Override
    public void init(Context context) {
    }

    /** Opens the car-owner service group's session; without a service line (the portal gave none) nothing opens. */
    @Override
    public void openGroupChat(Activity activity, String phone) {
        if (activity == null || TextUtils.isEmpty(phone)) {
            return;
        }
        CustomerServiceHelper.openServiceActivity(activity, activity.getString(R.string.customer),
                CustomerServiceHelper.getCarOwnerSkillId(), null, null, 0L, null, null);
    }

    @Override
    public boolean isConnected() {
        return NIMClient.getStatus() == StatusCode.LOGINED;
    }
}
