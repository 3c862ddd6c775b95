package com.velveria.oc.m01.view.gui.search.result.content;

import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.search.result.SearchResultActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Search results, content tab (jobs.md 8): only posts whose text holds the keyword come back; no match shows the empty state. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ResultContentPresenterTest {

    private final List<String> calls = new ArrayList<>();
    private final List<List<RecommedBean>> listed = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private ResultContentPresenterImpl presenter(SearchResultActivity activity) {
        ResultContentPresenterImpl presenter = new ResultContentPresenterImpl();
        presenter.attachView((ResultContentContract.ResultContentView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ResultContentContract.ResultContentView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    if (method.getName().equals("showList")) {
                        listed.add((List<RecommedBean>) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                }));
        presenter.attachActivity(activity);
        presenter.setRefresh(true);
        return presenter;
    }

    @Test
    public void onlyPostsHoldingTheKeywordAreListed() throws Exception {
        FeedSession.signIn("13800138051");
        String lake = publish("Sunrise at the lake");
        publish("Winter tyres fitted");
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("parameter1", "lake")).setup().get();

        presenter(activity).search("LAKE", "SEARCH");
        FeedSession.await(() -> !listed.isEmpty());
        presenter(activity).search("desert", "SEARCH");
        FeedSession.await(() -> calls.contains("showEmpty"));

        assertEquals(1, listed.get(0).size());
        assertEquals(lake, String.valueOf(listed.get(0).get(0).getId()));
        assertTrue(calls.contains("showEmpty"));
    }
}
