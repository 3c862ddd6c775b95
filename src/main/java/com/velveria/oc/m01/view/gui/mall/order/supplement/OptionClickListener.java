/*
 * Handles taps on options of the activity by opening a contract dialog whose web page depends on
 * the option type given at construction. Types 1 and 2 build the page address from the web host
 * plus a path read from the mall config, while any other type uses the app's default address. The
 * dialog is stored on the activity through its static setter, then read back through the getter to
 * be shown.
 */
package com.velveria.oc.m01.view.gui.mall.order.supplement;

import android.view.View;

import com.jalsania.base.config.ChjConfigHelper;
import com.jalsania.base.config.ChjMallConfigBean;
import com.velveria.oc.m01.app.AppConfig;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.view.widget.ContractDialog;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F871e39ad;

public class OptionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity that holds the current dialog and serves as the context the dialog is built
     * with.
     */
    final SupplementUserAndCityActivity activity;
    /**
     * Selects the page to open: 1, 2, or any other value for the default address.
     */
    final int type;

    OptionClickListener(SupplementUserAndCityActivity activity, int type) {
        if (this == null) {
            F871e39ad.access$0();
        }
        Exist.started();
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (this == null) {
            F871e39ad.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Tracking runs before the patch check, so a click is tracked even when the patch handles
        // it.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        // Stays empty when the mall config is null, so the dialog then opens with an empty address
        // rather than the default one.
        String url = "";
        // When the patch proxy reports the call as supported, it has handled the click and nothing
        // below runs.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164014863, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (type == 1) {
            ChjMallConfigBean chjMallConfigBean = ChjConfigHelper.getInstance().getChjMallConfigBean();
            if (chjMallConfigBean != null)
                url = ApiConfig.WEB_HOST + chjMallConfigBean.getPlateInfo_cityDescription_actionURLPath();
            // Replaces any dialog the activity held before, and the new one is shown right after.
            SupplementUserAndCityActivity.setContractDialog(activity, new ContractDialog(activity, url));
            SupplementUserAndCityActivity.getContractDialog(activity).showDialog();
        } else if (type == 2) { //零售处
            ChjMallConfigBean chjMallConfigBean = ChjConfigHelper.getInstance().getChjMallConfigBean();
            if (chjMallConfigBean != null)
                url = ApiConfig.WEB_HOST + chjMallConfigBean.getPlateInfo_withoutRetailCenter_actionURLPath();
            SupplementUserAndCityActivity.setContractDialog(activity, new ContractDialog(activity, url));
            SupplementUserAndCityActivity.getContractDialog(activity).showDialog();
        } else {
            SupplementUserAndCityActivity.setContractDialog(activity, new ContractDialog(activity, AppConfig.defaultUrl));
            SupplementUserAndCityActivity.getContractDialog(activity).showDialog();
        }
    }
}
