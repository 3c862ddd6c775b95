/*
 * Saves a latitude and longitude to the location database and asks the requester to locate them
 * through the backend. It then pumps the main looper until the callback answers, expecting the
 * asserted city id.
 */
package app.user.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.data.bean.LXLatLng;
import com.velveria.mall.entity.responsebody.LocateCityBean;
import com.velveria.oc.m01.common.location.LocationDatabaseHelper;
import com.velveria.oc.m01.start.AppTestRunner;

import app.network3.BaseResponseSubscriber;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Locating the user's city (the service-centre picker's first step) from the last saved fix, through the backend. */
@RunWith(AppTestRunner.class)
@Config(application = com.velveria.oc.m01.main.MainApplication.class)
public class DefaultLocationRequesterTest {

    @Test
    public void theLastFixIsLocatedToItsCity() throws Exception {
        new LocationDatabaseHelper().addLatLng(new LXLatLng(22.54, 114.06));
        List<String> answers = new ArrayList<>();
        // The city is expected through onError5. If onSuccess fires instead, it records "failed",
        // so the assertion fails.
        new DefaultLocationRequester().requestLocation(new BaseResponseSubscriber<LocateCityBean>() {
            @Override
            public void onSuccess(RestApiBaseResponseV2<LocateCityBean> response) {
                answers.add("failed");
            }

            @Override
            public void onError5(RestApiBaseResponseV2<LocateCityBean> response) {
                answers.add(response.getData().getCityId());
            }
        });
        // Polls at most 200 times, each time idling the main looper for 20 ms and sleeping 20 ms.
        // That allows about 4 seconds before the assertion runs on an empty list.
        for (int i = 0; i < 200 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals("[440300]", answers.toString());
    }
}
