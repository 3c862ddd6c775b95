/*
 * Reports whether a user is logged in, read on every call from the settings object that
 * ServiceManager.getInstance provides, unless PatchProxy.proxy returns a supported result first.
 */
package app.util5;

import com.velveria.oc.m01.common.manager.ServiceManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class LoginChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isLoggedIn() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5014117,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return ServiceManager.getInstance().getSettings().isLoggedIn();
    }

}
