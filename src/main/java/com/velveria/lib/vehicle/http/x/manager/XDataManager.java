/*
 * Turns a batch state response into a map keyed by path, passes it to a chain of data handles, and
 * returns the list the chain produces. createDataHandle builds that chain, with an
 * XActiveDataHandle at its head followed by one handle per vehicle area, linked by
 * setNextDataManager calls. parseHttpData parses the JSON text and indexes items by path and
 * template items by template path. It also records each item's timestamp into the XHttpStateModel
 * that XHttpStateManager holds for the same terminal and vin. Both fields are set once in the
 * constructor, so each instance keeps one chain and one model.
 */
package com.velveria.lib.vehicle.http.x.manager;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.handle.XAbsDataHandle;
import com.velveria.lib.vehicle.http.x.handle.XAcDataHandle;
import com.velveria.lib.vehicle.http.x.handle.XActiveDataHandle;
import com.velveria.lib.vehicle.http.x.handle.XBaseDataHandle;
import com.velveria.lib.vehicle.http.x.handle.XChargeDataHandle;
import com.velveria.lib.vehicle.http.x.handle.XDoorDataHandle;
import com.velveria.lib.vehicle.http.x.handle.XEnduranceDataHandle;
import com.velveria.lib.vehicle.http.x.handle.XLocationDataHandle;
import com.velveria.lib.vehicle.http.x.handle.XLockDataHandle;
import com.velveria.lib.vehicle.http.x.handle.XPhotoDataHandle;
import com.velveria.lib.vehicle.http.x.handle.XWindowDataHandle;
import com.velveria.lib.vehicle.http.x.helper.DataHelper;
import com.velveria.lib.vehicle.http.x.helper.StringUtils;
import com.velveria.lib.vehicle.http.x.model.XHttpStateModel;
import com.velveria.lib.vehicle.http.x.model.XLiMeshInfoResponse;
import com.velveria.lib.vehicle.http.x.model.XLiMeshItem;
import com.velveria.lib.vehicle.ktexpand.JsonExpandKt;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class XDataManager {

    /**
     * Passed as the redirect argument to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Head of the handle chain; parseHttpData hands every parsed map to this handle only.
     */
    private XAbsDataHandle mXAbsDataHandle;

    /**
     * Model shared through XHttpStateManager for this terminal and vin; parseHttpData writes
     * report times into it.
     */
    private XHttpStateModel model;

    public XDataManager(TerminalCapable terminalCapable, String vin){
        this.mXAbsDataHandle = createDataHandle(terminalCapable, vin);

        this.model = XHttpStateManager.getInstance().getXHttpModel(terminalCapable, vin);
    }

    public static XAbsDataHandle createDataHandle(TerminalCapable terminalCapable, String vin) {
        // When the proxy reports the call as supported, its result is returned and the chain below
        // is not built.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{terminalCapable, vin}, null, changeQuickRedirect, true, 5023104, new Class[]{TerminalCapable.class, String.class}, XAbsDataHandle.class);
        if (proxyResult.isSupported)
            return (XAbsDataHandle) proxyResult.result;
        // Head of the chain and the value returned; every call builds a fresh set of handles.
        XAbsDataHandle monitor = new XActiveDataHandle(vin, terminalCapable);

        XAbsDataHandle baseDataHandle = new XBaseDataHandle(vin, terminalCapable);
        XAbsDataHandle doorDataHandle = new XDoorDataHandle(vin, terminalCapable);
        XAbsDataHandle enduranceDataHandle = new XEnduranceDataHandle(vin, terminalCapable);
        XAbsDataHandle windowDataHandle = new XWindowDataHandle(vin, terminalCapable);
        XAbsDataHandle lockDataHandle = new XLockDataHandle(vin, terminalCapable);
        XAbsDataHandle chargeDataHandle = new XChargeDataHandle(vin, terminalCapable);
        XAbsDataHandle acDataHandle = new XAcDataHandle(vin, terminalCapable);
        XAbsDataHandle locationDataHandle = new XLocationDataHandle(vin, terminalCapable);
        // XPhotoDataHandle takes the terminal first and the vin second, unlike the other handles.
        XAbsDataHandle photoDataHandle = new XPhotoDataHandle(terminalCapable, vin);

        // Each setNextDataManager call is made on what the previous call returned, so the links
        // follow this call order; chargeDataHandle is created before acDataHandle but linked last.
        monitor.setNextDataManager(baseDataHandle) //基础数据
                .setNextDataManager(doorDataHandle) //车门
                .setNextDataManager(enduranceDataHandle) //续航
                .setNextDataManager(windowDataHandle) //车窗
                .setNextDataManager(lockDataHandle) //门锁
                .setNextDataManager(acDataHandle) //空调
                .setNextDataManager(locationDataHandle) //位置
                .setNextDataManager(photoDataHandle) //车辆图像
                .setNextDataManager(chargeDataHandle);//充电

        return monitor;
    }


    public List<String> parseHttpData(String result){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5023103, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported)
            return (List) proxyResult.result;
        // Empty input, JSON that toObj cannot map, and a response without items all give null,
        // which callers treat as no data.
        if(StringUtils.isEmpty(result)){
            return null;
        }
        XLiMeshInfoResponse response = JsonExpandKt.toObj(result, XLiMeshInfoResponse.class);
        if (response == null){
            return null;
        }

        // Template items are only read when the plain item list is non-empty, so a response
        // holding template items alone returns null.
        if (response.getItems() != null && response.getItems().size() > 0){
            // Items sharing a path collapse into one entry and the later one is kept: for two
            // items both at path p, the second wins.
            Map<String, XLiMeshItem> map = response.getItems()
                    .stream()
                    .collect(Collectors.toMap( xLiMeshItem -> {
                        // Besides giving the key, the key mapper writes each item's converted
                        // timestamp into the model, so the report time is set once per item in
                        // list order.
                        PatchProxyResult itemProxyResult = PatchProxy.proxy(new Object[]{xLiMeshItem}, this, changeQuickRedirect, false, 5023105, new Class[]{XLiMeshItem.class}, String.class);
                        if (itemProxyResult.isSupported)
                            return (String) itemProxyResult.result;
                        //更新基础数据模块数据
                        model.setRoughReportTime(DataHelper.chargeTs(xLiMeshItem.getDp().getTs()));
                        return xLiMeshItem.getPath();
                    }, Function.identity(), (key1, key2) -> key2));

            // Template items go in under their template path and overwrite any plain item with the
            // same key; their timestamps are written after those of all plain items.
            if (response.getTemplateItems() != null && response.getTemplateItems().size() > 0){
                for (XLiMeshItem xLiMeshItem : response.getTemplateItems()){
                        //模板实例
                        map.put(xLiMeshItem.getTemplatePath(), xLiMeshItem);
                        //更新基础数据模块数据
                    model.setRoughReportTime(DataHelper.chargeTs(xLiMeshItem.getDp().getTs()));
                }
            }

            // The merged map goes to the chain head, and its returned list is passed back
            // unchanged.
            return mXAbsDataHandle.handleXData(map);
        }
        return null;
    }
}
