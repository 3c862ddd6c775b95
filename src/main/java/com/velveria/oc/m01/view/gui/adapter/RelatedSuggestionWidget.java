/*
 * Shows one recommendation as a compact row: a circular cover image, a two-line expandable text, a
 * time label, and either an overlay icon or a text tag, all chosen from one RecommedBean. The
 * constructors inflate the layout into the widget and bind the child views. Only after that is
 * setData safe to call. setData runs bindContent for the image and the indicator, fills the text
 * and time, and installs a click listener that opens the bean's detail page. Every method starts
 * with a PatchProxy check. When the proxy reports the call handled, the method body is skipped.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendItemBinder;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import image.ImageOptions;

import java.util.List;

public class RelatedSuggestionWidget extends RelativeLayout {
    // Hotfix hook: when set, calls may be redirected to a patch
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by ButterKnife.bind in initView from the inflated layout. The bind methods below
     * assume these are non-null.
     */
    @BindView(R.id.img)
    UniversalView mImg;

    @BindView(R.id.tv_content)
    ExpandableTextView mTvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_article)
    TextView mTvArticle;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;


    /**
     * A single options object is reused by every setImg call. Each call overwrites its circle flag
     * and path, so after the last call it holds the most recent non-blank image.
     */
    ImageOptions imageOptions = new ImageOptions(1);

    public RelatedSuggestionWidget(Context context) {
        super(context);
        initView(context);
    }

    public RelatedSuggestionWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RelatedSuggestionWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Inflates with attachToRoot true, so the layout's views become direct children of this widget
     * rather than a nested parent.
     */
    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5007560,
                new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        LayoutInflater.from(context).inflate(R.layout.item_related_suggetion, this, true);
        // Binding must come after inflation, because ButterKnife looks up the @BindView ids among
        // the children just attached.
        ButterKnife.bind(this);

    }

    /**
     * The cover is set first from getSurfacePlot. Only the final else branch hides both
     * indicators. Types 1, 10 and 13 leave mIvVideo as it was, and types 2 and 3 leave mTvArticle
     * as it was. For example, type 2 with images [a, b] calls setImg twice: first with the surface
     * plot, then with a.
     */
    public void bindContent(int type, RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(type), recommedBean}, this, changeQuickRedirect, false, 5007565,
                new Class[]{Integer.TYPE, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        setImg(recommedBean.getSurfacePlot());
        // Image and video items get an overlay icon; types 1, 10 and 13 get a text tag
        if (type == 1) {

            setTextTag(type);
        } else if (type == 2) {
            List<RecommedBean.ImageBean> imageBeans = recommedBean.getImageBeans();
            // A null or empty image list keeps the surface-plot image set above.
            if (!CollectionUtils.isListEmpty(imageBeans)) {
                setImg(imageBeans.get(0).getImageUrl());
            }

            ViewUtils.setViewVisibility(mIvVideo, View.VISIBLE);
            mIvVideo.setImageResource(R.drawable.ic_main_point_img);
        } else if (type == 3) {

            ViewUtils.setViewVisibility(mIvVideo, View.VISIBLE);
            mIvVideo.setImageResource(R.drawable.ic_main_point_video);
        } else if (type == 10 || type == 13) {

            setTextTag(type);
        } else {
            ViewUtils.setViewVisibility(mIvVideo, View.GONE);
            ViewUtils.setViewVisibility(mTvArticle, View.GONE);
        }

    }

    /**
     * The bean's serverType drives both bindContent and the text choice. Types 1 and 10 go through
     * the title binder, and every other type, including 13, goes through the description binder.
     */
    public void setData(final RecommedBean recommendBean) {
        if (PatchProxy.proxy(new Object[]{recommendBean}, this, changeQuickRedirect, false, 5007561,
                new Class[]{RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        int serverType = recommendBean.getServerType();
        bindContent(serverType, recommendBean);
        mTvContent.setMaxLines(2);
        mTvContent.setRecommendBean(recommendBean);
        if (serverType == 1 || serverType == 10) {
            setTitle(recommendBean);
        } else {
            setDes(recommendBean);
        }
        mTvTime.setText(recommendBean.getRealTime());
        // Replaces any earlier listener, so a click always opens the bean from the latest setData
        // call.
        setOnClickListener(v -> onWidgetClick(recommendBean, v));
    }

    /**
     * The click is tracked before the patch, throttle and network checks, so it is recorded even
     * when navigation is skipped. A click goes through only if ClickUtils allows it and the
     * network check passes. Then the detail page is opened with the bean's id, server type and
     * stid.
     */
    private void onWidgetClick(RecommedBean bean, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{bean, v}, this, changeQuickRedirect, false, 5007567,
                new Class[]{RecommedBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        if (!NetworkUtils2.isNetworkConnected(getContext(), true)) {
            return;
        }
        RecommendHelper.jumpToDetail(bean.getId(), bean.getServerType(), null, null, bean.getStid());
    }

    private void setDes(RecommedBean recommendBean) {
        if (PatchProxy.proxy(new Object[]{recommendBean}, this, changeQuickRedirect, false, 5007562,
                new Class[]{RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        RecommendItemBinder.bindDescription(recommendBean, mTvContent);
    }

    /**
     * Used only for server types 1 and 10.
     */
    private void setTitle(RecommedBean recommendBean) {
        if (PatchProxy.proxy(new Object[]{recommendBean}, this, changeQuickRedirect, false, 5007563,
                new Class[]{RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        RecommendItemBinder.bindTitleOrDescription(recommendBean, mTvContent);

    }

    /**
     * Type 13 picks the koubei string. Any other type, which here means 1 or 10, picks the article
     * string. Nothing happens if the view is not bound.
     */
    private void setTextTag(int type) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, this, changeQuickRedirect, false, 5007566,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mTvArticle != null) {
            mTvArticle.setText(type == 13 ? R.string.koubei : R.string.article);
            ViewUtils.setViewVisibility(mTvArticle, View.VISIBLE);
        }
    }

    /**
     * A blank path, as judged by StringUtils2.isBlank, shows the placeholder drawable and leaves
     * imageOptions untouched. Otherwise the shared options are set to a circle with this path and
     * handed to preloadImage.
     */
    public void setImg(String image) {
        if (PatchProxy.proxy(new Object[]{image}, this, changeQuickRedirect, false, 5007564,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (StringUtils2.isBlank(image)) {
            mImg.setImageResource(R.drawable.ic_recommend_place_holder);
        } else {
            imageOptions.setCircle(true);
            imageOptions.setLocalPath(image);
            mImg.preloadImage(imageOptions);
        }

    }
}
