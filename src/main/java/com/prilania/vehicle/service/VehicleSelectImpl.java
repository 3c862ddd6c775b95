/*
 * Serves vehicle-related navigation behind an ARouter path. routerTask and openVehicleTask open
 * the task mini-app page, building its URL from vin, basicVehicleModel and the current OTA
 * version. routerTask also adds shareCode. The page opens only when VssItem reports task support
 * and the active state from LXVehicleHelper is exactly 0. Otherwise a toast with the
 * vehicle_task_version string is shown. routerTask makes this check two seconds later through a
 * Handler, while openVehicleTask makes it at once. selectVehicle forwards the vehicle list and the
 * selected vin to the vehicle selection screen.
 */
package com.prilania.vehicle.service;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.lib.vehicle.entrance.LXVehicleHelper;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.common.service.IVehicleAppService;
import com.velveria.oc.m01.vehicle.li.helper.VssItem;
import com.prilania.m01.R;
import com.prilania.shell.react.navigation.NavigationRouter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.ArrayList;

@Route(path = "/moduleApp/vehicle/selectVehicle")
public class VehicleSelectImpl implements IVehicleAppService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(Context context) {
    }

    @Override
    public void routerTask(final String shareCode, final String vin, final String basicVehicleModel) {
        if (!PatchProxy.proxy(new Object[]{shareCode, vin, basicVehicleModel}, this, changeQuickRedirect, false, 307023095, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            // The no-argument Handler binds to the calling thread's Looper, so routerTask must be
            // called on a Looper thread. Support, state and OTA version are all read 2000 ms after
            // the call, not at call time.
            new Handler().postDelayed(() -> {
                if (PatchProxy.proxy(new Object[]{vin, shareCode, basicVehicleModel}, null, changeQuickRedirect, true, 307023096, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                int activeState = LXVehicleHelper.getInstance().getActiveState();
                // Both conditions must hold. Any active state other than 0, or a lack of task
                // support, leads to the toast.
                if (VssItem.INSTANCE.isTaskSupported() && activeState == 0) {
                    // The share code is encoded, the other parameters are appended as given, and the OTA version
                    // is read at this moment.
                    NavigationRouter.openUrl("https://www.carmaker.example/miniapp/taskmaster/VehicleTaskMain?vin=" + vin + "&shareCode=" + Uri.encode(shareCode) + "&basicVehicleModel=" + basicVehicleModel + "&otaCurrentVersion=" + LXVehicleHelper.getInstance().getOTACurrentVersion());
                    return;
                }
                ToastUtils.showMessage(BaseApplication.getInstance().getString(R.string.vehicle_task_version));
            }, 2000L);
        }
    }

    @Override
    public void openVehicleTask(final String vin, final String basicVehicleModel) {
        if (!PatchProxy.proxy(new Object[]{vin, basicVehicleModel}, this, changeQuickRedirect, false, 307023094, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            int activeState = LXVehicleHelper.getInstance().getActiveState();
            if (VssItem.INSTANCE.isTaskSupported() && activeState == 0) {
                // This is the same URL as in routerTask without shareCode, built immediately
                // rather than after a delay.
                NavigationRouter.openUrl("https://www.carmaker.example/miniapp/taskmaster/VehicleTaskMain?vin=" + vin + "&basicVehicleModel=" + basicVehicleModel + "&otaCurrentVersion=" + LXVehicleHelper.getInstance().getOTACurrentVersion());
                return;
            }
            ToastUtils.showMessage(BaseApplication.getInstance().getString(R.string.vehicle_task_version));
        }
    }

    @Override
    public void selectVehicle(String selectVin, ArrayList<VehiclesBaseBean> vehicleList) {
        if (!PatchProxy.proxy(new Object[]{selectVin, vehicleList}, this, changeQuickRedirect, false, 307023093, new Class[]{String.class, ArrayList.class}, Void.TYPE).isSupported) {
            // The list travels as a Serializable extra, with type fixed to 1 and the selected vin
            // under "param".
            ARouter.getInstance().build("/vehicle/select/vehicle").withSerializable("vehicles", vehicleList).withInt("type", 1).withString("param", selectVin).navigation();
        }
    }
}
