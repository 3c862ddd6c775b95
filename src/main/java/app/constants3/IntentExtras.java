/*
 * Shared key names for intent extras, plus an integer pair for on and off flags; interface fields
 * are implicitly public, static and final.
 */
package app.constants3;

public interface IntentExtras {
    int flagOn = 1;
    int flagOff = 0;

    String extraVin = "extra_vin";
    String extraSt = "extra_st";
    String extraTransferInfo = "extra_transfer_info";
    String extraApplySuccess = "extra_apply_success";
    String businessType = "business_type";
    String extraIdCard = "extra_id_card";
    String extraPhone = "extra_phone";

    String familySaToken = "family_sa_token";
}
