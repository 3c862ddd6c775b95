/*
 * Holds the four config sections that ChjConfigHelper parses from the single meta_en entry, using
 * the same bean types as the helper's separate app, community, vehicle and mall entries.
 */
package com.jalsania.base.config;

import com.prilania.shield.ChangeQuickRedirect;

public class ChjEnConfigBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson fills these by field name, so the entry's JSON keys must be app, community, vehicle and
     * mall.
     */
    private ChjAppBean app;
    private ChjCommunityConfigBean community;
    private ChjVehicleBean vehicle;
    private ChjMallConfigBean mall;

    public ChjAppBean getApp() {
        return app;
    }

    public ChjCommunityConfigBean getCommunity() {
        return community;
    }

    public ChjMallConfigBean getMall() {
        return mall;
    }

    public ChjVehicleBean getVehicle() {
        return vehicle;
    }

    public void setApp(ChjAppBean app) {
        this.app = app;
    }

    public void setCommunity(ChjCommunityConfigBean community) {
        this.community = community;
    }

    public void setMall(ChjMallConfigBean mall) {
        this.mall = mall;
    }

    public void setVehicle(ChjVehicleBean vehicle) {
        this.vehicle = vehicle;
    }
}
