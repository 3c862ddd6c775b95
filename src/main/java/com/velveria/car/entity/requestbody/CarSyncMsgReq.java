package com.velveria.car.entity.requestbody;

/**
 * Body of sending a message to the car (e.g. a navigation target), with who sent it.
 */
public class CarSyncMsgReq {
    private String vin;
    private String type;
    private String content;
    private String source;

    public String getVin() {
        return vin;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
