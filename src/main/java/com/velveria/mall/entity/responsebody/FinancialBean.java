/*
 * Holds a financing summary for an order: three amount-and-name pairs, a plan and plan name, a
 * remaining amount and one nested LoansBean whose RightsBean list describes attached rights.
 * Top-level amounts are ints, while in LoansBean most amounts are Strings beside an int
 * interestAmount and a double downPaymentPercentage, so arithmetic across the two levels needs
 * parsing. Getters differ in null handling: some String getters and getRights return an empty
 * value for null, others return the field as stored. RightsBean is declared at this class's top
 * level, not inside LoansBean, though only LoansBean refers to it.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FinancialBean implements Serializable {

    /**
     * autoShowIntent, intent and completeIntent each pair an amount with a name; every half has
     * its own setter, and nothing here keeps a pair in step.
     */
    private int autoShowIntentAmount;
    private int intentAmount;
    private LoansBean loans;
    private String desc;
    private String autoShowIntentName;
    private String intentName;
    private int completeIntentAmount;
    private String completeIntentName;
    private String planName;
    private int restAmount;
    private String plan;

    public int getAutoShowIntentAmount() {
        return autoShowIntentAmount;
    }

    public String getAutoShowIntentName() {
        return autoShowIntentName == null ? "" : autoShowIntentName;
    }

    public int getCompleteIntentAmount() {
        return completeIntentAmount;
    }

    public String getCompleteIntentName() {
        return completeIntentName == null ? "" : completeIntentName;
    }

    public String getDesc() {
        return desc;
    }

    public int getIntentAmount() {
        return intentAmount;
    }

    public String getIntentName() {
        return intentName == null ? "" : intentName;
    }

    public LoansBean getLoans() {
        return loans;
    }

    public String getPlan() {
        return plan == null ? "" : plan;
    }

    public String getPlanName() {
        // getPlan maps null to "" but getPlanName does not, so a bean with neither field set
        // yields "" and null respectively.
        return planName;
    }

    public int getRestAmount() {
        return restAmount;
    }

    public void setAutoShowIntentAmount(int autoShowIntentAmount) {
        this.autoShowIntentAmount = autoShowIntentAmount;
    }

    public void setAutoShowIntentName(String autoShowIntentName) {
        this.autoShowIntentName = autoShowIntentName;
    }

    public void setCompleteIntentAmount(int completeIntentAmount) {
        this.completeIntentAmount = completeIntentAmount;
    }

    public void setCompleteIntentName(String completeIntentName) {
        this.completeIntentName = completeIntentName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIntentAmount(int intentAmount) {
        this.intentAmount = intentAmount;
    }

    public void setIntentName(String intentName) {
        this.intentName = intentName;
    }

    public void setLoans(LoansBean loans) {
        this.loans = loans;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setRestAmount(int restAmount) {
        this.restAmount = restAmount;
    }

    public static class LoansBean implements Serializable {

        private String channelId;
        private String desc;
        private String id;
        private String interestRate;
        private String channelName;
        private int periods;
        /**
         * amount, downPaymentAmount and periodRepaymentAmount are Strings returned unparsed; no
         * getter here converts or validates them.
         */
        private String amount;
        private int interestAmount;
        private boolean passed;
        private List<RightsBean> rights;
        private String downPaymentAmount;
        private String periodRepaymentAmount;
        /**
         * Stored as a double and returned unchanged; this class does no rounding.
         */
        private double downPaymentPercentage;

        public String getAmount() {
            return amount;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getDesc() {
            return desc;
        }

        public String getDownPaymentAmount() {
            return downPaymentAmount;
        }

        public double getDownPaymentPercentage() {
            return downPaymentPercentage;
        }

        public String getId() {
            return id;
        }

        public int getInterestAmount() {
            return interestAmount;
        }

        public String getInterestRate() {
            // Among LoansBean's String getters, only this one maps null to an empty string.
            return interestRate == null ? "" : interestRate;
        }

        public String getPeriodRepaymentAmount() {
            return periodRepaymentAmount;
        }

        public int getPeriods() {
            return periods;
        }

        public List<RightsBean> getRights() {
            // When rights is null, each call builds a new empty ArrayList that is not stored, so
            // items added to it are lost. Once a list is set, it is returned by reference, and
            // changes to it are seen through this bean.
            return rights == null ? new ArrayList<>() : rights;
        }

        public boolean isPassed() {
            return passed;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDownPaymentAmount(String downPaymentAmount) {
            this.downPaymentAmount = downPaymentAmount;
        }

        public void setDownPaymentPercentage(double downPaymentPercentage) {
            this.downPaymentPercentage = downPaymentPercentage;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInterestAmount(int interestAmount) {
            this.interestAmount = interestAmount;
        }

        public void setInterestRate(String interestRate) {
            this.interestRate = interestRate;
        }

        public void setPassed(boolean passed) {
            this.passed = passed;
        }

        public void setPeriodRepaymentAmount(String periodRepaymentAmount) {
            this.periodRepaymentAmount = periodRepaymentAmount;
        }

        public void setPeriods(int periods) {
            this.periods = periods;
        }

        public void setRights(List<RightsBean> rights) {
            this.rights = rights;
        }

    }

    /**
     * Both getters map null to an empty string, so a right with no data reads as two empty
     * strings.
     */
    public static class RightsBean implements Serializable {

        private String rightsStatus;
        private String rightsName;

        public String getRightsName() {
            return rightsName == null ? "" : rightsName;
        }

        public String getRightsStatus() {
            return rightsStatus == null ? "" : rightsStatus;
        }

        public void setRightsName(String rightsName) {
            this.rightsName = rightsName;
        }

        public void setRightsStatus(String rightsStatus) {
            this.rightsStatus = rightsStatus;
        }
    }


}
