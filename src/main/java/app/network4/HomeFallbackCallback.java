/*
 * Handles navigation callbacks by ignoring found, lost and arrival events and, when a route is
 * interrupted, navigating to the home route instead.
 */
package app.network4;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class HomeFallbackCallback implements NavigationCallback{

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
    }

    @Override
    public void onArrival(Postcard postcard) {
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        // A patch hook may handle the interruption instead; otherwise the fallback navigation
        // below runs.
        if (PatchProxy.proxy(new Object[]{postcard}, this, changeQuickRedirect, false, 5006404, new Class[]{Postcard.class}, Void.TYPE).isSupported) {
            return;
        }
//        跳转
        ARouter.getInstance().build("/home/main").withInt("THIRD_LOGOIN",1).navigation();
    }
}
