/*
 * Holds one page of service ticket results: four paging counters and a list of ServiceTicketBean
 * entries. Each entry describes one ticket or card with its ids, names, rule text, image, status
 * and validity times. All accessors read or write fields directly and none guards against null, so
 * results and every string may be null.
 */
package com.velveria.mall.entity.responsebody;

import java.util.List;

public class ServiceTicketReq {

    /**
     * The counters are stored independently and none is derived from another here. pageCount is
     * not recomputed from totalCount and pageSize, and no check keeps them consistent.
     */
    private int pageCount;
    private int pageNo;
    private int pageSize;
    private int totalCount;
    /**
     * Null when no list was set, so an empty page and a missing list are different values to
     * callers.
     */
    private List<ServiceTicketBean> results;

    public int getPageCount() {
        return pageCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<ServiceTicketBean> getResults() {
        return results;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setResults(List<ServiceTicketBean> results) {
        this.results = results;
    }

    /**
     * One ticket entry; unlike the beans that implement Serializable, neither it nor the enclosing
     * class does.
     */
    public static class ServiceTicketBean {

        private String id;
        private String cardKey;
        private String cardNumber;
        private String name;
        private String useRule;
        private String spName;
        private String listType;
        private String image;
        /**
         * Integer status stored as given; the class defines no meaning or range for it.
         */
        private int status;
        /**
         * startedAt and expiredAt stay strings. No date parsing or ordering check is done, so an
         * expiry before the start is not rejected.
         */
        private String startedAt;
        private String expiredAt;

        public String getId() {
            return id;
        }

        public String getCardKey() {
            return cardKey;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getName() {
            return name;
        }

        public String getUseRule() {
            return useRule;
        }

        public String getSpName() {
            return spName;
        }

        public String getListType() {
            return listType;
        }

        public String getImage() {
            return image;
        }

        public int getStatus() {
            return status;
        }

        public String getStartedAt() {
            return startedAt;
        }

        public String getExpiredAt() {
            return expiredAt;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCardKey(String cardKey) {
            this.cardKey = cardKey;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUseRule(String useRule) {
            this.useRule = useRule;
        }

        public void setSpName(String spName) {
            this.spName = spName;
        }

        public void setListType(String listType) {
            this.listType = listType;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStartedAt(String startedAt) {
            this.startedAt = startedAt;
        }

        public void setExpiredAt(String expiredAt) {
            this.expiredAt = expiredAt;
        }
    }
}
