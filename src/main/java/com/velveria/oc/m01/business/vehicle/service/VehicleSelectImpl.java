/*
 * Router-provided entry points that open vehicle screens. setVehicleList opens the vehicle
 * selection route with the list and a URL. bindVehicle, and updateVehicleInfo after a two-second
 * delay, open the task mini-app page for a vehicle, but only when the task feature is present and
 * the vehicle helper's active state is 0; otherwise they show a version toast. The mini-app page
 * opens on whichever activity is on top of the stack when the code runs.
 */
package com.velveria.oc.m01.business.vehicle.service;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.lib.vehicle.entrance.LXVehicleHelper;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.service.IVehicleAppService;
import com.velveria.oc.m01.vehicle.callalia.helper.VehicleFeatureHelper;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.prilania.android.util.android.LXActivityStackManage;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;

/**
 * Registered with ARouter at this path; callers reach it through the IVehicleAppService contract.
 */
@Route(path = "/moduleApp/vehicle/selectVehicle")
public class VehicleSelectImpl implements IVehicleAppService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(Context context) {
        //no need
    }

    @Override
    public void setVehicleList(String url, ArrayList<VehiclesBaseBean> vehicles) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, vehicles}, this, changeQuickRedirect, false, 5003894, new Class[]{String.class, ArrayList.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // The list travels as a Serializable extra, so its elements have to be serializable as
        // well; the url goes out under the key param, next to type 1.
        ARouter.getInstance().build("/vehicle/select/vehicle")
                .withSerializable("vehicles", vehicles)
                .withInt("type", 1)
                .withString("param", url)
                .navigation();
    }

    @Override
    public void updateVehicleInfo(String url, String vin, String basicVMId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, vin, basicVMId}, this, changeQuickRedirect, false, 5003896, new Class[]{String.class, String.class, String.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Handler() binds to the calling thread's looper, so the caller must be on a thread that
        // has one, such as the main thread. The page opens about 2000 ms later and uses the top
        // activity at that moment, not at call time.
        new Handler().postDelayed(() -> openVehicleTaskPage(vin, url, basicVMId), 2000);
    }

    /**
     * The feature and active-state checks run when the delayed task fires, so a change during the
     * two-second delay affects the outcome.
     */
    private static void openVehicleTaskPage(String vin, String url, String basicVMId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{vin, url, basicVMId}, null, changeQuickRedirect, true, 5003897, new Class[]{String.class, String.class, String.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        int otaState = LXVehicleHelper.getInstance().getActiveState();
        // Both conditions must hold: the task feature is present and the active state is exactly
        // 0; any other state shows the version toast.
        if (VehicleFeatureHelper.Companion.hasTaskMaster() && otaState == 0) {
            String otaCurrentVersion = LXVehicleHelper.getInstance().getOTACurrentVersion();
            // The share url is encoded; other values are concatenated as is. For example, vin V1, url S, basicVMId M
            // and version 1.0 give the query
            // "?vin=V1&shareCode=S&basicVehicleModel=M&otaCurrentVersion=1.0".
            String activeUrl = "https://www.carmaker.example/miniapp/taskmaster/VehicleTaskMain?vin=" + vin + "&shareCode=" + Uri.encode(url) + "&basicVehicleModel=" + basicVMId + "&otaCurrentVersion=" + otaCurrentVersion;
            // The router is built on the current top activity and opens the URL as built.
            new MiniAppRouter(LXActivityStackManage.getInstance().getTopActivity()).openRoute(activeUrl);
        } else {
            ToastUtils.showShortCentered(BaseApplication.getInstance().getString(R.string.vehicle_task_version));
        }
    }

    @Override
    public void bindVehicle(String vin, String baseModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{vin, baseModel}, this, changeQuickRedirect, false, 5003895, new Class[]{String.class, String.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        int otaState = LXVehicleHelper.getInstance().getActiveState();
        // Same gate as openVehicleTaskPage.
        if (VehicleFeatureHelper.Companion.hasTaskMaster() && otaState == 0) {
            String basicUrl = "https://www.carmaker.example/miniapp/taskmaster/VehicleTaskMain?vin=";
            // Unlike openVehicleTaskPage, no share code is added and nothing is encoded; vin V1,
            // model M and version 1.0 give ?vin=V1&basicVehicleModel=M&otaCurrentVersion=1.0.
            String domain = basicUrl + vin + "&basicVehicleModel=" + baseModel;

            String otaCurrentVersion = LXVehicleHelper.getInstance().getOTACurrentVersion();
            String otaUrl = domain + "&otaCurrentVersion=" + otaCurrentVersion;

            new MiniAppRouter(LXActivityStackManage.getInstance().getTopActivity()).openRoute(otaUrl);
        } else {
            ToastUtils.showShortCentered(BaseApplication.getInstance().getString(R.string.vehicle_task_version));
        }
    }
}
