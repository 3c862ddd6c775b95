/*
 * Deprecated null-or-empty check on any object, with the same patch-proxy short-circuit as the
 * other helpers in this package.
 */
package sentinel;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

@Deprecated
public class ObjectUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isNotEmpty(Object s) {
        boolean notEmpty = true;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{s}, null, changeQuickRedirect, true, 5017605, new Class[]{Object.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }

        // Only null and an object equal to the empty String count as empty; an empty StringBuilder
        // or collection still returns true.
        if (s == null || "".equals(s)) {
            notEmpty = false;
        }
        return notEmpty;
    }
}
