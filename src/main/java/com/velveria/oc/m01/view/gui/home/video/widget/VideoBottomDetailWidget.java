/*
 * Shows the text block under a video: a description that can be collapsed or expanded, a topic
 * row, a location row and a group row. The constructors inflate the layout and bind the child
 * views. setDetailInfo then fills those views from a ProductDetailRes, measures the description
 * with a StaticLayout to decide whether the expand and close toggles are needed, and installs the
 * click handlers. The last detail is kept in a field so the location and group handlers read it
 * when tapped. Each method declared directly in the widget first returns early if PatchProxy.proxy
 * reports isSupported.
 */
package com.velveria.oc.m01.view.gui.home.video.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.GroupInfoRes;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.sharing.helper.TopicClickListener;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTrackHelper;
import com.velveria.oc.m01.view.gui.home.video.helper.ProductNavigator;
import com.velveria.oc.m01.view.widget.ExpandableLayout;
import com.velveria.oc.m01.view.widget.commuity.RecommendTopicWidget;
import com.velveria.oc.m01.view.widget.emoji.EmojiSpanHelper;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.Nullable;

public class VideoBottomDetailWidget extends LinearLayout {
    /**
     * Passed as the redirect argument to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Line count at or below which a description with no topics, location or group is shown fully
     * and its toggles are hidden.
     */
    private static final int SPARE_INT_TWO = 2;
    private static final int SPARE_INT_THREE = 3;
    /**
     * Max lines for mTvContent unless the detail has both topics and a location; in that case
     * MAX_LINES_WITH_EXTRAS takes one line away.
     */
    private static final int MAX_LINES_DEFAULT = 10;
    private static final int MAX_LINES_WITH_EXTRAS = 9;

    @BindView(R.id.ll_info_location) LinearLayout mLlInfoLocation;
    @BindView(R.id.ll_topic_circle) LinearLayout mLlTopicCircle;
    @BindView(R.id.topic_widget) RecommendTopicWidget mTopicWidget;
    @BindView(R.id.re_close) RelativeLayout mReClose;
    @BindView(R.id.tv_close_content) TextView mTvCloseContent;
    @BindView(R.id.expand_bottom) ExpandableLayout mExpandDetail;
    @BindView(R.id.tv_expand) TextView mTvExpand;
    @BindView(R.id.tv_close) TextView mTvClose;
    @BindView(R.id.tv_content) TextView mTvContent;
    @BindView(R.id.tv_circle) TextView mTvCircle;
    @BindView(R.id.tv_location) TextView mTvLocation;

    /**
     * Last value given to setDetailInfo, possibly null; the location and group click handlers read
     * it when tapped instead of capturing it.
     */
    private ProductDetailRes productDetail;
    /**
     * Stored by initView; used to build the layout manager and to open the location screen.
     */
    private Context context;

    /**
     * 判断是否大于2行
     */
    private StaticLayout descriptionLayout;

    /**
     * Each constructor hands off to initView, so the layout and bindings exist however the view is
     * created.
     */
    public VideoBottomDetailWidget(Context context) {
        super(context);
        initView(context);
    }

    public VideoBottomDetailWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoBottomDetailWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public VideoBottomDetailWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Sets a horizontal LinearLayoutManager and turns off nested scrolling so the list does not
     * join the parent's nested scroll.
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 5009211, new Class[]{RecyclerView.class}, Void.TYPE).isSupported) return;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
    }


    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5009210, new Class[]{Context.class}, Void.TYPE).isSupported) return;
        this.context = context;
        // Inflates with attachToRoot true, so the layout's children become children of this
        // widget.
        LayoutInflater.from(context).inflate(R.layout.widget_video_bottom_detail, this, true);
        // Must follow the inflate: binding looks up each @BindView id among the inflated children,
        // and the required lookups in the binding class fail if they are absent.
        ButterKnife.bind(this);
    }

    /**
     * Collapsed state: the expandable part folds and mReClose is shown; each non-null
     * setDetailInfo call starts from this state.
     */
    private void collapseDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009213, new Class[0], Void.TYPE).isSupported) return;
        mExpandDetail.collapse();
        ViewUtils.setViewVisibility(mReClose, View.VISIBLE);
    }

    /**
     * Reverse of collapseDetail; mReClose is hidden while the detail is expanded.
     */
    private void expandDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009214, new Class[0], Void.TYPE).isSupported) return;
        mExpandDetail.expand();
        ViewUtils.setViewVisibility(mReClose, View.GONE);
    }

    /**
     * Copies the stored detail's location, address, WGS84 coordinates and POI id into a new
     * RecommedBean and opens it with RecommendHelper after two tracking calls; does nothing if no
     * detail is stored.
     */
    private void navigateToLocation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009216, new Class[0], Void.TYPE).isSupported) return;
        if (productDetail == null) {
            return;
        }
        RecommendTrackHelper.trackLocationClick(productDetail, "");
        RecommendTrackHelper.trackLocation(productDetail.getLocation() + "");

        RecommedBean recomedBean = new RecommedBean();
        recomedBean.setLocation(productDetail.getLocation());
        recomedBean.setAddress(productDetail.getAddress());
        recomedBean.setWgs84Latitude(productDetail.getWgs84Latitude());
        recomedBean.setWgs84Longitude(productDetail.getWgs84Longitude());
        recomedBean.setPoiId(productDetail.getPoiId());
        RecommendHelper.openLocation(recomedBean, context);
    }

    /**
     * Used when there is nothing to toggle: hides mReClose and both toggles and leaves the detail
     * expanded, so the text stays fully visible with no way to collapse it.
     */
    private void hideDetailViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009215, new Class[0], Void.TYPE).isSupported) return;
        ViewUtils.setViewVisibility(mReClose, View.GONE);
        ViewUtils.setViewVisibility(mTvExpand, View.GONE);
        ViewUtils.setViewVisibility(mTvClose, View.GONE);
        mExpandDetail.expand();
    }

    public void setDetailInfo(ProductDetailRes productDetail) {
        if (PatchProxy.proxy(new Object[]{productDetail}, this, changeQuickRedirect, false, 5009212, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) return;
        // Stored before the null check, so a null call clears the detail the click handlers see,
        // while the views keep their last content.
        this.productDetail = productDetail;
        if (productDetail == null) {
            return;
        }
        boolean isHideExpThree = true;
        boolean isHideExpBtn = true;
        // Prefers the handled description and falls back to the raw description when the handled
        // one is null or empty.
        String contentString = TextUtils.isEmpty(productDetail.getDescriptionHandled())
                ? productDetail.getDescription()
                : productDetail.getDescriptionHandled();
        if (TextUtils.isEmpty(contentString)) {
            ViewUtils.setViewVisibility(mTvContent, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mTvContent, View.VISIBLE);
            // The text loses a line only when both topics and a location exist; a group alone does
            // not count here, unlike the check further down.
            if (!CollectionUtils.isListEmpty(productDetail.getTopics()) &&
                    !TextUtils.isEmpty(productDetail.getLocation())) {
                mTvContent.setMaxLines(MAX_LINES_WITH_EXTRAS);
            } else {
                mTvContent.setMaxLines(MAX_LINES_DEFAULT);
            }
            // Both text views get the same span text and a link-aware movement method, so links
            // are tappable in either state.
            SpannableStringBuilder builder = EmojiSpanHelper.createLinkContent(getContext(), contentString, productDetail.getUrlRule());
            mTvContent.setMovementMethod(ExpandableTextView.ClickableLinkMovement.getInstance());
            mTvCloseContent.setMovementMethod(ExpandableTextView.ClickableLinkMovement.getInstance());
            mTvContent.setText(builder);
            mTvCloseContent.setText(builder);
            //判断是否大于2行
            descriptionLayout = new StaticLayout(builder, mTvCloseContent.getPaint(), DeviceUtils2.getScreenWidth(getContext()) - DeviceUtils2.dpToPx(30.0F),
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        }
        // The StaticLayout above is measured with mTvCloseContent's paint at a width of screen
        // width minus DeviceUtils2.dpToPx(30.0F), so its line count follows that view's text size;
        // the widget is then reset to collapsed before the checks below.
        collapseDetail();
        //当没有位置，发表至 默认隐藏标题向下展开
        if (!CollectionUtils.isListEmpty(productDetail.getTopics()) || !TextUtils.isEmpty(productDetail.getLocation()) ||
                (productDetail.getGroup() != null && !TextUtils.isEmpty(productDetail.getGroup().getName()))) {
            // Any one of topics, location or a named group keeps the toggles, whatever the
            // description's length.
            isHideExpThree = false;
        }

        // Example: with no topics, location or group, a description measured at 2 lines hides the
        // toggles and is shown expanded, while one measured at 3 lines keeps the collapsed state
        // with mReClose showing. An empty description always hides the toggles.
        if (TextUtils.isEmpty(contentString)) {
            hideDetailViews();
        } else if (isHideExpThree) {
            // This branch needs a non-empty contentString, and descriptionLayout is rebuilt in
            // this same call whenever contentString is non-empty.
            if (descriptionLayout != null) {
                isHideExpBtn = descriptionLayout.getLineCount() <= SPARE_INT_TWO;
            }
            if (isHideExpBtn) {
                hideDetailViews();
            }
        }

        mTopicWidget.showVideoTopics(productDetail.getTopics(), true);

        // Listeners are replaced on every call, so only the latest pair is active.
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                collapseDetail();
            }
        });
        mTvExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                expandDetail();
            }
        });
        // The location row is shown and given its click handler only for a non-empty location.
        String location = productDetail.getLocation();
        if (TextUtils.isEmpty(location)) {
            mLlInfoLocation.setVisibility(GONE);
        } else {
            mLlInfoLocation.setVisibility(VISIBLE);
            mTvLocation.setText(location);
            mLlInfoLocation.setOnClickListener(new TopicClickListener() {
                @Override
                public void onViewClick(View v) {
                    navigateToLocation();
                }
            });
        }

        GroupInfoRes group = productDetail.getGroup();
        if (group != null && !TextUtils.isEmpty(group.getName())) {
            mLlTopicCircle.setVisibility(VISIBLE);
            mTvCircle.setText(group.getName());
            mLlTopicCircle.setOnClickListener(new TopicClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Reads the field at tap time, so it uses the detail from the latest
                    // setDetailInfo call.
                    ProductNavigator.navigateToGroup(VideoBottomDetailWidget.this.productDetail);
                }
            });
        } else {
            mLlTopicCircle.setVisibility(GONE);
        }
    }
}
