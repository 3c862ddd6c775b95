/*
 * Asks the backend to locate the city for the user's stored coordinates. The request runs on the
 * RxJava io scheduler, and the response reaches the caller's subscriber on the Android main
 * thread.
 */
package app.user.location;

import com.jalsania.base.utils.StringUtils2;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.DataManagerHolder;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import app.network3.BaseResponseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DefaultLocationRequester extends DataManagerHolder implements LocationContract.LocationRequester {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // app.user.location.LocationContract.LocationRequester
    public void requestLocation(BaseResponseSubscriber subscriber) {
        if (PatchProxy.proxy(new Object[]{subscriber}, this, changeQuickRedirect, false, 5009551, new Class[]{BaseResponseSubscriber.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both coordinates stay empty strings when no latitude is stored, and the request is still
        // sent with them. Only the latitude is checked before both values are read.
        String latitude = "";
        String longitude = latitude;
        if (!StringUtils2.isBlank(UserManager.getInstance().getLocation().getLatitude())) {
            latitude = String.valueOf(UserManager.getInstance().getLocation().getLatitude());
            longitude = String.valueOf(UserManager.getInstance().getLocation().getLongitude());
        }
        // Along with the coordinates, the call passes true and the coordinate system name GCJ-02.
        getDataManager().getMetaApi().locateCity(latitude, longitude, true, "GCJ-02").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
