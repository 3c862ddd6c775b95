/*
 * Holds a next string, a total count and a list of MapNearByRes results.
 */
package com.jalsania.user.entity.responsebody;

import java.util.ArrayList;
import java.util.List;

public class MapPunchNearRes{

    private String next;
    private List<MapNearByRes> results;
    private int total;

    public String getNext() {
        return next;
    }

    public List<MapNearByRes> getResults() {
        // For a null list, returns a new empty ArrayList that is not stored, so each call gives a
        // fresh list and items added to it are lost. Once a list is set, that stored list itself
        // is returned.
        if (results==null)
            return new ArrayList<>();
        return results;
    }

    public int getTotal() {
        return total;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setResults(List<MapNearByRes> results) {
        this.results = results;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
