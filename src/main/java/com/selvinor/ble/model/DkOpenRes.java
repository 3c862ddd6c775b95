/*
 * Holds ten string values, each with a getter and a setter, and no other logic. The fields use
 * snake_case names, and the accessors keep those names after get or set, as in getPair_key.
 */
package com.selvinor.ble.model;

public class DkOpenRes {

    /**
     * A converter that maps by field name reads snake_case keys here, so renaming a field to
     * camelCase would change the key it expects.
     */
    private String pair_key;
    private String vehicle_mac;
    private String vin;
    private String jwe;
    /**
     * Both timestamps are strings and must be parsed before any comparison. Comparing them as
     * strings goes wrong when their lengths differ: "900" sorts after "1000".
     */
    private String expires_timestamp;
    private String starts_timestamp;
    private String pass_type_identifier;
    private String oem;
    private String protocol;
    private String pass_id;

    public String getExpires_timestamp() {
        return expires_timestamp;
    }

    public String getJwe() {
        return jwe;
    }

    public String getOem() {
        return oem;
    }

    public String getPair_key() {
        return pair_key;
    }

    public String getPass_id() {
        return pass_id;
    }

    public String getPass_type_identifier() {
        return pass_type_identifier;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getStarts_timestamp() {
        return starts_timestamp;
    }

    public String getVehicle_mac() {
        return vehicle_mac;
    }

    public String getVin() {
        return vin;
    }

    public void setExpires_timestamp(String expires_timestamp) {
        this.expires_timestamp = expires_timestamp;
    }

    public void setJwe(String jwe) {
        this.jwe = jwe;
    }

    public void setOem(String oem) {
        this.oem = oem;
    }

    public void setPair_key(String pair_key) {
        this.pair_key = pair_key;
    }

    public void setPass_id(String pass_id) {
        this.pass_id = pass_id;
    }

    public void setPass_type_identifier(String pass_type_identifier) {
        this.pass_type_identifier = pass_type_identifier;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setStarts_timestamp(String starts_timestamp) {
        this.starts_timestamp = starts_timestamp;
    }

    public void setVehicle_mac(String vehicle_mac) {
        this.vehicle_mac = vehicle_mac;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
