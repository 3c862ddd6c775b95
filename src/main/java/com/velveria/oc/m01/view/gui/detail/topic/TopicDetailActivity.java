/*
 * Shows one topic's detail page: a header, two tabbed feeds (featured and latest) that share the
 * app bar, a share action and an entry for posting to the topic. initEventAndData reads the topic
 * id from the intent, builds the tabs and asks the presenter for the topic detail. The presenter
 * answers through showTopicDetail, which stores the topic type in detailType and builds
 * productDetail and shareUrl; the share button, the posting entry and the posting popups all read
 * this shared state later. Event-bus messages reload the detail or close the page, and the video
 * player is paused and released with the activity's lifecycle.
 */
package com.velveria.oc.m01.view.gui.detail.topic;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.config.ChjCommunityConfigBean;
import com.jalsania.base.config.ChjConfigHelper;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.TopicBean;
import com.jalsania.community.entity.responsebody.TopicDetailRes;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.jalsania.data.bean.UpLoadBean;
import com.business.usercomponent.ui.login.LoginNavigator;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.H5UrlPaths;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.velveria.oc.m01.common.view.watermarker.AccountWatermark;
import com.velveria.oc.sharing.helper.DraftManager;
import com.velveria.oc.sharing.helper.TopicClickListener;
import com.velveria.oc.sharing.helper.UserLoginChecker;
import com.velveria.oc.m01.helper.uplode.UploadManager;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.rn.UploadTaskCache;
import com.velveria.oc.m01.rn.view.rnex.RNUGCEditEx;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.gui.detail.topic.latests.TopicLatestsFragment;
import com.velveria.oc.m01.view.gui.detail.topic.recommend.TopicRecommendFragment;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.OperationPopup;
import com.velveria.oc.m01.view.widget.TitledFragmentPagerAdapter;
import com.velveria.oc.m01.view.widget.UnScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zhihu.matisse.GifSizeFilter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * Description 话题详情页
 */
@TrackerPageVariable(pageId = "p_community_9b3ebd2e2c")
@Route(path = "/community/detail/topic")
public class TopicDetailActivity extends BaseActivity<TopicDetailContract.TopicDetailPresenter> implements TopicDetailContract.TopicDetailView {

    /**
     * Every method below passes its arguments and an integer id to PatchProxy.proxy with this
     * field first; when the returned result is marked supported, the method returns at once, and
     * methods with a return value return the proxy's result instead of running their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This view and the views below are injected by ButterKnife from the ids in their annotations,
     * so they are usable only after binding has run.
     */
    @BindView(8516)
    @SuppressLint("NonConstantResourceId")
    RelativeLayout mRootView;
    @BindView(8752)
    @SuppressLint("NonConstantResourceId")
    AmToolBar mAmToolBar;
    @BindView(8818)
    @SuppressLint("NonConstantResourceId")
    TabLayout mTabLayout;
    @BindView(9685)
    @SuppressLint("NonConstantResourceId")
    UnScrollViewPager mUnScrollViewPager;
    @BindView(6672)
    @SuppressLint("NonConstantResourceId")
    AppBarLayout mAppBarLayout;
    /**
     * Receives the full TopicDetailRes in showTopicDetail and renders the topic header above the
     * tabs.
     */
    @BindView(7004)
    @SuppressLint("NonConstantResourceId")
    DetailTopicHeaderWidget mDetailTopicHeaderWidget;
    /**
     * The posting entry; its click listener is set only once the detail has loaded, so before that
     * a tap does nothing.
     */
    @BindView(8222)
    @SuppressLint("NonConstantResourceId")
    RelativeLayout mParticipationTopic;

    /**
     * Filled in initEventAndData with the two tab labels; index 0 is the featured tab and index 1
     * the latest tab, matching the order of fragments.
     */
    private String[] tabTitles;
    /**
     * Topic id taken from the intent extra "parameter1"; it is used for the detail request, the
     * share link, the tracker variables and every posting route.
     */
    private String productId;
    /**
     * Read from the intent extra "parameter2" and passed only to the two tab fragments.
     */
    private String topicId;
    /**
     * Holds exactly two fragments after initEventAndData, featured first; the pager adapter and
     * the offscreen limit both depend on this list.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Built in showTopicDetail from ApiConfig.WEB_HOST, the topic-detail prefix, productId and
     * ".html"; it stays null until the first detail response arrives.
     */
    private String shareUrl;
    /**
     * Created in initEventAndData; pickTopicVideo checks it for null and does nothing while it is
     * unset.
     */
    private M01PermissionHelper permissionHelper;
    /**
     * Replaced by a new popup each time showTopicActionPopup runs; onKeyDown reads it to close an
     * open popup on back.
     */
    private JoinTopicPopup topicPopup;
    /**
     * Share and operation data rebuilt on every detail response; onRightClick rebinds it only when
     * it is non-null.
     */
    private ProductDetailRes productDetail;
    /**
     * 1：正常话题；2：特殊话题
     */
    private int detailType = 1;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_SPECIAL = 2;

    /**
     * Supplies the presenter that handles the detail request; unless the proxy intercepts, it
     * returns a new TopicDetailPresenterImpl.
     */
    @Override
    public TopicDetailContract.TopicDetailPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008387, new Class[0], TopicDetailContract.TopicDetailPresenter.class);
        if (result.isSupported) {
            return (TopicDetailContract.TopicDetailPresenter) result.result;
        }
        return new TopicDetailPresenterImpl();
    }

    @Override
    public void showError() {

    }

    /**
     * 请求话题详情
     */
    private void requestTopicDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008395, new Class[0], void.class).isSupported) {
            return;
        }
        presenter.loadTopicDetail(productId, this);
    }

    /**
     * 展示话题详情数据信息
     */
    @Override
    public void showTopicDetail(TopicDetailRes topicDetailRes) {
        String image;
        boolean isEditorial = false;
        if (PatchProxy.proxy(new Object[]{topicDetailRes}, this, changeQuickRedirect, false, 5008390, new Class[]{TopicDetailRes.class}, void.class).isSupported) {
            return;
        }
        image = topicDetailRes.getImage();
        detailType = topicDetailRes.getType();
        // Only the normal type gets the share icon; onRightClick also returns early for the
        // special type, so special topics cannot be shared.
        if (detailType == TYPE_NORMAL) {
            mAmToolBar.setRightImage(IconFontUtils.getIconDrawable(this, R.string.icon_28_fenxiang));
        }
        // This must run before the share image is built, because productDetail takes its image
        // from topicDetailRes after this replacement.
        if (StringUtils.isBlank(image)) {
            ChjCommunityConfigBean chjCommunityConfigBean = ChjConfigHelper.getInstance().getChjCommunityConfigBean();
            if (chjCommunityConfigBean != null)
                topicDetailRes.setImage(chjCommunityConfigBean.getTopicdetaildefalutpic());
        }

        if (!StringUtils.isBlank(topicDetailRes.getName())) {
            // A non-blank name such as "Travel" becomes the title "# Travel"; a blank name leaves
            // the toolbar title unchanged.
            mAmToolBar.setTitle("# " + topicDetailRes.getName());
        }

        // A new ProductDetailRes is made on every response, so a refresh replaces the previous
        // share data instead of merging into it.
        productDetail = new ProductDetailRes();
        productDetail.setId(productId);
        productDetail.setTitle(topicDetailRes.getName());
        productDetail.setDescription(topicDetailRes.getDescription());
        productDetail.setType(15);
        productDetail.setRouter(topicDetailRes.getRouter());
        // For example, with productId "42" the link is WEB_HOST followed by the topic prefix and
        // "42.html".
        shareUrl = ApiConfig.WEB_HOST + H5UrlPaths.TOPIC_DETAIL_PREFIX + productId + ".html";
        // The share data carries a one-element image list holding the topic image, which may be
        // the configured default from above.
        List<ProductDetailRes.ImagesBean> list = new ArrayList<>();
        ProductDetailRes.ImagesBean product = new ProductDetailRes.ImagesBean();
        product.setImageUrl(topicDetailRes.getImage());
        list.add(product);
        productDetail.setImages(list);
        // The share URL is set before the product is bound, so the popup has both when it is
        // shown.
        getOperationPopup2().setShareUrl(shareUrl);
        getOperationPopup2().bindProductDetail(productDetail);
        //绑定话题详情数据
        mDetailTopicHeaderWidget.setData(topicDetailRes);

        //发布话题
        boolean finalIsEditorial = isEditorial;
        if (getOperationPopup2() != null) {
            productDetail.setEditorial(finalIsEditorial);
            getOperationPopup2().setTopicType(true);
            getOperationPopup2().bindProductDetail(productDetail);
        }
        // The listener is replaced on every response, so a tap always sees the latest
        // topicDetailRes and detailType.
        mParticipationTopic.setOnClickListener(new TopicClickListener() {
            @Override
            public void onViewClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5008382, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // Taps that come too fast after the previous one are dropped.
                if (!ClickUtils.isClickAllowed()) {
                    return;
                }
                //判断用户是否登录
                boolean loggedIn = UserManager.getInstance().getUserPreferences().isLoggedIn();
                // A logged-out user is sent to registration and nothing is tracked or posted.
                if (!loggedIn) {
                    LoginNavigator.openRegister();
                    return;
                }
                /*
                 * 发布话题入口点击
                 */
                TrackerModel trackerModel = new TrackerModel();
                // The click is tracked only after the login test, so the event counts only
                // logged-in users.
                TrackerManager.getInstance().trackModelEvent("lxzz_10000001_Header_Click_ask", trackerModel);

                // Posting stops here when UserLoginChecker.requireLogin returns false.
                if (!UserLoginChecker.requireLogin()) {
                    return;
                }
                // A special topic goes straight to the short-post screen in circle mode; a normal
                // topic opens the popup that offers article, short post or video, with circle mode
                // off.
                if (detailType == TYPE_SPECIAL) {
                    //说说
                    navigateToSendContent(topicDetailRes, true);
                } else {
                    showTopicActionPopup(topicDetailRes, false);
                }
            }
        });

        // This check runs on every response, including refreshes, so a user who logs out while on
        // a special topic is sent to login on the next reload.
        if (detailType == TYPE_SPECIAL) {
            boolean loggedIn = UserManager.getInstance().getUserPreferences().isLoggedIn();
            if (!loggedIn) {
                //未登录 跳转登录界面
                finish();
                ARouter.getInstance().build("/usernew/login/main").withString("registerActionCode", "105").navigation();
            } else {
                //添加水印
                new AccountWatermark().showWatermark(this);
            }
        }
    }

    /**
     * 跳转话题说说发布界面
     * @param topicDetailRes 话题详情数据
     */
    private void navigateToSendContent(TopicDetailRes topicDetailRes, boolean isCircle) {
        if (PatchProxy.proxy(new Object[]{topicDetailRes, new Byte(isCircle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5008397, new Class[]{TopicDetailRes.class, boolean.class}, void.class).isSupported) {
            return;
        }
        ArrayList<TopicRes> topicsData = new ArrayList<>();
        TopicRes topicRes = new TopicRes();
        topicRes.setProductId(productId);
        topicRes.setName(topicDetailRes.getName());
        if (isCircle)
            topicRes.setTopicMark(topicDetailRes.getTopicMark());
        topicsData.add(topicRes);
        if (isCircle)
            ARouter.getInstance().build("/send/sendContentActivity")
                    .withSerializable("parameter1", topicsData)
                    .withInt("topicMark", topicDetailRes.getTopicMark())
                    .withBoolean("isCircle", true)
                    .navigation(this);
        else ARouter.getInstance().build("/send/sendContentActivity")
                .withSerializable("parameter1", topicsData)
                .navigation(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_detail_topic;
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008388, new Class[0], void.class).isSupported) {
            return;
        }
        super.initEventAndData();
        tabTitles = new String[]{getResources().getString(R.string.topic_detail_tab_layout_title_one),
                getResources().getString(R.string.topic_detail_tab_layout_title_two)};
        productId = getIntent().getStringExtra("parameter1");
        topicId = getIntent().getStringExtra("parameter2");
        //精选
        TopicRecommendFragment detailRecommendFragment = TopicRecommendFragment.newInstance(productId, topicId);
        detailRecommendFragment.setAppBarLayout(mAppBarLayout);
        //最新
        TopicLatestsFragment detailLatestsFragment = TopicLatestsFragment.newInstance(productId, topicId);
        detailLatestsFragment.setAppBarLayout(mAppBarLayout);
        fragments.add(detailRecommendFragment);
        fragments.add(detailLatestsFragment);
        //tab滑动
        TitledFragmentPagerAdapter titledFragmentPagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mUnScrollViewPager.setScrollable(true);
        mUnScrollViewPager.setAdapter(titledFragmentPagerAdapter);
        // setupWithViewPager creates the tabs from the adapter, so the tab views read below exist
        // only after this call.
        mTabLayout.setupWithViewPager(mUnScrollViewPager);
        // With two fragments the limit is 2, so both feeds stay created while the user switches
        // tabs.
        mUnScrollViewPager.setOffscreenPageLimit(fragments.size());

        mUnScrollViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Reaches the tab's TextView by position: child 0 of the TabLayout is the tab strip, each
        // tab is a LinearLayout, and its child 1 is the text. These casts depend on that view
        // structure and throw if it differs.
        TextView firstTabText = (TextView) ((LinearLayout) (((LinearLayout) mTabLayout.getChildAt(0)).getChildAt(0))).getChildAt(1);
        // The first tab starts bold because the pager opens on page 0; the selection listener
        // below keeps later tab changes in step with this.
        firstTabText.setTypeface(Typeface.DEFAULT_BOLD);
        firstTabText.setText(tabTitles[0]);

        TextView secondTabText = (TextView) ((LinearLayout) (((LinearLayout) mTabLayout.getChildAt(0)).getChildAt(1))).getChildAt(1);
        secondTabText.setTypeface(Typeface.DEFAULT);
        secondTabText.setText(tabTitles[1]);
        // Bolds the text of the selected tab and resets the one being left, using the same
        // child-index path as above; reselecting a tab changes nothing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 5008378, new Class[]{TabLayout.Tab.class}, void.class).isSupported) {
                    return;
                }
                //获取每个tab
                TextView textView = (TextView) ((LinearLayout) (((LinearLayout) mTabLayout.getChildAt(0)).getChildAt(tab.getPosition()))).getChildAt(1);
                //tab选中时字体加粗
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 5008379, new Class[]{TabLayout.Tab.class}, void.class).isSupported) {
                    return;
                }
                //获取每个tab
                TextView textView = (TextView) ((LinearLayout) (((LinearLayout) mTabLayout.getChildAt(0)).getChildAt(tab.getPosition()))).getChildAt(1);
                //tab未选中时，取消加粗
                textView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Must be created here, before any posting flow can call pickTopicVideo.
        permissionHelper = new M01PermissionHelper(this);
        //标题栏返回及右侧分享操作监听
        mAmToolBar.setNavOnClickListener(new com.prilania.android.view.AmToolBar.NavClickListener() {
            @Override
            public void onBackClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008380, new Class[0], void.class).isSupported) {
                    return;
                }
                finish();
            }

            // Ignored for special topics. Otherwise, when productDetail has been built, it rebinds
            // the share URL and the product with editorial turned off, then shows the
            // share-and-operation popup; deleting from that popup finishes this activity.
            @Override
            public void onRightClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008381, new Class[0], void.class).isSupported) {
                    return;
                }
                if (detailType == TYPE_SPECIAL) {
                    return;
                }
                if (productDetail != null) {
                    if (getOperationPopup2() != null) {
                        getOperationPopup2().setShareUrl(shareUrl);
                        productDetail.setEditorial(false);
                        getOperationPopup2().bindProductDetail(productDetail);
                    }
                }
                // This line and those below run even when productDetail is still null, that is,
                // when the user taps share before the detail has arrived.
                getOperationPopup2().setOperation(OperationPopup.Operation.SHAREANDOPERATION);
                getOperationPopup2().setFinishOnDelete(true);
                getOperationPopup2().show4();
            }

            @Override
            public void onRightImage2Click() {
            }
        });
        //请求话题详情接口
        requestTopicDetail();
        //埋点参数
        Map<String, Object> variables = new HashMap<>();
        variables.put("product_id", productId);
        TrackerManager.getInstance().setActivityVariables(this, variables);
    }

    /**
     * 发布话题二次菜单点击事件
     * @param topicDetailRes 话题详情数据
     * @param isCircle 是否是一站式
     */
    private void showTopicActionPopup(TopicDetailRes topicDetailRes, boolean isCircle) {
        if (PatchProxy.proxy(new Object[]{topicDetailRes, new Byte(isCircle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5008396, new Class[]{TopicDetailRes.class, boolean.class}, void.class).isSupported) {
            return;
        }
        topicPopup = new JoinTopicPopup(this);
        topicPopup.setOnItemClickListener(new JoinTopicPopup.OnTopicSelectListener() {
            @Override
            public void onArticleSelected(TopicRes t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 5008385, new Class[]{TopicRes.class}, void.class).isSupported) {
                    return;
                }
                if (!ClickUtils.isClickAllowed()) {
                    return;
                }
                // The popup is dismissed before the login checks, so it also closes when the user
                // is sent to registration.
                topicPopup.dismiss();
                //判断用户是否登录
                boolean loggedIn = UserManager.getInstance().getUserPreferences().isLoggedIn();
                if (!loggedIn) {
                    LoginNavigator.openRegister();
                    return;
                }
                if (!UserLoginChecker.requireLogin()) {
                    return;
                }
                // The topic mark is always passed, but navigateToGraphicalEditing uses it only
                // when isCircle is true.
                navigateToGraphicalEditing(productId, topicDetailRes.getName(), isCircle, topicDetailRes.getTopicMark());
            }

            @Override
            public void onDynamicSelected(TopicRes t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 5008383, new Class[]{TopicRes.class}, void.class).isSupported) {
                    return;
                }
                if (!ClickUtils.isClickAllowed()) {
                    return;
                }
                topicPopup.dismiss();
                navigateToSendContent(topicDetailRes, isCircle);
            }

            @Override
            public void onVideoSelected(TopicRes t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 5008384, new Class[]{TopicRes.class}, void.class).isSupported) {
                    return;
                }
                if (!ClickUtils.isClickAllowed()) {
                    return;
                }
                topicPopup.dismiss();
                // A stored normal draft of type 6 sends the user to the short-post screen with
                // "fromVideo" set to false instead of the picker; a missing draft or any other
                // type goes to the picker.
                if (DraftManager.getInstance().getNormalDraft() != null && DraftManager.getInstance().getNormalDraft().getType() == 6) {
                    if (!UserLoginChecker.requireLogin()) {
                        return;
                    }
                    ArrayList<TopicRes> topicsData = new ArrayList<>();
                    TopicRes topicRes = new TopicRes();
                    topicRes.setProductId(productId);
                    topicRes.setName(topicDetailRes.getName());
                    if (isCircle)
                        topicRes.setTopicMark(topicDetailRes.getTopicMark());
                    topicsData.add(topicRes);
                    // Same extras as navigateToSendContent, plus the "fromVideo" flag; the topic
                    // list holds the single current topic.
                    if (isCircle)
                        ARouter.getInstance().build("/send/sendContentActivity")
                                .withBoolean("fromVideo", false)
                                .withSerializable("parameter1", topicsData).withInt("topicMark", topicDetailRes.getTopicMark())
                                .withBoolean("isCircle", true)
                                .navigation(TopicDetailActivity.this);
                    else ARouter.getInstance().build("/send/sendContentActivity")
                            .withBoolean("fromVideo", false)
                            .withSerializable("parameter1", topicsData)
                            .navigation(TopicDetailActivity.this);
                } else {
                    if (!UserLoginChecker.requireLogin()) {
                        return;
                    }
                    pickTopicVideo(productId, topicDetailRes.getName(), isCircle);
                }
            }
        });
        topicPopup.show();
    }

    /**
     * 跳转至文章发布操作
     * @param productId 相关id
     * @param isCircle 是否是一站式
     */
    private void navigateToGraphicalEditing(String productId, String topicName, boolean isCircle, int topicMark) {
        if (PatchProxy.proxy(new Object[]{productId, topicName, new Byte(isCircle ? (byte) 1 : (byte) 0), new Integer(topicMark)}, this, changeQuickRedirect, false, 5008398, new Class[]{String.class, String.class, boolean.class, int.class}, void.class).isSupported) {
            return;
        }

        UpLoadBean currentBean = UploadManager.getInstance().getCurrentBean();
        // currentBean may be null, meaning no upload is in progress, and then the editor opens
        // normally.
        if (currentBean != null && currentBean.getUploadType() == 4 && currentBean.getUploadIndex() != 3) {
            ToastUtils.showShort(getString(R.string.saving_draft_try_later));
            return;
        }

        // The editor gets a TopicBean list, unlike the short-post screen, which gets TopicRes;
        // each list holds only the current topic.
        ArrayList<TopicBean> topicsData = new ArrayList<>();
        TopicBean topicRes = new TopicBean();
        topicRes.setName(topicName);
        if (isCircle)
            topicRes.setTopicMark(topicMark);
        topicRes.setProductId(productId);
        topicsData.add(topicRes);
        //存在暂存的图文详情时一并带入编辑页
        ProductDetailRes pageProductDetail = UploadTaskCache.getInstance().getProductDetail();
        if (isCircle) {
            // A cached product whose graphic-details list is null or empty is treated as absent,
            // and the editor opens empty with only the topic list.
            if (pageProductDetail != null && !CollectionUtils.isListEmpty(pageProductDetail.getGraphicDetails())) {
                ARouter.getInstance().build("/community/graphical_editing")
                        .withString("parameter1", pageProductDetail.getTitle())
                        .withString("parameter2", pageProductDetail.getSurfacePlot())
                        .withString("parameter3", pageProductDetail.getId())
                        .withString("address", pageProductDetail.getAddress())
                        .withString("location", pageProductDetail.getLocation())
                        .withString("latitude", pageProductDetail.getWgs84Latitude())
                        .withString("longitude", pageProductDetail.getWgs84Longitude())
                        .withSerializable("parameter5", topicsData)
                        .withParcelableArrayList("parameter4", pageProductDetail.getGraphicDetails())
                        .withInt("topicMark", topicMark)
                        .withBoolean("isCircle", true)
                        .withString("_React_Component_", "ContentReleaseViewForAndroid")
                        .withString("_React_ToolBar_", Boolean.TRUE.toString())
                        .withString("_React_StatusBar_", Boolean.FALSE.toString())
                        .withString("_React_Extension_", RNUGCEditEx.class.getName())
                        .navigation();
            } else {
                ARouter.getInstance().build("/community/graphical_editing")
                        .withSerializable("parameter5", topicsData)
                        .withInt("topicMark", topicMark)
                        .withBoolean("isCircle", true)
                        .withString("_React_Component_", "ContentReleaseViewForAndroid")
                        .withString("_React_ToolBar_", Boolean.TRUE.toString())
                        .withString("_React_StatusBar_", Boolean.FALSE.toString())
                        .withString("_React_Extension_", RNUGCEditEx.class.getName())
                        .navigation();
            }
        } else {
            if (pageProductDetail != null && !CollectionUtils.isListEmpty(pageProductDetail.getGraphicDetails())) {
                ARouter.getInstance().build("/community/graphical_editing")
                        .withString("parameter1", pageProductDetail.getTitle())
                        .withString("parameter2", pageProductDetail.getSurfacePlot())
                        .withString("parameter3", pageProductDetail.getId())
                        .withString("address", pageProductDetail.getAddress())
                        .withString("location", pageProductDetail.getLocation())
                        .withString("latitude", pageProductDetail.getWgs84Latitude())
                        .withString("longitude", pageProductDetail.getWgs84Longitude())
                        .withSerializable("parameter5", topicsData)
                        .withParcelableArrayList("parameter4", pageProductDetail.getGraphicDetails())
                        .withString("_React_Component_", "ContentReleaseViewForAndroid")
                        .withString("_React_ToolBar_", Boolean.TRUE.toString())
                        .withString("_React_StatusBar_", Boolean.FALSE.toString())
                        .withString("_React_Extension_", RNUGCEditEx.class.getName())
                        .navigation();
            } else {
                ARouter.getInstance().build("/community/graphical_editing")
                        .withSerializable("parameter5", topicsData)
                        .withString("_React_Component_", "ContentReleaseViewForAndroid")
                        .withString("_React_ToolBar_", Boolean.TRUE.toString())
                        .withString("_React_StatusBar_", Boolean.FALSE.toString())
                        .withString("_React_Extension_", RNUGCEditEx.class.getName())
                        .navigation();
            }
        }
    }

    /**
     * 进入相册选择视频
     * @param productId 话题id
     * @param topicName 话题名称
     * @param isCircle 是否是一站式
     */
    public void pickTopicVideo(String productId, String topicName, boolean isCircle) {
        if (PatchProxy.proxy(new Object[]{productId, topicName, new Byte(isCircle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5008399, new Class[]{String.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        if (permissionHelper != null) {
            permissionHelper.checkPhoto(new M01PermissionHelper.PermissionCallbacks() {
                @Override
                public void onPermissionsGranted() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008386, new Class[0], void.class).isSupported) {
                        return;
                    }
                    Matisse.from(TopicDetailActivity.this)
                            .choose(MimeType.ofVideo())
                            .showSingleMediaType(true)
                            .countable(true)
                            .capture(true)
                            .captureStrategy(new CaptureStrategy(true, "com.velveria.oc.m01.fileprovider", "test"))
                            .maxSelectable(1)
                            .addFilter(new GifSizeFilter(100, 100, 1778384896))
                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideEngine())
                            .originalEnable(true)
                            .setTag("onlyVideo")
                            .setTopicId(productId)
                            .setTopicName(topicName)
                            .isCircle(isCircle)
                            .maxOriginalSize(10)
                            .autoHideToolbarOnSingleTap(true)
                            .forResult(8080);
                }

                @Override
                public void onPermissionDenied() {
                }
            });
        }
    }

    /**
     * 加入话题成功
     */
    @Subscriber(tag = "PUBLISH_JUMP_ATTENTION")
    public void joinTopicSuccess(boolean hasTwoChoice) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasTwoChoice ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5008400, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        finish();
    }

    /**
     * 提示信息并关闭页面
     */
    @Override
    public void showMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 5008394, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        ToastUtils.showShort(message);
        finish();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008392, new Class[0], void.class).isSupported) {
            return;
        }
        // All player instances are released after the base destroy, so video playing from either
        // feed stops when the page goes away.
        super.onDestroy();
        //释放所有
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 5008391, new Class[]{int.class, KeyEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //关闭选择框
            if (topicPopup != null && topicPopup.isPopupShowing()) {
                topicPopup.dismiss();
                return true;
            }
            //监听返回键，处理退出全屏
            if (GSYVideoManager.backFromWindowFull(this)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008393, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPause();
        // Pauses the shared player so video from the feeds stops when the page leaves the
        // foreground.
        GSYVideoManager.onPause();
    }

    /**
     * 刷新话题
     */
    @Subscriber(tag = "TOPIC_REFRESH_DATA")
    public void refreshData(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 5008401, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        //请求话题详情接口
        requestTopicDetail();
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008389, new Class[0], void.class).isSupported) {
            return;
        }
        // The light and transparent status bar settings are applied after the base call, so they
        // override whatever the base activity set.
        super.setStatusBar();
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setTransparent(this);
    }

    /**
     * 同步话题详情
     */
    @Subscriber(tag = "DETAIL_DESTROY")
    public void syncData(String event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5008402, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        requestTopicDetail();
    }
}
