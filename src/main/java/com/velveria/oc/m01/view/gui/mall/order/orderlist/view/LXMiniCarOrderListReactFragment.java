package com.velveria.oc.m01.view.gui.mall.order.orderlist.view;

import android.os.Bundle;

import com.prilania.android.reactnative.ReactFragment;

/**
 * A tab of the order list that hosts one React Native mini-app page. The setters write the
 * arguments ReactFragment reads in onCreate, so they must be called before the tab is added.
 */
public class LXMiniCarOrderListReactFragment extends ReactFragment {

    private Bundle args() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            setArguments(bundle);
        }
        return bundle;
    }

    public void setModuleName(String moduleName) {
        args().putString("bundle", moduleName);
    }

    public void setComponentName(String componentName) {
        args().putString("_React_Component_", componentName);
    }

    public void setBundlePath(String bundlePath) {
        args().putString("_React_JSBundleFile_", bundlePath);
    }

    public void setExClassName(String exClassName) {
        args().putString("_React_Extension_", exClassName);
    }
}
