/*
 * Binds the toolbar, XRecyclerView, main layout and loading view of a BaseRecyclerViewActivity by
 * id, and clears them on unbind. The list is looked up under rv_notification. unbind nulls the
 * target before the fields, so a second call throws IllegalStateException, and the cleared
 * mRecyclerView makes the activity's refresh listener and onDestroy skip the list.
 */
package com.velveria.oc.m01.view.base;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class BaseRecyclerViewActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BaseRecyclerViewActivity target;

    @Keep2
    public BaseRecyclerViewActivity_ViewBinding(BaseRecyclerViewActivity target) {
        // The decor view is the lookup root, so views anywhere in the activity's window are found.
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006999, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BaseRecyclerViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.mRecyclerView = null;
        target.mainView = null;
        target.mLoadingView = null;
    }

    @Keep2
    public BaseRecyclerViewActivity_ViewBinding(BaseRecyclerViewActivity target, View source) {
        // Each required lookup fails through ButterKnife when the id is absent or the view is of a
        // different type, naming the field in the message.
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AmToolBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'mRecyclerView'", XRecyclerView.class);
        target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", LinearLayout.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
    }
}
