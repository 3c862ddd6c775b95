/*
 * Response body with four string fields: data, data type, expiry time and trade id. Each is read
 * and written through plain accessors.
 */
package com.drasavel.api.entry.responsebody;

public class CashierApplyRes {
    private String data;
    private String dataType;
    /**
     * expireTime is kept as a raw string that nothing here parses. The other response classes name
     * the same kind of value expiredAt.
     */
    private String expireTime;
    private String tradeId;

    public String getData() {
        return data;
    }

    public String getDataType() {
        return dataType;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }
}
