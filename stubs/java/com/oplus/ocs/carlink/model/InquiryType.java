// Stand-in for the Oppo carlink SDK's inquiry kinds (what the phone's car service asks of the app).
package com.oplus.ocs.carlink.model;

public enum InquiryType {
    INQUIRY_CAR_INFO, INQUIRY_CAR_STATUS, INQUIRY_CAR_INSTRUCTION, SWITCH_CAR, ACTIVE_CAR
}
