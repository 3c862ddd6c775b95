/*
 * Shows a question header whose description and recommendation pictures can be folded and
 * unfolded. Every constructor calls initView, which inflates the layout into this view and binds
 * the annotated fields. setFoldDataNormal then fills the views from a RecommedBean and attaches
 * toggleFold to the unfold control. The two picture widgets get the same bean, one bound with
 * false and one with true, and only one of them is visible at a time. toggleFold swaps them, also
 * shows or hides the description when showFold is set, and then posts a fold event on the default
 * EventBus.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.view.gui.detail.DetailViewUtils;
import com.velveria.oc.m01.view.widget.expandabletextView.app.LinkType;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextLinkHelper;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.List;

import org.simple.eventbus.EventBus;

public class DetailQuestionHeaderMorePicFoldWidget extends BaseDetailQuestionView {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.layout_fold_root)
    LinearLayout layout_fold_root;
    @BindView(R2.id.tv_fold_name)
    TextView mTvFoldName;

    @BindView(R2.id.iv_fold_name)
    ImageView mIvFold;

    /**
     * Picture widget bound with false; it is the one shown after data is set.
     */
    @BindView(R2.id.recommend_more_pic)
    public RecommendDetailMorePicWidget pRecommendDetailMorePicWidget;

    /**
     * Picture widget bound with true; it is shown only while the header is unfolded.
     */
    @BindView(R2.id.recommend_more_pic2)
    public RecommendDetailMorePicWidget pRecommendDetailMorePicWidget2;

    public DetailQuestionHeaderMorePicFoldWidget(Context context) {
        super(context);
        initView(context);
    }

    public DetailQuestionHeaderMorePicFoldWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DetailQuestionHeaderMorePicFoldWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The layout is inflated with attachToRoot true, so its views become children of this widget.
     * ButterKnife.bind must run after that, or the required views cannot be found.
     */
    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5007201, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.item_question_header_more_pic_fold, this, true);
        ButterKnife.bind(this);
    }

    /**
     * A null bean hides the whole widget. Otherwise the widget resets to the folded label, binds
     * the title, description and pictures, and decides whether the unfold control is needed.
     */
    public void setFoldDataNormal(RecommedBean recommendItemBean) {
        if (PatchProxy.proxy(new Object[]{recommendItemBean}, this, changeQuickRedirect, false, 5007202, new Class[]{RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (recommendItemBean == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setFoldTextName(true);
        bindTitle(recommendItemBean);
        String descriptionHandled = recommendItemBean.getDescriptionHandled();
        // The handled description is used, falling back to the raw one when it is blank. For
        // example, a handled value of "" and a description of "abc" tests "abc", so the
        // description branch is taken.
        if (StringUtils2.isBlank(StringUtils2.isBlank(descriptionHandled) ? recommendItemBean.getDescription() : descriptionHandled)) {
            ViewUtils.setViewVisibility(mTvFoldDes, GONE);
            ViewUtils.setViewVisibility(mTvDes, GONE);
        } else {
            ViewUtils.setViewVisibility(mTvFoldDes, VISIBLE);
            // Both description views are filled, each with its own link callback.
            // setDesVisibility(false) then starts the description in its folded state.
            DetailViewUtils.setRecommendDescription(mTvDes, recommendItemBean, (linkType, routePath, content) -> {
                onDescriptionLinkClick(recommendItemBean, linkType, routePath, content);
            });
            DetailViewUtils.setRecommendDescription(mTvFoldDes, recommendItemBean, (linkType, routePath, content) -> {
                onFoldDescriptionLinkClick(recommendItemBean, linkType, routePath, content);
            });
            setDesVisibility(false);
        }
        List<RecommedBean.ImageBean> images = recommendItemBean.getImageBeans();
        // The listener is set on every bind, even when the control ends up hidden below.
        layoutUnfold.setOnClickListener(this::toggleFold);
        if (CollectionUtils.isListEmpty(images)) {
            pRecommendDetailMorePicWidget.setVisibility(GONE);
            pRecommendDetailMorePicWidget2.setVisibility(GONE);
        } else {
            showMorePics(recommendItemBean);
        }
        // With 5 images the control is shown. With 3 images it is shown only if showFold is true,
        // and with no images it is shown only if showFold is true.
        if ((!CollectionUtils.isListEmpty(images) && images.size() > 3) || showFold) {
            //默认只展示3张图片，大于3张才显示全部
            layoutUnfold.setVisibility(VISIBLE);
        } else {
            layoutUnfold.setVisibility(GONE);
        }
    }

    /**
     * This is read by setFoldDataNormal and toggleFold. Set it before setFoldDataNormal for it to
     * affect whether the unfold control shows.
     */
    public boolean showFold = false;

    public void setShowFold(boolean showFold) {
        this.showFold = showFold;
    }

    /**
     * linkType and title are ignored. The route path is handed on with the bean's URL rules and
     * the view's context.
     */
    private void onDescriptionLinkClick(RecommedBean itemBean, LinkType linkType, String routePath, String title) {
        if (PatchProxy.proxy(new Object[]{itemBean, linkType, routePath, title
        }, this, changeQuickRedirect, false, 5007206, new Class[]{
                RecommedBean.class, LinkType.class, String.class, String.class
        }, Void.TYPE).isSupported) {
            return;
        }
        ExpandableTextLinkHelper.handleLinkTag(routePath, itemBean.getUrlRules(), getContext());
    }

    private void onFoldDescriptionLinkClick(RecommedBean itemBean, LinkType linkType, String routePath, String title) {
        if (PatchProxy.proxy(new Object[]{itemBean, linkType, routePath, title
        }, this, changeQuickRedirect, false, 5007205, new Class[]{
                RecommedBean.class, LinkType.class, String.class, String.class
        }, Void.TYPE).isSupported) {
            return;
        }
        ExpandableTextLinkHelper.handleLinkTag(routePath, itemBean.getUrlRules(), getContext());
    }

    /**
     * The click is reported to the tracking helper before the early return is checked.
     */
    private void toggleFold(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5007204, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without showFold, only the picture widgets are swapped. Whichever widget was visible
        // decides whether the label becomes close with an up arrow, or open with a down arrow.
        if (!showFold) {
            if (pRecommendDetailMorePicWidget.getVisibility() == VISIBLE) {
                ViewUtils.setViewVisibility(pRecommendDetailMorePicWidget, GONE);
                ViewUtils.setViewVisibility(pRecommendDetailMorePicWidget2, VISIBLE);
                mTvFoldName.setText(getResources().getString(R.string.community_detail_close));
                mIvFold.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_20_shangjiantou, 20, ContextCompat.getColor(getContext(), R.color.comm_icon_blue)));
            } else {
                ViewUtils.setViewVisibility(pRecommendDetailMorePicWidget, VISIBLE);
                ViewUtils.setViewVisibility(pRecommendDetailMorePicWidget2, GONE);
                mTvFoldName.setText(getResources().getString(R.string.community_detail_open));
                mIvFold.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_20_xiajiantou, 20, ContextCompat.getColor(getContext(), R.color.comm_icon_blue)));
            }
        } else {
            // With showFold, the visibility of mTvDes decides the direction. Unfolding shows the
            // description and switches to the second picture widget; folding hides the description
            // and switches back. The picture swap happens only when the other widget is the
            // visible one, so the widgets stay hidden if both are gone.
            if (mTvDes.getVisibility() == View.GONE) {
                setDesVisibility(true);
                mTvFoldName.setText(getResources().getString(R.string.community_detail_close));
                mIvFold.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_20_shangjiantou, 20, ContextCompat.getColor(getContext(), R.color.comm_icon_blue)));
                if (pRecommendDetailMorePicWidget.getVisibility() == VISIBLE) {
                    ViewUtils.setViewVisibility(pRecommendDetailMorePicWidget, GONE);
                    ViewUtils.setViewVisibility(pRecommendDetailMorePicWidget2, VISIBLE);
                }
            } else {
                mTvFoldName.setText(getResources().getString(R.string.community_detail_open));
                mIvFold.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_20_xiajiantou, 20, ContextCompat.getColor(getContext(), R.color.comm_icon_blue)));
                setDesVisibility(false);
                if (pRecommendDetailMorePicWidget2.getVisibility() == VISIBLE) {
                    ViewUtils.setViewVisibility(pRecommendDetailMorePicWidget, VISIBLE);
                    ViewUtils.setViewVisibility(pRecommendDetailMorePicWidget2, GONE);
                }
            }
        }

        // Boolean.TRUE is posted on every toggle, whatever the direction, under the tag
        // "EVENT_DETAIL_QUESTION_FOLD".
        EventBus.getDefault().post(Boolean.TRUE, "EVENT_DETAIL_QUESTION_FOLD");
    }

    /**
     * The first widget is made visible and the second hidden before binding. Both widgets receive
     * the same bean, so toggleFold only needs to swap visibility.
     */
    private void showMorePics(RecommedBean itemBean) {
        if (PatchProxy.proxy(new Object[]{itemBean}, this, changeQuickRedirect, false, 5007203, new Class[]{RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.setViewVisibility(pRecommendDetailMorePicWidget, VISIBLE);
        ViewUtils.setViewVisibility(pRecommendDetailMorePicWidget2, GONE);
        pRecommendDetailMorePicWidget.bindImages(itemBean, false);
        pRecommendDetailMorePicWidget2.bindImages(itemBean, true);
    }
}
