/*
 * Shows a paged list of circles and lets the user pick one, either from the list or from a search
 * popup. onCreate reads the preselected circle id from the launching intent, connects the
 * XRecyclerView to a CircleAdapter and asks the JoinCirclePresenter for the first page, while
 * scrolling near the end asks it for more. The CircleView callbacks fill or extend the adapter and
 * set the list's refresh, load-more and no-more states. A pick is posted on EventBus under the tag
 * "circle" before the screen closes, and a pick from the list also returns RESULT_OK with the
 * circle's id and name. Each method first calls PatchProxy.proxy and returns early when the result
 * reports isSupported.
 */
package com.velveria.oc.m01.business.circle.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.CircleRes;
import com.velveria.business.circle.R;
import com.velveria.business.circle.R2;
import com.velveria.oc.m01.business.circle.ui.adapter.CircleAdapter;
import com.velveria.oc.m01.business.circle.ui.presenter.JoinCirclePresenter;
import com.velveria.oc.m01.business.circle.widgets.CircleSearchPopup;
import com.velveria.oc.sharing.helper.FooterHelper;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

import org.simple.eventbus.EventBus;

import community2.CircleContract;

/**
 * Registered with ARouter under this path, so callers can open the screen by its route string
 * instead of by its class.
 */
@Route(path = "/circle/circleActivity")
public class CircleListActivity extends BaseActivity<JoinCirclePresenter> implements View.OnClickListener,
        CircleAdapter.CircleItemListener, CircleContract.CircleView {
    /**
     * Static value passed as the redirect argument to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.tb_circles)//圈子toolbar layout
    AmToolBar mTbLocations;
    @BindView(R2.id.rl_circle)//搜索圈子
    View mCirlclSearch;
    @BindView(R2.id.rv_participated_circle)//参与的话题
    XRecyclerView rvParticTopic;
    @BindView(R2.id.v_backgrond)
    View mBackGroundView;
    /**
     * 圈子数据items
     */
    private CircleAdapter circleAdapter;

    /**
     * A new popup is built on each search click; onDestroy drops the reference.
     */
    private CircleSearchPopup circlePopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5000143,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        //圈子Id
        String circleId = getIntent().getStringExtra("parameter1");
        mTbLocations.setTitle(getString(R.string.circle_relate));
        rvParticTopic.setVisibility(View.VISIBLE);
        mCirlclSearch.setOnClickListener(this);
        circleAdapter = new CircleAdapter();

        circleAdapter.setSelectedGroupId(circleId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvParticTopic.setLayoutManager(layoutManager);
        // Pull-to-refresh is off and load-more is on, so later pages arrive only through
        // onLoadMore, while the first page comes from presenter.refresh() at the end of onCreate.
        rvParticTopic.setHasFixedSize(true);
        rvParticTopic.setLimitNumberToCallLoadMore(5);
        rvParticTopic.setPullRefreshEnabled(false);
        rvParticTopic.setLoadingMoreEnabled(true);
        rvParticTopic.setLoadingMoreProgressStyle(25);
        FooterHelper.createFooter(rvParticTopic);
        rvParticTopic.setAdapter(circleAdapter);
        rvParticTopic.setLoadingListener(new XRecyclerView.LoadingListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Stays empty because pull refresh is disabled above.
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000141, new Class[0],
                        void.class).isSupported) {
                    return;
                }
                // Requests the next page; the adapter only grows through appendCircles.
                presenter.loadCircle();
            }
        });
        // Item taps in the adapter reach onCircleSelected through this listener.
        circleAdapter.setItemListener(this);
        //拉取圈子列表
        presenter.refresh();
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000144, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Makes the status bar transparent and switches it to light mode, which draws dark status
        // icons.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this);
    }


    @Override
    public void onCircleSelected(CircleRes circleRes) {
        if (PatchProxy.proxy(new Object[]{circleRes}, this, changeQuickRedirect, false, 5000145,
                new Class[]{CircleRes.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent();
        // Integer.parseInt throws NumberFormatException on a non-numeric group id, so no result or
        // event is sent and the screen stays open; a group id of "12" becomes the int 12 in the
        // "circleId" extra.
        intent.putExtra("circleId", Integer.parseInt(circleRes.getGroupId()));
        intent.putExtra("circleName", circleRes.getName());
        setResult(Activity.RESULT_OK, intent);
        // The same object also goes to EventBus subscribers of the "circle" tag, not only to the
        // caller that receives the activity result.
        EventBus.getDefault().post(circleRes, "circle");
        finish();
    }

    /**
     * 创建mvp本地代理对象
     *
     * @return mvp本地代理对象
     */
    @Override
    public JoinCirclePresenter createPresenter() {
        // A presenter supplied by the proxy result is used as is; otherwise a fresh
        // JoinCirclePresenter is created.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000142,
                new Class[0], JoinCirclePresenter.class);
        if (result.isSupported) {
            return (JoinCirclePresenter) result.result;
        }
        return new JoinCirclePresenter();
    }

    @Override
    public void showCircles(List<CircleRes> circleResList, boolean isMore) {
        // The boolean reaches the proxy boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{circleResList, new Byte(isMore ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 5000146, new Class[]{List.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Replaces the whole adapter content with this page.
        if (circleAdapter != null) {
            circleAdapter.setCircles(circleResList);
        }
        // Ends any refresh, then sets the no-more state straight from isMore: true stops further
        // load-more calls and false allows them again.
        rvParticTopic.refreshComplete();
        rvParticTopic.setNoMore(isMore);
    }

    @Override
    public void appendCircles(List<CircleRes> circleResList, boolean isMore) {
        if (PatchProxy.proxy(new Object[]{circleResList, new Byte(isMore ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 5000147, new Class[]{List.class, boolean.class}, void.class).isSupported) {
            return;
        }
        if (circleAdapter != null) {
            circleAdapter.appendCircles(circleResList);
        }
        // Ends the load-more spinner first; here isMore can only switch no-more on, so a false
        // value leaves the earlier state unchanged.
        rvParticTopic.loadMoreComplete();
        if (isMore) {
            rvParticTopic.setNoMore(true);
        }
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000149, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Marks the list as having no more items and leaves the adapter content as it was.
        rvParticTopic.setNoMore(true);
    }

    @Override
    public void hideList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000148, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Only ends the refresh state; the adapter and the list's visibility stay as they are.
        rvParticTopic.refreshComplete();
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public int getLayout() {
        return R.layout.circle_activity_list;
    }

    @Override
    public void onClick(View v) {
        // Tracking runs before the proxy check, so every click is recorded even when the method
        // then returns early.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5000150, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        if (v.getId() == R.id.rl_circle) {
            // The popup's pick goes to postCircleAndFinish, which posts the event but sets no
            // activity result, unlike onCircleSelected.
            circlePopup = new CircleSearchPopup(this, circle -> {
                postCircleAndFinish(circle);
            });
            circlePopup.show();
            // Shows the dim background under the popup; only hideBackground hides it again.
            ViewUtils.setViewVisibility(mBackGroundView, View.VISIBLE);
        }

    }

    /**
     * Public, so code outside this class can hide the background shown in onClick; nothing in this
     * class calls it.
     */
    public void hideBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000151, new Class[0],
                void.class).isSupported) {
            return;
        }
        ViewUtils.setViewVisibility(mBackGroundView, View.GONE);
    }

    private void postCircleAndFinish(CircleRes circle) {
        if (PatchProxy.proxy(new Object[]{circle}, this, changeQuickRedirect, false, 5000154,
                new Class[]{CircleRes.class}, void.class).isSupported) {
            return;
        }
        EventBus.getDefault().post(circle, "circle");
        finish();
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000152, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Every close, from either pick path or from the system back action, passes through here
        // and plays slide_out_right as the exit animation, with no enter animation.
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000153, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Drops the popup reference and releases all GSYVideoPlayer playback before the base class
        // tears down.
        circlePopup = null;
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }
}
