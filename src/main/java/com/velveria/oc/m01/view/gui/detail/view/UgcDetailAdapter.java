/*
 * Renders a post's content blocks (GraphicDetails) as RecyclerView rows. Each block's getType()
 * becomes the view type, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * hands each holder class to its own bind method. setData replaces the block list and appendData
 * extends it; both rebuild previewImages from the image blocks so that a tapped image opens the
 * full-screen gallery at the matching index. Video, question and vote rows read the shared product
 * field, and their bind steps are skipped while it is null. Vote submissions are posted on
 * EventBus as a DetailVoteReq under the tag "event_detail_click_vote", and most methods first ask
 * PatchProxy whether to return early.
 */
package com.velveria.oc.m01.view.gui.detail.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.requestbody.DetailVoteReq;
import com.jalsania.community.entity.responsebody.GraphicDetails;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.VoteOption;
import com.jalsania.load.glide.GlideImageLoader;
import com.jalsania.load.widget.UniversalView;
import com.business.communitycomponent.view.vote.VoteCheckBoxView;
import com.business.communitycomponent.view.vote.VoteContentView;
import com.business.communitycomponent.view.vote.VoteOptionHelper;
import com.business.communitycomponent.view.vote.VoteOptionView;
import com.business.usercomponent.ui.login.LoginNavigator;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.video.businessutils.DateUtils2;
import com.velveria.oc.video.businessutils.ImageUtils;
import com.velveria.oc.video.businessutils.ProductModelMapper;
import com.velveria.oc.video.businessutils.VideoUrlUtils;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.gui.detail.DetailViewUtils;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.DetailUgcPreviewActivity;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.DetailUgcRecyclerViewActivity;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.ImageSizeHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTrackHelper;
import com.velveria.oc.m01.view.html.SelectableTextHelper;
import com.velveria.oc.m01.view.widget.VideoSurfacePlotLayout;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextLinkHelper;
import com.velveria.oc.m01.view.widget.expandabletextView.app.LinkType;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.react.views.text.DefaultStyleValuesUtil;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.img.ImgDataManager;
import com.prilania.preview.img.ImgVideoLauncher;
import com.prilania.preview.img.ImgVideoModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import analytics.Tracker;
import androidx.annotation.NonNull;
import image.ImageOptions;
import logging3.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.simple.eventbus.EventBus;

@SuppressWarnings({"UnusedDeclaration", "unused", "NullableProblems"})
public class UgcDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Static, so one value is handed to the PatchProxy.proxy calls of every adapter instance. When
    // the returned result reports isSupported, the calling method returns at once (with
    // result.result where it has a return value) and skips its own body.
    public static ChangeQuickRedirect changeQuickRedirect;

    // 标题
    private final static int TYPE_TEXT_TITLE = 1;
    // 文本
    private final static int TYPE_UGC_TEXT = 2;
    // 图片
    private final static int TYPE_UGC_IMAGE = 3;
    // 视频
    private final static int TYPE_UGC_VIDEO = 4;

    // 问答数据类型
    public final static int TYPE_VOTE_QUESTION = 5;

    // 单选数据类型
    public final static int TYPE_VOTE_SINGLE = 6;

    // 多选数据类型
    public final static int TYPE_VOTE_MULTIPLE = 7;

    // 进行中
    private final static int VOTE_STATUS_PENDING = 1;

    // 已生效
    private final static int VOTE_STATUS_ACTIVE = 2;

    // 已结束
    private final static int VOTE_STATUS_ENDED = 3;

    // Set by setProductDetail and null until then. The video, question and vote bind paths, the
    // vote requests and openImagePreview all read its id, validity dates or vote status.
    ProductDetailRes product;

    // Only passed on to the gallery launcher in openImagePreview; it stays null unless setGroupId
    // is called.
    private String groupId;
    // Used to inflate rows and open links. It is also checked with instanceof:
    // DetailUgcRecyclerViewActivity enables the keyboard mode in onVoteFocusChange, and
    // DetailUgcPreviewActivity turns image preview off.
    private Context context;

    // The backing list: its index is the adapter position, and each element's getType() is the
    // row's view type. It is never reassigned, only cleared and refilled.
    private List<GraphicDetails> graphicDetails = new ArrayList<>();

    // 图片预览数据
    private final List<ImgVideoModel> previewImages = new ArrayList<>();

    // Maps an adapter position to the link URL last reported through trackImageShow for that row.
    // Rebinding position 4 with the same link reports nothing, while a different link at position
    // 4 overwrites the entry and reports again.
    private Map<Integer, String> loadedUrls = new ConcurrentHashMap<>();

    // Registers this adapter on the default EventBus as soon as it is built.
    public UgcDetailAdapter(Context context) {
        this.context = context;
        EventBus.getDefault().register(this);
    }

    // 根据index下标换取真正的optionids
    private List<String> selectedOptionIds(int[] indexs, GraphicDetails graphicDetails) {
        // Turns the checked option indexes from the vote view into option ids by looking each
        // index up in getVoteOptions(). A null block yields an empty list.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{indexs, graphicDetails}, this, changeQuickRedirect,
                false, 5008527, new Class[]{int[].class, GraphicDetails.class}, List.class);
        if (result.isSupported) {
            return (List<String>) result.result;
        }
        List<String> optionIds = new ArrayList<>();
        if (graphicDetails == null) {
            return optionIds;
        }
        // The loop stops at the first index that is out of range, so everything after it is
        // dropped too. With 3 options and indexes [0, 2, 5, 1], the result holds the ids of
        // options 0 and 2, and index 1 is never reached.
        for (Integer index : indexs) {
            if (index >= graphicDetails.getVoteOptions().size()) {
                break;
            }
            optionIds.add(graphicDetails.getVoteOptions().get(index).getId());
        }
        return optionIds;
    }

    // Click handler for the zoomable view used by oversized images. The click is tracked before
    // the proxy check, then the link-or-preview logic runs, the same as for normal images.
    private void onLargeImageClick(final GraphicDetails img, final int position, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{img, position, v}, this, changeQuickRedirect, false, 5008541,
                new Class[]{GraphicDetails.class, int.class, View.class}, void.class).isSupported) {
            return;
        }
        openLinkOrPreview(img, position);
    }

    // Click handler for the normal UniversalView image path. It behaves the same as
    // onLargeImageClick, so both image variants open links or previews alike.
    private void onPlaceholderClick(final GraphicDetails img, final int position, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{img, position, v}, this, changeQuickRedirect, false, 5008540,
                new Class[]{GraphicDetails.class, int.class, View.class}, void.class).isSupported) {
            return;
        }
        openLinkOrPreview(img, position);
    }

    /**
     * 图文文章，问答提交
     */
    private void onVoteSubmitClick(VoteQuestionHolder holder, GraphicDetails graphicDetails, View v) {
        // Question submission runs through gates in order: click tracking, the proxy check, the
        // click-rate gate, the privacy check, then login. The request is built only when all of
        // them pass. product is non-null here because this listener is set only by
        // bindVoteQuestion, which onBindViewHolder calls only when product exists.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{holder, graphicDetails, v}, this, changeQuickRedirect, false, 5008548,
                new Class[]{VoteQuestionHolder.class, GraphicDetails.class, View.class}, void.class).isSupported) {
            return;
        }
        // Repeated taps that ClickUtils rejects end here, so no duplicate request is posted.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // Without privacy agreement, an empty string is posted under "CHANGER_TOURIST" and nothing
        // is submitted, whatever the login state.
        if (!PrivacyAgreementHelper.isPrivacyAgreed()) {
            EventBus.getDefault().post("", "CHANGER_TOURIST");
            return;
        }
        if (UserManager.getInstance().getUserPreferences().isLogin()) {
            // The typed answer goes into one option form, which also carries the block id as its
            // vote id. The same id is set again on the request itself further down.
            String answer = holder.voteContentView.getVoteText();
            DetailVoteReq voteReq = new DetailVoteReq();
            voteReq.setCustomGraphicId(graphicDetails.getCustomGraphicId());// 自定义图文id
            List<DetailVoteReq.VoteOptionFormsReq> voteOptionReqs = new ArrayList<>();
            DetailVoteReq.VoteOptionFormsReq optionFormsReq = new DetailVoteReq.VoteOptionFormsReq();
            optionFormsReq.setAnswer(answer);
            optionFormsReq.setVoteId(graphicDetails.getId());
            voteOptionReqs.add(optionFormsReq);
            voteReq.setVoteOptionForms(voteOptionReqs);
            voteReq.setProductId(product.getId());
            voteReq.setVoteId(graphicDetails.getId());
            // The network request is left to whichever EventBus subscriber listens for this tag;
            // this adapter only builds and posts the payload.
            EventBus.getDefault().post(voteReq, "event_detail_click_vote");
        } else {
            // Logged-out users are sent to the registration screen and nothing is posted.
            LoginNavigator.openRegister();
        }
    }

    /**
     * 图文文章，问答输入框聚焦
     */
    private void onVoteFocusChange(View v, boolean hasFocus) {
        // The boolean is packed as a byte for the proxy arguments. Only on gaining focus, and only
        // inside DetailUgcRecyclerViewActivity, the window asks for the soft keyboard and pans the
        // layout so the input stays visible. Losing focus leaves the input mode as it was.
        if (PatchProxy.proxy(new Object[]{v, (byte) (hasFocus ? 1 : 0)}, this, changeQuickRedirect, false,
                5008547, new Class[]{View.class, boolean.class}, void.class).isSupported) {
            return;
        }
        if (hasFocus) {
            if (context instanceof DetailUgcRecyclerViewActivity) {
                ((Activity) context).getWindow().
                        setSoftInputMode(WindowManager.LayoutParams.
                                SOFT_INPUT_STATE_VISIBLE
                                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        }
    }

    // Puts back the default text highlight color from DefaultStyleValuesUtil. It undoes the
    // setHighlightColor(0) done by onTextClick, so a selection made later is visible again.
    private static void resetHighlightColor(final RichTextHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, null, changeQuickRedirect, true, 5008545,
                new Class[]{RichTextHolder.class}, void.class).isSupported) {
            return;
        }
        holder.richTextView.setHighlightColor(DefaultStyleValuesUtil.getDefaultTextColorHighlight(holder.richTextView.getContext()));
    }

    // Runs when the text's context menu is created, which is when a selection menu appears.
    private static void onTextContextMenuCreated(final RichTextHolder holder, ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (PatchProxy.proxy(new Object[]{holder, menu, v, menuInfo}, null, changeQuickRedirect, true, 5008544,
                new Class[]{RichTextHolder.class, ContextMenu.class, View.class, ContextMenu.ContextMenuInfo.class},
                void.class).isSupported) {
            return;
        }
        AppLogger.debugFormat("onCreateContextMenu 11");
        // Posting to the view's queue makes the color reset run after the current callback
        // returns, not inside menu creation.
        holder.richTextView.post(() -> resetHighlightColor(holder));
    }

    // A plain tap clears any active selection from SelectableTextHelper and sets the highlight
    // color to 0, a fully transparent color int, so the tap leaves no highlight flash.
    private static void onTextClick(final RichTextHolder holder, final View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{holder, v}, null, changeQuickRedirect, true, 5008543,
                new Class[]{RichTextHolder.class, View.class}, void.class).isSupported) {
            return;
        }
        SelectableTextHelper.dismissSelection();
        holder.richTextView.setHighlightColor(0);
    }

    /**
     * 链接点击
     */
    private void onLinkClick(GraphicDetails graphicDetails, LinkType type, String linkTag, String linkValue) {
        // type and linkValue are not used; only the tag is resolved, against the URL rules carried
        // by this block.
        if (PatchProxy.proxy(new Object[]{graphicDetails, type, linkTag, linkValue}, this, changeQuickRedirect, false,
                5008542, new Class[]{GraphicDetails.class, LinkType.class, String.class, String.class},
                void.class).isSupported) {
            return;
        }
        ExpandableTextLinkHelper.handleLinkTag(linkTag, graphicDetails.getUrlRules(), context);
    }

    /**
     * 单选/多选点击事件
     */
    private void onVoteClick(VoteCheckBoxView checkBoxView, GraphicDetails graphicDetails, View v) {
        // Uses the same click-rate and privacy gates as the question submit, then hands off to
        // submitVote, which does the login check and builds the request.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{checkBoxView, graphicDetails, v}, this, changeQuickRedirect, false, 5008546,
                new Class[]{VoteCheckBoxView.class, GraphicDetails.class, View.class}, void.class).isSupported) {
            return;
        }
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        if (!PrivacyAgreementHelper.isPrivacyAgreed()) {
            EventBus.getDefault().post("", "CHANGER_TOURIST");
            return;
        }
        submitVote(checkBoxView, graphicDetails);
    }

    private void openLinkOrPreview(GraphicDetails img, int position) {
        if (PatchProxy.proxy(new Object[]{img, position}, this, changeQuickRedirect, false, 5008535,
                new Class[]{GraphicDetails.class, int.class}, void.class).isSupported) {
            return;
        }
        // An image whose href is missing or has an empty URL opens the gallery. Otherwise the link
        // opens with its level, and a click carrying both the image URL and the link URL is
        // tracked.
        if (img.getImageHref() == null || TextUtils.isEmpty(img.getImageHref().getUrl())) {
            openImagePreview(img.getUrl(), position);
        } else {
            ExpandableTextLinkHelper.openLink(context, img.getImageHref().getUrl(), img.getImageHref().getLevel());
            RecommendTrackHelper.trackImageClick(img.getUrl(), img.getImageHref().getUrl());
        }
    }

    // Loads nothing; it only reports impressions of images that carry a link. loadedUrls keeps a
    // rebind of the same row with the same link from reporting twice.
    private void preloadImage(GraphicDetails img, int position) {
        if (PatchProxy.proxy(new Object[]{img, position}, this, changeQuickRedirect, false, 5008534,
                new Class[]{GraphicDetails.class, int.class}, void.class).isSupported) {
            return;
        }
        // 统计可以点击的链接图片
        if (img.getImageHref() != null && !TextUtils.isEmpty(img.getImageHref().getUrl())) {
            if (!loadedUrls.containsKey(position) || !img.getImageHref().getUrl().equals(loadedUrls.get(position))) {
                loadedUrls.put(position, img.getImageHref().getUrl());
                RecommendTrackHelper.trackImageShow(img.getUrl(), img.getImageHref().getUrl());
            }
        }
    }

    // The scale view is reused across rows, so recycle() drops the previous image first. A custom
    // minimum scale type lets the computed initial scale take effect, and the initial state
    // anchors the image at the top-left corner with no rotation. Zoom is capped at 5.
    private void showLocalImage(SubsamplingScaleImageView ivContent, ImageView ivPlaceHolder, String finalPath) {
        if (PatchProxy.proxy(new Object[]{ivContent, ivPlaceHolder, finalPath}, this, changeQuickRedirect, false,
                5008539, new Class[]{SubsamplingScaleImageView.class, ImageView.class, String.class},
                void.class).isSupported) {
            return;
        }
        if (ivContent == null) {
            return;
        }
        ivContent.recycle();
        ivContent.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
        float initScale = 5f;
        ivContent.setMaxScale(initScale);
        // 20 dp is doubled because bindImageItem gives the image root 20 dp margins on both left
        // and right. The scale is computed from the file so the image fits the width that is left.
        int paddingPx = DeviceUtils2.dpToPxSystem(20 * 2);
        float scale = ImageUtils.calcScaleWithPadding(finalPath, paddingPx);
        // The image appears only after loading, and the placeholder is hidden only at the end,
        // once the image is set and visible.
        ivContent.setImage(ImageSource.uri(finalPath), new ImageViewState(scale, new PointF(0, 0), 0));
        ivContent.setVisibility(View.VISIBLE);
        ivPlaceHolder.setVisibility(View.GONE);
    }

    // Opens the gallery over every image block. The adapter position counts every block type, so
    // it is mapped to the image's index in previewImages.
    private void openImagePreview(String url, int position) {
        if (PatchProxy.proxy(new Object[]{url, position}, this, changeQuickRedirect, false, 5008536,
                new Class[]{String.class, int.class}, void.class).isSupported) {
            return;
        }
        // 预览页面无需打开预览
        if (context instanceof DetailUgcPreviewActivity) {
            return;
        }
        // The preview is tracked before the click-rate gate, so a throttled tap is still tracked
        // even though no gallery opens.
        Tracker.trackImagePreview(url, product.getId());
        // 计算index，使 当前dataList 与 图文的url地址匹配上
        int offset = position;
        for (int i = 0, size = previewImages.size(); i < size; i++) {
            if (url.equals(previewImages.get(i).getImgUrl())) {
                offset = i;
                break;
            }
        }
        if (ClickUtils.isClickAllowed()) {
            ImgVideoLauncher.create(context)
                    .setModelList(previewImages)
                    .setGroupId(groupId)
                    .setSelectPosition(offset)
                    .navigate();
        }
    }

    /**
     * 用来大图占位，也可以用来下载
     */
    private void loadImageInto(SubsamplingScaleImageView ivContent, ImageView ivPlaceHolder, String originUrl) {
        // Shows a cached local copy at once when ImgDataManager has one. Otherwise it caches the
        // image asynchronously and shows it on success.
        if (PatchProxy.proxy(new Object[]{ivContent, ivPlaceHolder, originUrl}, this, changeQuickRedirect, false,
                5008538, new Class[]{SubsamplingScaleImageView.class, ImageView.class, String.class},
                void.class).isSupported) {
            return;
        }
        String finalPath = ImgDataManager.getInstance().getCachedPath(originUrl);
        if (ivContent != null && !TextUtils.isEmpty(finalPath)) {
            showLocalImage(ivContent, ivPlaceHolder, finalPath);
            return;
        }
        ImgDataManager.getInstance().cacheImage(originUrl, new ImgDataManager.Callback2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String finalPath) {
                if (PatchProxy.proxy(new Object[]{finalPath}, this, changeQuickRedirect, false, 5008515,
                        new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                // The view's tag is set to this URL in bindImageItem before loading. If the row
                // was recycled for another image meanwhile, the tags differ and the late result is
                // dropped, so it never paints into the wrong row.
                if (ivContent != null && originUrl.equals(ivContent.getTag())) {
                    showLocalImage(ivContent, ivPlaceHolder, finalPath);
                }
            }

            @Override
            public void onError(String originUrl) {
                if (PatchProxy.proxy(new Object[]{originUrl}, this, changeQuickRedirect, false, 5008516,
                        new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                // On failure, the placeholder stays shown and the failed url is logged.
                if (ivContent != null) {
                    AppLogger.debugForClass(UgcDetailAdapter.class, "cache failed url=" + originUrl);
                }
            }
        });
    }

    private void bindVoteCheckBox(VoteCheckBoxView checkBoxView,
                                  GraphicDetails graphicDetails, int voteLimit) {
        if (PatchProxy.proxy(new Object[]{checkBoxView, graphicDetails, voteLimit}, this, changeQuickRedirect, false,
                5008530, new Class[]{VoteCheckBoxView.class, GraphicDetails.class, int.class},
                void.class).isSupported) {
            return;
        }
        // 投票样式
        boolean isLogin = UserManager.getInstance().getUserPreferences().isLogin();
        // Both ends of the vote window are parsed from the product with the same date pattern. The
        // end time feeds setEndTime and the start time feeds setTime.
        long endTime = DateUtils2.parseDateToMillis(product.getValidAtMax(), "yyyy-MM-dd HH:mm:ss");
        long pendingTime = DateUtils2.parseDateToMillis(product.getValidAtMin(), "yyyy-MM-dd HH:mm:ss");
        // The options shown come from getTargetOption(), while the ids in selectedOptionIds and in
        // the option click handler come from getVoteOptions() by index. Each displayed option's
        // index must therefore match its position in getVoteOptions().
        List<VoteOption> options = graphicDetails.getTargetOption();
        for (VoteOption option : options) {
            // The option model objects themselves are changed, so whether voters are shown follows
            // the login state at the moment of binding.
            option.setShowUser(isLogin);
        }
        checkBoxView.setTitle(graphicDetails.getContent())
                .setCount(graphicDetails.getHeadCount())
                .setOptions(options, graphicDetails.isVoted());
        checkBoxView.setLimit(voteLimit);
        checkBoxView.setEndTime(endTime);
        checkBoxView.setTime(pendingTime);
        // Statuses 1 to 3 are passed through. Any other value calls no setStatus, so a recycled
        // view keeps the status of whatever it showed before.
        if (product.getVoteStatus() == VOTE_STATUS_ENDED) {
            checkBoxView.setStatus(VOTE_STATUS_ENDED);
        } else if (product.getVoteStatus() == VOTE_STATUS_ACTIVE) {
            checkBoxView.setStatus(VOTE_STATUS_ACTIVE);
        } else if (product.getVoteStatus() == VOTE_STATUS_PENDING) {
            checkBoxView.setStatus(VOTE_STATUS_PENDING);
        }
        checkBoxView.setAnonymity(graphicDetails.isAnonymity());
        // 投票
        checkBoxView.setVoteOnClickListener(v -> {
            onVoteClick(checkBoxView, graphicDetails, v);
        });
        // 选项点击，跳转投票成员页
        checkBoxView.setVoteOptionOnClickListener(new VoteOptionView.OptionClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(VoteOptionView option) {
                if (PatchProxy.proxy(new Object[]{option}, this, changeQuickRedirect, false, 5008514,
                        new Class[]{VoteOptionView.class}, void.class).isSupported) {
                    return;
                }
                // Opening the member list needs privacy agreement, just like voting; without it
                // the same "CHANGER_TOURIST" event is posted.
                if (!PrivacyAgreementHelper.isPrivacyAgreed()) {
                    EventBus.getDefault().post("", "CHANGER_TOURIST");
                    return;
                }
                try {
                    // The option's index selects an id from getVoteOptions(), and the member page
                    // gets that id plus whether voters may be shown (the inverse of anonymity).
                    // Any exception, such as an index out of range, is printed and no navigation
                    // happens.
                    int voteOptionIndex = option.getVoteOption().getIndex();
                    String voteId = graphicDetails.getVoteOptions().get(voteOptionIndex).getId();
                    ARouter.getInstance().build("/community/detail/member")
                            .withString("parameter1", voteId)
                            .withBoolean("parameter2", !graphicDetails.isAnonymity())
                            .navigation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 图片
     */
    private void bindImageItem(final ImageHolder holder, GraphicDetails img, final int position) {
        // Picks between two layouts held in one holder. Gifs and images that are not oversized use
        // the small root with UniversalView; oversized images use the long root with a
        // zoom-capable view filled from a thumbnail file. Both roots are toggled on each bind
        // because holders are reused.
        if (PatchProxy.proxy(new Object[]{holder, img, position}, this, changeQuickRedirect, false, 5008537,
                new Class[]{ImageHolder.class, GraphicDetails.class, int.class}, void.class).isSupported) {
            return;
        }
        if (img == null) {
            return;
        }
        // -2 and -1 are the values of WRAP_CONTENT and MATCH_PARENT, so with no parsed size the
        // row wraps its height and fills the width.
        int dialogHeight = -2, dialogWidth = -1;
        int imageHeight = ViewGroup.LayoutParams.WRAP_CONTENT, imageWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int sourceWidth, sourceHeight;
        // Element 0 of the parsed size is used as the display height, and elements 1 and 2 as the
        // source width and height. When parsing gives nothing, the source size falls back to -1
        // and -2, and those are the values handed on to buildThumbWithFileKey.
        int[] sizes = ImageSizeHelper.getInstance().parseImageSize(img.getPixel());
        if (sizes != null && sizes.length > 0) {
            dialogHeight = sizes[0];
            imageHeight = dialogHeight;
            sourceWidth = sizes[1];
            sourceHeight = sizes[2];
        } else {
            sourceWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            sourceHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        RelativeLayout.LayoutParams rootParams;
        // gif或非超大图用普通控件加载，超大图用可缩放控件加载
        if (GlideImageLoader.getInstance().isGif(img.getUrl()) || !GlideImageLoader.getInstance().isOversized(img.getPixel())) {
            ImageOptions options = new ImageOptions(1);
            options.setRequestCode(R.drawable.ic_default_pic_text);
            if (!GlideImageLoader.getInstance().isGif(img.getUrl())) {
                options.setPlaceholderRes(70);
            }
            // The other layout is hidden first, so a holder last used for an oversized image does
            // not show both.
            ViewUtils.setViewVisibility(holder.longRootView, View.GONE);
            ViewUtils.setViewVisibility(holder.smallRootView, View.VISIBLE);
            UniversalView universalView = holder.imageView;
            options.setLocalPath(img.getUrl());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) universalView.getLayoutParams();
            params.height = imageHeight;
            params.width = imageWidth;
            universalView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The small root gets the same height and width as the image inside it, so the row's
            // height follows the parsed display height.
            rootParams = (RelativeLayout.LayoutParams) holder.smallRootView.getLayoutParams();
            rootParams.height = imageHeight;
            rootParams.width = imageWidth;
            universalView.preloadImage(options);
            // Click listeners are replaced on every bind, so a recycled row opens the image it now
            // shows.
            universalView.setOnClickListener(v -> onPlaceholderClick(img, position, v));
        } else {
            // The zoomable view stays hidden and the placeholder shows until showLocalImage has a
            // decoded file. If caching fails, the placeholder simply stays.
            holder.largeImageView.setVisibility(View.GONE);
            holder.smallRootView.setVisibility(View.GONE);
            ViewUtils.setViewVisibility(holder.longRootView, View.VISIBLE);
            ViewUtils.setViewVisibility(holder.placeholderView, View.VISIBLE);
            SubsamplingScaleImageView largeImageView = holder.largeImageView;
            View longRoot = holder.longRootView;
            ImageView placeholderView = holder.placeholderView;
            rootParams = (RelativeLayout.LayoutParams) longRoot.getLayoutParams();
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) largeImageView.getLayoutParams();
            // Both the root and the zoomable view take the parsed display height and fill the
            // width.
            rootParams.height = dialogHeight;
            rootParams.width = dialogWidth;
            params2.height = dialogHeight;
            params2.width = dialogWidth;

            int thumbWidth = sourceWidth;
            int thumbHeight = sourceHeight;
            String url = GlideImageLoader.getInstance().buildThumbWithFileKey(
                    img.getUrl(), thumbWidth, thumbHeight, false);
            AppLogger.debugForClass(UgcDetailAdapter.class, "url=" + url);
            // The tag must be set before loadImageInto, because its success callback compares the
            // tag with this URL to spot recycled rows.
            largeImageView.setTag(url);
            loadImageInto(largeImageView, placeholderView, url);
            largeImageView.setOnClickListener(v -> onLargeImageClick(img, position, v));
        }
        // Whichever root was chosen above gets 20 dp side margins and a 16 dp top margin. The 20
        // dp sides match the padding assumed in showLocalImage.
        rootParams.setMargins(DeviceUtils2.dpToPxSystem(20), DeviceUtils2.dpToPxSystem(16), DeviceUtils2.dpToPxSystem(20), 0);
        // The caption hides when the block has no content and shows the content otherwise, set on
        // every bind so recycled rows do not keep an old caption.
        if (TextUtils.isEmpty(img.getContent())) {
            holder.imageDescriptionView.setVisibility(View.GONE);
        } else {
            holder.imageDescriptionView.setVisibility(View.VISIBLE);
            holder.imageDescriptionView.setText(img.getContent());
        }
        // 统计可以点击的链接图片
        preloadImage(img, position);
    }

    private void bindMultipleVote(MultipleVoteHolder multipleVoteHolder, GraphicDetails graphicDetails) {
        if (PatchProxy.proxy(new Object[]{multipleVoteHolder, graphicDetails}, this, changeQuickRedirect, false,
                5008528, new Class[]{MultipleVoteHolder.class, GraphicDetails.class}, void.class).isSupported) {
            return;
        }
        // 多选，展示最大选项
        int maxOption = graphicDetails.getMaxChoice();
        bindVoteCheckBox(multipleVoteHolder.multipleVoteView, graphicDetails, maxOption);
    }

    /**
     * 绑定问答
     */
    private void bindVoteQuestion(VoteQuestionHolder voteHolder, GraphicDetails graphicDetails) {
        // Binds the free-text question: title, respondent count, submit and focus listeners, and
        // any answer already given.
        if (PatchProxy.proxy(new Object[]{voteHolder, graphicDetails}, this, changeQuickRedirect, false, 5008525,
                new Class[]{VoteQuestionHolder.class, GraphicDetails.class}, void.class).isSupported) {
            return;
        }
        voteHolder.voteContentView.setTitle(graphicDetails.getContent())
                .setVoteCount(graphicDetails.getHeadCount())
                // 提交点击
                .setOnSubmitClickListener(view -> onVoteSubmitClick(voteHolder, graphicDetails, view));
        // 问答提交输入框获取焦点
        voteHolder.voteContentView.setOnInputFocusChangeListener((v, hasFocus) -> onVoteFocusChange(v, hasFocus));
        voteHolder.voteContentView.setSubmittedContent(graphicDetails.getAnswer());
        long endTime = DateUtils2.parseDateToMillis(product.getValidAtMax(), "yyyy-MM-dd HH:mm:ss");
        long pendingTime = DateUtils2.parseDateToMillis(product.getValidAtMin(), "yyyy-MM-dd HH:mm:ss");
        // The remaining-time setter gets the start of the window (validAtMin), and the end setter
        // gets validAtMax.
        voteHolder.voteContentView.setRemainTime(pendingTime);
        voteHolder.voteContentView.setEndTime(endTime);
        // As in bindVoteCheckBox, only statuses 1 to 3 reach the view.
        if (product.getVoteStatus() == VOTE_STATUS_ENDED) {
            voteHolder.voteContentView.setStatus(VOTE_STATUS_ENDED);
        } else if (product.getVoteStatus() == VOTE_STATUS_ACTIVE) {
            voteHolder.voteContentView.setStatus(VOTE_STATUS_ACTIVE);
        } else if (product.getVoteStatus() == VOTE_STATUS_PENDING) {
            voteHolder.voteContentView.setStatus(VOTE_STATUS_PENDING);
        }
    }

    /**
     * 绑定单选
     */
    private void bindSingleVote(SingleVoteHolder singleVoteHolder, GraphicDetails graphicDetails) {
        if (PatchProxy.proxy(new Object[]{singleVoteHolder, graphicDetails}, this, changeQuickRedirect, false,
                5008526, new Class[]{SingleVoteHolder.class, GraphicDetails.class}, void.class).isSupported) {
            return;
        }
        // 单选，最多选一项
        int maxOption = 1;
        bindVoteCheckBox(singleVoteHolder.singleVoteView, graphicDetails, maxOption);
    }

    /**
     * 文本
     */
    private void bindTextItem(RichTextHolder holder, GraphicDetails graphicDetails, int position) {
        // Chooses the text to show: first the trimmed handled description, then the trimmed raw
        // content. For example, a blank handled description with content " hi " gives "hi"; if
        // both are blank, content stays null and the row hides.
        if (PatchProxy.proxy(new Object[]{holder, graphicDetails, position}, this, changeQuickRedirect, false,
                5008531, new Class[]{RichTextHolder.class, GraphicDetails.class, int.class}, void.class).isSupported) {
            return;
        }
        String content = null;
        // 解析脚本处理过字符串
        if (!StringUtils2.isBlank(graphicDetails.getDescriptionHandled())) {
            content = graphicDetails.getDescriptionHandled().trim();
        }
        // The empty branch keeps the handled description. The raw content is used only when the
        // handled text is blank and the content is not.
        if (!StringUtils2.isBlank(content) || StringUtils2.isBlank(graphicDetails.getContent())) {
            // 优先使用处理过的字符串
        } else {
            // 发布的普通文章可能带标签
            content = graphicDetails.getContent().trim();
        }
        if (!TextUtils.isEmpty(content)) {
            holder.richTextView.setVisibility(View.VISIBLE);
            // The listeners are set before the text so the selection and highlight handling
            // applies to the content set right after.
            holder.richTextView.setOnCreateContextMenuListener((menu, v, menuInfo) -> onTextContextMenuCreated(holder, menu, v, menuInfo));
            holder.richTextView.setOnClickListener(v -> onTextClick(holder, v));
            // DetailViewUtils renders the block into the view, and link taps come back through
            // onLinkClick with this block's URL rules.
            DetailViewUtils.setGraphicDescription(holder.richTextView, graphicDetails, (type, linkTag, linkValue) -> onLinkClick(graphicDetails, type, linkTag, linkValue));
        } else {
            holder.richTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 文字标题
     */
    private void bindTitleItem(TextTitleHolder holder, String content, int position) {
        // Sets a fixed 12 dp top margin before the text; the position argument is not used.
        if (PatchProxy.proxy(new Object[]{holder, content, position}, this, changeQuickRedirect, false, 5008532,
                new Class[]{TextTitleHolder.class, String.class, int.class}, void.class).isSupported) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.titleView.getLayoutParams();
        layoutParams.topMargin = DeviceUtils2.dpToPxSystem(12);
        holder.titleView.setLayoutParams(layoutParams);
        holder.titleView.setText(content);
    }

    /**
     * 视频
     */
    private void bindVideoItem(VideoHolder holder, GraphicDetails video, String productId, int position) {
        // With no playable URL, only the video view is hidden. The caption's visibility is not
        // touched in that case, so a recycled row keeps its previous caption state.
        if (PatchProxy.proxy(new Object[]{holder, video, productId, position}, this, changeQuickRedirect, false,
                5008533, new Class[]{VideoHolder.class, GraphicDetails.class, String.class, int.class},
                void.class).isSupported) {
            return;
        }
        String url = VideoUrlUtils.getVideoUrl(video);
        if (TextUtils.isEmpty(url)) {
            holder.videoView.setVisibility(View.GONE);
        } else {
            holder.videoView.setVisibility(View.VISIBLE);
            holder.videoView.setPosition(position);
            // Whether the video is vertical is worked out from the block's pixel string.
            holder.videoView.setVerticalDataVideo(RecommendHelper.isVerticalVideo(video.getPixel()));
            holder.videoView.setSurfacePlot(video.getSurfacePlot());
            holder.videoView.setId(productId);
            // product is non-null here because onBindViewHolder calls this only when it is set; it
            // becomes the share data of the video view.
            holder.videoView.setShareModel(ProductModelMapper.toProductModel(product));
            holder.videoView.setVideoRes(url);
            if (TextUtils.isEmpty(video.getContent())) {
                holder.videoDescriptionView.setVisibility(View.GONE);
            } else {
                holder.videoDescriptionView.setVisibility(View.VISIBLE);
                holder.videoDescriptionView.setText(video.getContent());
            }
        }
    }

    /**
     * 请求批量投票接口
     */
    private void submitVote(VoteCheckBoxView voteCheckBoxView, GraphicDetails graphicDetails) {
        // Builds a batch vote request holding a single option form: the ids of the checked
        // options, the anonymity checkbox state, the block's stored answer and the block id as
        // vote id. The request adds the custom graphic id and the product id, and is posted for
        // the EventBus subscriber; logged-out users are sent to registration.
        if (PatchProxy.proxy(new Object[]{voteCheckBoxView, graphicDetails}, this, changeQuickRedirect, false,
                5008529, new Class[]{VoteCheckBoxView.class, GraphicDetails.class}, void.class).isSupported) {
            return;
        }
        if (UserManager.getInstance().getUserPreferences().isLogin()) {
            DetailVoteReq voteReq = new DetailVoteReq();
            List<VoteOption> options = voteCheckBoxView.getOptions();
            // <1>所有选项下标
            int[] checkedIndexes = VoteOptionHelper.INSTANCE.getCheckedIndexes(options);
            //<2>所有选项的真正id
            List<DetailVoteReq.VoteOptionFormsReq> voteOptionReqs = new ArrayList<>();
            DetailVoteReq.VoteOptionFormsReq optionFormsReq = new DetailVoteReq.VoteOptionFormsReq();
            optionFormsReq.setOptionIds(selectedOptionIds(checkedIndexes, graphicDetails));
            // 用户选择匿名参与
            optionFormsReq.setAnonymity(voteCheckBoxView.isAnonymityChecked());
            optionFormsReq.setAnswer(graphicDetails.getAnswer());
            // 问卷id 问题id
            optionFormsReq.setVoteId(graphicDetails.getId());
            voteOptionReqs.add(optionFormsReq);
            // <3>自定义图文id
            voteReq.setCustomGraphicId(graphicDetails.getCustomGraphicId());
            voteReq.setProductId(product.getId());
            voteReq.setVoteOptionForms(voteOptionReqs);
            EventBus.getDefault().post(voteReq, "event_detail_click_vote");
        } else {
            LoginNavigator.openRegister();
        }
    }

    // Gives the gallery thumbnail URL for one block. With no pixel string it is the raw URL. A gif
    // or a not-oversized image gets buildThumbUrl with zero size, and non-gifs get ",q_70"
    // appended. An oversized image gets buildThumbWithFileKey with the parsed source size, the
    // same thumbnail bindImageItem loads. A null block gives null.
    private String getThumbnailUrl(GraphicDetails graphicDetail) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{graphicDetail}, this, changeQuickRedirect, false,
                5008518, new Class[]{GraphicDetails.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (graphicDetail == null) {
            return null;
        }
        String url;
        if (!TextUtils.isEmpty(graphicDetail.getPixel())) {
            int sourceWidth, sourceHeight;
            int[] sizes = ImageSizeHelper.getInstance().parseImageSize(graphicDetail.getPixel());
            if (sizes != null && sizes.length > 0) {
                sourceWidth = sizes[1];
                sourceHeight = sizes[2];
            } else {
                sourceWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                sourceHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            // gif或非超大图取普通缩略图，非gif追加质量参数
            if (GlideImageLoader.getInstance().isGif(graphicDetail.getUrl()) || !GlideImageLoader.getInstance().isOversized(graphicDetail.getPixel())) {
                url = GlideImageLoader.getInstance().buildThumbUrl(graphicDetail.getUrl(), 0, 0, false, false);
                if (!GlideImageLoader.getInstance().isGif(graphicDetail.getUrl())) {
                    // The suffix is added by plain string concatenation, so it assumes the URL
                    // from buildThumbUrl already ends in a form that accepts a comma parameter.
                    url += ",q_70";
                }
            } else {
                int thumbWidth = sourceWidth;
                int thumbHeight = sourceHeight;
                url = GlideImageLoader.getInstance().buildThumbWithFileKey(
                        graphicDetail.getUrl(), thumbWidth, thumbHeight, false);
            }
        } else {
            url = graphicDetail.getUrl();
        }
        return url;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    // This does not notify the adapter, so rows already bound are not rebound. Call it before
    // setData so that the video, question and vote rows are bound on the first pass.
    public void setProductDetail(ProductDetailRes product) {
        this.product = product;
    }

    // Replaces all blocks, unlike appendData, which adds to them and drops empty text blocks. A
    // null or empty list is ignored and the current content stays, so this cannot clear the
    // adapter.
    public void setData(List<GraphicDetails> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5008517,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        if (!CollectionUtils.isListEmpty(data)) {
            this.graphicDetails.clear();
            this.graphicDetails.addAll(data);
            previewImages.clear();
            // previewImages is rebuilt in block order, so gallery index n is the n-th image block;
            // openImagePreview relies on this order.
            for (GraphicDetails gm : this.graphicDetails) {
                if (gm.getType() == TYPE_UGC_IMAGE) {
                    ImgVideoModel model = new ImgVideoModel();
                    model.setImgUrl(gm.getUrl());
                    model.setVideo(false);
                    model.setThumbnail(getThumbnailUrl(gm));
                    model.setImageRes(gm.getPixel());
                    model.setContent("");
                    previewImages.add(model);
                }
            }
            // The whole list is redrawn because both the content and the preview list may have
            // changed at every position.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008524,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // graphicDetails is never reassigned, so the null branch does not occur in this class.
        return graphicDetails == null ? 0 : graphicDetails.size();
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 5008523,
                new Class[]{int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // With an empty list, the base adapter's type is returned, which is 0; onCreateViewHolder
        // sends that to the default text holder.
        if (!CollectionUtils.isListEmpty(graphicDetails)) {
            return graphicDetails.get(position).getType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 5008522,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // Returns with nothing to bind when the list is empty, before any holder-specific code.
        if (CollectionUtils.isListEmpty(graphicDetails)) {
            return;
        }
        // Dispatch goes by the holder's class, not the block's type, so a block of unknown type
        // that got the default text holder is bound as text.
        GraphicDetails graphicDetail = graphicDetails.get(position);
        if (holder instanceof RichTextHolder) {
            bindTextItem((RichTextHolder) holder, graphicDetail, position);
        } else if (holder instanceof ImageHolder) {
            if (CollectionUtils.isListEmpty(graphicDetails)) {
                return;
            }
            bindImageItem((ImageHolder) holder, graphicDetail, position);
        } else if (holder instanceof VideoHolder) {
            // Video and all three vote kinds need product, so before setProductDetail those rows
            // keep their inflated or recycled look.
            if (product != null) {
                bindVideoItem((VideoHolder) holder, graphicDetail, product.getId(), position);
            }
        } else if (holder instanceof RichCenterHolder) {
            //老数据的标题
            if (!TextUtils.isEmpty(graphicDetail.getContent())) {
                ((RichCenterHolder) holder).richCenterView.setText(graphicDetail.getContent().trim());
            }
        } else if (holder instanceof TextTitleHolder) {
            // Empty titles skip binding entirely, and the text is trimmed before it is shown.
            if (!TextUtils.isEmpty(graphicDetail.getContent())) {
                bindTitleItem((TextTitleHolder) holder, graphicDetail.getContent().trim(), position);
            }
        } else if (holder instanceof VoteQuestionHolder) {
            // 问答
            if (product != null) {
                bindVoteQuestion((VoteQuestionHolder) holder, graphicDetail);
            }
        } else if (holder instanceof MultipleVoteHolder) {
            // 多选
            if (product != null) {
                bindMultipleVote((MultipleVoteHolder) holder, graphicDetail);
            }
        } else if (holder instanceof SingleVoteHolder) {
            // 单选
            if (product != null) {
                bindSingleVote((SingleVoteHolder) holder, graphicDetail);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false,
                5008521, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // Each known type maps to its own layout and holder. Any other value, including 0, falls
        // back to the text layout, which onBindViewHolder then binds as text.
        switch (viewType) {
            case TYPE_UGC_TEXT:
                View textItemView = LayoutInflater.from(context).inflate(R.layout.item_ugc_text, parent, false);
                return new RichTextHolder(textItemView);
            case TYPE_UGC_IMAGE:
                View imageItemView = LayoutInflater.from(context).inflate(R.layout.item_ugc_image, parent, false);
                return new ImageHolder(imageItemView);
            case TYPE_UGC_VIDEO:
                View videoItemView = LayoutInflater.from(context).inflate(R.layout.item_ugc_video, parent, false);
                return new VideoHolder(videoItemView);
            case TYPE_VOTE_QUESTION:
                View voteView = LayoutInflater.from(context).inflate(R.layout.item_ugc_vote_question, parent, false);
                return new VoteQuestionHolder(voteView);
            case TYPE_VOTE_SINGLE:
                View singleVoteView = LayoutInflater.from(context).inflate(R.layout.item_ugc_vote_single, parent, false);
                return new SingleVoteHolder(singleVoteView);
            case TYPE_VOTE_MULTIPLE:
                View multipleVoteView = LayoutInflater.from(context).inflate(R.layout.item_ugc_vote_multiple, parent, false);
                return new MultipleVoteHolder(multipleVoteView);
            case TYPE_TEXT_TITLE:
                View titleView = LayoutInflater.from(context).inflate(R.layout.item_text_title, parent, false);
                return new TextTitleHolder(titleView);
            default: {
                View viewDefault = LayoutInflater.from(context).inflate(R.layout.item_ugc_text, parent, false);
                return new RichTextHolder(viewDefault);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@org.jetbrains.annotations.NotNull @NonNull RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 5008520,
                new Class[]{RecyclerView.ViewHolder.class}, void.class).isSupported) {
            return;
        }
        // A video row that leaves the window pauses its player, so scrolled-away videos stop
        // playing.
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VideoHolder) {
            ((VideoHolder) holder).videoView.gsyVideoPlayer.onVideoPause();
        }
    }

    // Appends blocks, but skips text blocks whose content is empty. A null or empty list changes
    // nothing.
    public void appendData(List<GraphicDetails> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5008519,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        if (!CollectionUtils.isListEmpty(data)) {
            // This loop variable hides the field only inside this loop; after it, graphicDetails
            // refers to the adapter's list again.
            for (GraphicDetails graphicDetails : data) {
                if (!(graphicDetails.getType() == TYPE_UGC_TEXT && TextUtils.isEmpty(graphicDetails.getContent()))) {
                    this.graphicDetails.add(graphicDetails);
                }
            }
            previewImages.clear();
            // The preview list is rebuilt over the whole list, not just the new blocks, so gallery
            // indexes stay in step with every image block in order.
            for (GraphicDetails gm : graphicDetails) {
                if (gm.getType() == TYPE_UGC_IMAGE) {
                    ImgVideoModel model = new ImgVideoModel();
                    model.setImgUrl(gm.getUrl());
                    model.setVideo(false);
                    model.setThumbnail(getThumbnailUrl(gm));
                    model.setContent("");
                    model.setImageRes(gm.getPixel());
                    previewImages.add(model);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 图文正文居中
     */
    public static class RichCenterHolder extends RecyclerView.ViewHolder {
        /**
         * Shows content trimmed from the block when onBindViewHolder meets a holder of this class.
         */
        AutoCompleteTextView richCenterView;

        public RichCenterHolder(View itemView) {
            super(itemView);
            richCenterView = itemView.findViewById(R.id.tv_rich_center);
        }
    }

    /**
     * 文字标题
     */
    public static class TextTitleHolder extends RecyclerView.ViewHolder {
        /**
         * Receives the trimmed title and a 12 dp top margin in bindTitleItem.
         */
        TextView titleView;

        public TextTitleHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_text_title);
        }
    }

    /**
     * 问答参与投票-文章
     */
    public static class VoteQuestionHolder extends RecyclerView.ViewHolder {
        /**
         * Question input and submit view, bound by bindVoteQuestion and read back in
         * onVoteSubmitClick through getVoteText().
         */
        VoteContentView voteContentView;

        public VoteQuestionHolder(@org.jetbrains.annotations.NotNull @NonNull View itemView) {
            super(itemView);
            voteContentView = itemView.findViewById(R.id.vote_question);
        }
    }

    /**
     * 多选参与投票-文章
     */
    public static class MultipleVoteHolder extends RecyclerView.ViewHolder {
        /**
         * Checkbox vote view, limited to the block's maxChoice in bindMultipleVote.
         */
        VoteCheckBoxView multipleVoteView;

        public MultipleVoteHolder(@org.jetbrains.annotations.NotNull @NonNull View itemView) {
            super(itemView);
            multipleVoteView = itemView.findViewById(R.id.vote_multiple);
        }
    }

    /**
     * 单选参与投票-文章
     */
    public static class SingleVoteHolder extends RecyclerView.ViewHolder {
        /**
         * The same checkbox vote view as the multiple-choice holder, limited to one choice in
         * bindSingleVote.
         */
        VoteCheckBoxView singleVoteView;

        public SingleVoteHolder(@org.jetbrains.annotations.NotNull @NonNull View itemView) {
            super(itemView);
            singleVoteView = itemView.findViewById(R.id.vote_single);
        }
    }


    /**
     * 视频
     */
    public static class VideoHolder extends RecyclerView.ViewHolder {
        /**
         * Public because the player inside it is reached directly from onViewDetachedFromWindow.
         */
        public VideoSurfacePlotLayout videoView;
        public TextView videoDescriptionView;

        public VideoHolder(View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.rt_rich_video);
            videoDescriptionView = itemView.findViewById(R.id.tv_description);
        }
    }

    /**
     * 图片
     */
    public static class ImageHolder extends RecyclerView.ViewHolder {
        /**
         * One holder carries both image layouts, small and long, and bindImageItem shows one and
         * hides the other on each bind.
         */
        UniversalView imageView;
        SubsamplingScaleImageView largeImageView;
        TextView imageDescriptionView;
        ImageView placeholderView;
        RelativeLayout smallRootView;
        RelativeLayout longRootView;

        public ImageHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_richtext_img);
            largeImageView = itemView.findViewById(R.id.sv_richtext_img);
            imageDescriptionView = itemView.findViewById(R.id.tv_description);
            // Zoom and pan are turned off so the zoomable view acts as a still image inside the
            // scrolling list, and taps reach its click listener.
            largeImageView.setZoomEnabled(false);
            largeImageView.setPanEnabled(false);
            placeholderView = itemView.findViewById(R.id.iv_place_holder);
            smallRootView = itemView.findViewById(R.id.rl_small_root);
            longRootView = itemView.findViewById(R.id.rc_long_root);
        }
    }

    /**
     * 文本
     */
    public static class RichTextHolder extends RecyclerView.ViewHolder {
        TextView richTextView;

        /**
         * Each text view is attached to SelectableTextHelper once, when its holder is created, not
         * on every bind. setLineSpacing adds 32 px of extra spacing on top of a 0.9 multiplier.
         */
        public RichTextHolder(View itemView) {
            super(itemView);
            richTextView = itemView.findViewById(R.id.rt_rich_text);
            SelectableTextHelper.attach(richTextView);
            richTextView.setLineSpacing(32f, 0.9f);
        }
    }
}
