/*
 * Describes one loan channel as a three-level tree: display text and a list of plans, each plan
 * holding period options, and each option listing payment sums. Callers walk it from channel to
 * plans to periods to sums. The classes only store and return values. Several getters turn a null
 * string or list into an empty one, but getPlans and getPeriods return null when unset, so
 * traversal must check those two levels.
 */
package com.velveria.mall.entity.responsebody;

import java.util.ArrayList;
import java.util.List;

public class LoanChannelRes {

    private int allDiscounted;
    private String channelCode;
    private String channelName;
    private String footer;
    private String header;
    /**
     * getPlans returns the same reference passed to setPlans, so changes made through either
     * reference are shared.
     */
    private List<PlanBean> plans;
    private boolean tabLess;
    private String tag;

    public int getAllDiscounted() {
        return allDiscounted;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getFooter() {
        return footer;
    }

    public String getHeader() {
        return header;
    }

    public List<PlanBean> getPlans() {
        return plans;
    }

    public String getTag() {
        return tag;
    }

    public boolean isTabLess() {
        return tabLess;
    }

    public void setAllDiscounted(int allDiscounted) {
        this.allDiscounted = allDiscounted;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setPlans(List<PlanBean> plans) {
        this.plans = plans;
    }

    public void setTabLess(boolean tabLess) {
        this.tabLess = tabLess;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Static nested, so it can be built without an enclosing LoanChannelRes. defaultPeriod and
     * defaultPaymentSum are stored apart from periods, and nothing checks that they match an entry
     * in it.
     */
    public static class PlanBean {

        private double defaultPaymentSum;
        private int defaultPeriod;
        private boolean defaultSelected;
        /**
         * The buy-car type is held in an m-prefixed field, but its accessors use the unprefixed
         * name getBuyCarType and setBuyCarType.
         */
        private String mBuyCarType;
        private String name;
        private List<PeriodsBean> periods;
        private String type;

        /**
         * Returns an empty string for null, while setBuyCarType stores null unchanged.
         */
        public String getBuyCarType() {
            return mBuyCarType == null ? "" : mBuyCarType;
        }

        public double getDefaultPaymentSum() {
            return defaultPaymentSum;
        }

        public int getDefaultPeriod() {
            return defaultPeriod;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public List<PeriodsBean> getPeriods() {
            return periods;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public boolean isDefaultSelected() {
            return defaultSelected;
        }

        public void setBuyCarType(String buyCarType) {
            mBuyCarType = buyCarType;
        }

        public void setDefaultPaymentSum(double defaultPaymentSum) {
            this.defaultPaymentSum = defaultPaymentSum;
        }

        public void setDefaultPeriod(int defaultPeriod) {
            this.defaultPeriod = defaultPeriod;
        }

        public void setDefaultSelected(boolean defaultSelected) {
            this.defaultSelected = defaultSelected;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPeriods(List<PeriodsBean> periods) {
            this.periods = periods;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class PeriodsBean {

        private List<Double> paymentSums;
        private int period;

        public List<Double> getPaymentSums() {
            // A null list yields a new empty ArrayList on every call, so items added to that
            // result are not kept. Once a list is set, the stored list itself is returned.
            return paymentSums == null ? new ArrayList<>() : paymentSums;
        }

        public int getPeriod() {
            return period;
        }

        public void setPaymentSums(List<Double> paymentSums) {
            this.paymentSums = paymentSums;
        }

        public void setPeriod(int period) {
            this.period = period;
        }
    }
}
