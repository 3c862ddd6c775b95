// Stand-in for the Oppo carlink SDK's result kinds (the phone's car service's answers to the app's requests).
package com.oplus.ocs.carlink.model;

public enum ResultType {
    SUCCESS, SUBSCRIBE, AUTH, ERROR, UNBIND, COMPLETE, VERIFY, FAILED_ON_REGISTER_CAR
}
