/*
 * Topic picker screen reached through the /send/topicActivity route. onCreate reads a product id
 * and a topic type from the intent, sets up two lists backed by TopciAdapter (participated and
 * hot), and requests both through TopicApi. A section is hidden when its request fails or returns
 * no topics, and the participated section is also hidden on a non-zero code. A pick from either
 * list or from the search popup posts the topic on EventBus under the "topic" tag, puts it in the
 * result intent, sets RESULT_OK and finishes. The no-topic row does the same but posts an empty
 * TopicRes and adds no extra.
 */
package com.velveria.oc.m01.view.gui.send;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.common.location.GaoDeLocationHelper;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.SearchTopicPopup;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.List;

import org.simple.eventbus.EventBus;

import topic.TopicApi;

/**
 * @description: 话题列表
 */

@Route(path = "/send/topicActivity")
@TrackerPageVariable(pageId = "Page_Topic_List")
public class TopicListActivity extends SimpleActivity implements View.OnClickListener, TopciAdapter.TopicSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate. Both load methods skip their request while it is null.
     */
    private TopicApi presenter;
    @BindView(R2.id.tb_topics)
    AmToolBar mTbLocations;
    @BindView(R2.id.v_backgrond)
    View mBackGroundView;
    /**
     * Read from the parameter2 extra, defaulting to 1. It is passed to both fetches and to the
     * search popup.
     */
    private int topicType;
    /**
     * Fixed to topic types 1 and 2 in onCreate, so their clicks log the history and recommend
     * events.
     */
    private TopciAdapter participatedAdapter;
    private TopciAdapter hotAdapter;
    /**
     * Section containers that are shown or hidden as a whole depending on each response.
     */
    private View participatedLayout;
    private View hotLayout;
    /**
     * Stored as the productId of a popup result that arrives without one.
     */
    private static final String NO_TOPIC_ID = "-1";

    private void loadParticipatedTopics() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010087, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // No request is made while presenter is null. loadHotTopics has the same guard.
        if (presenter != null)
            presenter.fetchParticipatedTopics(topicType, new HttpResponseSubscriber<List<TopicRes>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAmSucceed(BaseResponse<List<TopicRes>> o) {
                    if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 5010079, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    // Only code 0 counts as success. Any other code hides the section, just as a
                    // failure does.
                    if (o.getCode() == 0) {

                        List<TopicRes> topics = o.getData();
                        if (CollectionUtils.isListEmpty(topics)) {
                            participatedLayout.setVisibility(View.GONE);
                        } else {
                            participatedLayout.setVisibility(View.VISIBLE);
                            participatedAdapter.setTopics(topics);
                            participatedAdapter.notifyDataSetChanged();
                        }

                    } else {
                        participatedLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAmFailed(BaseResponse<List<TopicRes>> result) {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5010080, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Once the activity is finishing, the views are left untouched.
                    if (isFinishing()) {
                        return;
                    }
                    participatedLayout.setVisibility(View.GONE);
                }
            });
    }


    private void loadHotTopics() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010088, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (presenter != null)
            presenter.fetchHotTopics(topicType, new HttpResponseSubscriber<List<TopicRes>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAmSucceed(BaseResponse<List<TopicRes>> o) {
                    if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 5010081, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (isFinishing()) {
                        return;
                    }
                    // A non-zero code leaves hotLayout's visibility unchanged.
                    if (o.getCode() == 0) {

                        List<TopicRes> topics = o.getData();
                        if (CollectionUtils.isListEmpty(topics)) {
                            hotLayout.setVisibility(View.GONE);
                        } else {
                            hotLayout.setVisibility(View.VISIBLE);
                            hotAdapter.setTopics(topics);
                            hotAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onAmFailed(BaseResponse<List<TopicRes>> result) {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5010082, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (isFinishing()) {
                        return;
                    }
                    hotLayout.setVisibility(View.GONE);
                }
            });
    }

    /**
     * Hides the background view that onClick shows when the search popup opens.
     */
    public void hideBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010089, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.setViewVisibility(mBackGroundView, View.GONE);
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010091, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
        // Applied right after super.finish, so the screen slides out to the right and the screen
        // beneath gets no enter animation.
        this.overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_topiclist;
    }

    @Override
    public void initEventAndData() {
    }

    @Override
    public void onClick(View v) {
        // Click tracking runs before the proxy check, so it happens even when the body is skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5010085, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Shared by both branches. In the popup path it is filled later by finishWithTopic.
        Intent intent = new Intent();

        if (v.getId() == R.id.rl_no_topic) {
            // The no-topic row posts a freshly constructed TopicRes and returns RESULT_OK with no
            // topic extra.
            TopicRes topic = new TopicRes();
            EventBus.getDefault().post(topic, "topic");
            setResult(RESULT_OK, intent);
            finish();
        } else if (v.getId() == R.id.rl_topic) {
            // The popup receives topicType and reports its pick to finishWithTopic, which reuses
            // this intent.
            SearchTopicPopup searchTopicPopup = new SearchTopicPopup(this, topicType, topic -> finishWithTopic(intent, topic));
            searchTopicPopup.show();
            // The background view stays visible while the popup is up, and hideBackground turns it
            // off again.
            ViewUtils.setViewVisibility(mBackGroundView, View.VISIBLE);
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5010083, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Portrait is locked on every SDK level except Android 8.0 (O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        presenter = new TopicApi();

        String productId = getIntent().getStringExtra("parameter1");

        // Defaults to 1 when the caller sends no parameter2.
        topicType = getIntent().getIntExtra("parameter2", 1);
        mTbLocations.setTitle(getString(R.string.participation_topic));
        mTbLocations.setLeftImage(IconFontUtils.getIconDrawable(this, R.string.icon_28_guanbi));
        View no_topic =findViewById(R.id.rl_no_topic);
        RecyclerView rv_participated_topic = (RecyclerView) findViewById(R.id.rv_participated_topic);
        rv_participated_topic.setVisibility(View.VISIBLE);

        RecyclerView rv_hot_topic = (RecyclerView) findViewById(R.id.rv_hot_topic);
        findViewById(R.id.rl_topic).setOnClickListener(this);
        no_topic.setOnClickListener(this);
        participatedLayout = findViewById(R.id.rl_participate_topic);
        hotLayout = findViewById(R.id.rl_hot_topic);
        // topic types: 1 participated (history), 2 hot, 3 search
        participatedAdapter = new TopciAdapter();
        participatedAdapter.setTopicType(1);
        hotAdapter = new TopciAdapter();
        hotAdapter.setTopicType(2);
        // When parameter1 is non-empty, both adapters mark the row with the matching productId and
        // the no-topic row becomes visible. Otherwise the no-topic row keeps its layout
        // visibility.
        if(!TextUtils.isEmpty(productId)) {
            participatedAdapter.setSelectedProductId(productId);
            hotAdapter.setSelectedProductId(productId);
            no_topic.setVisibility(View.VISIBLE);
        }
        TopciAdapter mTopicAdapter = new TopciAdapter();
        mTopicAdapter.setTopicType(3);
        LinearLayoutManager hotm = new LinearLayoutManager(this);
        // setRecycleChildrenOnDetach returns child views to the pool when the list is detached.
        // Nested scrolling is turned off so the list does not scroll by itself.
        hotm.setRecycleChildrenOnDetach(true);
        rv_hot_topic.setLayoutManager(hotm);
        rv_hot_topic.setHasFixedSize(true);
        rv_hot_topic.setNestedScrollingEnabled(false);
        LinearLayoutManager partm = new LinearLayoutManager(this);
        partm.setRecycleChildrenOnDetach(true);
        rv_participated_topic.setLayoutManager(partm);
        rv_participated_topic.setHasFixedSize(true);
        rv_participated_topic.setNestedScrollingEnabled(false);
        rv_participated_topic.setAdapter(participatedAdapter);
        rv_hot_topic.setAdapter(hotAdapter);
        participatedAdapter.setOnItemSelectListener(this);
        hotAdapter.setOnItemSelectListener(this);
        mTopicAdapter.setOnItemSelectListener(this);
        // Both requests start only after the adapters and layouts are assigned, because their
        // callbacks use participatedLayout, hotLayout and the adapters.
        loadParticipatedTopics();
        loadHotTopics();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010090, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stops location updates on the shared location helper before the base teardown.
        GaoDeLocationHelper.getInstance().stopLocation();
        super.onDestroy();
    }

    @Override
    public void onTopicSelected(TopicRes topic) {
        if (PatchProxy.proxy(new Object[]{topic}, this, changeQuickRedirect, false, 5010086, new Class[]{TopicRes.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("topic", topic);
        setResult(RESULT_OK, intent);
        EventBus.getDefault().post(topic, "topic");
        finish();
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010084, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The two status bar helpers run after the base setup, so their settings are applied last.
        super.setStatusBar();
        StatusBarUtils.setLightStatusBar(this);
        StatusBarUtils.setTransparentStatusBar(this);
    }

    private void finishWithTopic(Intent intent, TopicRes topic) {
        if (PatchProxy.proxy(new Object[]{intent, topic}, this, changeQuickRedirect, false, 5010092, new Class[]{Intent.class, TopicRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // For example, a popup topic with a null or empty productId leaves with NO_TOPIC_ID, so
        // receivers of the event and the result see a non-empty id.
        if (TextUtils.isEmpty(topic.getProductId())) {
            topic.setProductId(NO_TOPIC_ID);
        }
        // The event is posted and the result set before finish, so both reach the caller.
        EventBus.getDefault().post(topic, "topic");
        intent.putExtra("topic", topic);
        setResult(RESULT_OK, intent);
        finish();
    }

}
