/*
 * Holds the order-confirmation response: the order id used for payment, where the purchase came
 * from, and the address, products, coupons, rights, points, discounts, agreements, delivery and
 * invoice sections. Nested static classes model the coupon, rights, product, order-total,
 * delivery, crowdfunding and points parts, and all of them implement Serializable. Data goes in
 * through the setters, or through whatever fills the fields, and comes out through the getters.
 * Many getters turn null into "" or a new empty list so callers can skip null checks, while others
 * pass null straight through. The one derived value is isShowSingleView, which is computed from
 * the product list.
 */
package com.velveria.mall.entity.responsebody;

import com.jalsania.base.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AffirmBuyRes implements Serializable {
    /**
     * The accessors for this field are named getOrderId and setOrderId, not after the field.
     * getOrderId returns "" until an id is set, so callers test for an empty string rather than
     * null.
     */
    private String mOrderId;//订单id 用于支付
    /**
     * Returned as "" when unset, so the value can be passed on without a null check.
     */
    private String checkoutParam;
    /**
     * 来源 order-生成订单处获取 包含多种站点  
     * activity- 官网活动页购买
     * crowdfunding-官网众筹购买(无此数据) 
     * shop-融云商城聊天到购买
     * rights-融云后保聊天到权益购买 
     * onLine-APP在线支付 pop-pc商城购买
     * store-线下门店购买 group-拼团(只是用在点单页面 生成订单处可不处理)
     */
    private String source;
    /**
     * The getter turns null into "", so callers can call equals on its result directly when
     * choosing which detail view to show.
     */
    private String pageSource;//页面来源 affirm显示订单详情 order显示已经生成的订单详情
    /**
     * Kept as a plain string and returned as-is, so it may be null; nothing here parses or
     * validates it as a time.
     */
    private String takeEffectAt;// 权益生效时间
    private CrowdfundingBean crowdfunding;//众筹
    private AddressBean address;//收货地址
    private GiftInfoBean giftInfo;//赠品信息
    private List<String> memos;//备注信息
    private DeliveryBean delivery;//配送方式 从店面自提或送货上门信息
    private OrderBean order;//订单的各种费用信息
    /**
     * Unlike most lists here, getProducts returns this field unchanged, so it can be null;
     * isShowSingleView handles the empty case before it reads the size.
     */
    private List<ProductsBean> products;//商品信息 商品的名称 属性 实时价格,原价
    private List<VehicleBean> usableVehicles;//可用车辆
    private VehicleBean vehicle;//此商品使用的车
    private Rights rights;//权益信息
    private CouponsBean coupons;//优惠券信息
    /**
     * The points section; its getter returns null when the response has none, so callers must
     * check before reading any counts.
     */
    private Point points;//积分抵用
    private List<DiscountsBean> discounts;//优惠信息
    /**
     * Stored separately from the single agreement field below; nothing in this class keeps the two
     * consistent.
     */
    private List<AgreementBean> agreements;//协议
    private AgreementBean agreement;//协议
    private AffirmDeliveryContactsBean deliveryContacts;//安装联系人
    /**
     * The getter hands back this same array, so a change a caller makes to an element is visible
     * to everyone else holding this object.
     */
    private String[] disabledModules; // 不可选的权益站点
    /**
     * The getter returns "" in place of null, the same as the payment order id above.
     */
    private String salesOrderId;  //sap 订单Id
    private InvoiceBean invoice;//发票信息
    private List<SurveyListItemBean> surveyList;

    public AddressBean getAddress() {
        return address;
    }

    public AgreementBean getAgreement() {
        return agreement;
    }

    /**
     * When the field is null, a new ArrayList is built on every call and is not stored. Adding to
     * the returned list in that case is lost, so use setAgreements to attach real entries.
     */
    public List<AgreementBean> getAgreements() {
        return agreements == null ? new ArrayList<>() : agreements;
    }

    public String getCheckoutParam() {
        return checkoutParam == null ? "" : checkoutParam;
    }

    public CouponsBean getCoupons() {
        return coupons;
    }

    public CrowdfundingBean getCrowdfunding() {
        return crowdfunding;
    }

    public DeliveryBean getDelivery() {
        return delivery;
    }

    public AffirmDeliveryContactsBean getDeliveryContacts() {
        return deliveryContacts;
    }

    public String[] getDisabledModules() {
        return disabledModules;
    }

    /**
     * Returns null when no discounts were set, unlike getAgreements and getMemos, which substitute
     * an empty list.
     */
    public List<DiscountsBean> getDiscounts() {
        return discounts;
    }

    public GiftInfoBean getGiftInfo() {
        return giftInfo;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    /**
     * Same rule as getAgreements: with no memos, each call returns a separate empty list that is
     * not kept in the field.
     */
    public List<String> getMemos() {
        return memos == null ? new ArrayList<>() : memos;
    }

    public OrderBean getOrder() {
        return order;
    }

    /**
     * Reads mOrderId and maps null to "", so an empty string means no order id is present.
     */
    public String getOrderId() {
        return mOrderId == null ? "" : mOrderId;
    }

    public String getPageSource() {
        return pageSource == null ? "" : pageSource;
    }

    public Point getPoints() {
        return points;
    }

    /**
     * Returns the raw field and may be null; wrap it or check it before iterating.
     */
    public List<ProductsBean> getProducts() {
        return products;
    }

    public Rights getRights() {
        return rights;
    }

    public String getSalesOrderId() {
        return salesOrderId == null ? "" : salesOrderId;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    /**
     * With no survey data, each call gets a fresh empty list, which is never written back to the
     * field.
     */
    public List<SurveyListItemBean> getSurveyList() {
        return surveyList == null ? new ArrayList<>() : surveyList;
    }

    public String getTakeEffectAt() {
        return takeEffectAt;
    }

    public List<VehicleBean> getUsableVehicles() {
        return usableVehicles;
    }

    public VehicleBean getVehicle() {
        return vehicle;
    }

    /**
     * Decides between single and multi-product display purely from the product count. With no
     * products, or an empty list by the helper's test, it returns true; otherwise it is true only
     * when the size is at most one. So one product gives true and two or more give false.
     */
    public boolean isShowSingleView(){
        List<ProductsBean> products = getProducts();
        // This check comes first so that size() is only read on a list the helper reports as
        // non-empty.
        if(CollectionUtils.isListEmpty(products)){
            return true;
        }
        //商品不超过一件时显示单选
        return products.size() <= 1;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setAgreement(AgreementBean agreement) {
        this.agreement = agreement;
    }

    public void setAgreements(List<AgreementBean> agreements) {
        this.agreements = agreements;
    }

    public void setCheckoutParam(String checkoutParam) {
        this.checkoutParam = checkoutParam;
    }

    public void setCoupons(CouponsBean coupons) {
        this.coupons = coupons;
    }

    public void setCrowdfunding(CrowdfundingBean crowdfunding) {
        this.crowdfunding = crowdfunding;
    }

    public void setDelivery(DeliveryBean delivery) {
        this.delivery = delivery;
    }

    public void setDeliveryContacts(AffirmDeliveryContactsBean deliveryContacts) {
        this.deliveryContacts = deliveryContacts;
    }

    public void setDisabledModules(String[] disabledModules) {
        this.disabledModules = disabledModules;
    }

    public void setDiscounts(List<DiscountsBean> discounts) {
        this.discounts = discounts;
    }

    public void setGiftInfo(GiftInfoBean giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setInvoice(InvoiceBean invoice) {
        this.invoice = invoice;
    }

    public void setMemos(List<String> memos) {
        this.memos = memos;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * The parameter is stored in mOrderId, which getOrderId reads back.
     */
    public void setOrderId(String mOrderId) {
        this.mOrderId = mOrderId;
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

    public void setRights(Rights rights) {
        this.rights = rights;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSurveyList(List<SurveyListItemBean> surveyList) {
        this.surveyList = surveyList;
    }

    public void setTakeEffectAt(String takeEffectAt) {
        this.takeEffectAt = takeEffectAt;
    }

    public void setUsableVehicles(List<VehicleBean> usableVehicles) {
        this.usableVehicles = usableVehicles;
    }

    public void setVehicle(VehicleBean vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * A single agreement entry. Only uniqueCode falls back to "" when absent; code, title and url
     * may come back null.
     */
    public static class AgreementBean implements Serializable{
        private String code;
        private String title;
        private String uniqueCode;
        private String url;

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public String getUniqueCode() {
            return uniqueCode == null ? "" : uniqueCode;
        }

        public String getUrl() {
            return url;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


    /**
     * The coupon section. The availables, unavailables and selecteds lists are returned as stored
     * and may be null, whereas recommendIds and restricts default to fresh empty lists. Nothing
     * here checks that selected coupons also appear among the available ones.
     */
    public static class CouponsBean implements Serializable{
        private boolean available;
        /**
         * Amounts are carried as text and never parsed in this class; the getter returns "" when
         * absent.
         */
        private String discountAmount;//优惠总金额
        private String discountTip;//优惠的描述
        private String recommendTip;//tips 新编辑最优（xxmall的tips提示）
        private List<CouponsListBean> availables;//可用的优惠卷列表
        private List<CouponsListBean> unavailables;//不可用的优惠卷列表
        private List<CouponsListBean> selecteds;//已选择的优惠列表
        private List<String> recommendIds;//推荐的优惠券
        /**
         * Defaults to false when the field is never set, since it is a primitive boolean.
         */
        private boolean recommended;//没有优惠或者权益的时候 xxmall商城可以获取一个最优的系统期望 自动去后台获取  切换规格 数据变化
        private boolean ifCouponBtnValid; //是否满足促销优惠券使用条件 false代表不满足 true满足
        private List<RestrictsListBean> restricts;

        public List<CouponsListBean> getAvailables() {
            return availables;
        }

        public String getDiscountAmount() {
            return discountAmount == null ? "" : discountAmount;
        }

        public String getDiscountTip() {
            return discountTip == null ? "" : discountTip;
        }

        /**
         * A new empty list is returned per call when no ids were sent, so additions to it are not
         * kept.
         */
        public List<String> getRecommendIds() {
            return recommendIds == null ? new ArrayList<>() : recommendIds;
        }

        public String getRecommendTip() {
            return recommendTip == null ? "" : recommendTip;
        }

        public List<RestrictsListBean> getRestricts() {
            return restricts == null ? new ArrayList<>() : restricts;
        }

        public List<CouponsListBean> getSelecteds() {
            return selecteds;
        }

        public List<CouponsListBean> getUnavailables() {
            return unavailables;
        }

        /**
         * Primitive boolean, so a response without this value reads as false.
         */
        public boolean isIfCouponBtnValid() {
            return ifCouponBtnValid;
        }

        public boolean isRecommended() {
            return recommended;
        }

        public void setAvailables(List<CouponsListBean> availables) {
            this.availables = availables;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setDiscountTip(String discountTip) {
            this.discountTip = discountTip;
        }

        public void setRecommendIds(List<String> recommendIds) {
            this.recommendIds = recommendIds;
        }

        public void setRecommendTip(String recommendTip) {
            this.recommendTip = recommendTip;
        }

        public void setRecommended(boolean recommended) {
            this.recommended = recommended;
        }

        public void setSelecteds(List<CouponsListBean> selecteds) {
            this.selecteds = selecteds;
        }

        public void setUnavailables(List<CouponsListBean> unavailables) {
            this.unavailables = unavailables;
        }
    }

    /**
     * The rights section. The available list defaults to a fresh empty list, while selected may be
     * null when nothing is chosen. Nothing here requires selected to be one of the entries in
     * available.
     */
    public static class Rights implements Serializable{
        /**
         * 可用的权益列表
         */
        private List<RightsItemBean> available;
        /**
         * 选中的权益
         */
        private RightsItemBean selected;

        public List<RightsItemBean> getAvailable() {
            return available == null ? new ArrayList<>() : available;
        }

        public RightsItemBean getSelected() {
            return selected;
        }

        public void setAvailable(List<RightsItemBean> available) {
            this.available = available;
        }

        public void setSelected(RightsItemBean selected) {
            this.selected = selected;
        }

        /**
         * One right as sent by the server; every getter returns its field unchanged, so each value
         * may be null.
         */
        public static class RightsItemBean implements Serializable{
            private String img;
            private String name;
            private String orderId;
            private String plateNo;
            private String rightsId;
            private String vin;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getPlateNo() {
                return plateNo;
            }

            public String getRightsId() {
                return rightsId;
            }

            public String getVin() {
                return vin;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setPlateNo(String plateNo) {
                this.plateNo = plateNo;
            }

            public void setRightsId(String rightsId) {
                this.rightsId = rightsId;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

        }

    }

    /**
     * One purchased item. Numeric money and count fields are ints and read as 0 when absent.
     * amount is stored as given; nothing here recomputes it from price and quantity.
     */
    public static class ProductsBean implements Serializable{
        private String productId;// 商品id
        private String variantId;// 规格id
        private String rightsId;// 权益id
        private String name;// 商品的名称
        private String attrDesc;// 所选的属性描述 电话 月份 颜色 门店自提
        private String attributesDesc;// 商品属性
        private String productItemId;// 商品item id
        private String materialCode;// 物料编码
        private String activityId;// 活动商品的id
        private String status;
        /**
         * As an int this holds whole units only; any fractional part has to be dropped before it
         * reaches this field.
         */
        private int price;// 单价 元为单位
        private int amount;// 小计 元为单位
        private int quantity;// 购买的数量
        private int minPrice; //多规格商品的最小售价
        private String img;// 展示的图片
        private String groupImage;// 团购的图片
        /**
         * The getter maps null to "", so comparing it against a price-type name never throws.
         */
        private String priceType;// 价格类型 /price/points
        private List<String> shareImages;// 扩展信息，分享图片集合
        private List<OptionsBean> options;// 选项,可能需要专门用逻辑展示
        /**
         * Uses the same option type as rightsOptions below. Both getters return a fresh empty list
         * when the field is null.
         */
        private List<RightsOptionsBean> activityOptions;// 活动选项，里面包含活动的商品id
        private List<ProductDiscountsItemBean> discounts;//商品优惠数据
        private List<RightsOptionsBean> rightsOptions;// 实时价格的选项

        public String getActivityId() {
            return activityId == null ? "" : activityId;
        }

        public List<RightsOptionsBean> getActivityOptions() {
            return activityOptions == null ? new ArrayList<>() : activityOptions;
        }

        public int getAmount() {
            return amount;
        }

        public String getAttrDesc() {
            return attrDesc == null ? "" : attrDesc;
        }

        public String getAttributesDesc() {
            return attributesDesc;
        }

        public List<ProductDiscountsItemBean> getDiscounts() {
            return discounts == null ? new ArrayList<>() : discounts;
        }

        public String getGroupImage() {
            return groupImage;
        }

        public String getImg() {
            return img;
        }

        public String getMaterialCode() {
            return materialCode;
        }

        public int getMinPrice() {
            return minPrice;
        }

        public String getName() {
            return name;
        }

        /**
         * Returned as stored and may be null, unlike the activity and rights option lists.
         */
        public List<OptionsBean> getOptions() {
            return options;
        }

        public int getPrice() {
            return price;
        }

        public String getPriceType() {
            return priceType == null ? "" : priceType;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductItemId() {
            return productItemId;
        }

        public int getQuantity() {
            return quantity;
        }

        /**
         * "" stands for no rights id, so callers check isEmpty rather than null.
         */
        public String getRightsId() {
            return rightsId == null ? "" : rightsId;
        }

        public List<RightsOptionsBean> getRightsOptions() {
            return rightsOptions == null ? new ArrayList<>() : rightsOptions;
        }

        public List<String> getShareImages() {
            return shareImages;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }

        public String getVariantId() {
            return variantId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setActivityOptions(List<RightsOptionsBean> activityOptions) {
            this.activityOptions = activityOptions;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setAttrDesc(String attrDesc) {
            this.attrDesc = attrDesc;
        }

        public void setAttributesDesc(String attributesDesc) {
            this.attributesDesc = attributesDesc;
        }

        public void setGroupImage(String groupImage) {
            this.groupImage = groupImage;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setMaterialCode(String materialCode) {
            this.materialCode = materialCode;
        }

        public void setMinPrice(int minPrice) {
            this.minPrice = minPrice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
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

        public void setRightsOptions(List<RightsOptionsBean> rightsOptions) {
            this.rightsOptions = rightsOptions;
        }

        public void setShareImages(List<String> shareImages) {
            this.shareImages = shareImages;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setVariantId(String variantId) {
            this.variantId = variantId;
        }

        /**
         * One selectable option. id and name default to ""; price reads 0 and checked reads false
         * when the server omits them.
         */
        public static class RightsOptionsBean implements Serializable {
            private String id; // 权益id
            private String name; // 权益的名称  - 电池保养 高级轮胎
            private int price; // 权益对应的实时价格 = 商品原价 差价
            private boolean checked; // 权益是否选中

            public String getId() {
                return id == null ? "" : id;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public int getPrice() {
                return price;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(int price) {
                this.price = price;
            }
        }

        /**
         * A chosen attribute and its value. All three getters return fields unchanged, so name and
         * value may be null and price is 0 when absent.
         */
        public static class OptionsBean implements Serializable {
            private String name;// 属性的名称
            private String value;// 属性值的名称
            private int price;// 实时价格

            public String getName() {
                return name;
            }

            public int getPrice() {
                return price;
            }

            public String getValue() {
                return value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * Order totals, kept as strings. getAmount may return null, while the discount, product and
     * shipping totals fall back to "".
     */
    public static class OrderBean implements Serializable{
        private String amount;//支付的总金额
        private String discountAmount;//优惠总金额
        private String productAmount;//商品总金额
        private String shippingAmount;//运费的金额

        public String getAmount() {
            return amount;
        }

        public String getDiscountAmount() {
            return discountAmount == null ? "" : discountAmount;
        }

        public String getProductAmount() {
            return productAmount == null ? "" : productAmount;
        }

        public String getShippingAmount() {
            return shippingAmount == null ? "" : shippingAmount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setProductAmount(String productAmount) {
            this.productAmount = productAmount;
        }

        public void setShippingAmount(String shippingAmount) {
            this.shippingAmount = shippingAmount;
        }

    }

    /**
     * One discount line with a name and an amount string; both getters may return null.
     */
    public static class DiscountsBean implements Serializable{
        private String amount;
        private String name;

        public String getAmount() {
            return amount;
        }

        public String getName() {
            return name;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * Delivery details. type is a String, so the pickup-versus-home-delivery test compares text
     * values; only deliveryDesc falls back to "".
     */
    public static class DeliveryBean implements Serializable{
        private String type;//配送方式
        private String desc;
        private String mobile;
        private String deliveryDesc; // 提货地址 或 送货到家地址，当type是 1 为提货地址，type是 0为送货上门地址

        public String getDeliveryDesc() {
            return deliveryDesc == null ? "" : deliveryDesc;
        }

        public String getDesc() {
            return desc;
        }

        public String getMobile() {
            return mobile;
        }

        public String getType() {
            return type;
        }

        public void setDeliveryDesc(String deliveryDesc) {
            this.deliveryDesc = deliveryDesc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * getRuleDescription returns the stored array itself, so editing its elements changes this
     * object's copy too.
     */
    public static class CrowdfundingBean implements Serializable {
        private String name;
        private String [] ruleDescription;

        public String getName() {
            return name;
        }

        public String[] getRuleDescription() {
            return ruleDescription;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRuleDescription(String[] ruleDescription) {
            this.ruleDescription = ruleDescription;
        }
    }

    /**
     * Points usage settings. The int fields read as 0 when absent. Nothing here checks useQuantity
     * against minAvailableQuantity or maxAvailableQuantity or against totalQuantity, so callers
     * must enforce any such limit.
     */
    public static class Point implements Serializable{
        private boolean available;
        private boolean enableChangeOption; // 是否允许手动改变积分数量
        private boolean used;
        private int availableOptionsStrategy; // 可用积分数量策略--将过滤可用数量的策略传给服务器
        private int exchangeRate;
        private int maxAvailableQuantity;
        private int minAvailableQuantity;
        /**
         * An int code rather than a boolean; its values are not interpreted in this class.
         */
        private int pointUseOption; // 积分是否可使用
        private int radix;
        private int totalQuantity;
        private int useQuantity;
        private String notice;
        private String tipMessage;
        private String triggerRestrictionMessage;

        public int getAvailableOptionsStrategy() {
            return availableOptionsStrategy;
        }
        public int getExchangeRate() {
            return exchangeRate;
        }
        public int getMaxAvailableQuantity() {
            return maxAvailableQuantity;
        }

        public int getMinAvailableQuantity() {
            return minAvailableQuantity;
        }

        public String getNotice() {
            return notice;
        }

        public int getPointUseOption() {
            return pointUseOption;
        }

        public int getRadix() {
            return radix;
        }

        public String getTipMessage() {
            return tipMessage;
        }

        public int getTotalQuantity() {
            return totalQuantity;
        }

        public String getTriggerRestrictionMessage() {
            return triggerRestrictionMessage;
        }

        public int getUseQuantity() {
            return useQuantity;
        }

        public boolean isAvailable() {
            return available;
        }

        public boolean isEnableChangeOption() {
            return enableChangeOption;
        }

        public boolean isUsed() {
            return used;
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }

        public void setAvailableOptionsStrategy(int availableOptionsStrategy) {
            this.availableOptionsStrategy = availableOptionsStrategy;
        }

        public void setEnableChangeOption(boolean enableChangeOption) {
            this.enableChangeOption = enableChangeOption;
        }

        public void setExchangeRate(int exchangeRate) {
            this.exchangeRate = exchangeRate;
        }

        public void setMaxAvailableQuantity(int maxAvailableQuantity) {
            this.maxAvailableQuantity = maxAvailableQuantity;
        }

        public void setMinAvailableQuantity(int minAvailableQuantity) {
            this.minAvailableQuantity = minAvailableQuantity;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setPointUseOption(int pointUseOption) {
            this.pointUseOption = pointUseOption;
        }

        public void setRadix(int radix) {
            this.radix = radix;
        }

        public void setTipMessage(String tipMessage) {
            this.tipMessage = tipMessage;
        }

        public void setTotalQuantity(int totalQuantity) {
            this.totalQuantity = totalQuantity;
        }

        public void setTriggerRestrictionMessage(String triggerRestrictionMessage) {
            this.triggerRestrictionMessage = triggerRestrictionMessage;
        }

        public void setUseQuantity(int useQuantity) {
            this.useQuantity = useQuantity;
        }

        public void setUsed(boolean used) {
            this.used = used;
        }
    }
}
