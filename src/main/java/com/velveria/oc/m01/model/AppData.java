package com.velveria.oc.m01.model;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide data of this run: the cities with a delivery center, first the default one (none until known).
 */
public class AppData {
    private final List<String> deliveryCityIds = new ArrayList<>();

    public List<String> getDeliveryCityIds() {
        return deliveryCityIds;
    }
}
