/*
 * Returns true only for the exact, case-sensitive account names admin and admin_test. Null or
 * empty input returns false before any comparison, and PatchProxy may answer first.
 */
package app.util3;

import android.text.TextUtils;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class AccountChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isAdminAccount(String account) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{account}, null, changeQuickRedirect, true, 5014913, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        if (account.equals("admin") || account.equals("admin_test")) {
            return true;
        }
        return false;
    }
}
