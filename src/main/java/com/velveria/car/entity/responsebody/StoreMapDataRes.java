/*
 * Pairs an isExist flag with a list of StoreInfoForMapRes objects. getStoreList returns the stored
 * list itself, so it is null until setStoreList runs and shows any later changes to that list.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.util.List;

public class StoreMapDataRes {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean isExist;
    private List<StoreInfoForMapRes> storeList;

    public List<StoreInfoForMapRes> getStoreList() {
        return storeList;
    }

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }

    public void setStoreList(List<StoreInfoForMapRes> storeList) {
        this.storeList = storeList;
    }
}
