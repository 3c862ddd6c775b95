/*
 * Holds one order's identifiers, vehicle details, status and price as plain fields, each with a
 * getter and setter and no logic between them. Unset int fields read as 0, and unset text or list
 * fields as null.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.util.List;

public class SubOrderRes {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * appStatus is a bare int kept next to its description text appStatusDesc. The class doesn't
     * derive one from the other, so a caller must set both to keep them consistent.
     */
    private int appStatus;
    private String appStatusDesc;
    private String billCode;
    /**
     * hasReturnCarService is an int rather than a boolean, so any value may be stored; nothing
     * here limits it to 0 and 1.
     */
    private int hasReturnCarService;
    /**
     * The setter stores the caller's list itself and the getter hands that same list back, so
     * changes made to it after setMenuList show through here.
     */
    private List<String> menuList;
    private int orderType;
    private String payTitleDesc;
    private String plateNumber;
    /**
     * price is a whole-number int, so a fractional amount can't be held, and it reads 0 when never
     * set.
     */
    private int price;
    private String serviceOrderId;
    private String storeCode;
    private String vin;
    private String workOrderId;

    public int getAppStatus() {
        return appStatus;
    }

    public String getAppStatusDesc() {
        return appStatusDesc;
    }

    public String getBillCode() {
        return billCode;
    }

    public int getHasReturnCarService() {
        return hasReturnCarService;
    }

    public List<String> getMenuList() {
        return menuList;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPayTitleDesc() {
        return payTitleDesc;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public int getPrice() {
        return price;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getVin() {
        return vin;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public void setAppStatusDesc(String appStatusDesc) {
        this.appStatusDesc = appStatusDesc;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setHasReturnCarService(int hasReturnCarService) {
        this.hasReturnCarService = hasReturnCarService;
    }

    public void setMenuList(List<String> menuList) {
        this.menuList = menuList;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayTitleDesc(String payTitleDesc) {
        this.payTitleDesc = payTitleDesc;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }
}
