/*
 * Holds one order's detail response as a serializable tree of nested beans, filled through setters
 * and read through getters. Several list and string getters replace null with a fresh empty value,
 * so callers can iterate or compare without a null check. Derived getters reach into child beans:
 * the first product, the first agreement, the order, the prepay transaction or the EV selection.
 * They return an empty string or empty array when any link is missing. The nested static classes
 * model the sub-objects. None of them holds logic beyond null-to-empty substitution, except that
 * PacketOrderBean's relation-type setter returns the bean.
 */
package com.velveria.mall.entity.responsebody;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.webview.M01WebConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderV2Bean implements Serializable {

    /**
     * Read without a null check by getCityId and getCityName, so it must be set before either of
     * them is called.
     */
    private AddressBean address;

    /**
     * Set as a whole through setTimerItem; its two fields are also public on TimerItem itself.
     */
    private TimerItem timerItem;

    /**
     * Raw value may be null, but getTips always hands out a non-null string.
     */
    private String tips;

    /**
     * getProcesses returns a new empty list while this is null, so adding to that list does not
     * store anything here.
     */
    private List<ProcessesBean> processes;

    private GiftInfoBean giftInfo;

    private InvoiceBean invoice; //发票信息

    private LogisticsBean logistics; //物流信息

    private AffirmDeliveryContactsBean deliveryContacts; //可配送人相关信息

    private DeliveryStationBean deliveryStation; //地级市

    private DeliveryBean delivery;

    /**
     * Source for getProductId, getProductItemId, getVariantId, getMatchSeries and isElectric,
     * which all read only the element at index 0.
     */
    private List<ProductBean> products;

    /**
     * Read through a getter that substitutes an empty list for null, unlike the plain products
     * field above.
     */
    private List<ProductBean> intentPriceProducts;

    private List<ProgressBean> progress;

    private List<PacketOrderBean> packetOrders;

    private ReserveBean reserve;//机会金

    private PointerBean pointer;

    /**
     * Shares the PointerBean type with pointer, but each field is set and read through its own
     * accessor pair.
     */
    private PointerBean performance;

    private List<AdditionalFeesBean> additionalFees;

    private FinancialBean financial;

    /**
     * getRefunds maps null to a new empty list; setting an empty list and setting null look the
     * same to callers.
     */
    private List<RefundDetailRes> refunds;

    private List<String> memos;

    private List<String> rights;

    private GuideBean guide;

    private ServiceOrderBean serviceOrder;

    /**
     * Consulted by getCheckMains and getCheckOthers, which treat a null bean, a null list and an
     * empty list alike as no match.
     */
    private OperationBean operation;

    /**
     * Returned as stored, so a caller gets null when it was never set and shares the same map
     * otherwise.
     */
    private HashMap<String, String> operationString;

    private List<DiscountsBean> discounts;

    /**
     * getAgreementCode reads only the first entry of this list.
     */
    private List<AgreementBean> agreements;

    /**
     * Uses an is-prefixed field name, with the accessors isPayDownPayment and setPayDownPayment;
     * the same pattern holds for isPayRestPayment and isLock.
     */
    private boolean isPayDownPayment;

    private boolean isPayRestPayment;

    private OwnerBean owner;

    private VehicleBean vehicle;

    private TransactionBean transaction;

    private CounselorBean counselor;

    private RecommenderBean recommender;

    private VirtualDeliveryBean virtualDelivery;

    private CrowdfundingBean crowdfunding;

    private ExtendedWarrantyBean extendedWarranty;

    private CountdownInfo countdownInfo;

    /**
     * Feeds getEvCityIds, getEvTips and isElectric, each of which returns an empty or false result
     * when this is null.
     */
    private EvSelectionBean evSelection;

    private ExternalInfo externalInfo;

    /**
     * Dereferenced unguarded by getAmmount; getOrderId, getMallOrderId and getOrderType instead
     * return an empty string when it is null.
     */
    private OrderBean order;

    private WorkOrderBean workOrder;

    private List<ContractsBean> contracts;

    private OrderExtBean orderExt;

    private boolean isLock;

    /**
     * Never handed out as null: getHideModules supplies a fresh empty list in that case.
     */
    private List<String> hideModules;

    private List<IntentRightBean> intentRights;

    public List<AdditionalFeesBean> getAdditionalFees() {
        return additionalFees;
    }

    public AddressBean getAddress() {
        return address;
    }

    /**
     * Returns the code of the first agreement only. If the list is empty or its first element is
     * null, the result is an empty string. AgreementBean.getCode also maps a null code to an empty
     * string, so this method does not return null.
     */
    public String getAgreementCode() {
        if (CollectionUtils.isListEmpty(getAgreements())) {
            return "";
        }
        final AgreementBean mAgreementBean = getAgreements().get(0);
        if (mAgreementBean == null) {
            return "";
        }
        return mAgreementBean.getCode();
    }

    /**
     * A null field yields a new ArrayList on each call, so changes made to that list are lost; a
     * non-null field is returned by reference.
     */
    public List<AgreementBean> getAgreements() {
        return agreements == null ? new ArrayList<>() : agreements;
    }

    /**
     * Calls getOrder() with no null check, so order must be set first. The value from getAmount is
     * cast to int before String.valueOf, so any fractional part is dropped.
     */
    public String getAmmount() {
        return String.valueOf((int) getOrder().getAmount());
    }

    /**
     * Falls back to the bare WEB_HOST when no vehicle is present or its model id is blank.
     * Otherwise it appends a per-model manual page. With model id "A1" the result is WEB_HOST +
     * "manual/carbook_A1.html".
     */
    public String getCarConfig() {
        if (getVehicle() == null) {
            return M01WebConstants.WEB_HOST;
        }
        String modelId = getVehicle().getModelId();
        // VehicleBean.getModelId already maps null to an empty string; this check also rejects
        // values that StringUtils2 treats as blank.
        if (StringUtils2.isBlank(modelId)) {
            return M01WebConstants.WEB_HOST;
        }
        // modelId is concatenated as is, with no encoding.
        return M01WebConstants.WEB_HOST + "manual/carbook_" + modelId + ".html";
    }

    /**
     * True only when operation and its mains list are both present, the list is non-empty and it
     * contains operationCode. Matching uses List.contains, so it is an exact, case-sensitive
     * string match.
     */
    public boolean getCheckMains(String operationCode) {
        if (getOperation() == null || getOperation().getMains() == null || getOperation().getMains().isEmpty()) {
            return false;
        }
        // A null operationCode matches only if the list holds a null entry.
        return getOperation().getMains().contains(operationCode);
    }

    /**
     * Same checks as getCheckMains, applied to the others list instead. A code present only in
     * mains yields false here.
     */
    public boolean getCheckOthers(String operationCode) {
        if (getOperation() == null || getOperation().getOthers() == null || getOperation().getOthers().isEmpty()) {
            return false;
        }
        return getOperation().getOthers().contains(operationCode);
    }

    /**
     * Delegates straight to address; a null address throws NullPointerException here and in
     * getCityName.
     */
    public String getCityId() {
        return getAddress().getCityId();
    }

    public String getCityName() {
        return getAddress().getCityName();
    }

    public List<ContractsBean> getContracts() {
        return contracts;
    }

    public CounselorBean getCounselor() {
        return counselor;
    }

    public CountdownInfo getCountdownInfo() {
        return countdownInfo;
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

    public DeliveryStationBean getDeliveryStation() {
        return deliveryStation;
    }

    /**
     * Null-safe like getAgreements: a missing list becomes a new empty list that is not stored
     * back.
     */
    public List<DiscountsBean> getDiscounts() {
        return discounts == null ? new ArrayList<>() : discounts;
    }

    /**
     * Returns a new zero-length array when there is no EV selection. If the selection exists but
     * its cityIds were never set, the stored null is passed through.
     */
    public String[] getEvCityIds() {
        final EvSelectionBean mEvSelectionBean = getEvSelection();
        if (null == mEvSelectionBean) {
            return new String[0];
        }
        return mEvSelectionBean.getCityIds();
    }

    public EvSelectionBean getEvSelection() {
        return evSelection;
    }

    /**
     * Returns an empty string without an EV selection; EvSelectionBean.getDesc itself maps a null
     * desc to an empty string, so the result is never null.
     */
    public String getEvTips() {
        final EvSelectionBean mEvSelectionBean = getEvSelection();
        if (null == mEvSelectionBean) {
            return "";
        }
        return mEvSelectionBean.getDesc();
    }

    public ExtendedWarrantyBean getExtendedWarranty() {
        return extendedWarranty;
    }

    public ExternalInfo getExternalInfo() {
        return externalInfo;
    }

    public FinancialBean getFinancial() {
        return financial;
    }

    public GiftInfoBean getGiftInfo() {
        return giftInfo;
    }

    public GuideBean getGuide() {
        return guide;
    }

    /**
     * Null becomes a new empty list, so callers can call contains on the result directly.
     */
    public List<String> getHideModules() {
        return hideModules == null ? new ArrayList<>() : hideModules;
    }

    public List<ProductBean> getIntentPriceProducts() {
        return intentPriceProducts == null ? new ArrayList<>() : intentPriceProducts;
    }

    public List<IntentRightBean> getIntentRights() {
        return intentRights;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public LogisticsBean getLogistics() {
        return logistics;
    }

    /**
     * Like the other first-product getters: returns an empty string when the list is empty or the
     * first entry is null, otherwise the first product's match series as ProductBean returns it.
     */
    public String getMatchSeries() {
        final List<ProductBean> mProducts = getProducts();
        if (CollectionUtils.isListEmpty(mProducts)) {
            return "";
        }
        // Only index 0 is read. For products [p1, p2], the result comes from p1 and p2 is ignored.
        final ProductBean mProductBean = mProducts.get(0);
        if (mProductBean == null) {
            return "";
        }
        return mProductBean.getMatchSeries();
    }

    public List<String> getMemos() {
        return memos;
    }

    public OperationBean getOperation() {
        return operation;
    }

    /**
     * Separate from the operation bean; this map is neither read nor filled by any other method
     * here.
     */
    public HashMap<String, String> getOperationString() {
        return operationString;
    }

    public OrderBean getOrder() {
        return order;
    }

    public OrderExtBean getOrderExt() {
        return orderExt;
    }

    /**
     * Returns the order's sales order id, or an empty string when no order is set; contrast
     * getMallOrderId below.
     */
    public String getOrderId() {
        final OrderBean mOrderBean = getOrder();
        if (mOrderBean == null) {
            return "";
        }
        return mOrderBean.getSalesOrderId();
    }

    /** The mall order id of the order (not its sales order id); empty when there is no order. */
    public String getMallOrderId() {
        final OrderBean mOrderBean = getOrder();
        if (mOrderBean == null) {
            return "";
        }
        return mOrderBean.getOrderId();
    }

    /**
     * Returns an empty string when order is null; otherwise the type exactly as OrderBean reports
     * it.
     */
    public String getOrderType() {
        final OrderBean mOrderBean = getOrder();
        if (mOrderBean == null) {
            return "";
        }
        return mOrderBean.getType();
    }

    public OwnerBean getOwner() {
        return owner;
    }

    public List<PacketOrderBean> getPacketOrders() {
        return packetOrders;
    }

    public PointerBean getPerformance() {
        return performance;
    }

    public PointerBean getPointer() {
        return pointer;
    }

    public List<ProcessesBean> getProcesses() {
        return processes == null ? new ArrayList<>() : processes;
    }

    /**
     * Reads the product id of the first product; an empty list or a null first element yields an
     * empty string. isElectric compares this value against the EV product id.
     */
    public String getProductId() {
        final List<ProductBean> mProducts = getProducts();
        if (CollectionUtils.isListEmpty(mProducts)) {
            return "";
        }
        final ProductBean mProductBean = mProducts.get(0);
        if (mProductBean == null) {
            return "";
        }
        return mProductBean.getProductId();
    }

    /**
     * Same first-product pattern as getProductId, returning the product item id instead.
     */
    public String getProductItemId() {
        final List<ProductBean> mProducts = getProducts();
        if (CollectionUtils.isListEmpty(mProducts)) {
            return "";
        }
        final ProductBean mProductBean = mProducts.get(0);
        if (mProductBean == null) {
            return "";
        }
        return mProductBean.getProductItemId();
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public List<ProgressBean> getProgress() {
        return progress;
    }

    public RecommenderBean getRecommender() {
        return recommender;
    }

    /**
     * Substitutes a new empty list for null, so the result can be iterated without a check.
     */
    public List<RefundDetailRes> getRefunds() {
        if (refunds == null) {
            return new ArrayList<>();
        }
        return refunds;
    }

    public ReserveBean getReserve() {
        return reserve;
    }

    public List<String> getRights() {
        return rights;
    }

    public ServiceOrderBean getServiceOrder() {
        return serviceOrder;
    }

    public TimerItem getTimerItem() {
        return timerItem;
    }

    /**
     * Maps null to an empty string; an explicitly set empty string is returned as is.
     */
    public String getTips() {
        return tips == null ? "" : tips;
    }

    public TransactionBean getTransaction() {
        return transaction;
    }

    /**
     * Walks transaction, then its prepay transaction, then that transaction's id. It stops with an
     * empty string at the first missing link.
     */
    public String getTransactionId() {
        final TransactionBean mTransactionBean = getTransaction();
        if (mTransactionBean == null) {
            return "";
        }
        // The prepay transaction is the only nested transaction this method consults.
        final TransactionBean.PrepayTransactionBean mBean = mTransactionBean.getPrepayTransaction();
        if (mBean == null) {
            return "";
        }
        final String transactionId = mBean.getTransactionId();
        // A blank id is normalised to an empty string, so whitespace never reaches callers.
        if (StringUtils2.isBlank(transactionId)) {
            return "";
        }
        return transactionId;
    }

    /**
     * Same first-product pattern as getProductId, returning the variant id.
     */
    public String getVariantId() {
        final List<ProductBean> mProducts = getProducts();
        if (CollectionUtils.isListEmpty(mProducts)) {
            return "";
        }
        final ProductBean mProductBean = mProducts.get(0);
        if (mProductBean == null) {
            return "";
        }
        return mProductBean.getVariantId();
    }

    public VehicleBean getVehicle() {
        return vehicle;
    }

    public VirtualDeliveryBean getVirtualDelivery() {
        return virtualDelivery;
    }

    public WorkOrderBean getWorkOrder() {
        return workOrder;
    }

    /**
     * 判断订单商品是否为 ev 选项对应的商品
     *
     * @return true：是；false：否
     */
    public boolean isElectric() {
        // Without an EV selection the order is never treated as electric.
        final EvSelectionBean mEvSelectionBean = getEvSelection();
        if (null == mEvSelectionBean) {
            return false;
        }
        // Comes from the first product only, through the null-guarded getProductId.
        final String orderProductId = getProductId();
        String evProductId = "";
        // evProductId stays an empty string when ev is null; EvBean.getProductId also maps a null
        // id to an empty string.
        final EvSelectionBean.EvBean ev = mEvSelectionBean.getEv();
        if (null != ev) {
            evProductId = ev.getProductId();
        }
        String normalProductId = "";
        final EvSelectionBean.NormalBean norMal = mEvSelectionBean.getNormal();
        if (null != norMal) {
            normalProductId = norMal.getProductId();
        }
        // Compared with String.equals, so the match is exact and case-sensitive. If the first
        // product's id is "p9" and ev's id is "p9", the result is true.
        return orderProductId.equals(evProductId);
    }

    /**
     * 若多期付，非全款    full支付全款
     *
     * @return true：全款；false：非全款！
     */
    public boolean isFullPayment() {
        // True only when financial is present and its plan equals "FULL" exactly; any other plan
        // value gives false, as does a missing financial bean.
        return getFinancial() != null && getFinancial().getPlan().equals("FULL");

    }

    public boolean isLock() {
        return isLock;
    }

    /**
     * Returns a constant false; no field of this bean is consulted.
     */
    public boolean isM01BOrder() {
        return false;
    }

    public boolean isPayDownPayment() {
        return isPayDownPayment;
    }

    public boolean isPayRestPayment() {
        return isPayRestPayment;
    }

    public void setAdditionalFees(List<AdditionalFeesBean> additionalFees) {
        this.additionalFees = additionalFees;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setAgreements(List<AgreementBean> agreements) {
        this.agreements = agreements;
    }

    public void setContracts(List<ContractsBean> contracts) {
        this.contracts = contracts;
    }

    public void setCounselor(CounselorBean counselor) {
        this.counselor = counselor;
    }

    public void setCountdownInfo(CountdownInfo countdownInfo) {
        this.countdownInfo = countdownInfo;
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

    public void setDeliveryStation(DeliveryStationBean deliveryStation) {
        this.deliveryStation = deliveryStation;
    }

    public void setDiscounts(List<DiscountsBean> discounts) {
        this.discounts = discounts;
    }

    public void setEvSelection(EvSelectionBean evSelection) {
        this.evSelection = evSelection;
    }

    public void setExtendedWarranty(ExtendedWarrantyBean extendedWarranty) {
        this.extendedWarranty = extendedWarranty;
    }

    public void setExternalInfo(ExternalInfo externalInfo) {
        this.externalInfo = externalInfo;
    }

    public void setFinancial(FinancialBean financial) {
        this.financial = financial;
    }

    public void setGiftInfo(GiftInfoBean giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setGuide(GuideBean guide) {
        this.guide = guide;
    }

    public void setHideModules(List<String> hideModules) {
        this.hideModules = hideModules;
    }

    public void setIntentPriceProducts(List<ProductBean> intentPriceProducts) {
        this.intentPriceProducts = intentPriceProducts;
    }

    public void setIntentRights(List<IntentRightBean> intentRights) {
        this.intentRights = intentRights;
    }

    public void setInvoice(InvoiceBean invoice) {
        this.invoice = invoice;
    }

    /**
     * Writes the isLock field; the boolean parameter is named lock, so no this-qualifier is
     * needed.
     */
    public void setLock(boolean lock) {
        isLock = lock;
    }

    public void setLogistics(LogisticsBean logistics) {
        this.logistics = logistics;
    }

    public void setMemos(List<String> memos) {
        this.memos = memos;
    }

    public void setOperation(OperationBean operation) {
        this.operation = operation;
    }

    public void setOperationString(HashMap<String, String> operationString) {
        this.operationString = operationString;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public void setOrderExt(OrderExtBean orderExt) {
        this.orderExt = orderExt;
    }

    public void setOwner(OwnerBean owner) {
        this.owner = owner;
    }

    public void setPacketOrders(List<PacketOrderBean> packetOrders) {
        this.packetOrders = packetOrders;
    }

    /**
     * The setter drops the is prefix of the field it writes; setPayRestPayment follows the same
     * naming.
     */
    public void setPayDownPayment(boolean payDownPayment) {
        isPayDownPayment = payDownPayment;
    }

    public void setPayRestPayment(boolean payRestPayment) {
        isPayRestPayment = payRestPayment;
    }

    public void setPerformance(PointerBean performance) {
        this.performance = performance;
    }

    public void setPointer(PointerBean pointer) {
        this.pointer = pointer;
    }

    public void setProcesses(List<ProcessesBean> processes) {
        this.processes = processes;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }

    public void setProgress(List<ProgressBean> progress) {
        this.progress = progress;
    }

    public void setRecommender(RecommenderBean recommender) {
        this.recommender = recommender;
    }

    public void setRefunds(List<RefundDetailRes> refunds) {
        this.refunds = refunds;
    }

    public void setReserve(ReserveBean reserve) {
        this.reserve = reserve;
    }

    public void setRights(List<String> rights) {
        this.rights = rights;
    }

    public void setServiceOrder(ServiceOrderBean serviceOrder) {
        this.serviceOrder = serviceOrder;
    }

    public void setTimerItem(TimerItem timerItem) {
        this.timerItem = timerItem;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTransaction(TransactionBean transaction) {
        this.transaction = transaction;
    }

    public void setVehicle(VehicleBean vehicle) {
        this.vehicle = vehicle;
    }

    public void setVirtualDelivery(VirtualDeliveryBean virtualDelivery) {
        this.virtualDelivery = virtualDelivery;
    }

    public void setWorkOrder(WorkOrderBean workOrder) {
        this.workOrder = workOrder;
    }

    /**
     * Holds only an array of rule description lines, returned as stored and possibly null.
     */
    public static class CrowdfundingBean implements Serializable {
        private String[] ruleDescription;

        public String[] getRuleDescription() {
            return ruleDescription;
        }

        public void setRuleDescription(String[] ruleDescription) {
            this.ruleDescription = ruleDescription;
        }
    }

    /**
     * Pairs a display name with a list of description lines; both are returned as stored, without
     * null substitution.
     */
    public static class IntentRightBean implements Serializable {

        /**
         * desc : ["每月享1次", "最高价值¥6000"]
         * name : 免费保养
         */

        private List<String> desc;
        private String name;

        public List<String> getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        public void setDesc(List<String> desc) {
            this.desc = desc;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A name and url pair, both returned as stored.
     */
    public static class GuideBean implements Serializable {

        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Groups the EV option and the normal option for an order with the city ids and a description
     * shared by both. The outer bean's EV getters read this through getEvSelection.
     */
    public static class EvSelectionBean implements Serializable {

        /**
         * Returned unchanged by getCityIds, so it may be null; the outer getEvCityIds substitutes
         * an empty array only when the whole selection is missing.
         */
        private String[] cityIds;
        private String desc;
        private EvBean ev;
        private NormalBean normal;
        /**
         * Keyed and valued by strings. It is exposed through its getter and setter only, and
         * nothing in this class reads it.
         */
        private HashMap<String, String> variantIdMap;

        public String[] getCityIds() {
            return cityIds;
        }

        /**
         * Maps null to an empty string, which lets getEvTips return it directly.
         */
        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public EvBean getEv() {
            return ev;
        }

        public NormalBean getNormal() {
            return normal;
        }

        public HashMap<String, String> getVariantIdMap() {
            return variantIdMap;
        }

        public void setCityIds(String[] cityIds) {
            this.cityIds = cityIds;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEv(EvBean ev) {
            this.ev = ev;
        }

        public void setNormal(NormalBean normal) {
            this.normal = normal;
        }

        public void setVariantIdMap(HashMap<String, String> variantIdMap) {
            this.variantIdMap = variantIdMap;
        }

        /**
         * Describes the EV choice. Its string getters map null to an empty string, while desc and
         * enabled are returned as stored.
         */
        public static class EvBean implements Serializable {

            private String[] desc;
            /**
             * A boxed Boolean, so an absent value stays null rather than false; callers that unbox
             * it must check first.
             */
            private Boolean enabled;
            private String picUrl;
            private String productId;
            private String productName;

            public String[] getDesc() {
                return desc;
            }

            public Boolean getEnabled() {
                return enabled;
            }

            public String getPicUrl() {
                return picUrl == null ? "" : picUrl;
            }

            public String getProductId() {
                // Never null, which keeps isElectric's equals comparison free of null handling on
                // this side.
                return productId == null ? "" : productId;
            }

            public String getProductName() {
                return productName == null ? "" : productName;
            }

            public void setDesc(String[] desc) {
                this.desc = desc;
            }

            public void setEnabled(Boolean enabled) {
                this.enabled = enabled;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }
        }

        /**
         * Same shape and null handling as EvBean, describing the non-EV choice held in the normal
         * field.
         */
        public static class NormalBean implements Serializable {

            private String[] desc;
            private Boolean enabled;
            private String picUrl;
            private String productId;
            private String productName;

            public String[] getDesc() {
                return desc;
            }

            public Boolean getEnabled() {
                return enabled;
            }

            public String getPicUrl() {
                return picUrl == null ? "" : picUrl;
            }

            public String getProductId() {
                return productId == null ? "" : productId;
            }

            public String getProductName() {
                return productName == null ? "" : productName;
            }

            public void setDesc(String[] desc) {
                this.desc = desc;
            }

            public void setEnabled(Boolean enabled) {
                this.enabled = enabled;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }
        }
    }

    /**
     * Exposes its fields both publicly and through accessors, so a write through either path is
     * seen by the other.
     */
    public static class TimerItem implements Serializable {

        /***距离现在的秒数*/
        public long expirationTime;

        /**
         * Accessed through getName, which returns an empty string for null; direct field reads see
         * the raw value.
         */
        public String name;

        public long getExpirationTime() {
            return expirationTime;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setExpirationTime(long expirationTime) {
            this.expirationTime = expirationTime;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Both getters map null to an empty string; getAgreementCode on the outer bean relies on this
     * for a non-null result.
     */
    public static class AgreementBean implements Serializable {

        private String code;
        private String title;

        public String getCode() {
            return code == null ? "" : code;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * countdown is a primitive long, so a missing value reads as 0. The three string getters map
     * null to an empty string.
     */
    public static class CountdownInfo implements Serializable {
        /**
         * countdown : 36000
         */

        private long countdown;
        /**
         * prefix and suffix are plain strings kept alongside the countdown value; this class does
         * no formatting with them.
         */
        private String prefix;
        private String suffix;
        private String type;

        public long getCountdown() {
            return countdown;
        }

        public String getPrefix() {
            return prefix == null ? "" : prefix;
        }

        public String getSuffix() {
            return suffix == null ? "" : suffix;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public void setCountdown(long countdown) {
            this.countdown = countdown;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Holds a delivery type and a mobile string, both returned exactly as stored.
     */
    public static class VirtualDeliveryBean implements Serializable {

        /**
         * deliveryType : MOBILE
         */

        private String deliveryType;
        private String mobile;

        public String getDeliveryType() {
            return deliveryType;
        }

        public String getMobile() {
            return mobile;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * Has the same five string fields as ProgressBean but no child list, so progress nests only
     * one level deep.
     */
    public static class ProgressSmallBean implements Serializable {

        private String code;
        private String desc;
        private String finishedAt;
        private String name;
        private String status;

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public String getFinishedAt() {
            return finishedAt;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setFinishedAt(String finishedAt) {
            this.finishedAt = finishedAt;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * A progress step whose childProgress holds ProgressSmallBean entries, which cannot nest
     * further.
     */
    public static class ProgressBean implements Serializable {
        /**
         * Returned as stored, so it is null when the step has no children set.
         */
        private List<ProgressSmallBean> childProgress;

        private String code;
        private String desc;
        private String finishedAt;
        private String name;
        private String status;


        public List<ProgressSmallBean> getChildProgress() {
            return childProgress;
        }

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public String getFinishedAt() {
            return finishedAt;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public void setChildProgress(List<ProgressSmallBean> childProgress) {
            this.childProgress = childProgress;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setFinishedAt(String finishedAt) {
            this.finishedAt = finishedAt;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * <p>
     * {
     * "code":"",
     * "title":"",
     * "fileUrl":""
     * }
     */
    public static class ContractsBean implements Serializable {

        /**
         * Has only a getter, which maps null to an empty string; the other three fields are
         * returned unchanged.
         */
        private String agreementUniqueCode;
        private String code;
        private String fileUrl;
        private String title;

        public String getAgreementUniqueCode() {
            return agreementUniqueCode == null ? "" : agreementUniqueCode;
        }

        public String getCode() {
            return code;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * intentType and modelId getters never return null; alias, salesOrderId and vin may.
     */
    public static class VehicleBean implements Serializable {

        private String alias;
        private String intentType;
        private String modelId;
        private String salesOrderId;
        private String vin;

        public String getAlias() {
            return alias;
        }

        public String getIntentType() {
            return intentType == null ? "" : intentType;
        }

        /**
         * The empty-string substitution here lets the outer getCarConfig test blankness without a
         * separate null check.
         */
        public String getModelId() {
            return modelId == null ? "" : modelId;
        }

        public String getSalesOrderId() {
            return salesOrderId;
        }

        public String getVin() {
            return vin;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setIntentType(String intentType) {
            this.intentType = intentType;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public void setSalesOrderId(String salesOrderId) {
            this.salesOrderId = salesOrderId;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }

    /**
     * number is kept as a String, not a numeric type, and is returned unchanged.
     */
    public static class ReserveBean implements Serializable {
        private String number;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }

    /**
     * Only avatar and tips are mapped from null to an empty string; mobile, name and userId pass
     * through raw.
     */
    public static class RecommenderBean implements Serializable {

        private String avatar;
        private String mobile;
        private String name;
        private String tips;
        private String userId;

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getTips() {
            return tips == null ? "" : tips;
        }

        public String getUserId() {
            return userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Two lists of operation codes, read by the outer getCheckMains and getCheckOthers, which
     * guard against null and empty lists.
     */
    public static class OperationBean implements Serializable {
        private List<String> mains;
        private List<String> others;

        public List<String> getMains() {
            return mains;
        }

        public List<String> getOthers() {
            return others;
        }

        public void setMains(List<String> mains) {
            this.mains = mains;
        }

        public void setOthers(List<String> others) {
            this.others = others;
        }
    }

    /**
     * quantity is a primitive int, so a missing value reads as 0.
     */
    public static class GiftBean implements Serializable {
        private String img;
        private String name;
        private int quantity;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }

    /**
     * Amount and price are strings while quantity is an int; none of the getters substitutes
     * defaults.
     */
    public static class PacketProduct implements Serializable {
        /**
         * Stored as a string, so any arithmetic on it needs parsing by the caller.
         */
        private String amount;
        private String attrDesc;
        private String attributesDesc;
        private List<GiftBean> gifts;
        private String img;
        private String name;
        private String price;
        private String productId;
        /**
         * Primitive int, defaulting to 0 when unset.
         */
        private int quantity;
        private String router;
        private List<String> tags;

        public String getAmount() {
            return amount;
        }

        public String getAttrDesc() {
            return attrDesc;
        }

        public String getAttributesDesc() {
            return attributesDesc;
        }

        public List<GiftBean> getGifts() {
            return gifts;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getRouter() {
            return router;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAttrDesc(String attrDesc) {
            this.attrDesc = attrDesc;
        }

        public void setAttributesDesc(String attributesDesc) {
            this.attributesDesc = attributesDesc;
        }

        public void setGifts(List<GiftBean> gifts) {
            this.gifts = gifts;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setRouter(String router) {
            this.router = router;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }

    /**
     * Holds a single preview url, returned as stored.
     */
    public static class PackedInvoiceBean implements Serializable {
        private String previewUrl;

        public String getPreviewUrl() {
            return previewUrl;
        }

        public void setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
        }
    }

    /**
     * Describes one order within a packet, with its own products, refunds and invoice. Only
     * operations and refunds are null-safe on read.
     */
    public static class PacketOrderBean implements Serializable {

        private InvoiceBean invoice;
        private String name;
        private List<String> operations;
        /**
         * A primitive int, so an unset relation type reads as 0.
         */
        private int orderRelType;
        private List<ProductBean> products;
        private List<RefundDetailRes> refunds;
        private String salesOrderId;
        private String status;
        private String statusName;

        public InvoiceBean getInvoice() {
            return invoice;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns a new empty list for null; adding to it does not change the bean.
         */
        public List<String> getOperations() {
            return operations == null ? new ArrayList<>() : operations;
        }

        public int getOrderRelType() {
            return orderRelType;
        }

        public List<ProductBean> getProducts() {
            return products;
        }

        public List<RefundDetailRes> getRefunds() {
            return refunds == null ? new ArrayList<>() : refunds;
        }

        public String getSalesOrderId() {
            return salesOrderId;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setInvoice(InvoiceBean invoice) {
            this.invoice = invoice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOperations(List<String> operations) {
            this.operations = operations;
        }

        /**
         * Unlike the other setters, this one returns the bean, so calls can be chained.
         */
        public PacketOrderBean setOrderRelType(int orderRelType) {
            this.orderRelType = orderRelType;
            return this;
        }

        public void setProducts(List<ProductBean> products) {
            this.products = products;
        }

        public void setRefunds(List<RefundDetailRes> refunds) {
            this.refunds = refunds;
        }

        public void setSalesOrderId(String salesOrderId) {
            this.salesOrderId = salesOrderId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }
    }

    /**
     * Three id and code strings, each returned exactly as stored.
     */
    public static class ServiceOrderBean implements Serializable {
        private String billCode;
        private String serviceOrderId;
        private String workOrderId;

        public String getBillCode() {
            return billCode;
        }

        public String getServiceOrderId() {
            return serviceOrderId;
        }

        public String getWorkOrderId() {
            return workOrderId;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public void setServiceOrderId(String serviceOrderId) {
            this.serviceOrderId = serviceOrderId;
        }

        public void setWorkOrderId(String workOrderId) {
            this.workOrderId = workOrderId;
        }
    }

    /**
     * A title, tip and agreement code plus a list of label and value content rows; no getter
     * applies a default.
     */
    public static class ExtendedWarrantyBean implements Serializable {


        private String agreementCode;
        private String title;
        private List<ContentBean> content;
        private String tip;

        /**
         * One label and value row of the warranty content list.
         */
        public static class ContentBean implements Serializable {


            private String value;
            private String label;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

        }

        public String getAgreementCode() {
            return agreementCode;
        }

        public void setAgreementCode(String agreementCode) {
            this.agreementCode = agreementCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }

    /**
     * insureShow is a primitive boolean, so an absent value reads as false.
     */
    public static class ExternalInfo implements Serializable {

        /**
         * insureShow : true
         */

        private boolean insureShow;

        public boolean isInsureShow() {
            return insureShow;
        }

        public void setInsureShow(boolean insureShow) {
            this.insureShow = insureShow;
        }
    }

    /**
     * Carries the company name and express id plus a list of dated records, all returned
     * unchanged.
     */
    public static class LogisticsBean implements Serializable {

        private String companyName;
        private String expressId;
        private List<RecordsBean> records;

        public String getCompanyName() {
            return companyName;
        }

        public String getExpressId() {
            return expressId;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setExpressId(String expressId) {
            this.expressId = expressId;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * createdAt is kept as a string; this class does not parse or order the records.
         */
        public static class RecordsBean implements Serializable {
            private String createdAt;
            private String description;

            public String getCreatedAt() {
                return createdAt;
            }

            public String getDescription() {
                return description;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }

    /**
     * City and station ids and names, each returned exactly as stored.
     */
    public static class DeliveryStationBean implements Serializable {
        private String cityId;
        private String cityName;
        private String deliveryStationId;
        private String deliveryStationName;

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDeliveryStationId() {
            return deliveryStationId;
        }

        public String getDeliveryStationName() {
            return deliveryStationName;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setDeliveryStationId(String deliveryStationId) {
            this.deliveryStationId = deliveryStationId;
        }

        public void setDeliveryStationName(String deliveryStationName) {
            this.deliveryStationName = deliveryStationName;
        }
    }

    /**
     * Only avatar is mapped from null to an empty string; the other four strings pass through raw.
     */
    public static class CounselorBean implements Serializable {

        private String avatar;
        private String deliveryContent;
        private String deliveryGuideUrl;
        private String mobile;
        private String name;

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public String getDeliveryContent() {
            return deliveryContent;
        }

        public String getDeliveryGuideUrl() {
            return deliveryGuideUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDeliveryContent(String deliveryContent) {
            this.deliveryContent = deliveryContent;
        }

        public void setDeliveryGuideUrl(String deliveryGuideUrl) {
            this.deliveryGuideUrl = deliveryGuideUrl;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
