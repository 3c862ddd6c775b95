/*
 * Declares the one operation a location model offers: requesting location data for a given
 * subscriber.
 */
package app.user.location;

import app.network3.BaseResponseSubscriber;
import com.velveria.oc.m01.view.base.BaseModel;

public interface LocationContract {
    public interface LocationRequester extends BaseModel {
        void requestLocation(BaseResponseSubscriber subscriber);
    }
}
