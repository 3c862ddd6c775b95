/*
 * Serializable wrapper around a list of OperationDetailRes. Serializing it succeeds only if the
 * list and each of its elements are serializable too.
 */
package com.jalsania.community.entity.responsebody;

import java.io.Serializable;
import java.util.List;

public class MessageBannerRes implements Serializable {

    private List<OperationDetailRes> operationList;

    public List<OperationDetailRes> getOperationList() {
        return operationList;
    }

    public void setOperationList(List<OperationDetailRes> operationList) {
        this.operationList = operationList;
    }
}
