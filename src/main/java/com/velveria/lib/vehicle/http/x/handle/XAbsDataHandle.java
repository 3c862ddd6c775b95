/*
 * Turns a map of reported vehicle data items into updates on a per-vehicle state model, and
 * returns the keys of the handlers whose part of that model changed. Handlers form a singly linked
 * chain through nextDataManager. handleXData runs the current handler's handle, then recurses into
 * the next handler with the same map, and finally calls setOld on the model. The model comes from
 * XHttpStateManager by terminal and vin, and handleXData looks it up again while it is still null.
 * The conversion helpers let subclasses read loosely typed values: flags as Boolean and numbers as
 * Double.
 */
package com.velveria.lib.vehicle.http.x.handle;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.manager.XHttpStateManager;
import com.velveria.lib.vehicle.http.x.model.XHttpStateModel;
import com.velveria.lib.vehicle.http.x.model.XLiMeshItem;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class XAbsDataHandle {
    /**
     * Handed to PatchProxy.proxy in handleXData, toBoolean and toInt here; when the returned
     * result is supported, that result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    protected String vin;
    protected TerminalCapable mTerminalCapable;
    protected XHttpStateModel mXHttpStateModel;
    /**
     * Next handler in the chain; null ends the walk in handleXData.
     */
    protected XAbsDataHandle nextDataManager;
    /**
     * Reported in handleXData's result when this handler's handle returns true; each subclass
     * assigns it in its constructor.
     */
    protected String key;

    public XAbsDataHandle(String vin, TerminalCapable t) {
        this.vin = vin;
        this.mTerminalCapable = t;
        mXHttpStateModel = XHttpStateManager.getInstance().getXHttpModel(mTerminalCapable, vin);
    }

    public XHttpStateModel getXHttpStateModel() {
        return mXHttpStateModel;
    }

    /**
     * Reads whatever keys the subclass knows from dataMap, writes them into model and returns true
     * when the subclass counts its part of the model as changed.
     */
    public abstract boolean handle(Map<String, XLiMeshItem> dataMap, XHttpStateModel model);

    //返回变化的key
    public List<String> handleXData(Map<String, XLiMeshItem> dataMap) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dataMap}, this, changeQuickRedirect, false, 5023070,
                new Class[]{Map.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<String> modifyKey = new ArrayList<>();
        // The constructor lookup may have given null, so the model is requested again on every
        // call until one is found.
        if (mXHttpStateModel == null) {
            mXHttpStateModel = XHttpStateManager.getInstance().getXHttpModel(mTerminalCapable, vin);
        }
        // A null map or a still-missing model returns an empty list without visiting the rest of
        // the chain.
        if (null == dataMap || mXHttpStateModel == null) return modifyKey;
        if (handle(dataMap, mXHttpStateModel)) {
            modifyKey.add(key);
        }
        if (nextDataManager != null) {
            // Own key first, then downstream keys in chain order, so handlers A then B that both
            // change give [A's key, B's key].
            modifyKey.addAll(nextDataManager.handleXData(dataMap));
        }
        // Runs after every downstream handler has finished, so setOld sees the updates from the
        // whole chain that follows this handler.
        mXHttpStateModel.setOld(mXHttpStateModel);
        return modifyKey;
    }


    //设置下一个管理者
    public XAbsDataHandle setNextDataManager(XAbsDataHandle nextManager) {
        this.nextDataManager = nextManager;
        // Returns the argument rather than this, so a.setNextDataManager(b).setNextDataManager(c)
        // builds a → b → c.
        return nextDataManager;
    }

    public String toString(Object o) {
        // Any non-String, including a Boolean, becomes "", so a later "true".equals(...) matches
        // only the string "true".
        if (o == null) return "";
        if (o instanceof String) {
            return (String) o;
        } else {
            return "";
        }
    }

    public boolean toBoolean(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 5023071,
                new Class[]{Object.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Unboxing cast: a non-Boolean throws ClassCastException and null throws
        // NullPointerException, which is why callers check isBoolean first.
        return (boolean) o;
    }

    public int toInt(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 5023072,
                new Class[]{Object.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Requires a Double and truncates toward zero, so 1.9 gives 1 and -1.9 gives -1.
        return (int) (double) (Double) o;
    }


    public boolean isEmpty(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 5023073,
                new Class[]{Object.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (o == null) {
            return true;
        } else if ("".equals(o)) {
            return true;
        }
        return false;
    }

    public boolean isBoolean(Object o) {
        if (o == null) return false;
        return o instanceof Boolean;
    }

    public boolean isInt(Object o) {
        if (o == null) return false;
        // A number counts only when boxed as Double, which matches the Double cast in toInt; an
        // Integer returns false.
        return o instanceof Double;
    }

    public void setXHttpStateModel(XHttpStateModel mXHttpStateModel) {
        this.mXHttpStateModel = mXHttpStateModel;
    }
}
