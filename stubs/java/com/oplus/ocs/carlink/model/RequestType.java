// Stand-in for the Oppo carlink SDK's request kinds (what the app asks of the phone's car service).
package com.oplus.ocs.carlink.model;

public enum RequestType {
    SUBSCRIBE, AUTH, UNBIND, CAR_CONTROL_CONNECTED, CHECK_CAR_BIND, CHECK_CAR_BIND_WITH_CAR_ID, ACCOUNT_EXPIRED
}
