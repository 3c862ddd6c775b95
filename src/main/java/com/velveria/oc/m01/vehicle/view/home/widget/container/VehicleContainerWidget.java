/*
 * Builds a vertical stack of child content from a config file. setConfigPath stores a new path and
 * calls reloadConfig, which reads the file, parses it into ContentConfigBean entries and passes
 * each one to addContentItem. Entries of type "view" are built by reflection in addViewFromPath,
 * and entries of type "fragment" come from ARouter and get their own FrameLayout in addFragment2.
 * The fragments list is shared state across reloads: addFragment2 appends to it, and reloadConfig
 * walks it and clears it before adding the next set.
 */
package com.velveria.oc.m01.vehicle.view.home.widget.container;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.base.BaseApplication;
import com.velveria.oc.m01.vehicle.R;
import com.google.gson.reflect.TypeToken;
import com.prilania.android.util.android.FileUtils;
import com.prilania.android.util.java.JsonUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging.Logger2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 按配置文件动态加载 View 或 Fragment 的纵向容器
 */
public class VehicleContainerWidget extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fragments added by addFragment2 since the last successful reload; reloadConfig passes each
     * one to its transaction, then empties the list.
     */
    private LinkedList<Fragment> fragments = new LinkedList<>();
    private static final String TAG = "VehicleContainerWidget";

    public VehicleContainerWidget(@NonNull Context context) {
        this(context, null);
    }

    private void addFragment2(ContentConfigBean contentConfigBean, FragmentManager fragmentManager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{contentConfigBean, fragmentManager}, this, changeQuickRedirect, false, 164022085, new Class[]{ContentConfigBean.class, FragmentManager.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // Here the path is used as an ARouter route, not a class name; a null result is logged and
        // the entry is skipped.
        Fragment fragment = (Fragment) ARouter.getInstance().build(contentConfigBean.getPath()).navigation();
        if (fragment == null) {
            Logger2.error(TAG, "addFragment() fragment initial fail, path = " + contentConfigBean.getPath());
            return;
        }
        if (!(getContext() instanceof FragmentActivity)) {
            Logger2.error(TAG, "addFragment() getContext() not instanceof Activity.");
            return;
        }
        // Each fragment gets its own FrameLayout with a generated id, match-parent wide and
        // wrap-content high (-1, -2), so several fragment entries can stack in the vertical
        // layout.
        FrameLayout frameLayout = new FrameLayout(getContext());
        int generateViewId = View.generateViewId();
        frameLayout.setId(generateViewId);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        // The generated id and the fragment go to the transaction, and the fragment is recorded
        // for the next reload before its frame is added to this layout.
        fragmentManager.p().y(generateViewId, fragment).n();
        fragments.add(fragment);
        addView(frameLayout);
    }

    private void addViewFromPath(ContentConfigBean contentConfigBean) throws NoSuchMethodException, ClassNotFoundException, InvocationTargetException, IllegalAccessException, InstantiationException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{contentConfigBean}, this, changeQuickRedirect, false, 164022084, new Class[]{ContentConfigBean.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // The class needs a constructor taking a single Context; lookup and construction errors
        // propagate to addContentItem, which logs them, and an instance that is not a View is
        // logged and dropped.
        Object newInstance = Class.forName(contentConfigBean.getPath()).getDeclaredConstructor(Context.class).newInstance(getContext());
        if (newInstance instanceof View) {
            addView((View) newInstance);
        } else {
            Logger2.error(TAG, "addView() not instanceof view? ,invalid view path : " + contentConfigBean.getPath());
        }
    }

    /**
     * A null fragmentManager leaves everything unchanged. An empty path, empty file content, null
     * parse result or parse exception sets the widget GONE and returns before the existing
     * children are touched.
     */
    private void reloadConfig(FragmentManager fragmentManager) {
        ArrayList configList;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentManager}, this, changeQuickRedirect, false, 164022083, new Class[]{FragmentManager.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        if (fragmentManager == null) {
            return;
        }
        if (TextUtils.isEmpty(this.configPath)) {
            setVisibility(GONE);
            return;
        }
        setOrientation(VERTICAL);
        String content = FileUtils.readString(BaseApplication.getInstance(), this.configPath);
        if (TextUtils.isEmpty(content)) {
            setVisibility(GONE);
            return;
        }
        try {
            // Any exception from parsing is caught and logged together with the path and the raw
            // content.
            configList = (ArrayList) JsonUtils.fromJson(content, new TypeToken<ArrayList<ContentConfigBean>>() {
            }.getType());
            if (configList == null) {
                setVisibility(GONE);
                return;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            Logger2.error(VehicleContainerWidget.class.getSimpleName(), "parse config error, path = " + this.configPath + ", content = " + content);
            setVisibility(GONE);
            return;
        }
        // Only a successfully parsed list reaches this point. Old views are removed, every tracked
        // fragment goes through a single transaction, and the list is cleared so that it starts
        // empty for the new entries.
        setVisibility(VISIBLE);
        removeAllViews();
        FragmentTransaction transaction = fragmentManager.p();
        Iterator<Fragment> it = this.fragments.iterator();
        while (it.hasNext()) {
            Fragment next = it.next();
            transaction.x(next);
        }
        transaction.n();
        this.fragments.clear();
        // Entries are added in list order, so the order in the config becomes the top-to-bottom
        // order of the children.
        configList.forEach(bean -> addContentItem(fragmentManager, (ContentConfigBean) bean));
    }

    /**
     * Null entries and entries with an empty path are skipped. An empty type counts as "view",
     * "fragment" goes to addFragment2, and any other type, such as "dialog", only logs a warning.
     * Reflection errors are caught per entry, so one bad class name does not stop the later
     * entries.
     */
    private void addContentItem(FragmentManager fragmentManager, ContentConfigBean contentConfigBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentManager, contentConfigBean}, this, changeQuickRedirect, false, 164022087, new Class[]{FragmentManager.class, ContentConfigBean.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        if (contentConfigBean == null || TextUtils.isEmpty(contentConfigBean.getPath())) {
            return;
        }
        try {
            String type = contentConfigBean.getType();
            if (TextUtils.isEmpty(type)) {
                type = "view";
            }
            if ("view".equals(type)) {
                addViewFromPath(contentConfigBean);
            } else if ("fragment".equals(type)) {
                addFragment2(contentConfigBean, fragmentManager);
            } else {
                Logger2.w(TAG, "unSupport type, contentConfigBean: " + contentConfigBean);
            }
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException | InstantiationException e2) {
            e2.printStackTrace();
            Logger2.error(TAG, e2.getMessage() + ",invalid view path : " + contentConfigBean.getPath());
        }
    }

    /**
     * Reloads only when the path changes, and TextUtils.equals treats two nulls as equal. The path
     * is stored before reloadConfig runs, so with a null fragmentManager the new path is kept but
     * nothing loads, and a repeat call with that path returns early.
     */
    public void setConfigPath(FragmentManager fragmentManager, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentManager, str}, this, changeQuickRedirect, false, 164022086, new Class[]{FragmentManager.class, String.class}, Void.TYPE);
        if (proxy.isSupported || TextUtils.equals(this.configPath, str)) {
            return;
        }
        Logger2.d("setConfigPath", "setConfigPath====>" + str);
        this.configPath = str;
        reloadConfig(fragmentManager);
    }

    public String getConfigPath() {
        return this.configPath;
    }

    public VehicleContainerWidget(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VehicleContainerWidget(@NonNull Context context, @Nullable AttributeSet attributeSet, int i2) {
        this(context, attributeSet, i2, 0);
    }

    public VehicleContainerWidget(@NonNull Context context, @Nullable AttributeSet attributeSet, int i2, int i3) {
        super(context, attributeSet, i2, i3);
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.VehicleServiceContainer);
        obtainStyledAttributes.recycle();
    }

    private static final String TYPE_VIEW = "view";
    private static final String TYPE_FRAGMENT = "fragment";

    /**
     * Last path passed to setConfigPath; compared there to skip repeated loads, and read by
     * reloadConfig.
     */
    private String configPath;

}
