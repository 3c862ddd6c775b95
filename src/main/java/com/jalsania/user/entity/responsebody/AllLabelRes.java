/*
 * Response pairing an accountId with a list of UserRes.VehicleLabelsBean labels; both getters
 * replace null with an empty value.
 */
package com.jalsania.user.entity.responsebody;

import java.util.ArrayList;
import java.util.List;

public class AllLabelRes {
    private String accountId;
    private List<UserRes.VehicleLabelsBean> labels;

    public String getAccountId() {
        return accountId==null?"":accountId;
    }


    public List<UserRes.VehicleLabelsBean> getLabels() {
        // When unset, each call returns a new empty ArrayList, so items added to it are not kept
        // in this object.
        return labels==null?new ArrayList<>():labels;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setLabels(List<UserRes.VehicleLabelsBean> labels) {
        this.labels = labels;
    }
}
