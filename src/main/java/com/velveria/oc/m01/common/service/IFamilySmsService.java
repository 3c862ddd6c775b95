package com.velveria.oc.m01.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;

/**
 * The family SMS service, reached through ARouter at "/family/sms": the proxy login page hands the
 * SMS verification results (per audience) and family member data (per tag) to the listeners the
 * vehicle screens registered.
 */
public interface IFamilySmsService extends IProvider {

    /** Registers callback for the audience's SMS verification result. */
    void sendSmsCode(String audience, ResultCallback2 callback);

    /** Removes a callback that sendSmsCode registered for the audience. */
    void verifySmsCode(String audience, ResultCallback2 callback);

    /** Delivers the proxy page's authorization results, keyed by audience. */
    void addFamilyMember(HashMap<String, Object> param);

    void updateFamilyMember(HashMap<String, Object> param);

    /** Removes a callback that getFamilyDetail registered for the tag. */
    void getFamilyList(String tag, DataCallback2 callback);

    /** Registers callback for the family data the proxy page returns. */
    void getFamilyDetail(String tag, DataCallback2 callback);

    interface ResultCallback2 {
        void onResult(boolean success, String saToken);
    }

    interface DataCallback2 {
        void onResult(HashMap<String, Object> data);
    }
}
