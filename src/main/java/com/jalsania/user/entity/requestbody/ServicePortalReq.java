/*
 * Wraps a list of CrmServicePortalItem entries and a language type for a service portal request.
 * The only public constructor starts the list with exactly one item, and more can be added through
 * the public field.
 */
package com.jalsania.user.entity.requestbody;

import java.util.ArrayList;

public class ServicePortalReq {

    public ArrayList<CrmServicePortalItem> crmServicePortalItems;

    public int languageType;

    /**
     * This constructor is private, so code outside this class cannot create an instance with no
     * arguments and a null item list.
     */
    private ServicePortalReq() {

    }

    public void setLanguageType(int languageType) {
        this.languageType = languageType;
    }

    public ServicePortalReq(CrmServicePortalItem item) {
        // The list takes the given item even when it is null, giving a list of size one.
        crmServicePortalItems = new ArrayList<>();
        crmServicePortalItems.add(item);
    }

    public static class CrmServicePortalItem {
        public String vehicleSeriesId;
        public String vin;
        public String portalId;
        public String productIds;
        public String orderIds;

        /**
         * Leaves vehicleSeriesId and vin null until their setters are called.
         */
        public CrmServicePortalItem(String portalId, String productIds, String orderIds) {
            this.portalId = portalId;
            this.productIds = productIds;
            this.orderIds = orderIds;
        }

        public CrmServicePortalItem() {

        }

        public String getVin() {
            return vin;
        }

        public void setOrderIds(String orderIds) {
            this.orderIds = orderIds;
        }

        public void setPortalId(String portalId) {
            this.portalId = portalId;
        }

        public void setProductIds(String productIds) {
            this.productIds = productIds;
        }

        public void setVehicleSeriesId(String vehicleSeriesId) {
            this.vehicleSeriesId = vehicleSeriesId;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }

}
