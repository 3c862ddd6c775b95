/*
 * Looks up a string resource by id through the resources of the application instance from
 * M01Application.getInstance3(), unless PatchProxy.proxy reports isSupported and supplies the
 * result instead.
 */
package com.velveria.oc.video.businessutils;

import com.velveria.oc.m01.app.M01Application;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class StringResourceUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getStringResource(int resId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(resId)}, null, changeQuickRedirect, true, 5004143, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // An id with no matching string resource makes Resources.getString throw
        // Resources.NotFoundException.
        return M01Application.getInstance3().getResources().getString(resId);
    }
}
