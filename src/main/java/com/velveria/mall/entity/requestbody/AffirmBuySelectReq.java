/*
 * Serializable request body for a purchase selection: top-level identifiers, channel, page source,
 * remark and flags, plus nested holder types for products, address, delivery contact, vehicle,
 * coupons, rights, points and invoice. Each type only stores values through getters and setters,
 * with no validation or cross-field checks. Some String getters substitute an empty string for
 * null, while others, and every getter for a nested object, list or array, return the field as
 * stored. Only setUniqueCode returns this; every other setter returns void.
 */
package com.velveria.mall.entity.requestbody;

import com.velveria.mall.entity.responsebody.AffirmDeliveryContactsBean;

import java.io.Serializable;
import java.util.List;

public class AffirmBuySelectReq implements Serializable {
    private String uniqueCode;
    private String channel;
    private String pageSource;

    /**
     * Null until setProducts is called; the getter hands back this same list reference, so changes
     * made through it alter the request.
     */
    private List<ProductsBean> products;
    private Address address;
    private DeliveryBean delivery;
    private VehicleBean vehicle;
    private CouponsBean coupons;
    private AffirmDeliveryContactsBean deliveryContacts;
    private RightBean rights;
    /**
     * An object rather than a primitive, so the whole points block is null until setPoints is
     * called, even though a new Point's option starts at 1.
     */
    private Point points;
    private InvoiceBean invoice;
    private String remark;
    private String takeEffectAt;
    /**
     * Primitive flag, false until setCreateOrder(true); its accessors are named isCreateOrder and
     * setCreateOrder.
     */
    private boolean isCreateOrder;
    private String checkoutParam;
    private String accountVerifyCode;
    /**
     * The getter returns this array reference itself, not a copy, and returns null when the field
     * was never set.
     */
    private String[] modifiedItems;

    /**
     * Maps null to an empty string on read only; the field itself stays null, so after
     * setAccountVerifyCode(null) this returns "".
     */
    public String getAccountVerifyCode() {
        return accountVerifyCode == null ? "" : accountVerifyCode;
    }

    public Address getAddress() {
        return address;
    }

    public String getChannel() {
        return channel == null ? "" : channel;
    }

    public String getCheckoutParam() {
        return checkoutParam == null ? "" : checkoutParam;
    }

    public CouponsBean getCoupons() {
        return coupons;
    }

    public DeliveryBean getDelivery() {
        return delivery;
    }

    public AffirmDeliveryContactsBean getDeliveryContacts() {
        return deliveryContacts;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public String[] getModifiedItems() {
        return modifiedItems;
    }

    public String getPageSource() {
        return pageSource == null ? "" : pageSource;
    }

    public Point getPoints() {
        return points;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public RightBean getRights() {
        return rights;
    }

    /**
     * Unlike the neighboring string getters, this returns the raw field, so it can be null.
     */
    public String getTakeEffectAt() {
        return takeEffectAt;
    }

    public String getUniqueCode() {
        return uniqueCode == null ? "" : uniqueCode;
    }

    public VehicleBean getVehicle() {
        return vehicle;
    }

    public boolean isCreateOrder() {
        return isCreateOrder;
    }

    public void setAccountVerifyCode(String accountVerifyCode) {
        this.accountVerifyCode = accountVerifyCode;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCheckoutParam(String checkoutParam) {
        this.checkoutParam = checkoutParam;
    }

    public void setCoupons(CouponsBean coupons) {
        this.coupons = coupons;
    }

    public void setCreateOrder(boolean createOrder) {
        isCreateOrder = createOrder;
    }

    public void setDelivery(DeliveryBean delivery) {
        this.delivery = delivery;
    }

    public void setDeliveryContacts(AffirmDeliveryContactsBean deliveryContacts) {
        this.deliveryContacts = deliveryContacts;
    }

    public void setInvoice(InvoiceBean invoice) {
        this.invoice = invoice;
    }

    public void setModifiedItems(String[] modifiedItems) {
        this.modifiedItems = modifiedItems;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public void setPoints(Point points) {
        this.points = points;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRights(RightBean rights) {
        this.rights = rights;
    }

    public void setTakeEffectAt(String takeEffectAt) {
        this.takeEffectAt = takeEffectAt;
    }

    /**
     * Returns this, so a call such as new AffirmBuySelectReq().setUniqueCode(code) yields the
     * request itself.
     */
    public AffirmBuySelectReq setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
        return this;
    }

    public void setVehicle(VehicleBean vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * One selected line item. activityId, productItemId and rightsId read back as empty strings
     * when unset, while productId and variantId come back as stored and may be null.
     */
    public static class ProductsBean implements Serializable {
        private String productId;
        private String variantId;
        private String activityId;
        private String productItemId;
        private String rightsId;
        /**
         * Primitive int, so an unset quantity reads 0; no range is enforced, so 0 or negative
         * values pass through as set.
         */
        private int quantity;

        public String getActivityId() {
            return activityId == null ? "" : activityId;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductItemId() {
            return productItemId == null ? "" : productItemId;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getRightsId() {
            return rightsId == null ? "" : rightsId;
        }

        public String getVariantId() {
            return variantId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductItemId(String productItemId) {
            this.productItemId = productItemId;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setRightsId(String rightsId) {
            this.rightsId = rightsId;
        }

        public void setVariantId(String variantId) {
            this.variantId = variantId;
        }
    }

    /**
     * Chosen delivery address. addressId and addressType read as empty strings when unset, while
     * deliveryType, lat, lng and storeId may read null. Coordinates are kept as strings, so no
     * numeric parsing or range check happens here.
     */
    public static class Address implements Serializable {
        private String addressId;
        private String addressType;
        private String deliveryType;
        private String lat;
        private String lng;
        private String storeId;

        public String getAddressId() {
            return addressId == null ? "" : addressId;
        }

        public String getAddressType() {
            return addressType == null ? "" : addressType;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public void setAddressType(String addressType) {
            this.addressType = addressType;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }
    }

    /**
     * Implements Serializable, like the other nested types here.
     */
    public static class DeliveryBean implements Serializable {
        /**
         * Contact phone, returned as stored and null if never set.
         */
        private String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * Identifies a vehicle by sales order id and VIN; both getters return null when unset.
     */
    public static class VehicleBean implements Serializable {
        private String salesOrderId;
        private String vin;

        public String getSalesOrderId() {
            return salesOrderId;
        }

        public String getVin() {
            return vin;
        }

        public void setSalesOrderId(String salesOrderId) {
            this.salesOrderId = salesOrderId;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }

    /**
     * used defaults to false and selecteds to null. The two are set independently, so a caller can
     * mark coupons used with no selection list, or the reverse.
     */
    public static class CouponsBean implements Serializable {
        private boolean used;
        private List<SelectedsBean> selecteds;

        public List<SelectedsBean> getSelecteds() {
            return selecteds;
        }

        public boolean isUsed() {
            return used;
        }

        public void setSelecteds(List<SelectedsBean> selecteds) {
            this.selecteds = selecteds;
        }

        public void setUsed(boolean used) {
            this.used = used;
        }

        /**
         * Holds one selected coupon id, null until set.
         */
        public static class SelectedsBean implements Serializable {
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }

    /**
     * Declared final, unlike the other nested types, so it cannot be subclassed.
     */
    public static final class RightBean implements Serializable {
        private boolean used;
        private String rightsId;

        /**
         * Reads the rightsId field written by setRightsId; an unset id reads as an empty string.
         */
        public String getRightId() {
            return rightsId == null ? "" : rightsId;
        }

        public boolean isUsed() {
            return used;
        }

        public void setRightsId(String rightsId) {
            this.rightsId = rightsId;
        }

        public void setUsed(boolean used) {
            this.used = used;
        }
    }

    /**
     * Point-deduction choice made of a used flag, an option and a quantity, all primitives with no
     * null state.
     */
    public static class Point implements Serializable {
        private boolean used;
        /**
         * Starts at 1, not 0, so a freshly built Point already carries option 1 until
         * setPointUseOption changes it.
         */
        private int pointUseOption = 1;
        /**
         * Defaults to 0 and is set independently of used, so used=false with a nonzero quantity is
         * possible.
         */
        private int useQuantity;

        public int getPointUseOption() {
            return pointUseOption;
        }

        public int getUseQuantity() {
            return useQuantity;
        }

        public boolean isUsed() {
            return used;
        }

        public void setPointUseOption(int pointUseOption) {
            this.pointUseOption = pointUseOption;
        }

        public void setUseQuantity(int useQuantity) {
            this.useQuantity = useQuantity;
        }

        public void setUsed(boolean used) {
            this.used = used;
        }
    }

    /**
     * Only email is null-safe on read; addressId and invoiceId come back as stored.
     */
    public static class InvoiceBean implements Serializable {
        private String addressId;
        private String email;
        private String invoiceId;

        public String getAddressId() {
            return addressId;
        }

        public String getEmail() {
            return email == null ? "" : email;
        }

        public String getInvoiceId() {
            return invoiceId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setInvoiceId(String invoiceId) {
            this.invoiceId = invoiceId;
        }
    }
}
