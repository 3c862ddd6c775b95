/*
 * Builds the list of sections for a detail page. createConcatAdapter picks, by an integer layout
 * type, which section adapters to create and chains them in a fixed order into one androidx
 * ConcatAdapter, so a single RecyclerView shows them top to bottom. It first calls initAdapters,
 * which makes the sections most types share, then creates the type-specific ones in its switch.
 * Each adapter is kept in a field, so after building, callers fetch single sections through the
 * getters to give them data. The setters only replace fields, and a later build can overwrite
 * them.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.ConcatAdapter;

import com.velveria.oc.m01.view.gui.adapter.DetailCircleAdapter;
import com.velveria.oc.m01.view.gui.adapter.DetailCoverImageAdapter;
import com.velveria.oc.m01.view.gui.adapter.DetailHotsAdapter;
import com.velveria.oc.m01.view.gui.adapter.DetailLocationAdapter;
import com.velveria.oc.m01.view.gui.adapter.DetailProductAdapter;
import com.velveria.oc.m01.view.gui.adapter.DetailShareAdapter;
import com.velveria.oc.m01.view.gui.adapter.DetailTitleAdapter;
import com.velveria.oc.m01.view.gui.adapter.EmptyCommentAdapter;
import com.velveria.oc.m01.view.gui.adapter.ReletedSuggestionAdapter;
import com.velveria.oc.m01.view.gui.adapter.VideoQuestionAdapter;
import com.velveria.oc.m01.view.gui.detail.imagetext.DetailTextImageAdapter;
import com.velveria.oc.m01.view.gui.detail.view.UgcDetailAdapter;
import com.velveria.oc.m01.view.html.DetailHtmlView;
import com.velveria.oc.m01.view.widget.ReviewListRecyclerview;
import com.velveria.oc.m01.view.widget.VideoSurfacePlotLayout;
import com.velveria.oc.m01.view.widget.commuity.OperationAdapter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * One factory instance holds the adapters of one page; another call to createConcatAdapter
 * replaces every field it assigns, so the getters then return the newest instances.
 */
public class DetailAdapterFactory {
    /**
     * Static hook checked at the start of the patched methods: when PatchProxy reports a call as
     * supported, the method returns the proxied result at once and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Layout codes accepted by createConcatAdapter; only the values 0 to 6 match a case in its
     * switch.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_TEXT_WITH_CIRCLE = 1;
    public static final int TYPE_TEXT_NO_LOCATION = 2;
    public static final int TYPE_RICH_TEXT = 3;
    public static final int TYPE_UGC = 4;
    public static final int TYPE_QUESTION_VIDEO = 5;
    public static final int TYPE_COVER_UGC = 6;

    private DetailTopAdapter topAdapter;
    private DetailTextAdapter textAdapter;
    private DetailTextImageAdapter imageTextAdapter;
    private DetailProductAdapter productAdapter;
    private DetailLocationAdapter locationAdapter;
    private DetailShareAdapter extraAdapter;
    private DetailTitleAdapter titleAdapter;
    private DetailCoverImageAdapter coverImageAdapter;
    private DetailHotsAdapter hotsAdapter;
    private DetailHtmlView richTextAdapter;
    private DetailCircleAdapter circleAdapter;
    private UgcDetailAdapter ugcAdapter;
    private VideoQuestionAdapter questionVideoAdapter;
    private OperationAdapter communityAdapter;
    private ReletedSuggestionAdapter relatedSuggestionAdapter;
    /**
     * Like footerAdapter, emptyCommentAdapter and reviewAdapter are made in initAdapters but
     * placed in none of the ConcatAdapters built here, so a caller that shows them must fetch them
     * through their getters.
     */
    private EmptyCommentAdapter emptyCommentAdapter;
    private ReviewListRecyclerview.ReviewAdapter reviewAdapter;
    private ReviewListRecyclerview reviewListView;

    /**
     * Filled either by setQuestionVideoLayout or by a tap on an item in the question video section
     * through selectVideoLayout; null until one of these happens.
     */
    private VideoSurfacePlotLayout questionVideoLayout;

    private LoadMoreFooterAdapter footerAdapter;

    /**
     * The last list built by createConcatAdapter; null until the first call with a known type.
     */
    private ConcatAdapter concatAdapter = null;

    /**
     * Creates the sections shared by most layouts plus the review list, footer and empty-comment
     * adapters, overwriting any instance a setter put in those fields before.
     */
    private void initAdapters(Activity activity, String id) {
        if (PatchProxy.proxy(new Object[]{activity, id}, this, changeQuickRedirect, false, 5008189,
                new Class[]{Activity.class, String.class}, void.class).isSupported) {
            return;
        }
        topAdapter = new DetailTopAdapter(activity);
        locationAdapter = new DetailLocationAdapter();
        productAdapter = new DetailProductAdapter(activity);
        relatedSuggestionAdapter = new ReletedSuggestionAdapter(activity);
        extraAdapter = new DetailShareAdapter();
        communityAdapter = new OperationAdapter(activity);
        reviewListView = new ReviewListRecyclerview(activity);
        // Pull-to-refresh and load-more are switched off on the review list, and its initAdapter
        // call comes before the list's adapter is read into reviewAdapter at the end of this
        // method.
        reviewListView.setPullRefreshEnabled(false);
        reviewListView.setLoadingMoreEnabled(false);
        reviewListView.initAdapter();
        footerAdapter = new LoadMoreFooterAdapter();
        emptyCommentAdapter = new EmptyCommentAdapter();
        reviewAdapter = reviewListView.getReviewAdapter();
    }

    /**
     * Click callback handed to the question video adapter; it stores the tapped item's layout so
     * getQuestionVideoLayout can return it later.
     */
    private void selectVideoLayout(VideoSurfacePlotLayout videoLayout) {
        questionVideoLayout = videoLayout;
    }

    /**
     * Each setter only swaps a field. Location, related suggestion, review list, review adapter
     * and empty comment values are replaced by the next createConcatAdapter call; question video,
     * rich text and UGC values are replaced only when the chosen type builds that section;
     * setQuestionVideoLayout is the one setter whose field createConcatAdapter leaves alone.
     */
    public void setLocationAdapter(DetailLocationAdapter detailLocationAdapter) {
        this.locationAdapter = detailLocationAdapter;
    }

    public void setQuestionVideoAdapter(VideoQuestionAdapter mDetailQuestionVideoAdapter) {
        this.questionVideoAdapter = mDetailQuestionVideoAdapter;
    }

    public void setQuestionVideoLayout(VideoSurfacePlotLayout questionVideoLayout) {
        this.questionVideoLayout = questionVideoLayout;
    }

    public void setRelatedSuggestionAdapter(ReletedSuggestionAdapter relatedSuggestionAdapter) {
        this.relatedSuggestionAdapter = relatedSuggestionAdapter;
    }

    public void setReviewAdapter(ReviewListRecyclerview.ReviewAdapter reviewAdapter) {
        this.reviewAdapter = reviewAdapter;
    }

    public void setReviewListView(ReviewListRecyclerview reviewListView) {
        this.reviewListView = reviewListView;
    }

    public void setRichTextAdapter(DetailHtmlView richTextAdapter) {
        this.richTextAdapter = richTextAdapter;
    }

    public void setUgcAdapter(UgcDetailAdapter ugcAdapter) {
        this.ugcAdapter = ugcAdapter;
    }

    /**
     * Builds and returns the section list for one layout type. Example: TYPE_TEXT (0) yields ten
     * sections in the order top, hots, text, image text, circle, location, product, community,
     * share and related suggestions, so the rows of the top section come first.
     */
    public ConcatAdapter createConcatAdapter(int type, Activity activity, String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type), activity, id}, this,
                changeQuickRedirect, false, 5008188, new Class[]{int.class, Activity.class, String.class},
                ConcatAdapter.class);
        if (result.isSupported) {
            return (ConcatAdapter) result.result;
        }
        // The shared sections are rebuilt first so that every case below can place them in its
        // list.
        initAdapters(activity, id);
        // Each case creates only its own type-specific adapters; fields for adapters a case does
        // not create keep whatever an earlier call or setter put there. A type outside 0 to 6
        // matches no case, so the previous concatAdapter is returned unchanged, or null on the
        // first call.
        switch (type) {
            case TYPE_TEXT: {
                textAdapter = new DetailTextAdapter(activity);
                imageTextAdapter = new DetailTextImageAdapter(activity, id);
                hotsAdapter = new DetailHotsAdapter();
                circleAdapter = new DetailCircleAdapter();
                concatAdapter = new ConcatAdapter(topAdapter, hotsAdapter, textAdapter,
                        imageTextAdapter,
                        circleAdapter, locationAdapter, productAdapter, communityAdapter,
                        extraAdapter, relatedSuggestionAdapter);
                break;
            }
            case TYPE_TEXT_WITH_CIRCLE: {
                textAdapter = new DetailTextAdapter(activity);
                imageTextAdapter = new DetailTextImageAdapter(activity, id);
                hotsAdapter = new DetailHotsAdapter();
                circleAdapter = new DetailCircleAdapter();
                // Same order as TYPE_TEXT but without the community and share sections, eight
                // sections in all.
                concatAdapter = new ConcatAdapter(topAdapter, hotsAdapter, textAdapter,
                        imageTextAdapter,
                        circleAdapter, locationAdapter, productAdapter,
                        relatedSuggestionAdapter);
                break;
            }
            case TYPE_TEXT_NO_LOCATION: {

                textAdapter = new DetailTextAdapter(activity);
                hotsAdapter = new DetailHotsAdapter();
                circleAdapter = new DetailCircleAdapter();
                // No image text, location, product or community section here, and text comes
                // before hots, the reverse of TYPE_TEXT.
                concatAdapter = new ConcatAdapter(topAdapter, textAdapter, hotsAdapter,
                        circleAdapter,
                        extraAdapter, relatedSuggestionAdapter);
                break;
            }
            case TYPE_UGC: {
                ugcAdapter = new UgcDetailAdapter(activity);
                hotsAdapter = new DetailHotsAdapter();
                circleAdapter = new DetailCircleAdapter();
                titleAdapter = new DetailTitleAdapter();
                coverImageAdapter = new DetailCoverImageAdapter();
                // The cover image is placed ahead of the top section, so it forms the first rows;
                // the UGC body sits between hots and circle.
                concatAdapter = new ConcatAdapter(coverImageAdapter, topAdapter, titleAdapter, hotsAdapter, ugcAdapter, circleAdapter,
                        locationAdapter, productAdapter, communityAdapter, extraAdapter, relatedSuggestionAdapter);
                break;
            }
            case TYPE_RICH_TEXT: {
                titleAdapter = new DetailTitleAdapter();
                coverImageAdapter = new DetailCoverImageAdapter();
                hotsAdapter = new DetailHotsAdapter();
                circleAdapter = new DetailCircleAdapter();
                richTextAdapter = new DetailHtmlView(activity, null);
                // Same order as TYPE_UGC, with the HTML view taking the body slot between hots and
                // circle.
                concatAdapter = new ConcatAdapter(coverImageAdapter, topAdapter, titleAdapter, hotsAdapter, richTextAdapter, circleAdapter,
                        locationAdapter, productAdapter, communityAdapter, extraAdapter, relatedSuggestionAdapter);
                break;
            }

            case TYPE_COVER_UGC: {
                titleAdapter = new DetailTitleAdapter();
                coverImageAdapter = new DetailCoverImageAdapter();
                ugcAdapter = new UgcDetailAdapter(activity);
                hotsAdapter = new DetailHotsAdapter();
                circleAdapter = new DetailCircleAdapter();
                // Ends after location: seven sections, with no product, community, share or
                // related suggestion section.
                concatAdapter = new ConcatAdapter(coverImageAdapter, topAdapter, titleAdapter, hotsAdapter, ugcAdapter, circleAdapter,
                        locationAdapter);
                break;
            }
            case TYPE_QUESTION_VIDEO: {
                textAdapter = new DetailTextAdapter(activity);
                questionVideoAdapter = new VideoQuestionAdapter(activity);
                // A tap on an item in the video section stores its layout in questionVideoLayout
                // through selectVideoLayout.
                questionVideoAdapter.setOnItemClickListener(this::selectVideoLayout);
                // Five sections: top, text, question videos, location and related suggestions.
                concatAdapter = new ConcatAdapter(topAdapter, textAdapter, questionVideoAdapter, locationAdapter, relatedSuggestionAdapter);
                break;
            }
        }
        return concatAdapter;
    }

    public OperationAdapter getCommunityAdapter() {
        return communityAdapter;
    }


    public DetailCircleAdapter getCircleAdapter() {
        return circleAdapter;
    }

    public DetailCoverImageAdapter getCoverImageAdapter() {
        return coverImageAdapter;
    }

    public EmptyCommentAdapter getEmptyCommentAdapter() {
        return emptyCommentAdapter;
    }

    public DetailHotsAdapter getHotsAdapter() {
        return hotsAdapter;
    }

    public DetailLocationAdapter getLocationAdapter() {
        return locationAdapter;
    }

    public DetailProductAdapter getProductAdapter() {
        return productAdapter;
    }

    public VideoQuestionAdapter getQuestionVideoAdapter() {
        return questionVideoAdapter;
    }

    public DetailShareAdapter getExtraAdapter() {
        return extraAdapter;
    }

    public DetailTextAdapter getTextAdapter() {
        return textAdapter;
    }

    public DetailTitleAdapter getTitleAdapter() {
        return titleAdapter;
    }


    public DetailTopAdapter getTopAdapter() {
        return topAdapter;
    }

    public DetailTextImageAdapter getImageTextAdapter() {
        return imageTextAdapter;
    }

    public LoadMoreFooterAdapter getFooterAdapter() {
        return footerAdapter;
    }

    /**
     * Returns the list from the latest createConcatAdapter call with a known type, or null before
     * any such call.
     */
    public ConcatAdapter getConcatAdapter() {
        return concatAdapter;
    }

    /**
     * Holds the layout from the latest video tap or setter call, whichever came last.
     */
    public VideoSurfacePlotLayout getQuestionVideoLayout() {
        return questionVideoLayout;
    }

    public ReletedSuggestionAdapter getRelatedSuggestionAdapter() {
        return relatedSuggestionAdapter;
    }

    public ReviewListRecyclerview.ReviewAdapter getReviewAdapter() {
        return reviewAdapter;
    }

    public ReviewListRecyclerview getReviewListView() {
        return reviewListView;
    }

    public DetailHtmlView getRichTextAdapter() {
        return richTextAdapter;
    }

    public UgcDetailAdapter getUgcAdapter() {
        return ugcAdapter;
    }

    public void setEmptyCommentAdapter(EmptyCommentAdapter mDetailEmptyCommentAdapter){
        this.emptyCommentAdapter = mDetailEmptyCommentAdapter;
    }
}
