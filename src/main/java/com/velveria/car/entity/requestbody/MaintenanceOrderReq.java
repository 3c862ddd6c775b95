/*
 * A request body for booking a maintenance order for one vehicle at a shop. It holds the vin, the
 * car number, a version, city codes, the appointment as a long, a type and an abType, and a server
 * flag that says whether pickup and return service is needed. The pickup group and the return
 * group each hold an address, a contact name and phone, and coordinates. All fields pass through
 * plain getters and setters.
 */
package com.velveria.car.entity.requestbody;

import com.prilania.shield.ChangeQuickRedirect;

public class MaintenanceOrderReq {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String abType;
    /**
     * addressCityCode and cityCode are kept separately; nothing here ties one to the other.
     */
    private String addressCityCode;
    private String shopId;
    /**
     * appointment is a primitive long here, while PickUpCarOrderReq keeps its appointment as a
     * String, so callers must supply the numeric form for this class.
     */
    private long appointment;
    /**
     * Pickup and return contacts are stored separately even when they are the same person.
     */
    private String pickupContactPhone;
    private String cityCode;
    private String carNo;
    private String pickupAddress;
    private String returnAddress;
    private String pickupContactName;
    private String returnContactName;
    private String returnContactPhone;
    private String version;
    private String vin;
    /**
     * The coordinates are doubles that default to 0.0, so an order without pickup service still
     * holds zeros rather than null.
     */
    private double pickupAddressLat;
    private double pickupAddressLng;
    private double returnAddressLat;
    private double returnAddressLng;
    /**
     * server is a primitive int, so an order built without setServer keeps 0, the no-service
     * value.
     */
    private int server; // 0 代表没有取送服务， 1 代表需要取送服务
    /**
     * type is an int and abType is a String; the two are independent, and neither is checked here.
     */
    private int type;

    /**
     * The accessors below only read and write fields; they apply no validation or defaults.
     */
    public String getAbType() {
        return abType;
    }

    public String getAddressCityCode() {
        return addressCityCode;
    }

    public long getAppointment() {
        return appointment;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public double getPickupAddressLat() {
        return pickupAddressLat;
    }

    public double getPickupAddressLng() {
        return pickupAddressLng;
    }

    public String getPickupContactName() {
        return pickupContactName;
    }

    public String getPickupContactPhone() {
        return pickupContactPhone;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public double getReturnAddressLat() {
        return returnAddressLat;
    }

    public double getReturnAddressLng() {
        return returnAddressLng;
    }

    public String getReturnContactName() {
        return returnContactName;
    }

    public String getReturnContactPhone() {
        return returnContactPhone;
    }

    public int getServer() {
        return server;
    }

    public String getShopId() {
        return shopId;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getVin() {
        return vin;
    }

    public void setAbType(String abType) {
        this.abType = abType;
    }

    public void setAddressCityCode(String addressCityCode) {
        this.addressCityCode = addressCityCode;
    }

    public void setAppointment(long appointment) {
        this.appointment = appointment;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    /**
     * Setting the pickup coordinates does not touch the pickup address text, so both must be set
     * to keep them consistent.
     */
    public void setPickupAddressLat(double pickupAddressLat) {
        this.pickupAddressLat = pickupAddressLat;
    }

    public void setPickupAddressLng(double pickupAddressLng) {
        this.pickupAddressLng = pickupAddressLng;
    }

    public void setPickupContactName(String pickupContactName) {
        this.pickupContactName = pickupContactName;
    }

    public void setPickupContactPhone(String pickupContactPhone) {
        this.pickupContactPhone = pickupContactPhone;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public void setReturnAddressLat(double returnAddressLat) {
        this.returnAddressLat = returnAddressLat;
    }

    public void setReturnAddressLng(double returnAddressLng) {
        this.returnAddressLng = returnAddressLng;
    }

    public void setReturnContactName(String returnContactName) {
        this.returnContactName = returnContactName;
    }

    public void setReturnContactPhone(String returnContactPhone) {
        this.returnContactPhone = returnContactPhone;
    }

    public void setServer(int server) {
        this.server = server;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }


}
