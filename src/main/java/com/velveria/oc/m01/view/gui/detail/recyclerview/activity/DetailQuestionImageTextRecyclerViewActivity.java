/*
 * Adds question-specific behaviour to the image-text detail screen. After the base setup it hooks
 * a scroll helper to the recycler view, the comment adapter's factory and the title widget. When
 * the detail arrives it sets the share link, hides the bottom bar and the collect button, and
 * shows the "more" menu to the author. Event-bus subscribers close the page or refresh the answer
 * count in the header. The answerDecremented flag is shared by onPause and the result subscriber,
 * so removals count at most once per pause.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.data.bean.QuestionResult;
import com.velveria.oc.m01.app.AppConfig;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.DetailAdapterFactory;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.DetailScrollHelper;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.DetailTopAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

@Route(path = "/qa/detail/quimagetext")
public class DetailQuestionImageTextRecyclerViewActivity extends DetailImageTextRecyclerViewActivity {

    private DetailScrollHelper recyclerAdapterHelper;
    private boolean answerDecremented;

    @Override
    public void initEventAndData() {
        // The base setup runs first because the lines below read mCommentAdapter, mRecyclerView
        // and mTitleImageTextWidget, which this class never assigns.
        super.initEventAndData();
        DetailAdapterFactory config = mCommentAdapter.getAdapterFactory();
        recyclerAdapterHelper = new DetailScrollHelper();
        recyclerAdapterHelper.setRecyclerView(mRecyclerView);
        recyclerAdapterHelper.setAdapterFactory(config);
        recyclerAdapterHelper.bind(mCommentAdapter, mTitleImageTextWidget);

    }

    @Override
    public void showProductDetail(ProductDetailRes productDetailRes) {
        super.showProductDetail(productDetailRes);
        // For an id of "123" the link is DETAIL_URL_PREFIX followed by "123.html".
        String shareUrl = AppConfig.DETAIL_URL_PREFIX + productDetailRes.getId() + ".html";
        getOperationPopup().setShareUrl(shareUrl);
        getOperationPopup().bindProductDetail(productDetailRes);
        mDetailBottomBarLayout.setVisibility(View.GONE);
        mTitleImageTextWidget.setCollectVisible(View.GONE);
        // the "more" menu is only offered to the author of the question
        String selfAccountId = ModelManager.getInstance().getUserManager().getAccountId();
        // TextUtils.equals is true when both ids are null, so a missing author id and a missing
        // own id still show the menu.
        if(TextUtils.equals(productDetailRes.getUserInfoVo().getAccountId(),selfAccountId)){
            mTitleImageTextWidget.setMoreVisible(View.VISIBLE);
        }else{
            mTitleImageTextWidget.setMoreVisible(View.GONE);
        }
    }

    @Override
    public int getActivityType() {
        return 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag lets the first type-5 event after the page resumes lower the count
        // again.
        answerDecremented = false;
    }

    @Subscriber(tag = "BACK_QU_DETAIL")
    public void syncBack(String code) {
        // Any string posted under this tag closes the page, whatever its value.
        finish();
    }

    @Subscriber(tag = "success_question")
    public void syscReplyQuestion(QuestionResult questionResult) {
        // The lookup is null-safe at each step, and the whole event is dropped when there is no
        // adapter or top adapter.
        DetailTopAdapter adapter = getAdapter() == null ? null : getAdapter().getAdapterFactory().getTopAdapter();
        if (adapter != null) {
            // Types other than 6, 2 and 5 are ignored. Each handled case refreshes the header with
            // a one-item list holding mProductDetail.
            switch (questionResult.getType()) {
                case 6:
                    if (mProductDetail != null) {
                        mProductDetail.setAnswerSum(mProductDetail.getAnswerSum());
                    }
                    List<ProductDetailRes> productDetailResList = new ArrayList<>();
                    productDetailResList.add(mProductDetail);
                    adapter.updateQuestionItems(productDetailResList);
                    break;
                case 2:
                    if (mProductDetail != null) {
                        // A sum of 4 becomes 5 before the header is refreshed.
                        mProductDetail.setAnswerSum(mProductDetail.getAnswerSum() + 1);
                    }
                    productDetailResList = new ArrayList<>();
                    productDetailResList.add(mProductDetail);
                    adapter.updateQuestionItems(productDetailResList);
                    break;
                case 5:
                    // only count one removal until the page is paused again
                    if (answerDecremented) {
                        return;
                    }
                    // The flag is set before the null check, so the guard holds even when
                    // mProductDetail is null. With two type-5 events before a pause, 4 becomes 3
                    // and the second event returns.
                    answerDecremented = true;
                    if (mProductDetail != null) {
                        mProductDetail.setAnswerSum(mProductDetail.getAnswerSum() - 1);
                    }
                    productDetailResList = new ArrayList<>();
                    productDetailResList.add(mProductDetail);
                    adapter.updateQuestionItems(productDetailResList);
                    break;
            }
        }
    }

}
