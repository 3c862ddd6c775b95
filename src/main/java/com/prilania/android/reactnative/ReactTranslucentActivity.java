/*
 * Opens a routed React activity that fills the whole window without an action bar. It opens and
 * closes with no transition animation, because the pending transition is set to zero in onCreate
 * and again in finish.
 */
package com.prilania.android.reactnative;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

@Route(path = "/chjlibreactnative/react/translucent")
public class ReactTranslucentActivity extends LXReactActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019712, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.finish();
        // activity关闭时取消混场动画
        this.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5019711, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes null rather than savedInstanceState, so the base class does not restore saved
        // state.
        super.onCreate(null);
        ActionBar actionBar = this.getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width and height changes take effect only because the params are written back with
        // setAttributes on the next line.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        this.overridePendingTransition(0, 0);
    }
}
