/*
 * Screen that loads one record by the id in the launch intent's "parameter1" extra and shows its
 * cover image, a prefixed title and a description above a list of feature items. initEventAndData
 * starts the load through the presenter. The presenter's showSurfaceInfo callback fills the header
 * and list, showRichText hands the product to the operation popup, and the other view callbacks do
 * nothing here. Scrolling the list fades in a title bar and swaps it with the floating back and
 * more buttons. A delete-product event from the event bus refreshes the matching list row. Most
 * non-empty methods first let PatchProxy take over the call and return early when it reports
 * isSupported.
 */
package com.velveria.oc.m01.view.gui.detail.special;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.CompatUtils;
import com.jalsania.base.utils.NetworkUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.data.bean.EventSyncStateBean;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.bean.RichTextBean;
import com.velveria.oc.m01.model.bean.UpdateSendBean;
import com.velveria.oc.m01.view.base.BaseNormalRecyclerViewActivity;
import com.velveria.oc.m01.view.gui.detail.DetailViewUtils;
import com.velveria.oc.m01.view.gui.detail.imagetext.ImageTextContract;
import com.velveria.oc.m01.view.gui.detail.imagetext.ImageTextPresenter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.MyScrollView;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.preview.img.ImgVideoModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import image.ImageOptions;
import logging3.AppLogger;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 专题列表页
 */
@TrackerPageVariable(pageId = "Page_Album_Detail")
@Route(path = "/community/detail/special")
public class SpecialActivity extends BaseNormalRecyclerViewActivity<ImageTextPresenter> implements ImageTextContract.View2 {
    /**
     * Static hook read by every PatchProxy.proxy call in this class. When a call reports
     * isSupported, the method returns that result, or simply exits, without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.rl_stop_slide)
    RelativeLayout rl_stop_slide;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.loadingView)
    LoadingView loadingView;

    //顶部图片  和标题 说明文字
    @BindView(R.id.pzv)
    MyScrollView myScrollView;
    /**
     * These header views are not bound by annotation. They are looked up in initEventAndData, so
     * they stay null until that runs, and showSurfaceInfo and setTitleBarAlpha read them.
     */
    UniversalView topImage;
    TextView topicText;
    TextView descriptionText;
    @BindView(R.id.iv_more1)
    ImageView iv_more1;
    @BindView(R.id.iv_back1)
    ImageView iv_back1;
    /**
     * The single row delegate, created and kept by createAdapter.
     */
    SpecialAdapterDelegate adapterDelegate;
    /**
     * Reused for every cover load: showSurfaceInfo rewrites its placeholder and path before each
     * preload.
     */
    ImageOptions topImageOptions = new ImageOptions(1);
    ImageView moreButton;
    ImageView backButton;
    /**
     * Read from the launch intent and reused by the retry button, so a retry asks for the same
     * record.
     */
    private String specialId;
    /**
     * The last product delivered to showRichText; null until that callback runs.
     */
    ProductDetailRes product;
    @BindView(R.id.rl_back_white)
    public RelativeLayout rl_back_white;
    @BindView(R.id.rl_back_black)
    public RelativeLayout rl_back_black;
    /**
     * Running sum of the vertical scroll deltas from onScrolled. Scrolling up subtracts, and the
     * sum is not reset when content reloads.
     */
    int scrollY = 0;
    /**
     * Scroll distance in pixels over which the title bar goes from hidden to fully opaque.
     */
    int scrollRange = 255;

    @Override
    public ImageTextPresenter createPresenter() {
        // Returns the patched result if PatchProxy handles the call; otherwise returns a fresh
        // ImageTextPresenter.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008344,
                new Class[0], ImageTextPresenter.class);
        if (result.isSupported) {
            return (ImageTextPresenter) result.result;
        }
        return new ImageTextPresenter();
    }

    /**
     * This and the other empty View2 callbacks are no-ops on this screen. Only showSurfaceInfo,
     * showRichText and showLoadError act on what the presenter delivers.
     */
    @Override
    public void showArticleInfo(List<String> images, String title, String headPic, String nickName, String time, boolean isFocus,
                                boolean isBigV, boolean isEmployees, ProductDetailRes data, boolean isOneV) {
    }

    @Override
    public void setFollowVisible(boolean isPermission) {

    }

    @Override
    public void showImages(List<ProductDetailRes.ImagesBean> images) {

    }

    @Override
    public void updateAttention(boolean isAttention) {
    }

    @Override
    public void showTitleInfo(String body, String watchCount, String favorCount, String reviewCount) {
    }

    @Override
    public void showSurfaceInfo(String surfacePlot, String title, String description, List<ProductDetailRes.FeatureContent> featureContents) {
        if (PatchProxy.proxy(new Object[]{surfacePlot, title, description, featureContents}, this, changeQuickRedirect,
                false, 5008352, new Class[]{String.class, String.class, String.class, List.class}, void.class).isSupported) {
            return;
        }
        // Placeholder and path are both written into the shared options before preloadImage reads
        // them.
        topImageOptions.setRequestCode(R.drawable.ic_default_pic_text);
        topImageOptions.setLocalPath(surfacePlot);
        topImage.preloadImage(topImageOptions);
        // The header text is the localized prefix followed by the title, so prefix P and title T
        // give PT. The toolbar title tv_title gets only the bare title.
        String preTitle = getString(R.string.topic_to);
        preTitle = preTitle + title;
        tv_title.setText(title);
        SpannableStringBuilder tempSB = new SpannableStringBuilder(preTitle);
        // Greys characters 0 to 3 of the combined text, which are the first three prefix
        // characters when the prefix has at least three. setSpan throws IndexOutOfBoundsException
        // if the combined text has fewer than three characters.
        tempSB.setSpan(new ForegroundColorSpan(CompatUtils.getColor2(this, R.color.f31PercentGrey)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        topicText.setText(tempSB);
        // A blank description hides the text with INVISIBLE, which keeps its layout space, rather
        // than with GONE.
        if (StringUtils.isBlank(description)) {
            ViewUtils.setViewVisibility(descriptionText, View.INVISIBLE);
        } else {
            ViewUtils.setViewVisibility(descriptionText, View.VISIBLE);
            descriptionText.setText(description);
        }
        // An empty or null feature list leaves the adapter's earlier rows in place; a non-empty
        // list replaces them all.
        if (!CollectionUtils.isListEmpty(featureContents)) {
            adapter.clearAll();
            adapter.addDataItems(featureContents);
        }
        // The content state is shown even when no feature items arrived, ending the loading state
        // begun in initEventAndData.
        loadingView.showContent();

    }

    /**
     * Keeps the product so the operation popup can build its menu from it; bindProductDetail
     * refreshes the popup's buttons itself.
     */
    @Override
    public void showRichText(ProductDetailRes res, List<RichTextBean> html, List<ImgVideoModel> imgVideoModels, boolean isHaveEndVideo) {
        if (PatchProxy.proxy(new Object[]{res, html, imgVideoModels, new Byte(isHaveEndVideo ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 5008349,
                new Class[]{ProductDetailRes.class, List.class, List.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // The popup may not exist yet. Binding is then skipped, but the product is still kept.
        if (getOperationPopup2() != null) {
            getOperationPopup2().bindProductDetail(res);
        }
        product = res;
    }

    @Override
    public void showUpdateSend(UpdateSendBean updateSendBean) {

    }

    @Override
    public void showStatus(int status, String auditDescription) {

    }


    @Override
    public int getLayout() {
        return R.layout.activity_special_list;
    }


    @Override
    public HeaderFooterAdapter createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008345,
                new Class[0], HeaderFooterAdapter.class);
        if (result.isSupported) {
            return (HeaderFooterAdapter) result.result;
        }
        HeaderFooterAdapter rightImgAdapter = new HeaderFooterAdapter();
        adapterDelegate = new SpecialAdapterDelegate(this);
        rightImgAdapter.addDelegate(adapterDelegate);
        return rightImgAdapter;
    }


    //慢慢颜色渐变
    private void setTitleBarAlpha(View title_view, int alpha) {
        if (PatchProxy.proxy(new Object[]{title_view, new Integer(alpha)}, this, changeQuickRedirect, false, 5008348,
                new Class[]{View.class, int.class}, void.class).isSupported) {
            return;
        }
        // Any positive alpha shows the bar and hides the floating back and more buttons; zero or
        // negative does the opposite. Only one set of controls is visible at a time.
        if (alpha <= 0) {
            ViewUtils.setViewVisibility(title_view, View.GONE);
            ViewUtils.setViewVisibility(backButton, View.VISIBLE);
            ViewUtils.setViewVisibility(moreButton, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(moreButton, View.GONE);
            ViewUtils.setViewVisibility(backButton, View.GONE);
            ViewUtils.setViewVisibility(title_view, View.VISIBLE);
        }
        // Values above 255 are clamped because Drawable alpha runs from 0 to 255, so 510 becomes
        // 255. mutate() gives the bar its own drawable state, so other views sharing the same
        // background keep their alpha.
        if (alpha >= 255) {
            title_view.getBackground().mutate().setAlpha(255);
        } else {
            title_view.getBackground().mutate().setAlpha(alpha);
        }
    }

    /**
     * Opens the operation popup through show4. getOperationPopup2 must return non-null by the time
     * a more button is tapped, since this path does not check it.
     */
    private void reloadContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008351, new Class[0], void.class).isSupported) {
            return;
        }
        getOperationPopup2().show4();
    }

    /**
     * Wires the top-bar more icon and the floating more button to the same popup, and the black
     * back area to closing the screen.
     */
    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008350, new Class[0], void.class).isSupported) {
            return;
        }
        iv_more1.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // Click tracking runs before the patch check, so the click is recorded even when a
                // patch replaces the handler.
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5008341,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                reloadContent();
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5008342,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                reloadContent();
            }
        });

        rl_back_black.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5008343,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                finish();
            }
        });
    }

    /**
     * Relies on the annotated views already being bound, because it uses loadingView,
     * rl_stop_slide and myScrollView before looking up the unannotated header views.
     */
    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008347, new Class[0], void.class).isSupported) {
            return;
        }
        // Base setup runs first. The loading indicator then stays up until showSurfaceInfo or an
        // error state replaces it.
        super.initEventAndData();
        loadingView.showLoading();
        // getStringExtra returns null when the extra is missing, and that null is passed on to the
        // presenter as the id.
        specialId = getIntent().getStringExtra("parameter1");
        TrackerManager.getInstance().bindActivity(this, "page_id_pvar", "Page_Album_Detail");
        // When offline, no request is made: the title bar is hidden and the error state is shown
        // instead.
        if (NetworkUtils.isConnected(this)) {
            presenter.loadArticle(specialId, this);
        } else {
            ViewUtils.setViewVisibility(rl_stop_slide, View.GONE);
            loadingView.showError(0);
        }

        topImage = findViewById(R.id.iv_detail_top_img);
        topicText = findViewById(R.id.ll_article_widget);
        descriptionText = findViewById(R.id.tv_des);

        backButton = findViewById(R.id.iv_back);
        moreButton = findViewById(R.id.iv_more);

        myScrollView.setHeaderView(topImage);
        myScrollView.setTitle(rl_stop_slide);
        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5008337,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                finish();
            }
        });
        // setOnScrollListener sets a single listener, replacing any earlier one rather than adding
        // to it.
        getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect,
                        false, 5008338, new Class[]{RecyclerView.class, int.class}, void.class).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this,
                        changeQuickRedirect, false, 5008339,
                        new Class[]{RecyclerView.class, int.class, int.class}, void.class).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // Alpha comes from the total scroll: progress = scrollY / 255 and alpha = progress
                // * 255, so alpha roughly equals scrollY. For example, scrolling down 510 px gives
                // progress 2.0 and alpha 510, which is later clamped to 255. Scrolling back up to
                // 0 hides the bar again.
                scrollY += dy;
                float progress = scrollY * 1.0f / scrollRange;
                int alphaInt = (int) (progress * 255);
                setTitleBarAlpha(rl_stop_slide, alphaInt);
            }
        });
        loadingView.setOnRetryClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5008340,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // Retry reissues the load for the same id, without the connectivity check done at
                // start.
                presenter.loadArticle(specialId, SpecialActivity.this);
            }
        });
        initListener();
    }


    @Override
    public void showVideoPixel(String videoPixel) {

    }

    /**
     * A load failure shows the error state with code 2, which differs from the 0 used when offline
     * at start.
     */
    @Override
    public void showLoadError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008353, new Class[0], void.class).isSupported) {
            return;
        }
        loadingView.showError(2);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect,
                false, 5008346, new Class[]{int.class, KeyEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Back first closes the more popup when dismissMorePopup reports that it did. Returning
        // true consumes the key, so the screen stays open; otherwise the default key handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (DetailViewUtils.dismissMorePopup(getOperationPopup2())) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008355, new Class[0], void.class).isSupported) {
            return;
        }
        // Base teardown runs first, and the scroll view is then released if the field is still
        // set.
        super.onDestroy();
        if (myScrollView != null) {
            myScrollView.release();
        }
    }

    /**
     * Event-bus handler for "event_sync_state". Only DelProduct is acted on; every other event
     * type falls through to break.
     */
    @Subscriber(tag = "event_sync_state")
    public void syncState(EventSyncStateBean eventAttentionBean) {
        if (PatchProxy.proxy(new Object[]{eventAttentionBean}, this, changeQuickRedirect, false, 5008354,
                new Class[]{EventSyncStateBean.class}, void.class).isSupported) {
            return;
        }
        switch (eventAttentionBean.getEventType()) {
            case DelProduct:

                try {
                    // The deleted product id arrives as a string and is parsed to int, so "123"
                    // becomes 123. A non-numeric or null id, or a missing delete bean, throws and
                    // is caught below, and the list is left unchanged.
                    String productIds = eventAttentionBean.getDelProductBean().getProductId();
                    int productId = Integer.parseInt(productIds);
                    RecommendHelper.refreshSpecialItem(adapter, productId, mLoadingView);
                } catch (Exception e) {
                    String errorMessage = e.getMessage();
                    AppLogger.debugForClass(SpecialActivity.class, "错误了" + errorMessage);
                }
                break;
            default:
                break;
        }
    }
}
