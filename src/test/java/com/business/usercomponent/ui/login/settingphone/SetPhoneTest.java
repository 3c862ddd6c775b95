package com.business.usercomponent.ui.login.settingphone;

import static org.junit.Assert.assertEquals;

import com.jalsania.user.problem.IdCardRes;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.velveria.oc.m01.view.gui.user.report.AppToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Change the bound phone (jobs.md "Change bound phone"), through the screens' presenter: a new number nobody
 * has registered moves on to the code entry (SetPhoneActivity.onMobileNotRegistered); a number that already
 * has an account is refused.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class SetPhoneTest {

    private final List<String> seen = new ArrayList<>();

    @Test
    public void freeNumberMovesOnAndATakenOneIsRefused() throws Exception {
        FeedSession.signIn("13800138041");
        SettingPhonePresenter presenter = new SettingPhonePresenter();
        presenter.attachView(new Screen());

        presenter.checkMobileRegistered("13800138041");
        FeedSession.await(() -> AppToast.latest() != null);
        assertEquals("该手机号已经注册", AppToast.latest());
        assertEquals(List.of(), seen);

        presenter.checkMobileRegistered("13900139042");
        FeedSession.await(() -> !seen.isEmpty());
        assertEquals(List.of("not registered"), seen);
    }

    /** The screen's side of the contract, as SetPhoneActivity implements it. */
    private final class Screen implements SettingPhoneContract.SettingPhoneViewApi {
        public void onMobileNotRegistered() { seen.add("not registered"); }
        public void showToast(String msg) { seen.add("toast " + msg); }
        public void showMessage(String string) { seen.add("message " + string); }
        public void onIdCardLoaded(IdCardRes res) { }
        public void onReady() { }
        public void onSendSmsResult(int resCode, int smsCount, String errorMsg) { }
        public void showErrorCode(int code, String msg) { }
        public void onPasswordChecked(String msg, String st, boolean hasValidCertificate) { }
        public void showLoadingWithResId(int loadingResId) { }
        public void showContent() { }
        public void hideLoading() { }
        public void showLoading() { }
    }
}
