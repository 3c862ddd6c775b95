/*
 * Bean for one page of CircleRes results, with a total count, a version string and a next value.
 * All are stored and returned as set.
 */
package com.jalsania.community.entity.responsebody;

import java.util.List;

public class JoinCircleRes {

    /**
     * An int that reads as 0 when unset; it is not checked against the size of results.
     */
    private int total;
    private String version;
    private String next;
    private List<CircleRes> results;

    public String getNext() {
        return next;
    }

    public List<CircleRes> getResults() {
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

    public void setResults(List<CircleRes> results) {
        this.results = results;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
