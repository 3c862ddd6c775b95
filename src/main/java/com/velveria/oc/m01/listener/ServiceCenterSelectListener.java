/*
 * Callback interface that hands one selected MemberInfoRes.ServiceCenterVoBean to its implementer.
 */
package com.velveria.oc.m01.listener;

import com.velveria.car.entity.responsebody.MemberInfoRes;

public interface ServiceCenterSelectListener {
    void onServiceCenterSelected(MemberInfoRes.ServiceCenterVoBean serviceCenterVoBean);
}
