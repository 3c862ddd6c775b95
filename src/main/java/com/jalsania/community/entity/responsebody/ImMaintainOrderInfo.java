/*
 * Plain bean carrying identifiers and state for one order: three String codes, an int trailStatus,
 * a separateBill flag and a router string. Each value is returned exactly as set, with no
 * validation.
 */
package com.jalsania.community.entity.responsebody;

public class ImMaintainOrderInfo {
    private String roCode;//RO单id
    private String billCode;//维修单Id
    private String ticketNo;//维修单号

    /**
     * A raw int with no mapping here; it reads as 0 when unset, the same as a real status of 0.
     */
    private int trailStatus;
    private boolean separateBill;// 是否拆单

    private String router;

    public String getBillCode() {
        return billCode;
    }

    public String getRoCode() {
        return roCode;
    }

    public String getRouter() {
        return router;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public int getTrailStatus() {
        return trailStatus;
    }

    public boolean isSeparateBill() {
        return separateBill;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setRoCode(String roCode) {
        this.roCode = roCode;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setSeparateBill(boolean separateBill) {
        this.separateBill = separateBill;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public void setTrailStatus(int trailStatus) {
        this.trailStatus = trailStatus;
    }

}
