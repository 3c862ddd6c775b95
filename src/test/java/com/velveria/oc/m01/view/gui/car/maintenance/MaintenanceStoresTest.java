/*
 * Runs the two store lookups of MaintenanceHelper against the stub backend and checks how the
 * result is grouped and ordered. Each test signs in, passes an anonymous callback that stores the
 * response data in an AtomicReference, and polls until that reference is set. The assertions then
 * flatten each city group to its shop ids with shopIds. Order is part of what is checked: cities
 * first by nearest store, then stores within a city by distance.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

import static org.junit.Assert.assertEquals;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.velveria.car.entity.responsebody.MemberInfoRes;
import com.velveria.car.entity.responsebody.ServiceCenterRes;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.network3.BaseResponseSubscriber;

/**
 * The maintenance store picker's data (MaintenanceHelper): the stores that take an order type in the
 * chosen city, nearest first, and the stores that offer every product of the order.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class MaintenanceStoresTest {

    @Test
    public void storesOfTheOrderTypeInTheCityComeNearestFirst() throws Exception {
        // Each test signs in with its own mobile number before it calls the helper.
        FeedSession.signIn("13800138071");
        // Null means no callback has run yet; either callback sets a non-null list, and the await
        // below polls for exactly that.
        AtomicReference<List<ServiceCenterRes>> got = new AtomicReference<>();
        // Near the Binjiang store; order type 3 is not taken by the Yuhang store.
        MaintenanceHelper.fetchStoresByOrderType(3, "120.21", "30.21", "330100", "杭州市", new HttpResponseSubscriber<List<ServiceCenterRes>>() {
            @Override
            public void onAmSucceed(BaseResponse<List<ServiceCenterRes>> response) {
                got.set(response.getData());
            }

            @Override
            public void onAmFailed(BaseResponse<List<ServiceCenterRes>> response) {
                // On failure an empty list is stored rather than null, so the wait ends and the
                // size assertion below reports the failure.
                got.set(new ArrayList<>());
            }
        });
        FeedSession.await(() -> got.get() != null);

        // One entry per city; a single entry means every store taking order type 3 near this point
        // is in Hangzhou.
        assertEquals(1, got.get().size());
        assertEquals("杭州市", got.get().get(0).getCityName());
        // Checks order and not just membership: S3302 is the nearer store, so it is listed before
        // S3301.
        assertEquals(Arrays.asList("S3302", "S3301"), shopIds(got.get().get(0)));
    }

    @Test
    public void storesOfferingEveryProductAreGroupedByCity() throws Exception {
        FeedSession.signIn("13800138072");
        // No city code or name is passed here, and the expected result spans two cities.
        AtomicReference<List<ServiceCenterRes>> got = new AtomicReference<>();
        // Shenzhen: its own store is nearer than Hangzhou's, so its city comes first.
        MaintenanceHelper.fetchStoresByProducts(Arrays.asList("P1", "P2"), 1, "113.93", "22.53", "", "", new BaseResponseSubscriber<List<ServiceCenterRes>>() {
            @Override
            public void onSuccess(RestApiBaseResponseV2<List<ServiceCenterRes>> response) {
                // The grouped stores are expected through onError5; an onSuccess call records an
                // empty list, so the two-city assertion fails.
                got.set(new ArrayList<>());
            }

            @Override
            public void onError5(RestApiBaseResponseV2<List<ServiceCenterRes>> response) {
                got.set(response.getData());
            }
        });
        FeedSession.await(() -> got.get() != null);

        // Two city groups, one store each, both offering P1 and P2: Shenzhen's S4403 first and
        // Hangzhou's S3301 second.
        assertEquals(2, got.get().size());
        assertEquals(Arrays.asList("S4403"), shopIds(got.get().get(0)));
        assertEquals(Arrays.asList("S3301"), shopIds(got.get().get(1)));
    }

    /**
     * Keeps the response's order of centers, so the list equality above checks the distance
     * ordering too.
     */
    private static List<String> shopIds(ServiceCenterRes city) {
        List<String> ids = new ArrayList<>();
        for (MemberInfoRes.ServiceCenterVoBean store : city.getCenters()) {
            ids.add(store.getShopId());
        }
        return ids;
    }
}
