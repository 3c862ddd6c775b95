/*
 * Binds the charger settings page's title bar, loading view and six text views to the fields of
 * ChargerSettingActivity by id, and sends taps on three rows to its onClick. The three rows are
 * kept so unbind can take their listener off. unbind runs only once and sets every bound field
 * back to null.
 */
package com.velveria.oc.m01.view.gui.charger.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.charger.widget.ChargerTitleBar;
import com.velveria.oc.m01.view.widget.LoadingView;

public class ChargerSettingActivity_ViewBinding implements Unbinder {

    private ChargerSettingActivity target;
    private View viewLookOver;
    private View viewMode;
    private View viewName;

    @UiThread
    public ChargerSettingActivity_ViewBinding(ChargerSettingActivity target) {
        // The window's decor view is the root, so any id in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargerSettingActivity_ViewBinding(final ChargerSettingActivity target, View source) {
        this.target = target;

        // Each lookup throws at bind time if its id is missing or of another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.charger_titlebar, "field 'titleBar'", ChargerTitleBar.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.charger_loading_view, "field 'mLoadingView'", LoadingView.class);
        target.tvInstallAddress = Utils.findRequiredViewAsType(source, R.id.tv_pile_install_address, "field 'tvInstallAddress'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_setting_pile_name, "field 'tvName'", TextView.class);
        target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_setting_version_code, "field 'tvVersionCode'", TextView.class);
        target.tvPileNum = Utils.findRequiredViewAsType(source, R.id.tv_setting_pile_num, "field 'tvPileNum'", TextView.class);
        target.mTVMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'mTVMode'", TextView.class);
        target.mTVTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTVTag'", TextView.class);
        // One debouncing listener serves all three rows, so onClick gets the tapped view and has
        // to tell the rows apart by it.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        // The rows have no fields; only their clicks are bound.
        viewLookOver = Utils.findRequiredView(source, R.id.ll_look_over, "method 'onClick'");
        viewLookOver.setOnClickListener(click);
        viewMode = Utils.findRequiredView(source, R.id.ll_mode, "method 'onClick'");
        viewMode.setOnClickListener(click);
        viewName = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick'");
        viewName.setOnClickListener(click);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargerSettingActivity target = this.target;
        // A second unbind throws, because the first sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.mLoadingView = null;
        target.tvInstallAddress = null;
        target.tvName = null;
        target.tvVersionCode = null;
        target.tvPileNum = null;
        target.mTVMode = null;
        target.mTVTag = null;
        // Listeners are removed so the rows stop holding the activity through the shared listener.
        viewLookOver.setOnClickListener(null);
        viewLookOver = null;
        viewMode.setOnClickListener(null);
        viewMode = null;
        viewName.setOnClickListener(null);
        viewName = null;
    }
}
