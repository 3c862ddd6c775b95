package com.velveria.oc.m01.app;

import android.app.Activity;

import com.facebook.react.ReactApplication;
import com.jalsania.apigetway.ApiGateway;
import com.jalsania.base.base.BaseApplication;
import com.prilania.android.util.android.LXActivityStackManage;
import com.velveria.oc.m01.listener.ActivityLifecycleTracker;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.model.UserManager;

/**
 * Application base of the m01 module: the process-wide instance behind the static accessors
 * (older call sites use getInstance2/getInstance3/getApp and the like, all the same object),
 * the activity tracking that feeds LXActivityStackManage and the foreground/background switch,
 * and the assist router a push trampoline hands over to the next home launch.
 */
public abstract class M01Application extends BaseApplication implements ReactApplication {

    /**
     * Set in onCreate, so every accessor returns null until the application has been created.
     */
    private static M01Application instance;

    /**
     * Stays null until setAssistRouter is called; getAssistRouter turns null into "".
     */
    private String assistRouter;

    public static M01Application getInstance() {
        return instance;
    }

    public static M01Application getInstance2() {
        return instance;
    }

    public static M01Application getInstance3() {
        return instance;
    }

    public static M01Application getApp() {
        return instance;
    }

    public static M01Application getAppInstance() {
        return instance;
    }

    public static M01Application getApplication() {
        return instance;
    }

    public static M01Application getAppContext() {
        return instance;
    }

    public static M01Application getContext() {
        return instance;
    }

    public static M01Application getRefImage() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Keeps the activity stack and the current activity, and reports the app entering the
        // foreground or background to LXProcessLifecycleOwner.
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
    }

    public String getAssistRouter() {
        return assistRouter == null ? "" : assistRouter;
    }

    public void setAssistRouter(String assistRouter) {
        this.assistRouter = assistRouter;
    }

    public Activity getCurrentActivity() {
        return LXActivityStackManage.getInstance().getCurrentActivity();
    }

    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    public UserManager getUserManager() {
        return UserManager.getInstance();
    }

    /**
     * The user session and its API clients (UserManager: getUserApi, getSettingsManager,
     * getApiGateway, isLoggedIn …); older call sites name it the user model.
     */
    public UserManager getUserModel() {
        return UserManager.getInstance();
    }

    public ModelManager getModelManager() {
        return ModelManager.getInstance();
    }

    public ApiGateway getApiGateway() {
        return UserManager.getInstance().getApiGateway();
    }
}
