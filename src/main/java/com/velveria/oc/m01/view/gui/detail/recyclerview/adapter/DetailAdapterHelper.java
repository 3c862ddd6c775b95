/*
 * Fills the sections of a product-detail list from one ProductDetailRes. A DetailAdapterFactory
 * builds a ConcatAdapter of section adapters. This helper fetches each section adapter from that
 * factory and hands it the detail, usually wrapped in a one-element list. createConcatAdapter (or
 * setAdapterFactory) must run before bindData and the other set* methods, which call into the
 * factory directly. The helper also trims recommendations to two and drops the share section for
 * some statuses. It switches the comment area between the review and footer adapters and an
 * empty-comment placeholder. Every method first offers the call to PatchProxy.proxy and, when the
 * result's isSupported is set, returns that result instead of running its own body.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.adapter;

import android.app.Activity;
import android.text.TextUtils;

import androidx.recyclerview.widget.ConcatAdapter;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.GraphicDetails;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.sharing.helper.RichTextHelper;
import com.velveria.oc.m01.view.gui.adapter.DetailCircleAdapter;
import com.velveria.oc.m01.view.gui.adapter.DetailCoverImageAdapter;
import com.velveria.oc.m01.view.gui.adapter.DetailHotsAdapter;
import com.velveria.oc.m01.view.gui.adapter.DetailLocationAdapter;
import com.velveria.oc.m01.view.gui.adapter.DetailProductAdapter;
import com.velveria.oc.m01.view.gui.adapter.DetailTitleAdapter;
import com.velveria.oc.m01.view.gui.adapter.ReletedSuggestionAdapter;
import com.velveria.oc.m01.view.gui.adapter.VideoQuestionAdapter;
import com.velveria.oc.m01.view.gui.adapter.DetailShareAdapter;
import com.velveria.oc.m01.view.gui.adapter.EmptyCommentAdapter;
import com.velveria.oc.m01.view.gui.detail.imagetext.DetailTextImageAdapter;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.DetailActivityView;
import com.velveria.oc.m01.view.gui.detail.view.UgcDetailAdapter;
import com.velveria.oc.m01.view.html.DetailHtmlView;
import com.velveria.oc.m01.view.widget.DetailBottomBarLayout;
import com.velveria.oc.m01.view.widget.ReviewListRecyclerview;
import com.velveria.oc.m01.view.widget.commuity.OperationAdapter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class DetailAdapterHelper {
    /**
     * Shared by every PatchProxy.proxy call below; each method passes its own numeric id alongside
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Taken from the DetailActivityView in the constructor and passed to the factory when the
     * concat adapter is built.
     */
    private Activity activity;
    private String productId;

    /**
     * A null id is returned as "", so the factory never receives null here.
     */
    public String getProductId() {
        return this.productId == null ? "" : this.productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    private ProductDetailRes productDetail;
    /**
     * Replaced on every createConcatAdapter call; the bind methods look section adapters up
     * through whichever factory is current.
     */
    private DetailAdapterFactory adapterFactory;

    public DetailAdapterFactory getAdapterFactory() {
        return adapterFactory;
    }

    public void setAdapterFactory(DetailAdapterFactory adapterFactory) {
        this.adapterFactory = adapterFactory;
    }


    private DetailBottomBarLayout bottomBarLayout;

    public DetailBottomBarLayout getBottomBarLayout() {
        return bottomBarLayout;
    }

    public void setBottomBarLayout(DetailBottomBarLayout bottomBarLayout) {
        this.bottomBarLayout = bottomBarLayout;
    }

    /**
     * Forwarded unchanged to the factory as its first argument, so it must be set before
     * createConcatAdapter to take effect.
     */
    private int adapterType;

    public int getAdapterType() {
        return adapterType;
    }

    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

    public ConcatAdapter createConcatAdapter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008190, new Class[0], ConcatAdapter.class);
        if (proxyResult.isSupported) {
            return (ConcatAdapter) proxyResult.result;
        }
        // A fresh factory is created each time, so adapters filled through an earlier factory are
        // no longer reached by the bind methods.
        adapterFactory = new DetailAdapterFactory();
        return adapterFactory.createConcatAdapter(getAdapterType(), activity, getProductId());
    }

    /**
     * Only the activity is read from the view; the type, product id and bottom bar are set through
     * the setters.
     */
    public DetailAdapterHelper(DetailActivityView activityView) {
        this.activity = activityView.getActivity();
    }


    /**
     * Pushes one detail into every section in a fixed order: title and cover, top, text, hots,
     * circle, location, banner, status, then images, video question, UGC, article and footer. Each
     * section is skipped when the factory has no adapter for it.
     */
    public void bindData(ProductDetailRes productDetail, boolean isHaveData) {
        if (PatchProxy.proxy(new Object[]{productDetail, new Byte(isHaveData ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5008191, new Class[]{ProductDetailRes.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.productDetail = productDetail;
        // With an empty or null title, the title and cover sections keep whatever they held
        // before.
        if (!TextUtils.isEmpty(productDetail.getTitle())) {
            setTitleData(productDetail);
            setCoverImageData(productDetail);
        }

        // When isHaveData is true, the top section is refreshed through updateItemsWithPayload
        // (addTopData); otherwise its items are replaced with setItems (showTopData).
        if (isHaveData) {
            addTopData(productDetail);
        } else {
            showTopData(productDetail);
        }

        setTextData(productDetail);
        setHotsData(productDetail);
        setCircleData(productDetail);
        setLocationData(productDetail);
        setBannerData(productDetail);
        setStatusData(productDetail);

        List<ProductDetailRes.ImagesBean> imagesBeans = productDetail.getImages();
        DetailTextImageAdapter imageAdapter = adapterFactory.getImageTextAdapter();
        // A null or empty image list leaves the image-text adapter untouched, including its group
        // id.
        if (!CollectionUtils.isListEmpty(imagesBeans) && imageAdapter != null) {

            imageAdapter.setImages(imagesBeans);
            imageAdapter.setGroupId(productDetail.getGroupId());
        }
        VideoQuestionAdapter questionAdapter = adapterFactory.getQuestionVideoAdapter();
        if (questionAdapter != null) {
            // The question adapter's item list is the detail itself, one element long.
            ArrayList videos = new ArrayList();
            videos.add(productDetail);
            questionAdapter.setItems(videos);
        }
        UgcDetailAdapter ugcAdapter = adapterFactory.getUgcAdapter();
        if (ugcAdapter != null) {

            ugcAdapter.setProductDetail(productDetail);

            ArrayList<GraphicDetails> graphicDetails = productDetail.getGraphicDetails();
            // Graphic details are replaced only when non-empty, but the group id is set on every
            // bind.
            if (!CollectionUtils.isListEmpty(graphicDetails)) {

                ugcAdapter.setData(graphicDetails);
            }
            ugcAdapter.setGroupId(productDetail.getGroupId());
        }
        bindArticle(productDetail);
        // The footer always gets exactly one "loadMore" marker; DetailScrollHelper later drives
        // its load state.
        LoadMoreFooterAdapter footerAdapter = adapterFactory.getFooterAdapter();
        if (footerAdapter != null) {
            List<String> tags = new ArrayList<>();
            tags.add("loadMore");
            footerAdapter.setItems(tags);
        }

    }

    /**
     * Hands the article HTML to the rich-text view after cleanHtml and parseRichText; blank or
     * missing content is passed as null with the detail still attached.
     */
    private void bindArticle(ProductDetailRes detailRes) {
        if (PatchProxy.proxy(new Object[]{detailRes}, this, changeQuickRedirect, false, 5008192, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        DetailHtmlView htmlView = adapterFactory.getRichTextAdapter();
        if (htmlView != null) {
            htmlView.setDetailRes(detailRes);
            String data = detailRes.getArticleContent();
            htmlView.setRichTextData(!StringUtils2.isBlank(data) ? RichTextHelper.parseRichText(RichTextHelper.cleanHtml(data)) : null, detailRes);
            htmlView.setGroupId(detailRes.getGroupId());
        }
    }


    /**
     * Replaces the top section's items outright; addTopData does the same update through the
     * payload path instead.
     */
    public void showTopData(ProductDetailRes topData) {
        if (PatchProxy.proxy(new Object[]{topData}, this, changeQuickRedirect, false, 5008193, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        DetailTopAdapter topAdapter = adapterFactory.getTopAdapter();
        if (topAdapter != null) {
            ArrayList<ProductDetailRes> items = new ArrayList<>();
            items.add(topData);
            topAdapter.setItems(items);
        }
    }

    /**
     * Used by bindData when data is already present, so the top row is updated through
     * updateItemsWithPayload instead of a plain item replacement.
     */
    public void addTopData(ProductDetailRes topData) {
        if (PatchProxy.proxy(new Object[]{topData}, this, changeQuickRedirect, false, 5008197, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        DetailTopAdapter topAdapter = adapterFactory.getTopAdapter();
        if (topAdapter != null) {
            List<ProductDetailRes> items = new ArrayList<>();
            items.add(topData);
            topAdapter.updateItemsWithPayload(items);
        }
    }

    public void setTextData(ProductDetailRes textData) {
        if (PatchProxy.proxy(new Object[]{textData}, this, changeQuickRedirect, false, 5008194, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        DetailTextAdapter textAdapter = adapterFactory.getTextAdapter();
        if (textAdapter != null) {
            List<ProductDetailRes> items = new ArrayList<>();
            items.add(textData);
            textAdapter.updateItems(items);
        }
    }

    public void setTitleData(ProductDetailRes titleData) {
        if (PatchProxy.proxy(new Object[]{titleData}, this, changeQuickRedirect, false, 5008195, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        DetailTitleAdapter titleAdapter = adapterFactory.getTitleAdapter();
        if (titleAdapter != null) {
            List<ProductDetailRes> items = new ArrayList<>();
            items.add(titleData);
            titleAdapter.updateData(items);
        }
    }

    public void setCoverImageData(ProductDetailRes coverImageData) {
        if (PatchProxy.proxy(new Object[]{coverImageData}, this, changeQuickRedirect, false, 5008196, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        DetailCoverImageAdapter coverImageAdapter = adapterFactory.getCoverImageAdapter();
        if (coverImageAdapter != null) {
            List<ProductDetailRes> items = new ArrayList<>();
            items.add(coverImageData);
            coverImageAdapter.setProducts(items);
        }
    }

    public void setLocationData(ProductDetailRes locationData) {
        if (PatchProxy.proxy(new Object[]{locationData}, this, changeQuickRedirect, false, 5008198, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        DetailLocationAdapter locationAdapter = adapterFactory.getLocationAdapter();
        if (locationAdapter != null) {
            List<ProductDetailRes> items = new ArrayList<>();
            items.add(locationData);
            locationAdapter.setData(items);
        }
    }

    /**
     * Not called by bindData; the operation bean is bound separately and becomes the sole item of
     * the community adapter.
     */
    public void setOperationData(RecommedBean.OperationBean operationBean) {
        if (PatchProxy.proxy(new Object[]{operationBean}, this, changeQuickRedirect, false, 5008199, new Class[]{RecommedBean.OperationBean.class}, Void.TYPE).isSupported) {
            return;
        }
        OperationAdapter operation = adapterFactory.getCommunityAdapter();
        if (operation != null) {
            List items = new ArrayList<>();
            items.add(operationBean);
            operation.setItems(items);
        }
    }

    /**
     * Requires a banner with a non-empty image; otherwise the product adapter keeps its previous
     * data.
     */
    public void setBannerData(ProductDetailRes productData) {
        if (PatchProxy.proxy(new Object[]{productData}, this, changeQuickRedirect, false, 5008200, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        DetailProductAdapter productAdapter = adapterFactory.getProductAdapter();
        if (productAdapter != null && productData.getBanner() != null && !TextUtils.isEmpty(productData.getBanner().getImage())) {
            List<ProductDetailRes> items = new ArrayList<>();
            items.add(productData);
            productAdapter.setData(items);
        }
    }

    public void setHotsData(ProductDetailRes hotsData) {
        if (PatchProxy.proxy(new Object[]{hotsData}, this, changeQuickRedirect, false, 5008201, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        DetailHotsAdapter hotsAdapter = adapterFactory.getHotsAdapter();
        if (hotsAdapter != null) {
            List<ProductDetailRes> items = new ArrayList<>();
            items.add(hotsData);
            hotsAdapter.setData(items);
        }
    }

    public void setCircleData(ProductDetailRes circleData) {
        if (PatchProxy.proxy(new Object[]{circleData}, this, changeQuickRedirect, false, 5008202, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        DetailCircleAdapter circleAdapter = adapterFactory.getCircleAdapter();
        if (circleAdapter != null) {
            List<ProductDetailRes> items = new ArrayList<>();
            items.add(circleData);
            circleAdapter.setProducts(items);
        }
    }

    /**
     * Shows at most two recommendations as a single row and flags whether more exist. Example: 5
     * items → the first 2 (a subList view of the caller's list) with isMore true; 2 items → both,
     * isMore false. A null list throws NullPointerException at size().
     */
    public void setRecommendList(List<RecommedBean> recommendList) {
        if (PatchProxy.proxy(new Object[]{recommendList}, this, changeQuickRedirect, false, 5008204, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        ReletedSuggestionAdapter mReletedAdapter = adapterFactory.getRelatedSuggestionAdapter();
        if (mReletedAdapter != null) {
            List<List<RecommedBean>> data = new ArrayList<>();
            boolean isMore = false;
            if (recommendList.size() > 2) {
                isMore = true;
                recommendList = (recommendList.subList(0, 2));
            }
            data.add(recommendList);
            mReletedAdapter.setData(data, isMore);
        }
    }

    /**
     * A null detail or a missing share adapter leaves the concat adapter unchanged.
     */
    public void setStatusData(ProductDetailRes productDetails) {
        if (PatchProxy.proxy(new Object[]{productDetails}, this, changeQuickRedirect, false, 5008203, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        DetailShareAdapter extraAdapter = adapterFactory.getExtraAdapter();
        if (extraAdapter != null && productDetails != null) {
            // For status 3, 4 or 6, the share adapter is removed from the concat adapter and
            // receives no data. Every other status fills it with the detail and the factory.
            if (productDetails.getStatus() == 3 ||
                    productDetails.getStatus() == 4 ||
                    productDetails.getStatus() == 6) {
                if (adapterFactory != null) {
                    adapterFactory.getConcatAdapter().removeAdapter(extraAdapter);
                }
            } else {
                List<ProductDetailRes> items = new ArrayList<>();
                items.add(productDetails);
                extraAdapter.setData(items, adapterFactory);
            }
        }
    }


    /**
     * Returns null when the factory has no review list view.
     */
    public ReviewListRecyclerview getReviewList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008206, new Class[0], ReviewListRecyclerview.class);
        if (proxyResult.isSupported) {
            return (ReviewListRecyclerview) proxyResult.result;
        }
        return adapterFactory.getReviewListView();
    }

    /**
     * Triggered by DetailScrollHelper's load-more callback after it sets the footer to state 1;
     * does nothing without a review list view.
     */
    public void refreshReviewList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008205, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (adapterFactory.getReviewListView() != null) {
            adapterFactory.getReviewListView().loadMoreComments();
        }
    }

    /**
     * With enable set and an empty-comment adapter present, the review and footer adapters are
     * passed to g. Otherwise, when it exists, the empty-comment adapter receives its single "empty"
     * marker and is passed to g. A full data-set refresh follows in both cases.
     */
    public void setEmptyComment(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5008207, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (adapterFactory != null) {
            ConcatAdapter concatAdapter = adapterFactory.getConcatAdapter();
            if (concatAdapter != null) {
                EmptyCommentAdapter commentAdapter = adapterFactory.getEmptyCommentAdapter();
                if (enable && commentAdapter != null) {
                    // addAdapter appends, so the review list and then the footer come after every
                    // section already in the concat adapter.
                    concatAdapter.addAdapter(adapterFactory.getReviewAdapter());
                    concatAdapter.addAdapter(adapterFactory.getFooterAdapter());
                } else if (commentAdapter != null) {
                    List<String> comments = new ArrayList<>();
                    comments.add("empty");
                    commentAdapter.setItems(comments);
                    concatAdapter.addAdapter(commentAdapter);
                }

                // Runs even when neither branch added anything, forcing a full rebind of all
                // sections.
                concatAdapter.notifyDataSetChanged();
            }


        }
    }

    /**
     * Returns the comment area to its empty state: footer and review adapters are removed, and the
     * placeholder is re-added with a single "empty" item. The full refresh runs only when a
     * placeholder adapter exists.
     */
    public void restoreEmptyState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008208, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (adapterFactory != null) {
            ConcatAdapter concatAdapter = adapterFactory.getConcatAdapter();
            if (concatAdapter != null) {
                if (adapterFactory.getFooterAdapter() != null) {
                    concatAdapter.removeAdapter(adapterFactory.getFooterAdapter());
                }
                ReviewListRecyclerview.ReviewAdapter reviewAdapter = adapterFactory.getReviewAdapter();
                if (reviewAdapter != null) {
                    concatAdapter.removeAdapter(reviewAdapter);
                }
                EmptyCommentAdapter commentAdapter = adapterFactory.getEmptyCommentAdapter();
                if (commentAdapter != null) {
                    List<String> comments = new ArrayList<>();
                    comments.add("empty");
                    commentAdapter.setItems(comments);
                    concatAdapter.addAdapter(commentAdapter);
                    concatAdapter.notifyDataSetChanged();
                }
            }

        }
    }
}
