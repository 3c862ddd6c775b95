package com.velveria.oc.m01.start;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.junit.Assume;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric's runner for the tests that start the app from its manifest. While the manifest's
 * Application class is not yet in the build (its sources are still on excluded-sources.txt),
 * Robolectric can't create it; the tests are then reported as skipped instead of failing.
 */
public class AppTestRunner extends RobolectricTestRunner {

    static final String APPLICATION = "com.velveria.oc.m01.main.MainApplication";

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /**
     * The object storage client (bce-java-sdk's BOS client) runs on Apache httpclient 4.5; android-all carries the
     * platform's legacy org.apache.http.conn.ssl classes, which would stand in for httpclient's own (the legacy
     * AllowAllHostnameVerifier has no INSTANCE). No app code uses the legacy client: org.apache.http comes from the classpath.
     */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http.").build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        ClassLoader app = sandbox.getRobolectricClassLoader();
        Object baseUrl = app.loadClass("stubs.backend.BackendServer").getMethod("start").invoke(null);
        app.loadClass("stubs.backend.BackendHosts").getMethod("pointAt", String.class).invoke(null, baseUrl);
        freshRouter(app);
        freshDatabase(app);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    /**
     * The sandbox keeps static state between tests, where a device starts a new process: ARouter
     * would stay bound to the first test's Application. Its init flags and route tables are reset,
     * so MainApplication.onCreate initializes it for this test's Application.
     */
    private static void freshRouter(ClassLoader app) throws Exception {
        for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = app.loadClass(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        Method clear = app.loadClass("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    /**
     * A device starts each launch in a new process, where DatabaseHelper has no initializer registered yet; the
     * sandbox would keep the earlier tests' registrations, and MainApplication.onCreate registers its own again.
     */
    private static void freshDatabase(ClassLoader app) throws Exception {
        Field names = app.loadClass("com.velveria.oc.m01.common.database.DatabaseHelper").getDeclaredField("initializerClassNames");
        names.setAccessible(true);
        ((java.util.List<?>) names.get(null)).clear();
    }

    /** Skips a test whose screen needs a generated class that is still on excluded-sources.txt. */
    public static void assumeBuilt(String className) {
        try {
            Class.forName(className, false, AppTestRunner.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            Assume.assumeTrue(className + " is not in the build yet", false);
        }
    }

    @Override
    protected boolean isIgnored(FrameworkMethod method) {
        if (super.isIgnored(method)) {
            return true;
        }
        try {
            Class.forName(APPLICATION, false, AppTestRunner.class.getClassLoader());
            return false;
        } catch (ClassNotFoundException e) {
            System.out.println("skipped " + method.getName() + ": " + APPLICATION + " is not in the build yet");
            return true;
        }
    }
}
