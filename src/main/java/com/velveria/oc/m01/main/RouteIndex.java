package com.velveria.oc.m01.main;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.utils.Consts;

import java.util.HashSet;
import java.util.Set;

/**
 * The route index classes of the app's modules (com.alibaba.android.arouter.routes). ARouter
 * finds them by scanning the installed dex files, or, for an already seen app version, from its
 * route map cache. The app writes that cache itself before ARouter.init, so the routes load the
 * same way wherever no dex can be scanned.
 */
final class RouteIndex {

    private static final String PACKAGE = Consts.ROUTE_ROOT_PAKCAGE + Consts.DOT + Consts.SDK_NAME + Consts.SEPARATOR;

    private static final String[] ROOTS = {"arouterapi", "chjmodulehome", "chjmodulebusiness", "chjmodulegrayserver",
            "chjmodulecommunity", "chjmodulecircle", "chjlibim", "chjlibimage_preview", "chjmodulemessage",
            "chjmoduleuser", "chjmodulecommon", "chjmoduleapp", "chjlibreactnative"};

    private static final String[] PROVIDERS = {"arouterapi", "chjlibim", "chjlibimage_preview", "chjmoduleapp",
            "chjmodulecircle", "chjmodulecommon", "chjmodulecommunity", "chjmodulegrayserver", "chjmodulehome",
            "chjmodulemessage", "chjmoduleuser"};

    private static final String[] INTERCEPTORS = {"chjmoduleapp", "chjmoduleuser"};

    private RouteIndex() {
    }

    /**
     * Writes the index class names present in this build, with the app's version, into ARouter's
     * route map cache.
     */
    static void register(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        Set<String> names = new HashSet<>();
        add(names, Consts.SUFFIX_ROOT, ROOTS);
        add(names, Consts.SUFFIX_PROVIDERS, PROVIDERS);
        add(names, Consts.SUFFIX_INTERCEPTORS, INTERCEPTORS);
        context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, names)
                .putString(Consts.LAST_VERSION_NAME, info.versionName)
                .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                .commit();
    }

    private static void add(Set<String> names, String kind, String[] modules) {
        for (String module : modules) {
            String name = PACKAGE + kind + Consts.SEPARATOR + module;
            try {
                Class.forName(name, false, RouteIndex.class.getClassLoader());
                names.add(name);
            } catch (ClassNotFoundException e) {
                // A module whose pages are not in this build has no index.
            }
        }
    }
}
