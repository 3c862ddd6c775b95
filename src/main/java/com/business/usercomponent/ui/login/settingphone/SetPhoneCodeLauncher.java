/*
 * Opens SetPhoneCodeActivity2 to change the phone number, passing the number, the fingerprint and
 * identity-verification flags and the set-phone type as intent extras. startWithPhone takes the
 * number and an st value from the caller. startWithAccountPhone reads the number from the current
 * user info and puts no st extra. Each method first hands its arguments to PatchProxy.proxy,
 * boxing each boolean as a Byte of 1 or 0, and returns without starting anything when the result
 * reports isSupported.
 */
package com.business.usercomponent.ui.login.settingphone;

import android.content.Context;
import android.content.Intent;

import com.jalsania.base.AppContext;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/**
 * @desc: 修改手机号入口
 */
public class SetPhoneCodeLauncher {
    /**
     * Static field handed to each PatchProxy.proxy check in this class; nothing here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void startWithPhone(Context context, String phoneStr, boolean isOpenFingerprint,boolean isIdentityVeri,int setPhoneType ,String st) {
        if (PatchProxy.proxy(new Object[]{context, phoneStr, new Byte(isOpenFingerprint ? (byte) 1 : (byte) 0), new Byte(isIdentityVeri ? (byte) 1 : (byte) 0), new Integer(setPhoneType), st}, null, changeQuickRedirect, true, 5015454, new Class[]{Context.class, String.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, SetPhoneCodeActivity2.class);
        intent.putExtra("phone_num", phoneStr);
        intent.putExtra("mIsOpenFingerprint", isOpenFingerprint);
        intent.putExtra("isIdentityVeri", isIdentityVeri);
        intent.putExtra("setphone_type", setPhoneType);
        intent.putExtra("st", st);

        context.startActivity(intent);
    }

    public static void startWithAccountPhone(Context context, boolean isOpenFingerprint,boolean isIdentityVeri,int setPhoneType) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(isOpenFingerprint ? (byte) 1 : (byte) 0), new Byte(isIdentityVeri ? (byte) 1 : (byte) 0), new Integer(setPhoneType)}, null, changeQuickRedirect, true, 5015453, new Class[]{Context.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The number is read from AppContext's user info at call time, so the extra carries
        // whatever mobile the account holds then.
        String phoneStr = AppContext.getInstance().getUserInfo().getMobile();

        Intent intent = new Intent(context, SetPhoneCodeActivity2.class);
        intent.putExtra("phone_num", phoneStr);
        intent.putExtra("mIsOpenFingerprint", isOpenFingerprint);
        intent.putExtra("isIdentityVeri", isIdentityVeri);
        // No st extra is put here, so the started activity finds that key absent, unlike a call
        // through startWithPhone.
        intent.putExtra("setphone_type", setPhoneType);

        context.startActivity(intent);
    }


}
