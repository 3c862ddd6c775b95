/*
 * Hosts the search results screen, with three tabbed fragments (content, topics and users), each
 * built from the keyword and source type read from the launch intent. initEventAndData reads those
 * extras and wires clicks on the cancel text, the keyword field and the delete icon. It then
 * creates the fragments in tab order, binds them to the ViewPager and TabLayout, and styles the
 * tab labels so the selected one is bold. Tapping the keyword or the delete icon opens
 * /search/search with the current keyword or an empty one. EventBus tags let other pages close
 * this screen or push a new keyword into it.
 */
package com.velveria.oc.m01.view.gui.search.result;

import android.graphics.Typeface;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.StringUtils2;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.velveria.oc.m01.view.gui.search.SearchItem;
import com.velveria.oc.m01.view.gui.search.result.content.ResultContentFragment;
import com.velveria.oc.m01.view.gui.search.result.topic.SearchResultTopicFragment;
import com.velveria.oc.m01.view.gui.search.result.user.SearchResultUserFragment;
import com.velveria.oc.m01.view.widget.SafeHandler;
import com.velveria.oc.m01.view.widget.TitledFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 搜索结果页
 */
@TrackerPageVariable(pageId = "Page_Search_Result")
@Route(path = "/search/result")
public class SearchResultActivity extends BaseActivity<SearchResultPresenter> {
    /**
     * Passed to every PatchProxy.proxy call in this class; a method runs its own body only when
     * that call is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.et_keyword)
    TextView mDeleteEditText;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    /**
     * Delivers the one delayed message that hides the keyboard.
     */
    private SafeHandler handler;
    /**
     * Passed to each fragment at creation; it defaults to SEARCH when the intent carries a blank
     * value and is replaced by syncState.
     */
    private String sourceType;
    /**
     * Set from outside through setSearchTraceId and reset to an empty string when syncState
     * receives a new keyword.
     */
    private String searchTraceId;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles line up by index with the fragments list (0 content, 1 topic, 2 user) and are
     * resolved from application resources when the activity object is constructed.
     */
    private String[] tabTitles = {M01Application.getInstance().getResources().getString(R.string.search_tab_layout_title_one),
            M01Application.getInstance().getResources().getString(R.string.search_tab_layout_title_two),
            M01Application.getInstance().getResources().getString(R.string.search_tab_layout_title_four)};
    private String keyword="";

    /**
     * syncState can store whatever the event carries, including null, so null is mapped to an
     * empty string here.
     */
    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }

    public String getSearchTraceId() {
        return searchTraceId;
    }

    public void setSearchTraceId(String searchTraceId) {
        this.searchTraceId = searchTraceId;
    }

    /**
     * Finishes on the finish-search tag, which onCancelClick posts, so one cancel can also close
     * other pages subscribed to that tag.
     */
    @Subscriber(tag = "event_finish_search_page")
    public void closePage(String event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5009776, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        finish();
    }

    @Override
    public SearchResultPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009770, new Class[0], SearchResultPresenter.class);
        if (result.isSupported) {
            return (SearchResultPresenter) result.result;
        }
        return new SearchResultPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009772, new Class[0], void.class).isSupported) {
            return;
        }
        super.initEventAndData();
        // The message is due 500 ms from now on the uptime clock; for example, at uptime 10000 ms
        // it is delivered at 10500 ms, and handleMessage then hides the keyboard.
        handler = new SafeHandler(this::handleMessage);
        handler.sendEmptyMessageAtTime(0, SystemClock.uptimeMillis() + 500L);

        // A blank keyword becomes an empty string and a blank source type becomes SEARCH before
        // either reaches the fragments.
        keyword = getIntent().getStringExtra("parameter1");
        if (StringUtils2.isBlank(keyword)) {
            keyword = "";
        }
        sourceType = getIntent().getStringExtra("parameter2");
        if (StringUtils2.isBlank(sourceType)) {
            sourceType = "SEARCH";
        }
        mTvCancel.setOnClickListener(this::onCancelClick);
        // Only the displayed text is stripped of special characters; the fragments receive the
        // keyword unchanged.
        mDeleteEditText.setText(SearchHelper.stripSpecialChars(keyword));
        mDeleteEditText.setOnClickListener(this::onEditClick);
        // A static method reference is used because onDeleteClick reads no instance state.
        mIvDelete.setOnClickListener(SearchResultActivity::onDeleteClick);
        ResultContentFragment contentFragment = ResultContentFragment.newInstance(keyword,sourceType);
        SearchResultTopicFragment topicFragment = SearchResultTopicFragment.newInstance(keyword,sourceType);
        SearchResultUserFragment userFragment = SearchResultUserFragment.newInstance(keyword,sourceType);
        fragments.add(contentFragment);
        fragments.add(topicFragment);
        fragments.add(userFragment);
        TitledFragmentPagerAdapter pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the fragment count (here 3), so all three fragments stay alive while
        // the user swipes between tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // This creates the tabs from the adapter's titles, and initListener reaches into those tab
        // views, so this call must come first.
        mTabLayout.setupWithViewPager(mViewPager);

        initListener();
    }

    /**
     * Any message hides the keyboard whatever its what value, and returning false reports it as
     * not handled by this callback.
     */
    private boolean handleMessage(Message msg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5009780, new Class[]{Message.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        KeyboardUtils.hideKeyboard(this);
        return false;
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009774, new Class[0], void.class).isSupported) {
            return;
        }

        // The walk goes through the TabLayout's internal views: child 0 holds one view per tab,
        // and each label is child 1 of its tab. A different structure makes these casts fail. The
        // first tab starts bold to match page 0, which is shown first.
        TextView tab1 = (TextView) ((LinearLayout) ((LinearLayout) mTabLayout.getChildAt(0)).getChildAt(0)).getChildAt(1);
        tab1.setTypeface(Typeface.DEFAULT_BOLD);
        tab1.setText(tabTitles[0]);
        TextView tab2 = (TextView) ((LinearLayout) ((LinearLayout) mTabLayout.getChildAt(0)).getChildAt(1)).getChildAt(1);
        tab2.setTypeface(Typeface.DEFAULT);
        tab2.setText(tabTitles[1]);
        TextView tab3 = (TextView) ((LinearLayout) ((LinearLayout) mTabLayout.getChildAt(0)).getChildAt(2)).getChildAt(1);
        tab3.setTypeface(Typeface.DEFAULT);
        tab3.setText(tabTitles[2]);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 5009768, new Class[]{TabLayout.Tab.class}, void.class).isSupported) {
                    return;
                }
                // The label is found by the tab's position through the same path, so the bold
                // style follows the selection while onTabUnselected restores the default.
                TextView tab1 = (TextView) ((LinearLayout) ((LinearLayout) mTabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                tab1.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 5009769, new Class[]{TabLayout.Tab.class}, void.class).isSupported) {
                    return;
                }
                TextView tab2 = (TextView) ((LinearLayout) ((LinearLayout) mTabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                tab2.setTypeface(Typeface.DEFAULT);
            }

            // Reselecting leaves the bold style already set by onTabSelected.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void onCancelClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5009779, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // The empty-string event goes to every page subscribed to the finish tag before this one
        // finishes itself.
        EventBus.getDefault().post("", "event_finish_search_page");
        finish();
    }

    private void onEditClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5009778, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Opens the search route with the current keyword and parameter2 set to true; this page is
        // not finished here.
        ARouter.getInstance().build("/search/search").withString("parameter1", keyword).withBoolean("parameter2",true).navigation();

    }

    private static void onDeleteClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        // Because the method is static, PatchProxy receives a null instance and the static flag
        // set to true.
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5009777, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Same route and flag as onEditClick, but the keyword passed is empty instead of the
        // current one.
        ARouter.getInstance().build("/search/search").withString("parameter1","").withBoolean("parameter2",true).navigation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 5009771, new Class[]{int.class, KeyEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        //监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When backFromWindowFull returns true, the back press only leaves full-screen video
            // and super is skipped, so the page stays open.
            if (GSYVideoManager.backFromWindowFull(this)) {
                return false;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009773, new Class[0], void.class).isSupported) {
            return;
        }
        super.setStatusBar();
        // The light and transparent modes are applied after the base status bar setup, so they
        // take effect over it.
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setTransparent(this);
    }

    @Subscriber(tag = "event_search_keyword")
    public void syncState(SearchItem keyWords) {
        if (PatchProxy.proxy(new Object[]{keyWords}, this, changeQuickRedirect, false, 5009775, new Class[]{SearchItem.class}, void.class).isSupported) {
            return;
        }
        // A null event is ignored and the current keyword stays in place.
        if (keyWords == null) {
            return;
        }

        keyword = keyWords.getKeyword();
        sourceType = keyWords.getEntry();
        mDeleteEditText.setText(SearchHelper.stripSpecialChars(keyWords.getKeyword()));
        // The fragments keep the keyword they were created with; only the keyword field, the
        // source type, the shown text and the trace id change here.
        searchTraceId = "";
    }
}
