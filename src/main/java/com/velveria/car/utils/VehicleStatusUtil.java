/*
 * Checks an integer code, alone or with a status string, against fixed values. One method also
 * shows a short toast when its check holds.
 */
package com.velveria.car.utils;

import android.text.TextUtils;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.ToastUtils;

import kotlin.amine.com.chj_car_android.R;

public class VehicleStatusUtil {
    private VehicleStatusUtil() {
    }  //工具类不能实例化

    public static boolean isCodeOneOrEleven(int code) {
        return code == 1 || code == 11;
    }

    /**
     * Code 15 together with "inviting" passes; a null status never passes.
     */
    public static boolean isInvitingState(int code, String status) {
        return code == 15 && TextUtils.equals("inviting", status);
    }

    public static boolean isCodeFifteen(int code) {
        return code == 15;
    }

    /**
     * Shares code 15 with isInvitingState and differs only in the status it requires.
     */
    public static boolean isAuthorizedState(int code, String status) {
        return code == 15 && TextUtils.equals("authorized", status);
    }

    public static boolean isCodeThirteenAuthorized(int code, String status) {
        return code == 13 && TextUtils.equals(status, "authorized");
    }

    public static boolean isTransferring(String status) {
        return TextUtils.equals("transferring", status);
    }

    /**
     * For code 13 with "authorized", shows the test_drive_message string as a short toast and
     * returns true; any other input shows nothing and returns false.
     */
    public static boolean showTestDriveMessage(int code, String status) {
        if (isCodeThirteenAuthorized(code, status)) {
            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.test_drive_message));
            return true;
        } else {
            return false;
        }
    }
}
