/*
 * Holds one set of mall configuration values: texts, phone numbers, URL paths, media ids, int
 * flags and a down-payment figure. They are filled through plain setters and read through getters.
 * Most text getters first offer the call to the static changeQuickRedirect hook through
 * PatchProxy.proxy and return its result when it reports isSupported. Otherwise, in an overseas
 * build (LocaleUtils.isOverseasBuild()), they return the same field from the mall bean of
 * ChjConfigHelper's English config, and in other builds the field of this instance. The remaining
 * getters, for URLs, ids, flags and the number, return this instance's field in every build, and
 * setters only write this instance.
 */
package com.jalsania.base.config;

import com.jalsania.base.utils.LocaleUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * The English config reached through ChjConfigHelper holds another instance of this same type. The
 * localized getters read its private fields directly, which Java allows only because the access
 * happens inside this class.
 */
public class ChjMallConfigBean {
    // Hotfix hook: when a patch is installed it may supply a getter's result instead.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Capitalized unlike the other fields. Its setter can assign it without "this" because the
     * parameter starts with a lowercase l.
     */
    private String LoansCalculate_description;
    private String adviserName;
    private String adviserTel;
    private String adviserUrl;
    private String buyCarGuideMediaId;
    private String buyCarGuideMediaType;
    private String carGivenBookURLPath;
    private String carOrderRemind;
    private String carOwnerSkillName;
    private String carUsingBook_urlPath;
    private String changeToOrderInfo;
    private String changeToOrderTitle;
    private String changeToOrderTopImageURL;
    private String contact_us_desc;
    private String contact_us_tel;
    private String customerSkillName;
    /**
     * Reads 0.0 if never set. Nothing in this class scales, rounds or range-checks it, so callers
     * get exactly what was stored.
     */
    private double defaultDownPaymentPercentage;
    private String driveShop;
    /**
     * This and the other int fields (maintainSwitch, showAddInvite, showInvite, showVehicleManual,
     * tyreIsOpen) read 0 if never set. Their getters return them unchanged in every build, with no
     * hook call.
     */
    private int insuranceIsOpen;
    private String loanCalculationNote;
    private String maintainNewTips;
    private int maintainSwitch;
    private String maintainTip;
    private String modify_carConfig_description;
    private String offline_pay_tips;
    private String pileSwitchCode;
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
    private String serviceOrderList_getCar;
    private String serviceOrderList_maintenance;
    private String serviceOrderList_sendCar;
    private int showAddInvite;
    private int showInvite;
    private int showVehicleManual;
    private int tyreIsOpen;
    /**
     * Held as a single String; nothing in this class splits or parses it.
     */
    private String tyreLeaseImageArr;
    private String union_pay_tips;



    /**
     * First of the localized getters. Every one follows the same three steps: hook, then overseas
     * branch, then this instance's field.
     */
    public String getAdviserName() {
        // Offers the call to the hotfix hook with no arguments, no parameter types and String as
        // the return type. Each patched getter in this class passes a different numeric constant
        // here.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020099,
                new Class[0], String.class);
        // When the hook reports isSupported, its result is cast to String and returned. In that
        // case neither the build check nor any field is consulted.
        if (result.isSupported) {
            return (String) result.result;
        }
        // Reads the English bean's field directly instead of calling its getter. That getter would
        // test isOverseasBuild() again, get true, and call itself without end. There is no
        // fallback, so a null in the English config is returned as null even if this instance
        // holds a value.
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().adviserName : adviserName;
    }

    /**
     * Has no hook and no overseas branch, so overseas builds get this instance's number. The
     * contact_us_tel number, by contrast, is localized.
     */
    public String getAdviserTel() {
        return adviserTel;
    }

    public String getAdviserUrl() {
        return adviserUrl;
    }

    /**
     * Plain getter: the same value is returned in every build.
     */
    public String getBuyCarGuideMediaId() {
        return buyCarGuideMediaId;
    }

    public String getBuyCarGuideMediaType() {
        return buyCarGuideMediaType;
    }

    /**
     * Plain getter; URL paths in this class are mostly not localized.
     */
    public String getCarGivenBookURLPath() {
        return carGivenBookURLPath;
    }

    /**
     * Localized in the same way as getAdviserName.
     */
    public String getCarOrderRemind() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020098,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: in an overseas build where this instance's carOrderRemind is set but the
        // English bean's is null, the call returns null. Outside overseas builds it returns this
        // instance's text.
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().carOrderRemind : carOrderRemind;
    }

    public String getCarOwnerSkillName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020100,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().carOwnerSkillName : carOwnerSkillName;
    }

    /**
     * Returns this instance's path in every build.
     */
    public String getCarUsingBook_urlPath() {
        return carUsingBook_urlPath;
    }

    /**
     * Localized; the title and info of this group follow the same route, but the top image URL
     * does not.
     */
    public String getChangeToOrderInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020091,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().changeToOrderInfo : changeToOrderInfo;
    }

    public String getChangeToOrderTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020090,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().changeToOrderTitle : changeToOrderTitle;
    }

    /**
     * The only getter here that maps null to an empty string, so callers may use the result
     * without a null check. It has no hook and no overseas branch, so overseas builds see this
     * instance's URL.
     */
    public String getChangeToOrderTopImageURL() {
        return changeToOrderTopImageURL == null ? "" : changeToOrderTopImageURL;
    }

    public String getContact_us_desc() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020073,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().contact_us_desc : contact_us_desc;
    }

    /**
     * A phone number that is localized: overseas builds get the English bean's contact_us_tel,
     * while getAdviserTel stays with this instance.
     */
    public String getContact_us_tel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020075,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().contact_us_tel : contact_us_tel;
    }

    public String getCustomerSkillName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020096,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().customerSkillName : customerSkillName;
    }

    /**
     * Returns the stored double unchanged; no hook, no overseas branch, no clamping.
     */
    public double getDefaultDownPaymentPercentage() {
        return defaultDownPaymentPercentage;
    }

    /**
     * Localized route, like the other display texts.
     */
    public String getDriveShop() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020095,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().driveShop : driveShop;
    }

    /**
     * Returns the raw int. Any value, not just 0 or 1, comes back as stored.
     */
    public int getInsuranceIsOpen() {
        return insuranceIsOpen;
    }

    public String getLoanCalculationNote() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020089,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().loanCalculationNote : loanCalculationNote;
    }

    /**
     * In overseas builds it reads the capitalized LoansCalculate_description field of the English
     * bean, matching this class's own field name.
     */
    public String getLoansCalculate_description() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020082,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().LoansCalculate_description : LoansCalculate_description;
    }

    /**
     * Localized. getMaintainTip below is a separate field and is localized in the same way.
     */
    public String getMaintainNewTips() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020072,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().maintainNewTips : maintainNewTips;
    }

    /**
     * Plain int flag; unlike the maintenance texts, it is not localized.
     */
    public int getMaintainSwitch() {
        return maintainSwitch;
    }

    public String getMaintainTip() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020097,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().maintainTip : maintainTip;
    }

    /**
     * Localized route; the hook is consulted first.
     */
    public String getModify_carConfig_description() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020088,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().modify_carConfig_description : modify_carConfig_description;
    }

    public String getOffline_pay_tips() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020083,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().offline_pay_tips : offline_pay_tips;
    }

    /**
     * Though it returns a code rather than display text, it takes the localized route. Overseas
     * builds therefore read the English bean's value.
     */
    public String getPileSwitchCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020074,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().pileSwitchCode : pileSwitchCode;
    }

    /**
     * Localized; its action text is too, but its action URL path is not.
     */
    public String getPlateInfo_cityDescription() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020076,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().plateInfo_cityDescription : plateInfo_cityDescription;
    }

    public String getPlateInfo_cityDescription_actionText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020077,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().plateInfo_cityDescription_actionText : plateInfo_cityDescription_actionText;
    }

    /**
     * Only the action text of this pair is localized. In overseas builds the text comes from the
     * English bean while this path comes from this instance.
     */
    public String getPlateInfo_cityDescription_actionURLPath() {
        return plateInfo_cityDescription_actionURLPath;
    }

    public String getPlateInfo_withRetailCenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020078,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().plateInfo_withRetailCenter : plateInfo_withRetailCenter;
    }

    /**
     * Localized; the "2" variant and the action text below are separate fields with their own hook
     * constants.
     */
    public String getPlateInfo_withoutRetailCenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020079,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().plateInfo_withoutRetailCenter : plateInfo_withoutRetailCenter;
    }

    public String getPlateInfo_withoutRetailCenter2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020081,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().plateInfo_withoutRetailCenter2 : plateInfo_withoutRetailCenter2;
    }

    public String getPlateInfo_withoutRetailCenter_actionText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020080,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().plateInfo_withoutRetailCenter_actionText : plateInfo_withoutRetailCenter_actionText;
    }

    /**
     * Not localized, so in overseas builds it may pair with action text taken from the English
     * bean.
     */
    public String getPlateInfo_withoutRetailCenter_actionURLPath() {
        return plateInfo_withoutRetailCenter_actionURLPath;
    }

    /**
     * Localized; so are the channel and interest descriptions, but not the highlight or the URL.
     */
    public String getPurchase_loan() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020085,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().purchase_loan : purchase_loan;
    }

    public String getPurchase_loan_channel_desc() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020086,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().purchase_loan_channel_desc : purchase_loan_channel_desc;
    }

    /**
     * Unlike the neighbouring purchase_loan text getters, it has no hook and no overseas branch.
     */
    public String getPurchase_loan_highlight() {
        return purchase_loan_highlight;
    }

    public String getPurchase_loan_interest_desc() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020087,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().purchase_loan_interest_desc : purchase_loan_interest_desc;
    }

    /**
     * Returns this instance's URL in every build.
     */
    public String getPurchase_loan_url() {
        return purchase_loan_url;
    }

    /**
     * The three serviceOrderList getters are each localized on their own, with separate hook
     * constants.
     */
    public String getServiceOrderList_getCar() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020092,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().serviceOrderList_getCar : serviceOrderList_getCar;
    }

    public String getServiceOrderList_maintenance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020094,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().serviceOrderList_maintenance : serviceOrderList_maintenance;
    }

    public String getServiceOrderList_sendCar() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020093,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().serviceOrderList_sendCar : serviceOrderList_sendCar;
    }

    /**
     * Plain int flags from here to getTyreIsOpen: no hook, no build check.
     */
    public int getShowAddInvite() {
        return showAddInvite;
    }

    public int getShowInvite() {
        return showInvite;
    }

    public int getShowVehicleManual() {
        return showVehicleManual;
    }

    public int getTyreIsOpen() {
        return tyreIsOpen;
    }

    /**
     * Returned as the stored String, unparsed.
     */
    public String getTyreLeaseImageArr() {
        return tyreLeaseImageArr;
    }

    /**
     * Last localized getter; same order of hook, build check, then field.
     */
    public String getUnion_pay_tips() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020084,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return LocaleUtils.isOverseasBuild() ?
                ChjConfigHelper.getInstance().getChjEnConfigBean().getMall().union_pay_tips : union_pay_tips;
    }


    /**
     * Writes only this instance. In an overseas build getAdviserName ignores this field, so a
     * value set here is not seen through that getter. The same holds for every setter whose getter
     * is localized.
     */
    public void setAdviserName(String adviserName) {
        this.adviserName = adviserName;
    }

    public void setAdviserTel(String adviserTel) {
        this.adviserTel = adviserTel;
    }

    public void setAdviserUrl(String adviserUrl) {
        this.adviserUrl = adviserUrl;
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

    /**
     * Has effect through getCarOrderRemind only outside overseas builds and when the hook supplies
     * no result.
     */
    public void setCarOrderRemind(String carOrderRemind) {
        this.carOrderRemind = carOrderRemind;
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

    /**
     * Null may be stored; the getter returns an empty string in its place.
     */
    public void setChangeToOrderTopImageURL(String changeToOrderTopImageURL) {
        this.changeToOrderTopImageURL = changeToOrderTopImageURL;
    }

    public void setContact_us_desc(String contact_us_desc) {
        this.contact_us_desc = contact_us_desc;
    }

    /**
     * Takes effect only in non-overseas builds, since getContact_us_tel reads the English bean
     * otherwise.
     */
    public void setContact_us_tel(String contact_us_tel) {
        this.contact_us_tel = contact_us_tel;
    }

    public void setCustomerSkillName(String customerSkillName) {
        this.customerSkillName = customerSkillName;
    }

    /**
     * No validation; negative or very large values are stored and returned as given.
     */
    public void setDefaultDownPaymentPercentage(double defaultDownPaymentPercentage) {
        this.defaultDownPaymentPercentage = defaultDownPaymentPercentage;
    }

    public void setDriveShop(String driveShop) {
        this.driveShop = driveShop;
    }

    /**
     * Accepts any int; the int setters below behave the same way.
     */
    public void setInsuranceIsOpen(int insuranceIsOpen) {
        this.insuranceIsOpen = insuranceIsOpen;
    }

    public void setLoanCalculationNote(String loanCalculationNote) {
        this.loanCalculationNote = loanCalculationNote;
    }

    /**
     * The lowercase l keeps the parameter distinct from the field, so the bare name on the left is
     * the field.
     */
    public void setLoansCalculate_description(String loansCalculate_description) {
        LoansCalculate_description = loansCalculate_description;
    }

    public void setMaintainNewTips(String maintainNewTips) {
        this.maintainNewTips = maintainNewTips;
    }

    public void setMaintainSwitch(int maintainSwitch) {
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

    /**
     * Like the display-text setters, it is ignored by its getter in overseas builds.
     */
    public void setPileSwitchCode(String pileSwitchCode) {
        this.pileSwitchCode = pileSwitchCode;
    }

    public void setPlateInfo_cityDescription(String plateInfo_cityDescription) {
        this.plateInfo_cityDescription = plateInfo_cityDescription;
    }

    public void setPlateInfo_cityDescription_actionText(String plateInfo_cityDescription_actionText) {
        this.plateInfo_cityDescription_actionText = plateInfo_cityDescription_actionText;
    }

    /**
     * Setting this together with the action text does not keep them paired in overseas builds. The
     * text getter reads the English bean, while this URL is read from this instance.
     */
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

    /**
     * Read from this instance in every build, unlike its action text.
     */
    public void setPlateInfo_withoutRetailCenter_actionURLPath(String plateInfo_withoutRetailCenter_actionURLPath) {
        this.plateInfo_withoutRetailCenter_actionURLPath = plateInfo_withoutRetailCenter_actionURLPath;
    }

    public void setPurchase_loan(String purchase_loan) {
        this.purchase_loan = purchase_loan;
    }

    public void setPurchase_loan_channel_desc(String purchase_loan_channel_desc) {
        this.purchase_loan_channel_desc = purchase_loan_channel_desc;
    }

    /**
     * This value is returned unchanged in every build, since its getter has no overseas branch.
     */
    public void setPurchase_loan_highlight(String purchase_loan_highlight) {
        this.purchase_loan_highlight = purchase_loan_highlight;
    }

    public void setPurchase_loan_interest_desc(String purchase_loan_interest_desc) {
        this.purchase_loan_interest_desc = purchase_loan_interest_desc;
    }

    /**
     * Plain field; its getter returns it in every build.
     */
    public void setPurchase_loan_url(String purchase_loan_url) {
        this.purchase_loan_url = purchase_loan_url;
    }

    /**
     * Takes effect through its getter only outside overseas builds and when the hook supplies no
     * result.
     */
    public void setServiceOrderList_getCar(String serviceOrderList_getCar) {
        this.serviceOrderList_getCar = serviceOrderList_getCar;
    }

    public void setServiceOrderList_maintenance(String serviceOrderList_maintenance) {
        this.serviceOrderList_maintenance = serviceOrderList_maintenance;
    }

    public void setServiceOrderList_sendCar(String serviceOrderList_sendCar) {
        this.serviceOrderList_sendCar = serviceOrderList_sendCar;
    }

    public void setShowAddInvite(int showAddInvite) {
        this.showAddInvite = showAddInvite;
    }

    public void setShowInvite(int showInvite) {
        this.showInvite = showInvite;
    }

    public void setShowVehicleManual(int showVehicleManual) {
        this.showVehicleManual = showVehicleManual;
    }

    public void setTyreIsOpen(int tyreIsOpen) {
        this.tyreIsOpen = tyreIsOpen;
    }

    /**
     * Stored as given; no format check is done here.
     */
    public void setTyreLeaseImageArr(String tyreLeaseImageArr) {
        this.tyreLeaseImageArr = tyreLeaseImageArr;
    }

    /**
     * Like the other localized fields, it is seen through getUnion_pay_tips only outside overseas
     * builds and when the hook supplies no result.
     */
    public void setUnion_pay_tips(String union_pay_tips) {
        this.union_pay_tips = union_pay_tips;
    }
}
