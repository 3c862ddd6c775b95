/*
 * Gathers the detail of one service order: status codes and messages, driver and car data, pickup,
 * return, car and current positions as LocationBean, pictures, fee information through
 * PucOspInfoBean and invoice data through InvoiceBean. Most accessors only store and return a
 * field. Three getters differ: getAngle returns the stored angle minus 90, and getArriveTime and
 * getFinishTime turn a null field into an empty string. Callers of those two therefore never get
 * null, while every other String getter can return null.
 */
package com.velveria.car.entity.responsebody;

import com.velveria.mall.entity.responsebody.InvoiceBean;
import com.prilania.shield.ChangeQuickRedirect;

import java.util.List;

public class ServerOrderDetailRes {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Int fields such as circleTime, score, status, codeStatus, year and type default to 0 when
     * never set, and the class attaches no meaning to their values.
     */
    private int circleTime;
    private int score;
    private String describe;
    private int status;
    private String statusMsg;
    private String drive;
    private String name;
    /**
     * Times such as time, createdAt, arriveTime and finishTime are kept as strings, with no
     * parsing or format check in this class.
     */
    private String time;
    private String createdAt;
    private String vin;
    private String driverNo;
    private String carCode;
    private int codeStatus;
    private String arriveTime;
    private String finishTime;
    /**
     * Addresses are plain strings, separate from the LocationBean coordinates, so the two can be
     * set independently.
     */
    private String returnAddress;
    private String pickupAddress;
    private String pictureSmall;
    private String pictureLarge;
    private String pictureMiddle;
    private int year;
    private String cueDescribe;
    /**
     * Three separate LocationBean fields, plus currentPos below. Each is set on its own and none
     * is derived from another.
     */
    private LocationBean pickUpLocation;
    private LocationBean returnLocation;
    private LocationBean carLocation;
    private String bubbleDescribe;
    private double newLevel;
    private boolean cancelButton;
    /**
     * The accessors for this field are geteOrderId and seteOrderId, with the lowercase e kept
     * after get and set.
     */
    private String eOrderId;
    private String ospOrderId;
    /**
     * Holds the raw value from setAngle, and no getter returns it without the shift applied in
     * getAngle.
     */
    private double angle;
    private int type;
    private String driverPhone;
    private String appointmentShopAt;
    private String shopName;
    private LocationBean currentPos;
    /**
     * Null until setOspOrderInfo is called, so reading its fields needs a null check.
     */
    private PucOspInfoBean ospOrderInfo;
    private List<String> picList;
    private InvoiceBean pdvOrderInvoiceRes;
    /**
     * Named with an is prefix, so its accessors are isShowInvoiceModule and setShowInvoiceModule.
     */
    private boolean isShowInvoiceModule;  // 是否显示开票
    private String incoiceButtonDesc;
    private List<String> invoiceExplanationText;


    // Returns the stored angle shifted by -90 degrees; the stored value is left as set.
    public double getAngle() {
        // For example, after setAngle(30) every call returns -60.
        return angle - 90;
    }

    public String getAppointmentShopAt() {
        return appointmentShopAt;
    }

    public String getArriveTime() {
        // A null arrival time becomes an empty string, so text built from it never shows null; an
        // empty string that was set passes through unchanged.
        if (arriveTime == null)
            return "";
        return arriveTime;
    }

    public String getBubbleDescribe() {
        return bubbleDescribe;
    }

    public String getCarCode() {
        return carCode;
    }

    public LocationBean getCarLocation() {
        return carLocation;
    }

    public int getCircleTime() {
        return circleTime;
    }

    public int getCodeStatus() {
        return codeStatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCueDescribe() {
        return cueDescribe;
    }

    public LocationBean getCurrentPos() {
        return currentPos;
    }

    public String getDescribe() {
        return describe;
    }

    public String getDrive() {
        return drive;
    }

    public String getDriverNo() {
        return driverNo;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getFinishTime() {
        // Applies the same null-to-empty rule as getArriveTime.
        if (finishTime == null)
            return "";
        return finishTime;
    }

    public String getIncoiceButtonDesc() {
        return incoiceButtonDesc;
    }

    public List<String> getInvoiceExplanationText() {
        return invoiceExplanationText;
    }

    public String getName() {
        return name;
    }

    public double getNewLevel() {
        return newLevel;
    }

    public String getOspOrderId() {
        return ospOrderId;
    }

    public PucOspInfoBean getOspOrderInfo() {
        return ospOrderInfo;
    }

    public InvoiceBean getPdvOrderInvoiceRes() {
        return pdvOrderInvoiceRes;
    }

    public List<String> getPicList() {
        return picList;
    }

    public LocationBean getPickUpLocation() {
        return pickUpLocation;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public String getPictureLarge() {
        return pictureLarge;
    }

    public String getPictureMiddle() {
        return pictureMiddle;
    }

    public String getPictureSmall() {
        return pictureSmall;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public LocationBean getReturnLocation() {
        return returnLocation;
    }

    public int getScore() {
        return score;
    }

    public String getShopName() {
        return shopName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getVin() {
        return vin;
    }

    public int getYear() {
        return year;
    }

    public String geteOrderId() {
        return eOrderId;
    }

    public boolean isCancelButton() {
        return cancelButton;
    }

    public boolean isShowInvoiceModule() {
        return isShowInvoiceModule;
    }


    /**
     * Stores the raw angle, and getAngle subtracts 90 on every read. A value read through getAngle
     * and set back drifts by 90 each round: set 30, read -60, set -60, read -150.
     */
    public void setAngle(double angle) {
        this.angle = angle;
    }

    public void setAppointmentShopAt(String appointmentShopAt) {
        this.appointmentShopAt = appointmentShopAt;
    }

    /**
     * Stores null as given; the getter, not the setter, supplies the empty-string default.
     */
    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setBubbleDescribe(String bubbleDescribe) {
        this.bubbleDescribe = bubbleDescribe;
    }

    public void setCancelButton(boolean cancelButton) {
        this.cancelButton = cancelButton;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public void setCarLocation(LocationBean carLocation) {
        this.carLocation = carLocation;
    }

    public void setCircleTime(int circleTime) {
        this.circleTime = circleTime;
    }

    public void setCodeStatus(int codeStatus) {
        this.codeStatus = codeStatus;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCueDescribe(String cueDescribe) {
        this.cueDescribe = cueDescribe;
    }

    public void setCurrentPos(LocationBean currentPos) {
        this.currentPos = currentPos;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDrive(String drive) {
        this.drive = drive;
    }

    public void setDriverNo(String driverNo) {
        this.driverNo = driverNo;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setIncoiceButtonDesc(String incoiceButtonDesc) {
        this.incoiceButtonDesc = incoiceButtonDesc;
    }

    public void setInvoiceExplanationText(List<String> invoiceExplanationText) {
        this.invoiceExplanationText = invoiceExplanationText;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewLevel(double newLevel) {
        this.newLevel = newLevel;
    }

    public void setOspOrderId(String ospOrderId) {
        this.ospOrderId = ospOrderId;
    }

    public void setOspOrderInfo(PucOspInfoBean ospOrderInfo) {
        this.ospOrderInfo = ospOrderInfo;
    }

    public void setPdvOrderInvoiceRes(InvoiceBean pdvOrderInvoiceRes) {
        this.pdvOrderInvoiceRes = pdvOrderInvoiceRes;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public void setPickUpLocation(LocationBean pickUpLocation) {
        this.pickUpLocation = pickUpLocation;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public void setPictureLarge(String pictureLarge) {
        this.pictureLarge = pictureLarge;
    }

    public void setPictureMiddle(String pictureMiddle) {
        this.pictureMiddle = pictureMiddle;
    }

    public void setPictureSmall(String pictureSmall) {
        this.pictureSmall = pictureSmall;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public void setReturnLocation(LocationBean returnLocation) {
        this.returnLocation = returnLocation;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }


    /**
     * Writes the isShowInvoiceModule field. The parameter name lacks the is prefix, so no this
     * qualifier is needed.
     */
    public void setShowInvoiceModule(boolean showInvoiceModule) {
        isShowInvoiceModule = showInvoiceModule;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void seteOrderId(String eOrderId) {
        this.eOrderId = eOrderId;
    }

    /**
     * Plain latitude and longitude pair used for the order's positions. Both coordinates default
     * to 0.0 when not set, so an unset location reads as 0,0 rather than null, though a
     * LocationBean reference in the outer class may itself be null.
     */
    public static class LocationBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
