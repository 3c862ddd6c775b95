/*
 * Fills WebTestActivity's button and web view fields from a view tree and routes button clicks to
 * onViewClicked. unbind nulls both fields, detaches the listener and clears the target, and it
 * throws if called a second time.
 */
package com.velveria.oc.m01.view.gui.web;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class WebTestActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private WebTestActivity target;

    /**
     * Held separately so unbind can still clear the listener after the mBtTest field is nulled.
     */
    private View btnTestView;

    @UiThread
    public WebTestActivity_ViewBinding(WebTestActivity target) {
        // Searches the whole window through its decor view, so the layout must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebTestActivity_ViewBinding(final WebTestActivity target, View source) {
        this.target = target;

        View view2;
        // One lookup serves both the mBtTest field and the click listener, and it throws with the
        // given message if bt_test is missing.
        view2 = Utils.findRequiredView(source, R.id.bt_test, "field 'mBtTest' and method 'onViewClicked'");
        target.mBtTest = Utils.castView(view2, R.id.bt_test, "field 'mBtTest'", Button.class);
        btnTestView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                // A supported proxy result skips onViewClicked for this click.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5010444, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                target.onViewClicked();
            }
        });
        // Throws if web_view is missing or is not an M01WebView.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", M01WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010445, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        WebTestActivity target = this.target;
        // A null target means the bindings were already cleared; failing here avoids calling
        // setOnClickListener on btnTestView, which unbind has already nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBtTest = null;
        target.mWebView = null;

        btnTestView.setOnClickListener(null);
        btnTestView = null;
    }
}
