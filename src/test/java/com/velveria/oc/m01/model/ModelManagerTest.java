package com.velveria.oc.m01.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.velveria.mall.entity.responsebody.SearchRegionsRes;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.reactnative.mine.UserInfoPresenter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.backend.BackendServer;

/**
 * The model layer the screens read the signed-in user from: after sign-in the mine page's profile
 * fetch saves the backend's profile, and ModelManager answers it under the names the screens use.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ModelManagerTest {

    @Test
    public void modelAnswersTheSignedInUserTheProfileFetchSaved() throws Exception {
        String mobile = "13800138061";
        FeedSession.signIn(mobile);
        String accountId = BackendServer.signIn(mobile).get("accountId");
        ModelManager model = ModelManager.getInstance();
        assertFalse(accountId.equals(model.getUserModel().getAccountId()));

        new UserInfoPresenter().fetchUserInfo();
        FeedSession.await(() -> accountId.equals(model.getUserModel().getAccountId()));

        assertEquals(accountId, model.getUserModel().getAccountId());
        assertEquals(accountId, model.getUserId());
        assertEquals(mobile, model.getAccount().getPhone());
    }

    /** The city picker's data: the cities a keyword names, and the city a position lies in. */
    @Test
    public void regionServiceListsCitiesAndLocatesThePosition() {
        FeedSession.signIn("13800138062");
        ModelManager model = ModelManager.getInstance();

        List<SearchRegionsRes> cities = model.getRegionService().searchRegions(2, "", "hang").toBlocking().first().getData();
        assertEquals(1, cities.size());
        assertEquals("杭州市", cities.get(0).getName());
        assertEquals(2, model.getRegionService().searchRegions(2, "440000", "").toBlocking().first().getData().size());

        assertEquals("440300", model.getLocationService().locateCity("22.54", "114.06", false, "GCJ02").toBlocking().first().getData().getCityId());
    }
}
