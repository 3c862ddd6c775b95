/*
 * Tells whether a charging pile response has pile type M, ignoring case.
 */
package charger.check;

import com.velveria.oc.m01.charger.entity.responsebody.MyChargingPileRes;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ChargingPileChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isMPileType(MyChargingPileRes myChargingPileRes) {
        // If PatchProxy.proxy reports isSupported, its result is returned in place of the local
        // check.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{myChargingPileRes}, null, changeQuickRedirect, true, 5015540, new Class[]{MyChargingPileRes.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A null response gives false, and so does a null pile type, since equalsIgnoreCase(null)
        // is false.
        return myChargingPileRes != null && "M".equalsIgnoreCase(myChargingPileRes.getPileType());
    }
}
