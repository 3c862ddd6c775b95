package com.velveria.oc.m01.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.reactnative.mine.UserInfoPresenter;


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

}
