/*
 * Holds a UserManager taken from the application instance at construction, which setDataManager
 * can replace.
 */
package com.velveria.oc.m01.view.base;

import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.UserManager;
import com.prilania.shield.ChangeQuickRedirect;

public class DataManagerHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private UserManager dataManager;

    /**
     * Needs M01Application.getInstance3() to be ready at construction; the value is read once here
     * and never refreshed.
     */
    public DataManagerHolder(){
        dataManager = M01Application.getInstance3().getUserModel();
    }

    public UserManager getDataManager(){

        return dataManager;
    }

    public void setDataManager(UserManager dataManager) {
        this.dataManager = dataManager;
    }
}
