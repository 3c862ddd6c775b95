/*
 * Reports whether there are messages by reading the ServiceManager singleton's channel value and
 * returning true only when it is above zero, unless PatchProxy supplies the answer first.
 */
package app.message;

import com.velveria.oc.m01.common.manager.ServiceManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class MessageBadge {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean hasMessages() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5018526, new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ServiceManager.getInstance().getChannel() > 0;
    }
}
