/*
 * Holds a configuration document as a tree of plain mutable objects: TransitionBean carries a
 * version string and one DataBean, which in turn carries four section objects named app,
 * community, mall and vehicle. Each class only stores values through setters and hands them back
 * through getters, with no validation, parsing or copying; getAgreementContent_android is the one
 * getter that alters a value, turning null into an empty string. Every field keeps its Java
 * default (null, 0 or 0.0) until its setter runs, so a read chain such as getData().getApp() can
 * meet null at each step.
 */
package com.jalsania.base.config;

import com.prilania.shield.ChangeQuickRedirect;

import java.util.List;

/**
 * Root of the tree; its two fields are independent, so a version may be present with no data, or
 * data with no version.
 */
public class TransitionBean {
    /**
     * Public, static and never assigned in this class, so it stays null unless code elsewhere sets
     * it; each nested class declares its own separate field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setData is called; every section below is reached only through this reference.
     */
    private DataBean data;
    /**
     * Kept as the raw string; nothing in this class parses it or compares it with other versions.
     */
    private String version;

    /**
     * Hands back the same DataBean object this instance holds, so changes made through the
     * returned object are seen by every reader of this TransitionBean.
     */
    public DataBean getData() {
        return this.data;
    }

    public String getVersion() {
        return this.version;
    }

    /**
     * Stores the reference as given; passing null is accepted and drops the whole data tree from
     * this bean.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Static nested class, so it needs no TransitionBean instance and can be created and filled on
     * its own.
     */
    public static class DataBean {
        /**
         * A separate static field from TransitionBean.changeQuickRedirect; assigning one leaves
         * the other untouched.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The four sections are independent and each may be null, for example when a source fills
         * only mall and vehicle.
         */
        private AppBean app;
        private CommunityBean community;
        private MallBean mall;
        private VehicleBean vehicle;

        /**
         * Returns null when no AppBean has been set, so callers must check before reading any app
         * value.
         */
        public AppBean getApp() {
            return this.app;
        }

        public CommunityBean getCommunity() {
            return this.community;
        }

        public MallBean getMall() {
            return this.mall;
        }

        public VehicleBean getVehicle() {
            return this.vehicle;
        }

        /**
         * Replaces the whole AppBean; values from a previously set AppBean are not merged into the
         * new one.
         */
        public void setApp(AppBean app) {
            this.app = app;
        }

        public void setCommunity(CommunityBean community) {
            this.community = community;
        }

        public void setMall(MallBean mall) {
            this.mall = mall;
        }

        public void setVehicle(VehicleBean vehicle) {
            this.vehicle = vehicle;
        }

        /**
         * Holds the app section: agreement text fields, version strings, an update address and one
         * int flag.
         */
        public static class AppBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String agreementContent;
            /**
             * Stored apart from agreementContent; setting either field never changes the other,
             * and the two getters treat null differently.
             */
            private String agreementContent_android;
            private String agreementTitle;
            private String agreementVersion;
            /**
             * An int with default 0, so a bean whose setter never ran reads the same as one
             * explicitly set to 0.
             */
            private int enableATAuth;
            /**
             * latestVersion and minVersion are plain strings; no code here orders them, so any
             * comparison between them is left to the caller.
             */
            private String latestVersion;
            private String latestVersionDesc;
            private String minVersion;
            private String updateURL;

            /**
             * Returns null when unset, unlike getAgreementContent_android, which never returns
             * null.
             */
            public String getAgreementContent() {
                return this.agreementContent;
            }

            /**
             * Reads the field once into a local and substitutes an empty string for null: unset or
             * null gives "", "" stays "", and any other text such as "abc" comes back unchanged.
             */
            public String getAgreementContent_android() {
                String content = this.agreementContent_android;
                // Callers can therefore call length() or isEmpty() on the result without a null
                // check, but cannot tell an unset value from an empty one.
                return content == null ? "" : content;
            }

            public String getAgreementTitle() {
                return this.agreementTitle;
            }

            public String getAgreementVersion() {
                return this.agreementVersion;
            }

            /**
             * Returns 0 both when the value was never set and when 0 was set; no range is
             * enforced, so any int may come back.
             */
            public int getEnableATAuth() {
                return this.enableATAuth;
            }

            public String getLatestVersion() {
                return this.latestVersion;
            }

            public String getLatestVersionDesc() {
                return this.latestVersionDesc;
            }

            public String getMinVersion() {
                return this.minVersion;
            }

            public String getUpdateURL() {
                return this.updateURL;
            }

            public void setAgreementContent(String agreementContent) {
                this.agreementContent = agreementContent;
            }

            /**
             * Stores null as-is; the null is only hidden later, on read, by
             * getAgreementContent_android.
             */
            public void setAgreementContent_android(String agreementContent_android) {
                this.agreementContent_android = agreementContent_android;
            }

            public void setAgreementTitle(String agreementTitle) {
                this.agreementTitle = agreementTitle;
            }

            public void setAgreementVersion(String agreementVersion) {
                this.agreementVersion = agreementVersion;
            }

            /**
             * Accepts any int, including negatives; the class attaches no meaning to particular
             * values.
             */
            public void setEnableATAuth(int enableATAuth) {
                this.enableATAuth = enableATAuth;
            }

            public void setLatestVersion(String latestVersion) {
                this.latestVersion = latestVersion;
            }

            public void setLatestVersionDesc(String latestVersionDesc) {
                this.latestVersionDesc = latestVersionDesc;
            }

            public void setMinVersion(String minVersion) {
                this.minVersion = minVersion;
            }

            public void setUpdateURL(String updateURL) {
                this.updateURL = updateURL;
            }
        }

        /**
         * Holds the community section: thirteen string fields and two int fields, each with a
         * plain getter and setter and no checks between them.
         */
        public static class CommunityBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String deleteAccountURL;
            /**
             * Default 0; nothing ties this flag to eventURL, so either can be set while the other
             * stays empty.
             */
            private int eventEnabled;
            private String eventURL;
            private int helpCenterEnabled;
            private String integralURL;
            private String inviteBuycarURL;
            /**
             * Spelled with "Url" where its neighbours use "URL"; the accessors repeat this
             * spelling, so any lookup by property name must match it exactly.
             */
            private String inviteEntranceDetailUrl;
            private String inviteTestDriveURL;
            private String memberURL;
            private String mypageCover;
            private String scenicPlot;
            private String shareWeiBoLiXiangName;
            private String shareWeiBoTopic;
            /**
             * Name is kept exactly as written in the field, getter and setter, so anything binding
             * by name must use the same letters.
             */
            private String topicdetaildefalutpic;
            private String vehicleGalleryTel;

            public String getDeleteAccountURL() {
                return this.deleteAccountURL;
            }

            /**
             * Returns 0 when unset, the same as an explicit 0.
             */
            public int getEventEnabled() {
                return this.eventEnabled;
            }

            public String getEventURL() {
                return this.eventURL;
            }

            /**
             * Returns 0 when unset; like eventEnabled, it is independent of every string field in
             * this class.
             */
            public int getHelpCenterEnabled() {
                return this.helpCenterEnabled;
            }

            public String getIntegralURL() {
                return this.integralURL;
            }

            public String getInviteBuycarURL() {
                return this.inviteBuycarURL;
            }

            public String getInviteEntranceDetailUrl() {
                return this.inviteEntranceDetailUrl;
            }

            public String getInviteTestDriveURL() {
                return this.inviteTestDriveURL;
            }

            public String getMemberURL() {
                return this.memberURL;
            }

            public String getMypageCover() {
                return this.mypageCover;
            }

            public String getScenicPlot() {
                return this.scenicPlot;
            }

            public String getShareWeiBoLiXiangName() {
                return this.shareWeiBoLiXiangName;
            }

            public String getShareWeiBoTopic() {
                return this.shareWeiBoTopic;
            }

            public String getTopicdetaildefalutpic() {
                return this.topicdetaildefalutpic;
            }

            public String getVehicleGalleryTel() {
                return this.vehicleGalleryTel;
            }

            public void setDeleteAccountURL(String deleteAccountURL) {
                this.deleteAccountURL = deleteAccountURL;
            }

            /**
             * Accepts any int; no check keeps the value to a fixed set.
             */
            public void setEventEnabled(int eventEnabled) {
                this.eventEnabled = eventEnabled;
            }

            public void setEventURL(String eventURL) {
                this.eventURL = eventURL;
            }

            /**
             * Accepts any int and replaces the earlier value.
             */
            public void setHelpCenterEnabled(int helpCenterEnabled) {
                this.helpCenterEnabled = helpCenterEnabled;
            }

            public void setIntegralURL(String integralURL) {
                this.integralURL = integralURL;
            }

            public void setInviteBuycarURL(String inviteBuycarURL) {
                this.inviteBuycarURL = inviteBuycarURL;
            }

            public void setInviteEntranceDetailUrl(String inviteEntranceDetailUrl) {
                this.inviteEntranceDetailUrl = inviteEntranceDetailUrl;
            }

            public void setInviteTestDriveURL(String inviteTestDriveURL) {
                this.inviteTestDriveURL = inviteTestDriveURL;
            }

            public void setMemberURL(String memberURL) {
                this.memberURL = memberURL;
            }

            public void setMypageCover(String mypageCover) {
                this.mypageCover = mypageCover;
            }

            public void setScenicPlot(String scenicPlot) {
                this.scenicPlot = scenicPlot;
            }

            public void setShareWeiBoLiXiangName(String shareWeiBoLiXiangName) {
                this.shareWeiBoLiXiangName = shareWeiBoLiXiangName;
            }

            public void setShareWeiBoTopic(String shareWeiBoTopic) {
                this.shareWeiBoTopic = shareWeiBoTopic;
            }

            public void setTopicdetaildefalutpic(String topicdetaildefalutpic) {
                this.topicdetaildefalutpic = topicdetaildefalutpic;
            }

            public void setVehicleGalleryTel(String vehicleGalleryTel) {
                this.vehicleGalleryTel = vehicleGalleryTel;
            }
        }

        /**
         * Holds the mall section: thirty-nine fields, thirty-seven of them strings, one double and
         * one int, all stored and returned without conversion.
         */
        public static class MallBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * The only field here starting with a capital letter; reflection by field name sees
             * LoansCalculate_description, while JavaBeans introspection over its getter and setter
             * reports the property loansCalculate_description.
             */
            private String LoansCalculate_description;
            private String buyCarGuideMediaId;
            private String buyCarGuideMediaType;
            private String carGivenBookURLPath;
            private String carUsingBook_urlPath;
            private String changeToOrderInfo;
            private String changeToOrderTitle;
            private String contact_us_desc;
            private String contact_us_tel;
            private String customerSkillName;
            /**
             * A double with default 0.0; the class applies no scale or bound, so what range the
             * number uses is set by whatever fills it.
             */
            private double defaultDownPaymentPercentage;
            private String driveShop;
            private String emergencyTel;
            private String emergencyTip;
            private String loanCalculationNote;
            /**
             * A String, not an int like the other on/off-style fields, so any test on it must
             * compare text rather than numbers.
             */
            private String maintainSwitch;
            private String maintainTip;
            private String modify_carConfig_description;
            private String offline_pay_tips;
            /**
             * The plateInfo_ fields form a group of related texts and paths, but each is stored
             * separately and none is derived from another.
             */
            private String plateInfo_cityDescription;
            private String plateInfo_cityDescription_actionText;
            private String plateInfo_cityDescription_actionURLPath;
            private String plateInfo_withRetailCenter;
            private String plateInfo_withoutRetailCenter;
            private String plateInfo_withoutRetailCenter2;
            private String plateInfo_withoutRetailCenter_actionText;
            private String plateInfo_withoutRetailCenter_actionURLPath;
            private String purchase_loan;
            private String purchase_loan_channel_desc;
            private String purchase_loan_highlight;
            private String purchase_loan_interest_desc;
            private String purchase_loan_url;
            /**
             * Shares its name with VehicleBean.rescueTel, but the two are separate fields in
             * separate objects and never sync.
             */
            private String rescueTel;
            private String rescueTip;
            private String serviceOrderList_getCar;
            private String serviceOrderList_maintenance;
            private String serviceOrderList_sendCar;
            /**
             * Default 0; an int, unlike maintainSwitch in this same class.
             */
            private int showVehicleManual;
            private String union_pay_tips;

            public String getBuyCarGuideMediaId() {
                return this.buyCarGuideMediaId;
            }

            public String getBuyCarGuideMediaType() {
                return this.buyCarGuideMediaType;
            }

            public String getCarGivenBookURLPath() {
                return this.carGivenBookURLPath;
            }

            public String getCarUsingBook_urlPath() {
                return this.carUsingBook_urlPath;
            }

            public String getChangeToOrderInfo() {
                return this.changeToOrderInfo;
            }

            public String getChangeToOrderTitle() {
                return this.changeToOrderTitle;
            }

            public String getContact_us_desc() {
                return this.contact_us_desc;
            }

            public String getContact_us_tel() {
                return this.contact_us_tel;
            }

            public String getCustomerSkillName() {
                return this.customerSkillName;
            }

            /**
             * Returns 0.0 when unset, which cannot be told apart from a value that was set to 0.0.
             */
            public double getDefaultDownPaymentPercentage() {
                return this.defaultDownPaymentPercentage;
            }

            public String getDriveShop() {
                return this.driveShop;
            }

            public String getEmergencyTel() {
                return this.emergencyTel;
            }

            public String getEmergencyTip() {
                return this.emergencyTip;
            }

            public String getLoanCalculationNote() {
                return this.loanCalculationNote;
            }

            /**
             * Reads the capital-L field; the getter and setter names still use the lower-case
             * form.
             */
            public String getLoansCalculate_description() {
                return this.LoansCalculate_description;
            }

            /**
             * Returns null when unset, not an empty string or a default value.
             */
            public String getMaintainSwitch() {
                return this.maintainSwitch;
            }

            public String getMaintainTip() {
                return this.maintainTip;
            }

            public String getModify_carConfig_description() {
                return this.modify_carConfig_description;
            }

            public String getOffline_pay_tips() {
                return this.offline_pay_tips;
            }

            public String getPlateInfo_cityDescription() {
                return this.plateInfo_cityDescription;
            }

            public String getPlateInfo_cityDescription_actionText() {
                return this.plateInfo_cityDescription_actionText;
            }

            public String getPlateInfo_cityDescription_actionURLPath() {
                return this.plateInfo_cityDescription_actionURLPath;
            }

            public String getPlateInfo_withRetailCenter() {
                return this.plateInfo_withRetailCenter;
            }

            public String getPlateInfo_withoutRetailCenter() {
                return this.plateInfo_withoutRetailCenter;
            }

            public String getPlateInfo_withoutRetailCenter2() {
                return this.plateInfo_withoutRetailCenter2;
            }

            public String getPlateInfo_withoutRetailCenter_actionText() {
                return this.plateInfo_withoutRetailCenter_actionText;
            }

            public String getPlateInfo_withoutRetailCenter_actionURLPath() {
                return this.plateInfo_withoutRetailCenter_actionURLPath;
            }

            public String getPurchase_loan() {
                return this.purchase_loan;
            }

            public String getPurchase_loan_channel_desc() {
                return this.purchase_loan_channel_desc;
            }

            public String getPurchase_loan_highlight() {
                return this.purchase_loan_highlight;
            }

            public String getPurchase_loan_interest_desc() {
                return this.purchase_loan_interest_desc;
            }

            public String getPurchase_loan_url() {
                return this.purchase_loan_url;
            }

            public String getRescueTel() {
                return this.rescueTel;
            }

            public String getRescueTip() {
                return this.rescueTip;
            }

            public String getServiceOrderList_getCar() {
                return this.serviceOrderList_getCar;
            }

            public String getServiceOrderList_maintenance() {
                return this.serviceOrderList_maintenance;
            }

            public String getServiceOrderList_sendCar() {
                return this.serviceOrderList_sendCar;
            }

            /**
             * Returns 0 when unset; any int can come back because the setter does no check.
             */
            public int getShowVehicleManual() {
                return this.showVehicleManual;
            }

            public String getUnion_pay_tips() {
                return this.union_pay_tips;
            }

            public void setBuyCarGuideMediaId(String buyCarGuideMediaId) {
                this.buyCarGuideMediaId = buyCarGuideMediaId;
            }

            public void setBuyCarGuideMediaType(String buyCarGuideMediaType) {
                this.buyCarGuideMediaType = buyCarGuideMediaType;
            }

            public void setCarGivenBookURLPath(String carGivenBookURLPath) {
                this.carGivenBookURLPath = carGivenBookURLPath;
            }

            public void setCarUsingBook_urlPath(String carUsingBook_urlPath) {
                this.carUsingBook_urlPath = carUsingBook_urlPath;
            }

            public void setChangeToOrderInfo(String changeToOrderInfo) {
                this.changeToOrderInfo = changeToOrderInfo;
            }

            public void setChangeToOrderTitle(String changeToOrderTitle) {
                this.changeToOrderTitle = changeToOrderTitle;
            }

            public void setContact_us_desc(String contact_us_desc) {
                this.contact_us_desc = contact_us_desc;
            }

            public void setContact_us_tel(String contact_us_tel) {
                this.contact_us_tel = contact_us_tel;
            }

            public void setCustomerSkillName(String customerSkillName) {
                this.customerSkillName = customerSkillName;
            }

            /**
             * Accepts any double, including negatives, values above 1 or 100, and NaN, and stores
             * it unchanged.
             */
            public void setDefaultDownPaymentPercentage(double defaultDownPaymentPercentage) {
                this.defaultDownPaymentPercentage = defaultDownPaymentPercentage;
            }

            public void setDriveShop(String driveShop) {
                this.driveShop = driveShop;
            }

            public void setEmergencyTel(String emergencyTel) {
                this.emergencyTel = emergencyTel;
            }

            public void setEmergencyTip(String emergencyTip) {
                this.emergencyTip = emergencyTip;
            }

            public void setLoanCalculationNote(String loanCalculationNote) {
                this.loanCalculationNote = loanCalculationNote;
            }

            /**
             * Parameter name differs from the field name, so the this. prefix is what makes the
             * assignment reach LoansCalculate_description.
             */
            public void setLoansCalculate_description(String loansCalculateDescription) {
                this.LoansCalculate_description = loansCalculateDescription;
            }

            public void setMaintainSwitch(String maintainSwitch) {
                this.maintainSwitch = maintainSwitch;
            }

            public void setMaintainTip(String maintainTip) {
                this.maintainTip = maintainTip;
            }

            public void setModify_carConfig_description(String modify_carConfig_description) {
                this.modify_carConfig_description = modify_carConfig_description;
            }

            public void setOffline_pay_tips(String offline_pay_tips) {
                this.offline_pay_tips = offline_pay_tips;
            }

            public void setPlateInfo_cityDescription(String plateInfo_cityDescription) {
                this.plateInfo_cityDescription = plateInfo_cityDescription;
            }

            public void setPlateInfo_cityDescription_actionText(String plateInfo_cityDescription_actionText) {
                this.plateInfo_cityDescription_actionText = plateInfo_cityDescription_actionText;
            }

            public void setPlateInfo_cityDescription_actionURLPath(String plateInfo_cityDescription_actionURLPath) {
                this.plateInfo_cityDescription_actionURLPath = plateInfo_cityDescription_actionURLPath;
            }

            public void setPlateInfo_withRetailCenter(String plateInfo_withRetailCenter) {
                this.plateInfo_withRetailCenter = plateInfo_withRetailCenter;
            }

            public void setPlateInfo_withoutRetailCenter(String plateInfo_withoutRetailCenter) {
                this.plateInfo_withoutRetailCenter = plateInfo_withoutRetailCenter;
            }

            public void setPlateInfo_withoutRetailCenter2(String plateInfo_withoutRetailCenter2) {
                this.plateInfo_withoutRetailCenter2 = plateInfo_withoutRetailCenter2;
            }

            public void setPlateInfo_withoutRetailCenter_actionText(String plateInfo_withoutRetailCenter_actionText) {
                this.plateInfo_withoutRetailCenter_actionText = plateInfo_withoutRetailCenter_actionText;
            }

            public void setPlateInfo_withoutRetailCenter_actionURLPath(String plateInfo_withoutRetailCenter_actionURLPath) {
                this.plateInfo_withoutRetailCenter_actionURLPath = plateInfo_withoutRetailCenter_actionURLPath;
            }

            public void setPurchase_loan(String purchase_loan) {
                this.purchase_loan = purchase_loan;
            }

            public void setPurchase_loan_channel_desc(String purchase_loan_channel_desc) {
                this.purchase_loan_channel_desc = purchase_loan_channel_desc;
            }

            public void setPurchase_loan_highlight(String purchase_loan_highlight) {
                this.purchase_loan_highlight = purchase_loan_highlight;
            }

            public void setPurchase_loan_interest_desc(String purchase_loan_interest_desc) {
                this.purchase_loan_interest_desc = purchase_loan_interest_desc;
            }

            public void setPurchase_loan_url(String purchase_loan_url) {
                this.purchase_loan_url = purchase_loan_url;
            }

            /**
             * Changes only the mall copy; VehicleBean keeps its own rescueTel.
             */
            public void setRescueTel(String rescueTel) {
                this.rescueTel = rescueTel;
            }

            public void setRescueTip(String rescueTip) {
                this.rescueTip = rescueTip;
            }

            public void setServiceOrderList_getCar(String serviceOrderList_getCar) {
                this.serviceOrderList_getCar = serviceOrderList_getCar;
            }

            public void setServiceOrderList_maintenance(String serviceOrderList_maintenance) {
                this.serviceOrderList_maintenance = serviceOrderList_maintenance;
            }

            public void setServiceOrderList_sendCar(String serviceOrderList_sendCar) {
                this.serviceOrderList_sendCar = serviceOrderList_sendCar;
            }

            /**
             * Accepts any int and replaces the earlier value.
             */
            public void setShowVehicleManual(int showVehicleManual) {
                this.showVehicleManual = showVehicleManual;
            }

            public void setUnion_pay_tips(String union_pay_tips) {
                this.union_pay_tips = union_pay_tips;
            }
        }

        /**
         * Holds the vehicle section: two int fields, four strings whose names repeat MallBean's,
         * and one list.
         */
        public static class VehicleBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Int with default 0; as with the other int fields, unset and zero read the same.
             */
            private int bleUnlockByside;
            private String emergencyTel;
            private String emergencyTip;
            private String rescueTel;
            private String rescueTip;
            /**
             * Int with default 0, stored and returned without checks.
             */
            private int showPile;
            /**
             * Declared with a wildcard element type, so readers get elements as Object and cannot
             * add anything but null through this type.
             */
            private List<?> testVINs;

            public int getBleUnlockByside() {
                return this.bleUnlockByside;
            }

            public String getEmergencyTel() {
                return this.emergencyTel;
            }

            public String getEmergencyTip() {
                return this.emergencyTip;
            }

            public String getRescueTel() {
                return this.rescueTel;
            }

            public String getRescueTip() {
                return this.rescueTip;
            }

            public int getShowPile() {
                return this.showPile;
            }

            /**
             * Returns the stored list itself, or null if never set; changes made through it alter
             * the list this bean holds.
             */
            public List<?> getTestVINs() {
                return this.testVINs;
            }

            public void setBleUnlockByside(int bleUnlockByside) {
                this.bleUnlockByside = bleUnlockByside;
            }

            /**
             * Updates only the vehicle copy of emergencyTel; MallBean's field of the same name is
             * untouched.
             */
            public void setEmergencyTel(String emergencyTel) {
                this.emergencyTel = emergencyTel;
            }

            public void setEmergencyTip(String emergencyTip) {
                this.emergencyTip = emergencyTip;
            }

            public void setRescueTel(String rescueTel) {
                this.rescueTel = rescueTel;
            }

            public void setRescueTip(String rescueTip) {
                this.rescueTip = rescueTip;
            }

            public void setShowPile(int showPile) {
                this.showPile = showPile;
            }

            /**
             * Stores the caller's list reference, so later changes the caller makes to that list
             * show through getTestVINs; null is stored as-is.
             */
            public void setTestVINs(List<?> testVINs) {
                this.testVINs = testVINs;
            }
        }
    }
}
