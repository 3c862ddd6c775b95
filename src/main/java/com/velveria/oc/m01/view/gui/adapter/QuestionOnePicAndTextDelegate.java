/*
 * Renders one question card with a single picture and text for a recommendation feed, and wires
 * its clicks to detail pages, comment lists and tracking. isForItem claims beans whose type is 10,
 * and createViewHolder inflates the card layout. onBindViewHolder runs a full bind through
 * bindItem when there are no payloads, and only bindItemContent otherwise. bindItemContent fills
 * the user info, title placement, picture, title, link text and favor widget, then attaches new
 * click listeners that capture the current bean and position. The two listener fields are set from
 * outside and read when a click happens, and the page given to the constructor tags every click
 * track.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.video.businessutils.DisplayFormatUtils;
import com.velveria.oc.sharing.helper.RichTextHelper;
import com.velveria.oc.m01.view.gui.detail.question.DetailQuestionActivity;
import com.velveria.oc.m01.view.gui.home.fragment.question.QuestionTracker;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendItemBinder;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.velveria.oc.m01.view.widget.commuity.RecommendFavorWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendLocationWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendUserInfoWidget;
import com.velveria.oc.m01.view.widget.emoji.EmojiSpanHelper;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextLinkHelper;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextView;
import com.velveria.oc.m01.view.widget.expandabletextView.app.LinkType;
import com.prilania.android.view.EllipsizeTextView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import image.ImageOptions;
import image.ImageSize;

import java.util.List;

public class QuestionOnePicAndTextDelegate extends BaseAdapterDelegate<RecommedBean, QuestionOnePicAndTextDelegate.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each option set receives its drawable resource through setRequestCode in the constructor.
     */
    ImageOptions portraitOptions = new ImageOptions(3);
    ImageOptions picTextOptions = new ImageOptions(1);


    FragmentActivity activity;
    /**
     * Page number from the constructor. It is passed to SearchHelper click tracking, to the user
     * info widget and to RecommendHelper.getPageFlag for detail navigation.
     */
    private int page;
    /**
     * Set to the last bean passed to bindItem; payload binds do not change it.
     */
    private RecommedBean currentBean;

    /**
     * Keeps the activity used for strings, navigation and link handling, and the page used for
     * tracking.
     */
    public QuestionOnePicAndTextDelegate(FragmentActivity mActivity, int page) {
        this.activity = mActivity;
        this.page = page;
        final int screenWidth = DeviceUtils2.getScreenWidth(M01Application.getInstance());
        final int imageHeight = DeviceUtils2.getDp210Px();
        final ImageSize imageSize = new ImageSize(screenWidth, imageHeight);
        picTextOptions.setRequestCode(R.drawable.ic_default_pic_text);
        portraitOptions.setRequestCode(R.drawable.ic_portrait);
    }


    /**
     * Gives the expandable text the bean and lets RecommendItemBinder decide whether the
     * description is shown. It then installs a link listener that captures this bean and position,
     * which replaces the listener left by the holder's previous item.
     */
    private void bindLinkContent(ViewHolder holder, RecommedBean bean, int position) {
        // As in the other guarded methods, a proxy result marked isSupported ends the method
        // before its own body runs.
        if (PatchProxy.proxy(new Object[]{holder, bean, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5007491,
                new Class[]{ViewHolder.class, RecommedBean.class, int.class}, void.class).isSupported) {
            return;
        }
        holder.articleText.setRecommendBean(bean);
        RecommendItemBinder.bindDescriptionOrHide(bean, holder.articleText);
        holder.articleText.setLinkClickListener(new RichTextHelper.LinkClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLinkClick(LinkType linkType, String matchedText, String matchedUrl) {
                if (PatchProxy.proxy(new Object[]{linkType, matchedText, matchedUrl}, this, changeQuickRedirect, false,
                        5007478, new Class[]{LinkType.class, String.class, String.class}, void.class).isSupported) {
                    return;
                }
                // A link click is tracked under the "url" kind with the bean id and bound
                // position. handleLinkTag then resolves matchedText against the bean's URL rules
                // in the activity.
                SearchHelper.trackClick(page, "url", String.valueOf(bean.getId()), position);
                ExpandableTextLinkHelper.handleLinkTag(matchedText, bean.getUrlRules(), activity);
            }
        });
    }

    /**
     * For serverType 8, shows the favor widget and hides the count text. For any other type, it
     * hides the favor widget and shows the answer and collection counts joined by three spaces.
     */
    @SuppressLint("SetTextI18n")
    private void bindAnswerAndCollect(ViewHolder holder, RecommedBean bean) {
        if (PatchProxy.proxy(new Object[]{holder, bean}, this, changeQuickRedirect, false, 5007492,
                new Class[]{ViewHolder.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }
        int serverType = bean.getServerType();
        final long answerSum = bean.getAnswerSum();
        final long collectSum = bean.getCollectSum();
        // For type 8 the favor widget gets the bean before it is shown in place of the count text.
        if (serverType == 8) {
            // 图文问答
            holder.recommendFavorWidget.setRecommendBean(bean);
            ViewUtils.setViewVisibility(holder.recommendFavorWidget,View.VISIBLE);
            ViewUtils.setViewVisibility(holder.tvAnswerAndCollect,View.GONE);
        } else {
            ViewUtils.setViewVisibility(holder.recommendFavorWidget,View.GONE);
            ViewUtils.setViewVisibility(holder.tvAnswerAndCollect,View.VISIBLE);
            //问答文案：回答数 收藏数
            String answerText = String.format(activity.getString(R.string.question_answer_count),
                    DisplayFormatUtils.formatCompactNumber(answerSum));
            String collectionText = String.format(activity.getString(R.string.question_collection_count),
                    DisplayFormatUtils.formatCompactNumber(collectSum));
            holder.tvAnswerAndCollect.setText(answerText + "   " + collectionText);
        }
    }


    /**
     * ButterKnife fills the annotated fields. articleText, imgRootLayout and onePicRootLayout have
     * no annotation and are found directly in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recommend_user_info)
        public RecommendUserInfoWidget recommendUserInfoWidget;

        @BindView(R.id.rl_favor_widget)
        public RecommendFavorWidget recommendFavorWidget;


        @BindView(R.id.ll_location_widget)
        public RecommendLocationWidget recommendLocationWidget;

        @BindView(R.id.tv_title)
        EllipsizeTextView tvTitle;

        @BindView(R.id.tv_answer_and_collect)
        EllipsizeTextView tvAnswerAndCollect;

        ExpandableTextView articleText;


        @BindView(R.id.recommend_one_pic)
        public RecommendOnePicWidget pRecommendOnePic;

        LinearLayout imgRootLayout;

        LinearLayout onePicRootLayout;

        public ViewHolder(View view) {
            super(view);
            // Fills the six annotated fields from this item view; the fields without an annotation
            // stay null until the lookups below.
            ButterKnife.bind(this, view);

            articleText = view.findViewById(R.id.tv_article);
            imgRootLayout = view.findViewById(R.id.rl_recommend_root_img);
            // This layout receives the whole-card click listener in bindClickListeners, so
            // item_question_one_pic_text_list must contain ll_once_pic_root.
            onePicRootLayout = view.findViewById(R.id.ll_once_pic_root);


        }


    }

    /**
     * Re-stacks the user info and the title inside their RelativeLayout parent on every bind. Both
     * views must carry RelativeLayout.LayoutParams, or the casts throw.
     */
    private void adjustTitleLayout(ViewHolder holder, RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{holder, recommedBean}, this, changeQuickRedirect, false, 5007489,
                new Class[]{ViewHolder.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }
        final RelativeLayout.LayoutParams userInfoLayoutParams = (RelativeLayout.LayoutParams) holder.recommendUserInfoWidget.getLayoutParams();
        final RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) holder.tvTitle.getLayoutParams();
        // Old rules and margins are cleared first because a recycled holder may carry the other
        // order. Leaving BELOW on both views would make each depend on the other.
        userInfoLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        userInfoLayoutParams.removeRule(RelativeLayout.BELOW);
        userInfoLayoutParams.topMargin = 0;
        titleLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleLayoutParams.removeRule(RelativeLayout.BELOW);
        titleLayoutParams.topMargin = 0;
        // Types 6 and 7 give the title a 15dp top margin. Every other type, 8 included, moves the
        // 20dp margin onto the user info instead.
        if (recommedBean.getServerType() == 6 || recommedBean.getServerType() == 7) {
            //用户信息在顶部，标题在用户信息下方
            userInfoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            titleLayoutParams.addRule(RelativeLayout.BELOW, R.id.recommend_user_info);
            titleLayoutParams.topMargin = DeviceUtils2.dpToPx(15.0f);
        } else {
            //标题在顶部，用户信息在标题下方
            titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            userInfoLayoutParams.addRule(RelativeLayout.BELOW, R.id.tv_title);
            userInfoLayoutParams.topMargin = DeviceUtils2.dpToPx(20.0f);
        }
    }

    /**
     * 标题为空时隐藏，否则展示
     *
     * @param holder    view holder
     * @param recommend 传过来的数据
     */
    private void bindTitle(ViewHolder holder, RecommedBean recommend) {
        if (PatchProxy.proxy(new Object[]{holder, recommend}, this, changeQuickRedirect, false, 5007490,
                new Class[]{ViewHolder.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }
        // A null or empty title is reduced to "", so the span helper and the visibility check
        // below both see the same empty value.
        String titleFromBean = (TextUtils.isEmpty(recommend.getTitle())) ? "" : recommend.getTitle();
        SpannableString titleText = EmojiSpanHelper.createEmojiStringWithWidth(
                M01Application.getInstance(), titleFromBean, 0, 58);
        //标题
        if (TextUtils.isEmpty(titleFromBean)) {
            ViewUtils.setViewVisibility(holder.tvTitle, View.GONE);
        } else {
            ViewUtils.setViewVisibility(holder.tvTitle, View.VISIBLE);
        }
        // The text is set even when the view is hidden, which replaces any title left from the
        // holder's previous bean.
        holder.tvTitle.setText(titleText);
    }

    /**
     * Both listeners are optional. Click handlers check them for null, except the favor click,
     * which passes itemClickListener unchanged to RecommendItemBinder.onFavorClick.
     */
    private AdapterCallbacks.OnItemPositionListener rootItemClickListener;
    private AdapterCallbacks.OnAdapterItemClickListener itemClickListener;

    /**
     * Replaces all card listeners on each bind. Each listener captures the bean and position from
     * this bind, so a click reports the position the item had when it was last bound.
     */
    private void bindClickListeners(ViewHolder holder, final int position, RecommedBean bean) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position), bean}, this, changeQuickRedirect, false, 5007493,
                new Class[]{ViewHolder.class, int.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }

        //点击整个item跳详情并进行统计
        holder.onePicRootLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5007479,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // Repeated taps that ClickUtils rejects stop here, after the autotrack call but
                // before exposure tracking, search tracking and navigation.
                if (!ClickUtils.isClickAllowed()) {
                    return;
                }
                // The exposure track is sent when there is no item listener or when the listener
                // declines the item through canHandleItem.
                if (itemClickListener == null || !itemClickListener.canHandleItem(bean, position)) {
                    RecommendTracker2.trackRecommendExpose(bean, String.valueOf(getServerPage()));
                }
                String pageFlag = RecommendHelper.getPageFlag(page);
                SearchHelper.trackClick(page, "question", String.valueOf(bean.getId()), position);
                // Type 8 opens through the ARouter path with the id and the page flag as string
                // extras. Other types start DetailQuestionActivity with the same two values.
                if (bean.getServerType() == 8) {
                    // 图文问答
                    ARouter.getInstance().build("/qa/detail/quimagetext").withString("parameter1", String.valueOf(bean.getId()))
                            .withString("parameter2", pageFlag).navigation();
                } else {
                    DetailQuestionActivity.start(activity, "" + bean.getId(), pageFlag);
                }
                // The root listener is told the position and bean only after navigation has
                // started.
                if (null != rootItemClickListener) {
                    rootItemClickListener.onPositionChanged(position,bean);
                }
            }
        });


        // 1、更多
        holder.recommendFavorWidget.llShare.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5007480,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // The more button gives the listener the card's root layout together with the bean
                // and position, then tracks "question-more" and the more click.
                if (itemClickListener != null) {
                    itemClickListener.onItemAttached(bean, holder.onePicRootLayout, position);
                }
                SearchHelper.trackClick(page, "question-more", String.valueOf(bean.getId()), position);
                QuestionTracker.trackMoreClick(bean);
            }
        });

        holder.recommendFavorWidget.llFavor.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5007481,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                //点赞
                SearchHelper.trackClick(page, "like", String.valueOf(bean.getId()), position);
                // The favor icon, the listener and the position go to RecommendItemBinder, which
                // handles the like; the "like" click is tracked before that call.
                RecommendItemBinder.onFavorClick(holder.recommendFavorWidget.ivFavour,
                        itemClickListener, position, bean);
            }
        });

        holder.recommendFavorWidget.llComment.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5007482,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // The comment button notifies onItemSelected when a listener is present, tracks
                // "comment", and opens the comment list with the server page from getServerPage.
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(bean, position);
                }
                SearchHelper.trackClick(page, "comment", String.valueOf(bean.getId()), position);
                RecommendHelper.openCommentList(activity, bean, getServerPage(), position);
            }
        });

        // These lambdas delegate to the two methods below. They follow the comment button's steps
        // but send no SearchHelper track.
        holder.recommendFavorWidget.mCommentWidget.mHotCommentView.setOnClickListener(view -> onHotCommentClick(bean, position, view));
        holder.recommendFavorWidget.mCommentWidget.mSendCommendView.setOnClickListener(view -> onSendCommentClick(bean, position, view));
    }

    /**
     * Runs for full binds and for payload binds, so every widget is rebound and every listener is
     * re-attached each time. adjustTitleLayout runs before bindTitle, so the title's position is
     * settled before its visibility and text are set.
     */
    private void bindItemContent(ViewHolder holder, int position, RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position), recommedBean}, this, changeQuickRedirect,
                false, 5007488, new Class[]{ViewHolder.class, int.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }

        holder.recommendUserInfoWidget.bindWithPosition(recommedBean, position);
        holder.recommendUserInfoWidget.setPage(page);
        adjustTitleLayout(holder, recommedBean);
        //1、bind 图片
        ViewUtils.setViewVisibility(holder.imgRootLayout, View.VISIBLE);
        holder.pRecommendOnePic.setData(position, recommedBean);
        bindTitle(holder, recommedBean);
        bindLinkContent(holder, recommedBean, position);
        holder.recommendLocationWidget.setRecommendBean(recommedBean);
        ViewUtils.setViewVisibility(holder.recommendLocationWidget, View.GONE);
        //点赞，回答，收藏
        holder.recommendFavorWidget.setRecommendBean(recommedBean);
        bindClickListeners(holder, position, recommedBean);
    }


    /**
     * The autotrack call comes before the proxy guard, so the view click is recorded even when the
     * proxy handles the call.
     */
    private void onHotCommentClick(RecommedBean bean, int position, final View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{bean, Integer.valueOf(position), view}, this, changeQuickRedirect, false, 5007495,
                new Class[]{RecommedBean.class, int.class, View.class}, void.class).isSupported) {
            return;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(bean, position);
        }
        RecommendHelper.openCommentList(activity, bean, getServerPage(), position);
    }


    /**
     * Follows the same steps as onHotCommentClick under its own proxy guard, with the autotrack
     * call likewise placed first.
     */
    private void onSendCommentClick(RecommedBean bean, int position, final View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{bean, Integer.valueOf(position), view}, this, changeQuickRedirect, false, 5007494,
                new Class[]{RecommedBean.class, int.class, View.class}, void.class).isSupported) {
            return;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(bean, position);
        }
        RecommendHelper.openCommentList(activity, bean, getServerPage(), position);
    }

    @Override
    public void bindItem(ViewHolder holder, int position, RecommedBean bean) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position), bean}, this, changeQuickRedirect,
                false, 5007487, new Class[]{ViewHolder.class, int.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }
        currentBean = bean;
        // The bean keeps the adapter position from this full bind. A later payload bind skips this
        // method, so it leaves the stored index unchanged.
        bean.setIndex(position);
        bindItemContent(holder, position, bean);
        // Show tracking is registered for both the whole card and the picture view. Payload binds
        // skip this step, so it does not run again for them.
        QuestionTracker.trackCardShow(holder.itemView, bean);
        QuestionTracker.trackCardShow(holder.pRecommendOnePic.mIvOnePic, bean);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads, RecommedBean item) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position), payloads, item}, this, changeQuickRedirect,
                false, 5007486, new Class[]{ViewHolder.class, int.class, List.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }
        // Any non-empty payload list triggers the content bind without the index update and show
        // tracking; the payload contents are never inspected.
        if (payloads.isEmpty()) {
            bindItem(holder, position, item);
        } else {
            bindItemContent(holder, position, item);
        }
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        // When the proxy handles the call, its result is cast and returned as the holder, and no
        // layout is inflated.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5007484,
                new Class[]{ViewGroup.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        final Context context = parent.getContext();
        // The view is inflated with attachToRoot false, so RecyclerView attaches it itself while
        // the parent still supplies the layout params.
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_question_one_pic_text_list, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * The listener can be set or replaced after binding; the handlers read the field when a click
     * happens, so the change takes effect without a rebind.
     */
    public void setOnAdapterItemClickListener(AdapterCallbacks.OnAdapterItemClickListener onAdapterItemClickListener) {
        this.itemClickListener = onAdapterItemClickListener;

    }

    public void setOnAdapterRootItemClickListener(AdapterCallbacks.OnItemPositionListener onAdapterRootItemClickListener) {
        this.rootItemClickListener = onAdapterRootItemClickListener;
    }

    @Override
    public boolean isForItem(RecommedBean news, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{news, Integer.valueOf(position)}, this, changeQuickRedirect,
                false, 5007485, new Class[]{RecommedBean.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Claims only beans whose type is 10. Within them, serverType then selects the detail
        // route, the title layout and the count display.
        return news.getType() == 10;
    }


}
