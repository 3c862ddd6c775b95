/*
 * Pairs a view of type T with a model of type M that is created lazily. attachView passes the view
 * to BasePresenter2 and then calls createModel only when no model exists yet, so one model
 * survives repeated attaches. getDataManager and attachView first consult PatchProxy, and when it
 * reports isSupported, its result replaces the normal body.
 */
package com.velveria.oc.m01.view.base;

import com.velveria.oc.m01.model.UserManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class BasePresenter<M extends BaseModel, T extends LoadingView2> extends BasePresenter2<T> {

    public static ChangeQuickRedirect changeQuickRedirect;
    protected M model;

    @Override
    public UserManager getDataManager() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this,  changeQuickRedirect
                ,false, 5007012, new Class[0], UserManager.class
        );
        // Returns the PatchProxy result when it is supported; otherwise returns the UserManager
        // singleton.
        return patch.isSupported?(UserManager) patch.result:UserManager.getInstance();
    }

    public abstract M createModel();

    @Override
    public boolean isViewDetached(){
        // view is inherited; the presenter counts as detached whenever that field is null.
        return view==null;
    }

    public M getModel() {
        // Null until the first attachView, unless a subclass assigns it.
        return model;
    }



    @Override
    public void attachView(T loadingView) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{loadingView},  this ,
                changeQuickRedirect,false, 5007013,new Class[]{LoadingView2.class}, Void.TYPE);
        if (patch.isSupported) return;
        super.attachView(loadingView);
        // The null check keeps the first model across later attachView calls.
        if(model==null){
            model = createModel();
        }
    }
}
