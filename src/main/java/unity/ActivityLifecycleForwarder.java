/*
 * Registered activity lifecycle callbacks check whether their own method name is in the list given
 * at construction. If it is, and a_2.f() returns an object, they send a LIFECYCLE event with the
 * matching LifecycleEvent and the activity's class name through that object's n method. Any other
 * callback does nothing, so the list decides which of the seven events are forwarded.
 */
package unity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.unity3d.splash.services.core.lifecycle.LifecycleEvent;
import com.unity3d.splash.services.core.webview.WebViewEventCategory;
import com.unity3d.splash.services.core.webview.a_2;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {
    /**
     * A raw list, checked with contains against exact method names such as "onActivityCreated".
     * The list is stored, not copied, so later changes by the caller take effect at once.
     */
    private ArrayList enabledCallbacks;

    /**
     * A null list makes every callback throw NullPointerException when contains is called.
     */
    public ActivityLifecycleForwarder(ArrayList enabledCallbackNames) {
        this.enabledCallbacks = enabledCallbackNames;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // The name test comes first, so a_2.f() is not called for callbacks that are not in the
        // list.
        if (this.enabledCallbacks.contains("onActivityCreated") && a_2.f() != null) {
            // Only the class name is sent, not the Activity, so the receiver never holds a
            // reference to it.
            a_2.f().n(WebViewEventCategory.LIFECYCLE, LifecycleEvent.CREATED, activity.getClass().getName());
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.enabledCallbacks.contains("onActivityDestroyed") && a_2.f() != null) {
            a_2.f().n(WebViewEventCategory.LIFECYCLE, LifecycleEvent.DESTROYED, activity.getClass().getName());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (this.enabledCallbacks.contains("onActivityPaused") && a_2.f() != null) {
            a_2.f().n(WebViewEventCategory.LIFECYCLE, LifecycleEvent.PAUSED, activity.getClass().getName());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (this.enabledCallbacks.contains("onActivityResumed") && a_2.f() != null) {
            a_2.f().n(WebViewEventCategory.LIFECYCLE, LifecycleEvent.RESUMED, activity.getClass().getName());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // The Bundle is not forwarded; only the activity class name goes with the event.
        if (this.enabledCallbacks.contains(
                "onActivitySaveInstanceState") && a_2.f() != null) {
            a_2.f().n(WebViewEventCategory.LIFECYCLE, LifecycleEvent.SAVE_INSTANCE_STATE, activity.getClass().getName());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.enabledCallbacks.contains("onActivityStarted") && a_2.f() != null) {
            a_2.f().n(WebViewEventCategory.LIFECYCLE, LifecycleEvent.STARTED, activity.getClass().getName());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (this.enabledCallbacks.contains("onActivityStopped") && a_2.f() != null) {
            // The stopped event is sent with the STOPPED constant; each handler pairs its method
            // name with a LifecycleEvent in the same way.
            a_2.f().n(WebViewEventCategory.LIFECYCLE, LifecycleEvent.STOPPED, activity.getClass().getName());
        }
    }
}
