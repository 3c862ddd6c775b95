/*
 * One page of feedback entries for getFeedbackList: the results, a total count, and the next
 * cursor and version string. Unlike CircleInfoRes, this class is not Serializable.
 */
package com.velveria.oc.m01.business.circle.api.responsebody;

import com.jalsania.community.entity.requestbody.NoaLogInfoBean;
import com.prilania.shield.ChangeQuickRedirect;

import java.util.List;

public class FeedbackListInfoRes {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String next;
    private List<NoaLogInfoBean> results;
    private int total;
    private String version;


    /**
     * Returns the raw cursor, or null when none was set.
     */
    public String getNext() {
        return next;
    }

    /**
     * Returns the stored list without copying it, or null.
     */
    public List<NoaLogInfoBean> getResults() {
        return results;
    }

    public int getTotal() {
        return total;
    }

    public String getVersion() {
        return version;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setResults(List<NoaLogInfoBean> results) {
        this.results = results;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
